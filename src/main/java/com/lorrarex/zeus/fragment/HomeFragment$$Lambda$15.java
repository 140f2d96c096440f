/*
 * Runnable that calls hideUpdateTip on the captured fragment, so hiding the tip can be deferred
 * and run later.
 */
package com.lorrarex.zeus.fragment;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class HomeFragment$$Lambda$15 implements Runnable {
    private final HomeFragment arg$1;

    private HomeFragment$$Lambda$15(HomeFragment homeFragment) {
        this.arg$1 = homeFragment;
    }

    /**
     * Builds a new instance on each call.
     */
    public static Runnable lambdaFactory$(HomeFragment homeFragment) {
        return new HomeFragment$$Lambda$15(homeFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        this.arg$1.hideUpdateTip();
    }
}
