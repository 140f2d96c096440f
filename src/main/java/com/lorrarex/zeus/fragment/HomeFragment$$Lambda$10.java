/*
 * Defers a call to onAuthSuccess as a Runnable that captures both the fragment and the event, so
 * the handler later gets the same event object.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.event.AuthSuccessEvent;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class HomeFragment$$Lambda$10 implements Runnable {
    private final HomeFragment arg$1;
    private final AuthSuccessEvent arg$2;

    private HomeFragment$$Lambda$10(HomeFragment homeFragment, AuthSuccessEvent authSuccessEvent) {
        this.arg$1 = homeFragment;
        this.arg$2 = authSuccessEvent;
    }

    /**
     * Returns a new instance per call; the constructor stores the event reference as given.
     */
    public static Runnable lambdaFactory$(HomeFragment homeFragment, AuthSuccessEvent authSuccessEvent) {
        return new HomeFragment$$Lambda$10(homeFragment, authSuccessEvent);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        this.arg$1.onAuthSuccess(this.arg$2);
    }
}
