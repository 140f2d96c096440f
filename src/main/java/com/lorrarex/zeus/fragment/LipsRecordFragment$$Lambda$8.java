/*
 * Packages the fragment's onRecordTimeout call as a Runnable, binding it to the fragment supplied
 * at creation.
 */
package com.lorrarex.zeus.fragment;

import java.lang.invoke.LambdaForm$Hidden;

final class LipsRecordFragment$$Lambda$8 implements Runnable {
    private final LipsRecordFragment fragment;

    private LipsRecordFragment$$Lambda$8(LipsRecordFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(LipsRecordFragment fragment) {
        return new LipsRecordFragment$$Lambda$8(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        // The call runs on whatever thread invokes run(), and the fragment receives no parameters
        // from here.
        this.fragment.onRecordTimeout();
    }
}
