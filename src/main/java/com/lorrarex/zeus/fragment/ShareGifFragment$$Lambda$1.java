package com.lorrarex.zeus.fragment;

import android.view.View;

/**
 * Click listener that holds one ShareGifFragment and forwards every click, with its view, to
 * onBackClick.
 */
final /* synthetic */ class ShareGifFragment$$Lambda$1 implements View.OnClickListener {
    private final ShareGifFragment arg$1;

    private ShareGifFragment$$Lambda$1(ShareGifFragment shareGifFragment) {
        this.arg$1 = shareGifFragment;
    }

    public static View.OnClickListener lambdaFactory$(ShareGifFragment shareGifFragment) {
        return new ShareGifFragment$$Lambda$1(shareGifFragment);
    }

    @Override
    public void onClick(View view) {
        this.arg$1.onBackClick(view);
    }
}
