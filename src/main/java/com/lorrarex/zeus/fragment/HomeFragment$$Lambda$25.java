package com.lorrarex.zeus.fragment;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Stores the fragment and the array by reference; writes to the array before run() reach
 * fillRecommendWords.
 */
final /* synthetic */ class HomeFragment$$Lambda$25 implements Runnable {
    private final HomeFragment arg$1;
    private final String[]     arg$2;

    private HomeFragment$$Lambda$25(HomeFragment homeFragment, String[] strArr) {
        this.arg$1 = homeFragment;
        this.arg$2 = strArr;
    }

    public static Runnable lambdaFactory$(HomeFragment homeFragment, String[] strArr) {
        return new HomeFragment$$Lambda$25(homeFragment, strArr);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        this.arg$1.fillRecommendWords(this.arg$2);
    }
}
