package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Sends every click to the fragment's onBackClick(view). The listener holds the fragment, so the fragment
 * stays reachable while the listener is attached.
 */
final /* synthetic */ class ShareFragment$$Lambda$1 implements View.OnClickListener {
    private final ShareFragment arg$1;

    private ShareFragment$$Lambda$1(ShareFragment shareFragment) {
        this.arg$1 = shareFragment;
    }

    public static View.OnClickListener lambdaFactory$(ShareFragment shareFragment) {
        return new ShareFragment$$Lambda$1(shareFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1.onBackClick(view);
    }
}
