package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Forwards each click, with its view, to onQzoneClick(view) on the captured fragment. That reference keeps
 * the fragment alive while the listener is registered.
 */
final /* synthetic */ class ShareFragment$$Lambda$11 implements View.OnClickListener {
    private final ShareFragment arg$1;

    private ShareFragment$$Lambda$11(ShareFragment shareFragment) {
        this.arg$1 = shareFragment;
    }

    public static View.OnClickListener lambdaFactory$(ShareFragment shareFragment) {
        return new ShareFragment$$Lambda$11(shareFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1.onQzoneClick(view);
    }
}
