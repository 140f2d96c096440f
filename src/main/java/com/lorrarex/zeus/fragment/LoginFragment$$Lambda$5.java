/*
 * Delegates clicks to LoginFragment.onSendCodeClick on the fragment given to create(), together
 * with the clicked view.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class LoginFragment$$Lambda$5 implements View.OnClickListener {
    private final LoginFragment fragment;

    private LoginFragment$$Lambda$5(LoginFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(LoginFragment fragment) {
        return new LoginFragment$$Lambda$5(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // Any repeat-press handling is left entirely to the fragment method, because the listener
        // forwards every click it gets.
        this.fragment.onSendCodeClick(view);
    }
}
