/*
 * Packages the fragment's onRecordStarted call as a Runnable, so it can be handed to any API that
 * accepts tasks.
 */
package com.lorrarex.zeus.fragment;

import java.lang.invoke.LambdaForm$Hidden;

final class LipsRecordFragment$$Lambda$6 implements Runnable {
    private final LipsRecordFragment fragment;

    private LipsRecordFragment$$Lambda$6(LipsRecordFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(LipsRecordFragment fragment) {
        return new LipsRecordFragment$$Lambda$6(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        // The call runs on whichever thread executes this Runnable and takes no arguments.
        this.fragment.onRecordStarted();
    }
}
