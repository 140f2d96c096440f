package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Passes each click straight to onWeiboLabelClick(view) on the captured fragment. The fragment cannot be swapped
 * after the listener is built.
 */
final /* synthetic */ class ShareFragment$$Lambda$17 implements View.OnClickListener {
    private final ShareFragment arg$1;

    private ShareFragment$$Lambda$17(ShareFragment shareFragment) {
        this.arg$1 = shareFragment;
    }

    public static View.OnClickListener lambdaFactory$(ShareFragment shareFragment) {
        return new ShareFragment$$Lambda$17(shareFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1.onWeiboLabelClick(view);
    }
}
