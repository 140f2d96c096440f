package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class ShareFragment$$Lambda$12 implements View.OnClickListener {
    private final ShareFragment arg$1;

    private ShareFragment$$Lambda$12(ShareFragment shareFragment) {
        this.arg$1 = shareFragment;
    }

    /**
     * Returns a fresh listener for every call. Clicks on the attached view run the fragment's
     * onWeiboClick(view).
     */
    public static View.OnClickListener lambdaFactory$(ShareFragment shareFragment) {
        return new ShareFragment$$Lambda$12(shareFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1.onWeiboClick(view);
    }
}
