/*
 * Adapts applyWordLibraries to an RxJava Action1, so each item it receives goes to the captured
 * fragment.
 */
package com.lorrarex.zeus.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final /* synthetic */ class HomeFragment$$Lambda$13 implements Action1 {
    private final HomeFragment arg$1;

    private HomeFragment$$Lambda$13(HomeFragment homeFragment) {
        this.arg$1 = homeFragment;
    }

    public static Action1 lambdaFactory$(HomeFragment homeFragment) {
        return new HomeFragment$$Lambda$13(homeFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        this.arg$1.applyWordLibraries((HomeFragment.WordLibiarys) obj);
    }
}
