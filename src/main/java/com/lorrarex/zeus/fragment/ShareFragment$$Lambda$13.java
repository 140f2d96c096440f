package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Routes clicks to onWechatLabelClick(view) on the fragment passed to the factory. The fragment reference is fixed
 * when the listener is created.
 */
final /* synthetic */ class ShareFragment$$Lambda$13 implements View.OnClickListener {
    private final ShareFragment arg$1;

    private ShareFragment$$Lambda$13(ShareFragment shareFragment) {
        this.arg$1 = shareFragment;
    }

    public static View.OnClickListener lambdaFactory$(ShareFragment shareFragment) {
        return new ShareFragment$$Lambda$13(shareFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1.onWechatLabelClick(view);
    }
}
