/*
 * Back-press listener kept as one shared instance; onBackPressed returns the boolean from the
 * static UploadNoProgressFragment.handleBackPressed and captures no fragment or other state.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.interfaces.OnBackPressedListener;

final /* synthetic */ class UploadNoProgressFragment$$Lambda$1 implements OnBackPressedListener {
    private static final UploadNoProgressFragment$$Lambda$1 instance = new UploadNoProgressFragment$$Lambda$1();

    private UploadNoProgressFragment$$Lambda$1() {
    }

    public static OnBackPressedListener lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean onBackPressed() {
        return UploadNoProgressFragment.handleBackPressed();
    }
}
