package com.lorrarex.zeus.fragment;

import java.lang.invoke.LambdaForm$Hidden;

final class PreviewLipsFragment$$Lambda$31 implements Runnable {
    /**
     * Captures only the fragment; each run calls scrollToItem on that same instance, whenever it is
     * scheduled.
     */
    private final PreviewLipsFragment arg$1;

    private PreviewLipsFragment$$Lambda$31(PreviewLipsFragment previewLipsFragment) {
        this.arg$1 = previewLipsFragment;
    }

    public static Runnable lambdaFactory$(PreviewLipsFragment previewLipsFragment) {
        return new PreviewLipsFragment$$Lambda$31(previewLipsFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        this.arg$1.scrollToItem();
    }
}
