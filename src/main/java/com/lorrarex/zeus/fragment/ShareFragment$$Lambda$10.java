package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class ShareFragment$$Lambda$10 implements View.OnClickListener {
    private final ShareFragment arg$1;

    private ShareFragment$$Lambda$10(ShareFragment shareFragment) {
        this.arg$1 = shareFragment;
    }

    /**
     * Each call builds a new listener bound to the given fragment. Its clicks are forwarded to
     * onQqClick(view) with the same view.
     */
    public static View.OnClickListener lambdaFactory$(ShareFragment shareFragment) {
        return new ShareFragment$$Lambda$10(shareFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1.onQqClick(view);
    }
}
