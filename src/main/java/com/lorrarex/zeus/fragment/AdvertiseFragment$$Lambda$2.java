/*
 * Click listener that holds an AdvertiseFragment and forwards each click, with the clicked view,
 * to its onSkipClick; instances come only from lambdaFactory$.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;

final class AdvertiseFragment$$Lambda$2 implements View.OnClickListener {
    private final AdvertiseFragment arg$1;

    private AdvertiseFragment$$Lambda$2(AdvertiseFragment advertiseFragment) {
        this.arg$1 = advertiseFragment;
    }

    public static View.OnClickListener lambdaFactory$(AdvertiseFragment advertiseFragment) {
        return new AdvertiseFragment$$Lambda$2(advertiseFragment);
    }

    @Override
    public void onClick(View view) {
        this.arg$1.onSkipClick(view);
    }
}
