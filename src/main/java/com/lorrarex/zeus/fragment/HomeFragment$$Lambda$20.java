package com.lorrarex.zeus.fragment;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Stores the array as given, not copied; writes to it before run() are seen by addStarWords.
 */
final /* synthetic */ class HomeFragment$$Lambda$20 implements Runnable {
    private final String[] arg$1;

    private HomeFragment$$Lambda$20(String[] strArr) {
        this.arg$1 = strArr;
    }

    public static Runnable lambdaFactory$(String[] strArr) {
        return new HomeFragment$$Lambda$20(strArr);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        HomeFragment.addStarWords(this.arg$1);
    }
}
