package com.lorrarex.zeus.fragment;

import com.annimon.stream.function.Consumer;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Calls addRecommendWord once per accepted element; each element must be a String or the cast throws.
 */
final /* synthetic */ class HomeFragment$$Lambda$26 implements Consumer {
    private final HomeFragment arg$1;

    private HomeFragment$$Lambda$26(HomeFragment homeFragment) {
        this.arg$1 = homeFragment;
    }

    public static Consumer lambdaFactory$(HomeFragment homeFragment) {
        return new HomeFragment$$Lambda$26(homeFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void accept(Object obj) {
        this.arg$1.addRecommendWord((String) obj);
    }
}
