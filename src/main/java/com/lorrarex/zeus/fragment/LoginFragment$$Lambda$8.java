/*
 * Turns a ReboundAnimUtils.Callback into a call to LoginFragment.onShowAnimEnd on the fragment
 * supplied when the callback was made.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.utils.ReboundAnimUtils;

import java.lang.invoke.LambdaForm$Hidden;

final class LoginFragment$$Lambda$8 implements ReboundAnimUtils.Callback {
    private final LoginFragment fragment;

    private LoginFragment$$Lambda$8(LoginFragment fragment) {
        this.fragment = fragment;
    }

    public static ReboundAnimUtils.Callback create(LoginFragment fragment) {
        return new LoginFragment$$Lambda$8(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onCallback() {
        // The callback passes no arguments, so the fragment must track on its own which show
        // animation has ended.
        this.fragment.onShowAnimEnd();
    }
}
