/*
 * Delegates clicks to LoginFragment.onSwitchModeClick on the fragment held by this listener,
 * forwarding the clicked view.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class LoginFragment$$Lambda$4 implements View.OnClickListener {
    private final LoginFragment fragment;

    private LoginFragment$$Lambda$4(LoginFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(LoginFragment fragment) {
        return new LoginFragment$$Lambda$4(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // The view argument goes through untouched, and any mode change happens inside the
        // fragment method.
        this.fragment.onSwitchModeClick(view);
    }
}
