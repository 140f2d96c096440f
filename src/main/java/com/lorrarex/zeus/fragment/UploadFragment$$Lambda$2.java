/*
 * Single shared click listener that forwards each click, with its view, to the static
 * UploadFragment.handleClick; it holds no fragment reference.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;

final /* synthetic */ class UploadFragment$$Lambda$2 implements View.OnClickListener {
    private static final UploadFragment$$Lambda$2 instance = new UploadFragment$$Lambda$2();

    private UploadFragment$$Lambda$2() {
    }

    public static View.OnClickListener lambdaFactory$() {
        return instance;
    }

    @Override
    public void onClick(View view) {
        UploadFragment.handleClick(view);
    }
}
