package com.lorrarex.zeus.fragment;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * When run, calls startVideo() on the captured fragment. The fragment stays reachable for as long as this
 * runnable is held.
 */
final /* synthetic */ class ShareFragment$$Lambda$19 implements Runnable {
    private final ShareFragment arg$1;

    private ShareFragment$$Lambda$19(ShareFragment shareFragment) {
        this.arg$1 = shareFragment;
    }

    public static Runnable lambdaFactory$(ShareFragment shareFragment) {
        return new ShareFragment$$Lambda$19(shareFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        this.arg$1.startVideo();
    }
}
