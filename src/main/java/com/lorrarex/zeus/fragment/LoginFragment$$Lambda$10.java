/*
 * Turns a ReboundAnimUtils.Callback into a call to LoginFragment.onSwitchAnimEnd on the fragment
 * bound when the callback was created.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.utils.ReboundAnimUtils;

import java.lang.invoke.LambdaForm$Hidden;

final class LoginFragment$$Lambda$10 implements ReboundAnimUtils.Callback {
    private final LoginFragment fragment;

    private LoginFragment$$Lambda$10(LoginFragment fragment) {
        this.fragment = fragment;
    }

    public static ReboundAnimUtils.Callback create(LoginFragment fragment) {
        return new LoginFragment$$Lambda$10(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onCallback() {
        // The call takes no arguments, so the fragment must rely on its own state to know which
        // switch finished.
        this.fragment.onSwitchAnimEnd();
    }
}
