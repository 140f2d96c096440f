/*
 * Turns a ReboundAnimUtils.Callback into a call to LoginFragment.onLoginAnimEnd on the fragment
 * supplied to create().
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.utils.ReboundAnimUtils;

import java.lang.invoke.LambdaForm$Hidden;

final class LoginFragment$$Lambda$11 implements ReboundAnimUtils.Callback {
    private final LoginFragment fragment;

    private LoginFragment$$Lambda$11(LoginFragment fragment) {
        this.fragment = fragment;
    }

    public static ReboundAnimUtils.Callback create(LoginFragment fragment) {
        return new LoginFragment$$Lambda$11(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onCallback() {
        // Nothing about the animation is passed along, so the fragment method reacts using only
        // its own state.
        this.fragment.onLoginAnimEnd();
    }
}
