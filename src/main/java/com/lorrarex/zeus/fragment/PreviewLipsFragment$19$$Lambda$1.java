/*
 * Runnable that carries an upload result into a later call: run invokes finishUpload on the upload
 * callback with the media token, share type and text it was built with.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.api.model.MediaToken;
import com.lorrarex.zeus.interfaces.ShareType;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class PreviewLipsFragment$19$$Lambda$1 implements Runnable {
    private final PreviewLipsFragment$19 arg$1;
    private final MediaToken arg$2;
    private final ShareType arg$3;
    /**
     * These fields are final and set only in the constructor, so finishUpload receives the values
     * captured at creation, in this order: token, type, text.
     */
    private final String arg$4;

    private PreviewLipsFragment$19$$Lambda$1(PreviewLipsFragment$19 previewLipsFragment$19, MediaToken mediaToken, ShareType shareType, String str) {
        this.arg$1 = previewLipsFragment$19;
        this.arg$2 = mediaToken;
        this.arg$3 = shareType;
        this.arg$4 = str;
    }

    public static Runnable lambdaFactory$(PreviewLipsFragment$19 previewLipsFragment$19, MediaToken mediaToken, ShareType shareType, String str) {
        return new PreviewLipsFragment$19$$Lambda$1(previewLipsFragment$19, mediaToken, shareType, str);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        this.arg$1.finishUpload(this.arg$2, this.arg$3, this.arg$4);
    }
}
