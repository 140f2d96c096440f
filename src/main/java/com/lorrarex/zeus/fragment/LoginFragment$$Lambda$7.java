/*
 * Delegates clicks to LoginFragment.onThirdPartyClick on the captured fragment, handing over the
 * view that was clicked.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class LoginFragment$$Lambda$7 implements View.OnClickListener {
    private final LoginFragment fragment;

    private LoginFragment$$Lambda$7(LoginFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(LoginFragment fragment) {
        return new LoginFragment$$Lambda$7(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // Forwarding the view lets the handler tell which button fired when several share this
        // listener.
        this.fragment.onThirdPartyClick(view);
    }
}
