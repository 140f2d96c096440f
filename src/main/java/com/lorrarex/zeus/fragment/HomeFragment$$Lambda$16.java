/*
 * Runnable for the static HomeFragment.readRepeatFile. It captures no state, so lambdaFactory$
 * returns the same single instance on every call.
 */
package com.lorrarex.zeus.fragment;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class HomeFragment$$Lambda$16 implements Runnable {
    private static final HomeFragment$$Lambda$16 instance = new HomeFragment$$Lambda$16();

    private HomeFragment$$Lambda$16() {
    }

    public static Runnable lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        HomeFragment.readRepeatFile();
    }
}
