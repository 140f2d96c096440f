/*
 * Delegates clicks to LoginFragment.onAgreementClick on the fragment bound at creation, passing
 * through the tapped view.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class LoginFragment$$Lambda$6 implements View.OnClickListener {
    private final LoginFragment fragment;

    private LoginFragment$$Lambda$6(LoginFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(LoginFragment fragment) {
        return new LoginFragment$$Lambda$6(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // Every click reaches the handler, and the listener itself neither filters nor debounces.
        this.fragment.onAgreementClick(view);
    }
}
