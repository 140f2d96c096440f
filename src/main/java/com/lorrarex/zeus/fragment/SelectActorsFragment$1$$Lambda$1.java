package com.lorrarex.zeus.fragment;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Runnable that calls showTags on the captured SelectActorsFragment$1 instance, so
 * that step can run wherever a Runnable is accepted.
 */
final /* synthetic */ class SelectActorsFragment$1$$Lambda$1 implements Runnable {
    private final SelectActorsFragment$1 arg$1;

    private SelectActorsFragment$1$$Lambda$1(SelectActorsFragment$1 anonymousClass1) {
        this.arg$1 = anonymousClass1;
    }

    public static Runnable lambdaFactory$(SelectActorsFragment$1 anonymousClass1) {
        return new SelectActorsFragment$1$$Lambda$1(anonymousClass1);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        this.arg$1.showTags();
    }
}
