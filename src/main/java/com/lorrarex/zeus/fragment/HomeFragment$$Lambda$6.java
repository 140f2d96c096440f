package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Passes the clicked view and the captured fragment to onHomeTabClick; keeps the fragment reachable
 * while registered as a listener.
 */
final /* synthetic */ class HomeFragment$$Lambda$6 implements View.OnClickListener {
    private final HomeFragment arg$1;

    private HomeFragment$$Lambda$6(HomeFragment homeFragment) {
        this.arg$1 = homeFragment;
    }

    public static View.OnClickListener lambdaFactory$(HomeFragment homeFragment) {
        return new HomeFragment$$Lambda$6(homeFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1.onHomeTabClick(view);
    }
}
