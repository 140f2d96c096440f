/*
 * Handles a click on a cover by calling the static PreviewLipsFragment.onCoverClick with a
 * LipsVideoPojo, a position and the clicked view.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;

import com.lorrarex.zeus.api.model.LipsVideoPojo;

import java.lang.invoke.LambdaForm$Hidden;

final class PreviewLipsFragment$$Lambda$30 implements View.OnClickListener {
    private final LipsVideoPojo arg$1;
    /**
     * Fixed at creation, so each listener reports the position it was built with rather than
     * reading it again at click time.
     */
    private final int arg$2;

    private PreviewLipsFragment$$Lambda$30(LipsVideoPojo lipsVideoPojo, int position) {
        this.arg$1 = lipsVideoPojo;
        this.arg$2 = position;
    }

    public static View.OnClickListener lambdaFactory$(LipsVideoPojo lipsVideoPojo, int position) {
        return new PreviewLipsFragment$$Lambda$30(lipsVideoPojo, position);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        PreviewLipsFragment.onCoverClick(this.arg$1, this.arg$2, view);
    }
}
