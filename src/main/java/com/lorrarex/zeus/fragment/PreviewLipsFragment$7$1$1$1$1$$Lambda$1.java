/*
 * Runnable that, when run, calls finishCompress on its captured callback with the stored string,
 * boolean flag and share type. The work can then be queued instead of running inside the current
 * callback.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.interfaces.ShareType;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class PreviewLipsFragment$7$1$1$1$1$$Lambda$1 implements Runnable {
    private final PreviewLipsFragment$7$1$1$1$1 arg$1;
    private final String arg$2;
    private final boolean arg$3;
    /**
     * All fields are final and set only in the constructor, so finishCompress gets the values from
     * creation time even if the caller's state changes later.
     */
    private final ShareType arg$4;

    private PreviewLipsFragment$7$1$1$1$1$$Lambda$1(PreviewLipsFragment$7$1$1$1$1 previewLipsFragment$7$1$1$1$1, String str, boolean z, ShareType shareType) {
        this.arg$1 = previewLipsFragment$7$1$1$1$1;
        this.arg$2 = str;
        this.arg$3 = z;
        this.arg$4 = shareType;
    }

    public static Runnable lambdaFactory$(PreviewLipsFragment$7$1$1$1$1 previewLipsFragment$7$1$1$1$1, String str, boolean z, ShareType shareType) {
        return new PreviewLipsFragment$7$1$1$1$1$$Lambda$1(previewLipsFragment$7$1$1$1$1, str, z, shareType);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        this.arg$1.finishCompress(this.arg$2, this.arg$3, this.arg$4);
    }
}
