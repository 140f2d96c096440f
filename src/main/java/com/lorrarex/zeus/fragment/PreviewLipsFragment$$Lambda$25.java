/*
 * Defers playback by calling the static PreviewLipsFragment.playItem with a fragment and a
 * LipsVideoPojo, both fixed when lambdaFactory$ builds the runnable.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.api.model.LipsVideoPojo;

import java.lang.invoke.LambdaForm$Hidden;

final class PreviewLipsFragment$$Lambda$25 implements Runnable {
    private final PreviewLipsFragment arg$1;
    /**
     * Captured at creation, so a later run plays this item even if a different one has been chosen
     * in the meantime.
     */
    private final LipsVideoPojo arg$2;

    private PreviewLipsFragment$$Lambda$25(PreviewLipsFragment previewLipsFragment, LipsVideoPojo lipsVideoPojo) {
        this.arg$1 = previewLipsFragment;
        this.arg$2 = lipsVideoPojo;
    }

    public static Runnable lambdaFactory$(PreviewLipsFragment previewLipsFragment, LipsVideoPojo lipsVideoPojo) {
        return new PreviewLipsFragment$$Lambda$25(previewLipsFragment, lipsVideoPojo);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        PreviewLipsFragment.playItem(this.arg$1, this.arg$2);
    }
}
