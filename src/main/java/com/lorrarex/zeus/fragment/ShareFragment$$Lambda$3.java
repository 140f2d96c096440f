package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Forwards each click to onPlayClick(view) on the captured fragment. Holding that reference keeps the
 * fragment alive while the listener is attached.
 */
final /* synthetic */ class ShareFragment$$Lambda$3 implements View.OnClickListener {
    private final ShareFragment arg$1;

    private ShareFragment$$Lambda$3(ShareFragment shareFragment) {
        this.arg$1 = shareFragment;
    }

    public static View.OnClickListener lambdaFactory$(ShareFragment shareFragment) {
        return new ShareFragment$$Lambda$3(shareFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1.onPlayClick(view);
    }
}
