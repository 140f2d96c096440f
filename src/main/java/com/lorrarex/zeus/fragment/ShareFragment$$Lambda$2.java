package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class ShareFragment$$Lambda$2 implements View.OnClickListener {
    private final ShareFragment arg$1;

    private ShareFragment$$Lambda$2(ShareFragment shareFragment) {
        this.arg$1 = shareFragment;
    }

    /**
     * Builds a new listener per call. Each click on the view it is attached to runs the fragment's
     * onVideoClick(view).
     */
    public static View.OnClickListener lambdaFactory$(ShareFragment shareFragment) {
        return new ShareFragment$$Lambda$2(shareFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1.onVideoClick(view);
    }
}
