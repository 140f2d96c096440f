/*
 * Packages the fragment's onRecordStopped call as a Runnable, holding the fragment given to
 * create() as the fixed target.
 */
package com.lorrarex.zeus.fragment;

import java.lang.invoke.LambdaForm$Hidden;

final class LipsRecordFragment$$Lambda$7 implements Runnable {
    private final LipsRecordFragment fragment;

    private LipsRecordFragment$$Lambda$7(LipsRecordFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(LipsRecordFragment fragment) {
        return new LipsRecordFragment$$Lambda$7(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        // The call executes on the thread that runs this task, with no extra data passed to the
        // fragment.
        this.fragment.onRecordStopped();
    }
}
