package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Clicks are handed to the fragment's onQqLabelClick(view) with the clicked view unchanged. The held reference
 * keeps the fragment reachable.
 */
final /* synthetic */ class ShareFragment$$Lambda$15 implements View.OnClickListener {
    private final ShareFragment arg$1;

    private ShareFragment$$Lambda$15(ShareFragment shareFragment) {
        this.arg$1 = shareFragment;
    }

    public static View.OnClickListener lambdaFactory$(ShareFragment shareFragment) {
        return new ShareFragment$$Lambda$15(shareFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1.onQqLabelClick(view);
    }
}
