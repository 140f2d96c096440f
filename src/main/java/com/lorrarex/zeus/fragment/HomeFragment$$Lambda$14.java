/*
 * Action1 that forwards each Throwable it receives to the static HomeFragment.onLoadError.
 */
package com.lorrarex.zeus.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final /* synthetic */ class HomeFragment$$Lambda$14 implements Action1 {
    /**
     * Captures nothing, so lambdaFactory$ returns this one shared instance to every caller.
     */
    private static final HomeFragment$$Lambda$14 instance = new HomeFragment$$Lambda$14();

    private HomeFragment$$Lambda$14() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        HomeFragment.onLoadError((Throwable) obj);
    }
}
