package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Click listener that keeps the fragment and forwards every click, with its view, to onVideoClick.
 */
final /* synthetic */ class PreviewLipsFragment$$Lambda$5 implements View.OnClickListener {
    private final PreviewLipsFragment arg$1;

    private PreviewLipsFragment$$Lambda$5(PreviewLipsFragment previewLipsFragment) {
        this.arg$1 = previewLipsFragment;
    }

    public static View.OnClickListener lambdaFactory$(PreviewLipsFragment previewLipsFragment) {
        return new PreviewLipsFragment$$Lambda$5(previewLipsFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1.onVideoClick(view);
    }
}
