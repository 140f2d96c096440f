/*
 * Callback for a rebound animation, bound to one fragment, that runs that fragment's shareToQq
 * when the animation completes.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.utils.ReboundAnimUtils;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class PreviewLipsFragment$$Lambda$47 implements ReboundAnimUtils.Callback {
    /**
     * This is the fragment the callback acts on, so lambdaFactory$ builds a new callback on every
     * call instead of sharing one instance, and each callback keeps its own fragment.
     */
    private final PreviewLipsFragment arg$1;

    private PreviewLipsFragment$$Lambda$47(PreviewLipsFragment previewLipsFragment) {
        this.arg$1 = previewLipsFragment;
    }

    public static ReboundAnimUtils.Callback lambdaFactory$(PreviewLipsFragment previewLipsFragment) {
        return new PreviewLipsFragment$$Lambda$47(previewLipsFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onCallback() {
        this.arg$1.shareToQq();
    }
}
