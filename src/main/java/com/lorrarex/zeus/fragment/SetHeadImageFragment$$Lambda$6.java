/*
 * Packages a call to a SetHeadImageFragment's refreshHeadImage as a Runnable, so it can be handed
 * to code that runs Runnables.
 */
package com.lorrarex.zeus.fragment;

import java.lang.invoke.LambdaForm$Hidden;

final class SetHeadImageFragment$$Lambda$6 implements Runnable {
    private final SetHeadImageFragment arg$1;

    private SetHeadImageFragment$$Lambda$6(SetHeadImageFragment setHeadImageFragment) {
        this.arg$1 = setHeadImageFragment;
    }

    public static Runnable lambdaFactory$(SetHeadImageFragment setHeadImageFragment) {
        return new SetHeadImageFragment$$Lambda$6(setHeadImageFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        // Each run repeats the refresh on the same captured fragment.
        this.arg$1.refreshHeadImage();
    }
}
