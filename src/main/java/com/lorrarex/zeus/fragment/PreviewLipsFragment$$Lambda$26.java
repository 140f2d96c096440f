/*
 * Defers a share by calling makeShareVideo on the captured fragment with a ShareType and a boolean
 * flag. All three values are fixed when lambdaFactory$ builds the runnable.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.interfaces.ShareType;

import java.lang.invoke.LambdaForm$Hidden;

final class PreviewLipsFragment$$Lambda$26 implements Runnable {
    private final PreviewLipsFragment arg$1;
    private final ShareType arg$2;
    /**
     * Passed to makeShareVideo as its second argument exactly as given to lambdaFactory$.
     */
    private final boolean arg$3;

    private PreviewLipsFragment$$Lambda$26(PreviewLipsFragment previewLipsFragment, ShareType shareType, boolean flag) {
        this.arg$1 = previewLipsFragment;
        this.arg$2 = shareType;
        this.arg$3 = flag;
    }

    /**
     * Builds a new runnable on each call, so different share types or flags never overwrite one
     * another.
     */
    public static Runnable lambdaFactory$(PreviewLipsFragment previewLipsFragment, ShareType shareType, boolean flag) {
        return new PreviewLipsFragment$$Lambda$26(previewLipsFragment, shareType, flag);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        this.arg$1.makeShareVideo(this.arg$2, this.arg$3);
    }
}
