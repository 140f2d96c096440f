/*
 * Turns a ReboundAnimUtils.Callback into a call to LoginFragment.onExitAnimEnd on the fragment
 * stored at creation.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.utils.ReboundAnimUtils;

import java.lang.invoke.LambdaForm$Hidden;

final class LoginFragment$$Lambda$12 implements ReboundAnimUtils.Callback {
    private final LoginFragment fragment;

    private LoginFragment$$Lambda$12(LoginFragment fragment) {
        this.fragment = fragment;
    }

    public static ReboundAnimUtils.Callback create(LoginFragment fragment) {
        return new LoginFragment$$Lambda$12(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onCallback() {
        // The callback carries no data, so any context for the exit step must already live in the
        // fragment.
        this.fragment.onExitAnimEnd();
    }
}
