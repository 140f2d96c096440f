/*
 * Click listener that holds an AdvertiseSplashFragment and forwards each click, together with the
 * clicked view, to its onAdvertiseClick; the private constructor leaves lambdaFactory$ as the way
 * to create one.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;

final class AdvertiseSplashFragment$$Lambda$1 implements View.OnClickListener {
    private final AdvertiseSplashFragment arg$1;

    private AdvertiseSplashFragment$$Lambda$1(AdvertiseSplashFragment advertiseSplashFragment) {
        this.arg$1 = advertiseSplashFragment;
    }

    public static View.OnClickListener lambdaFactory$(AdvertiseSplashFragment advertiseSplashFragment) {
        return new AdvertiseSplashFragment$$Lambda$1(advertiseSplashFragment);
    }

    @Override
    public void onClick(View view) {
        this.arg$1.onAdvertiseClick(view);
    }
}
