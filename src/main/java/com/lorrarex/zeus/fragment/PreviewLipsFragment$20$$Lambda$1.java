/*
 * Runnable that defers handling a file: run calls handleFile on the captured callback with the
 * string and File given to lambdaFactory$.
 */
package com.lorrarex.zeus.fragment;

import java.io.File;
import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class PreviewLipsFragment$20$$Lambda$1 implements Runnable {
    private final PreviewLipsFragment$20 arg$1;
    private final String arg$2;
    /**
     * Both values are final and captured at creation, so handleFile sees them exactly as they were
     * when the runnable was built.
     */
    private final File arg$3;

    private PreviewLipsFragment$20$$Lambda$1(PreviewLipsFragment$20 previewLipsFragment$20, String str, File file) {
        this.arg$1 = previewLipsFragment$20;
        this.arg$2 = str;
        this.arg$3 = file;
    }

    public static Runnable lambdaFactory$(PreviewLipsFragment$20 previewLipsFragment$20, String str, File file) {
        return new PreviewLipsFragment$20$$Lambda$1(previewLipsFragment$20, str, file);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        this.arg$1.handleFile(this.arg$2, this.arg$3);
    }
}
