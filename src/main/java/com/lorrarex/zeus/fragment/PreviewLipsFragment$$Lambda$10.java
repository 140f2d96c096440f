/*
 * Forwards a view click to onSaveClick on the fragment passed to lambdaFactory$, so each listener
 * acts only on its own fragment.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class PreviewLipsFragment$$Lambda$10 implements View.OnClickListener {
    /**
     * Set once in the constructor; the listener keeps this fragment reachable while any view holds
     * the listener.
     */
    private final PreviewLipsFragment arg$1;

    private PreviewLipsFragment$$Lambda$10(PreviewLipsFragment previewLipsFragment) {
        this.arg$1 = previewLipsFragment;
    }

    public static View.OnClickListener lambdaFactory$(PreviewLipsFragment previewLipsFragment) {
        return new PreviewLipsFragment$$Lambda$10(previewLipsFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1.onSaveClick(view);
    }
}
