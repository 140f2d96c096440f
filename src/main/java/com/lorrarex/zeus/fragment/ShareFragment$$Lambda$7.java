package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Passes clicks through to onMoreClick(view) on the captured fragment. The listener keeps that fragment
 * reachable while it stays registered.
 */
final /* synthetic */ class ShareFragment$$Lambda$7 implements View.OnClickListener {
    private final ShareFragment arg$1;

    private ShareFragment$$Lambda$7(ShareFragment shareFragment) {
        this.arg$1 = shareFragment;
    }

    public static View.OnClickListener lambdaFactory$(ShareFragment shareFragment) {
        return new ShareFragment$$Lambda$7(shareFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1.onMoreClick(view);
    }
}
