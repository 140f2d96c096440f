package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class ShareFragment$$Lambda$8 implements View.OnClickListener {
    private final ShareFragment arg$1;

    private ShareFragment$$Lambda$8(ShareFragment shareFragment) {
        this.arg$1 = shareFragment;
    }

    /**
     * Makes a separate listener per call, bound to this fragment. Each click calls onWechatClick(view) with
     * the clicked view.
     */
    public static View.OnClickListener lambdaFactory$(ShareFragment shareFragment) {
        return new ShareFragment$$Lambda$8(shareFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1.onWechatClick(view);
    }
}
