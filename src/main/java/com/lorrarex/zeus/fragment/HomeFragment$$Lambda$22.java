/*
 * Defers updateCountHint as a Runnable that captures the fragment and the String to pass to it.
 */
package com.lorrarex.zeus.fragment;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class HomeFragment$$Lambda$22 implements Runnable {
    private final HomeFragment arg$1;
    private final String        arg$2;

    private HomeFragment$$Lambda$22(HomeFragment homeFragment, String str) {
        this.arg$1 = homeFragment;
        this.arg$2 = str;
    }

    public static Runnable lambdaFactory$(HomeFragment homeFragment, String str) {
        return new HomeFragment$$Lambda$22(homeFragment, str);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        this.arg$1.updateCountHint(this.arg$2);
    }
}
