/*
 * Runnable posted from PreviewLipsFragment$7$1$2.onSuccess that calls captureEndCard when run. It
 * passes the concatenated input path, the output path, the muted flag and the share type, all
 * captured when it was posted.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.interfaces.ShareType;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class PreviewLipsFragment$7$1$2$$Lambda$1 implements Runnable {
    private final PreviewLipsFragment$7$1$2 arg$1;
    private final String arg$2;
    /**
     * This is the output path from the enclosing concat callback, separate from arg$2, the
     * concatenated input. Swapping the two would swap captureEndCard's input and path arguments.
     */
    private final String arg$3;
    private final boolean arg$4;
    private final ShareType arg$5;

    private PreviewLipsFragment$7$1$2$$Lambda$1(PreviewLipsFragment$7$1$2 previewLipsFragment$7$1$2, String str, String str2, boolean z, ShareType shareType) {
        this.arg$1 = previewLipsFragment$7$1$2;
        this.arg$2 = str;
        this.arg$3 = str2;
        this.arg$4 = z;
        this.arg$5 = shareType;
    }

    public static Runnable lambdaFactory$(PreviewLipsFragment$7$1$2 previewLipsFragment$7$1$2, String str, String str2, boolean z, ShareType shareType) {
        return new PreviewLipsFragment$7$1$2$$Lambda$1(previewLipsFragment$7$1$2, str, str2, z, shareType);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        this.arg$1.captureEndCard(this.arg$2, this.arg$3, this.arg$4, this.arg$5);
    }
}
