/*
 * Shared, stateless back-press listener whose result is whatever the static
 * UploadFragment.handleBackPressed returns; every lambdaFactory$ call hands out the same instance.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.interfaces.OnBackPressedListener;

final /* synthetic */ class UploadFragment$$Lambda$1 implements OnBackPressedListener {
    private static final UploadFragment$$Lambda$1 instance = new UploadFragment$$Lambda$1();

    private UploadFragment$$Lambda$1() {
    }

    public static OnBackPressedListener lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean onBackPressed() {
        return UploadFragment.handleBackPressed();
    }
}
