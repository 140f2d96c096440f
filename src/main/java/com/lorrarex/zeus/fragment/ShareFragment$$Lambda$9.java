package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Sends each click to the fragment's onMomentsClick(view). The fragment is held for as long as the listener
 * stays attached.
 */
final /* synthetic */ class ShareFragment$$Lambda$9 implements View.OnClickListener {
    private final ShareFragment arg$1;

    private ShareFragment$$Lambda$9(ShareFragment shareFragment) {
        this.arg$1 = shareFragment;
    }

    public static View.OnClickListener lambdaFactory$(ShareFragment shareFragment) {
        return new ShareFragment$$Lambda$9(shareFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1.onMomentsClick(view);
    }
}
