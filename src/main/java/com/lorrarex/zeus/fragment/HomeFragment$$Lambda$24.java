/*
 * Stream Consumer that passes each element to the static HomeFragment.addRepeatWord; nothing is
 * captured, so one instance is shared.
 */
package com.lorrarex.zeus.fragment;

import com.annimon.stream.function.Consumer;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class HomeFragment$$Lambda$24 implements Consumer {
    private static final HomeFragment$$Lambda$24 instance = new HomeFragment$$Lambda$24();

    private HomeFragment$$Lambda$24() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void accept(Object obj) {
        HomeFragment.addRepeatWord((String) obj);
    }
}
