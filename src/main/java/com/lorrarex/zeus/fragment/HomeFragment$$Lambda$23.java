/*
 * Runnable that passes the captured array to the static HomeFragment.fillRepeatWords; the array is
 * held by reference, so element changes made before run() are seen.
 */
package com.lorrarex.zeus.fragment;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class HomeFragment$$Lambda$23 implements Runnable {
    private final String[] arg$1;

    private HomeFragment$$Lambda$23(String[] strArr) {
        this.arg$1 = strArr;
    }

    public static Runnable lambdaFactory$(String[] strArr) {
        return new HomeFragment$$Lambda$23(strArr);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        HomeFragment.fillRepeatWords(this.arg$1);
    }
}
