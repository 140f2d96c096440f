/*
 * Adapts pairLibraries to an RxJava Func2, so it can be passed wherever a two-argument function
 * that takes two WordLibiary results is expected.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.api.model.WordLibiary;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func2;

final /* synthetic */ class HomeFragment$$Lambda$12 implements Func2 {
    private final HomeFragment arg$1;

    private HomeFragment$$Lambda$12(HomeFragment homeFragment) {
        this.arg$1 = homeFragment;
    }

    public static Func2 lambdaFactory$(HomeFragment homeFragment) {
        return new HomeFragment$$Lambda$12(homeFragment);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj, Object obj2) {
        return this.arg$1.pairLibraries((WordLibiary) obj, (WordLibiary) obj2);
    }
}
