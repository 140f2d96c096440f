package com.lorrarex.zeus.fragment;

import android.view.View;
import android.widget.AdapterView;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Hands the item click's adapter view, clicked view, position and row id to the fragment's onTargetClick(...)
 * unchanged and in the same order.
 */
final /* synthetic */ class ShareFragment$$Lambda$20 implements AdapterView.OnItemClickListener {
    private final ShareFragment arg$1;

    private ShareFragment$$Lambda$20(ShareFragment shareFragment) {
        this.arg$1 = shareFragment;
    }

    public static AdapterView.OnItemClickListener lambdaFactory$(ShareFragment shareFragment) {
        return new ShareFragment$$Lambda$20(shareFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        this.arg$1.onTargetClick(adapterView, view, i, j);
    }
}
