/*
 * Implements OnBackPressedListener by delegating to LoginFragment.handleBackPressed on the
 * fragment captured at creation.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.interfaces.OnBackPressedListener;

import java.lang.invoke.LambdaForm$Hidden;

final class LoginFragment$$Lambda$1 implements OnBackPressedListener {
    private final LoginFragment fragment;

    private LoginFragment$$Lambda$1(LoginFragment fragment) {
        this.fragment = fragment;
    }

    public static OnBackPressedListener create(LoginFragment fragment) {
        return new LoginFragment$$Lambda$1(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public boolean onBackPressed() {
        // The fragment's result is returned as is, so the fragment alone decides the value that
        // the back-press dispatcher receives.
        return this.fragment.handleBackPressed();
    }
}
