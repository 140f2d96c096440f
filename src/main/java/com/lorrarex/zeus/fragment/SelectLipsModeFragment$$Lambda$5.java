/*
 * Runnable that calls handleResult on the captured fragment with the string fixed at creation, so
 * whatever thread or queue runs it later sees that same string.
 */
package com.lorrarex.zeus.fragment;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class SelectLipsModeFragment$$Lambda$5 implements Runnable {
    private final SelectLipsModeFragment arg$1;
    /**
     * Final and set once, so every run passes the identical reference, including null if null was
     * given to the factory.
     */
    private final String arg$2;

    private SelectLipsModeFragment$$Lambda$5(SelectLipsModeFragment selectLipsModeFragment, String str) {
        this.arg$1 = selectLipsModeFragment;
        this.arg$2 = str;
    }

    public static Runnable lambdaFactory$(SelectLipsModeFragment selectLipsModeFragment, String str) {
        return new SelectLipsModeFragment$$Lambda$5(selectLipsModeFragment, str);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        this.arg$1.handleResult(this.arg$2);
    }
}
