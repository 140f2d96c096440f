/*
 * Relays a progress value from a PercentCallback to the static PreviewLipsFragment.postPercent,
 * together with the fragment captured at creation.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.interfaces.PercentCallback;

import java.lang.invoke.LambdaForm$Hidden;

final class PreviewLipsFragment$$Lambda$29 implements PercentCallback {
    private final PreviewLipsFragment arg$1;

    private PreviewLipsFragment$$Lambda$29(PreviewLipsFragment previewLipsFragment) {
        this.arg$1 = previewLipsFragment;
    }

    public static PercentCallback lambdaFactory$(PreviewLipsFragment previewLipsFragment) {
        return new PreviewLipsFragment$$Lambda$29(previewLipsFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onPercent(double percent) {
        PreviewLipsFragment.postPercent(this.arg$1, percent);
    }
}
