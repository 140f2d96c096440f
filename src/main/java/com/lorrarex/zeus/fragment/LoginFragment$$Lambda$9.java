/*
 * Turns a ReboundAnimUtils.Callback into a call to LoginFragment.onHideAnimEnd on the fragment
 * captured at creation.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.utils.ReboundAnimUtils;

import java.lang.invoke.LambdaForm$Hidden;

final class LoginFragment$$Lambda$9 implements ReboundAnimUtils.Callback {
    private final LoginFragment fragment;

    private LoginFragment$$Lambda$9(LoginFragment fragment) {
        this.fragment = fragment;
    }

    public static ReboundAnimUtils.Callback create(LoginFragment fragment) {
        return new LoginFragment$$Lambda$9(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onCallback() {
        // No data accompanies the call, so the fragment relies on its own state to finish the hide
        // step.
        this.fragment.onHideAnimEnd();
    }
}
