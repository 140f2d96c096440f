/*
 * ReboundAnimUtils.Callback that calls showSettingFragment on the captured fragment when
 * onCallback fires.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.utils.ReboundAnimUtils;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class HomeFragment$$Lambda$27 implements ReboundAnimUtils.Callback {
    private final HomeFragment arg$1;

    private HomeFragment$$Lambda$27(HomeFragment homeFragment) {
        this.arg$1 = homeFragment;
    }

    /**
     * Each call returns a new callback bound to the given fragment, which it keeps reachable while
     * the callback is held.
     */
    public static ReboundAnimUtils.Callback lambdaFactory$(HomeFragment homeFragment) {
        return new HomeFragment$$Lambda$27(homeFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onCallback() {
        this.arg$1.showSettingFragment();
    }
}
