package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Routes every click to the fragment's onReplayClick(view). The fragment reference is set once, at
 * construction, and never changes.
 */
final /* synthetic */ class ShareFragment$$Lambda$5 implements View.OnClickListener {
    private final ShareFragment arg$1;

    private ShareFragment$$Lambda$5(ShareFragment shareFragment) {
        this.arg$1 = shareFragment;
    }

    public static View.OnClickListener lambdaFactory$(ShareFragment shareFragment) {
        return new ShareFragment$$Lambda$5(shareFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1.onReplayClick(view);
    }
}
