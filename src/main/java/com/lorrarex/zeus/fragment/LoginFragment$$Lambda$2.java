/*
 * Delegates clicks to the instance method LoginFragment.onCloseClick on the fragment captured when
 * the listener was built.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class LoginFragment$$Lambda$2 implements View.OnClickListener {
    private final LoginFragment fragment;

    private LoginFragment$$Lambda$2(LoginFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(LoginFragment fragment) {
        return new LoginFragment$$Lambda$2(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // The tapped view is forwarded so the handler can tell which view fired.
        this.fragment.onCloseClick(view);
    }
}
