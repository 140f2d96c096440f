/*
 * Wraps a call to showSearchPage on one HomeFragment as a Runnable, so the call can be handed off
 * and run later.
 */
package com.lorrarex.zeus.fragment;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class HomeFragment$$Lambda$1 implements Runnable {
    private final HomeFragment arg$1;

    private HomeFragment$$Lambda$1(HomeFragment homeFragment) {
        this.arg$1 = homeFragment;
    }

    /**
     * Builds a new Runnable on each call, and each one keeps its fragment reachable.
     */
    public static Runnable lambdaFactory$(HomeFragment homeFragment) {
        return new HomeFragment$$Lambda$1(homeFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        this.arg$1.showSearchPage();
    }
}
