/*
 * Adapts the speech engine's InitListener callback to the static LipsRecordFragment.onSpeechInit
 * handler, passing the init status code through unchanged.
 */
package com.lorrarex.zeus.fragment;

import com.iflytek.cloud.InitListener;

import java.lang.invoke.LambdaForm$Hidden;

final class LipsRecordFragment$$Lambda$1 implements InitListener {
    /**
     * The listener captures no state, so create() returns this one shared object every time.
     */
    private static final LipsRecordFragment$$Lambda$1 instance = new LipsRecordFragment$$Lambda$1();

    private LipsRecordFragment$$Lambda$1() {
    }

    public static InitListener create() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void onInit(int i) {
        LipsRecordFragment.onSpeechInit(i);
    }
}
