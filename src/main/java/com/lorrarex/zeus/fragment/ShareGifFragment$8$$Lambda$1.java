/*
 * Stateless PercentCallback kept as one shared instance; each percentage it receives, as a double,
 * goes unchanged to the static ShareGifFragment$8.handlePercent.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.interfaces.PercentCallback;

final /* synthetic */ class ShareGifFragment$8$$Lambda$1 implements PercentCallback {
    private static final ShareGifFragment$8$$Lambda$1 instance = new ShareGifFragment$8$$Lambda$1();

    private ShareGifFragment$8$$Lambda$1() {
    }

    public static PercentCallback lambdaFactory$() {
        return instance;
    }

    @Override
    public void onPercent(double d) {
        ShareGifFragment$8.handlePercent(d);
    }
}
