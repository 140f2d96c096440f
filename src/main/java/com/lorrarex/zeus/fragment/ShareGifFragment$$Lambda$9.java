package com.lorrarex.zeus.fragment;

import android.view.View;

/**
 * Click listener bound to one ShareGifFragment; each click is passed unchanged to onQqLabelClick
 * on it.
 */
final /* synthetic */ class ShareGifFragment$$Lambda$9 implements View.OnClickListener {
    private final ShareGifFragment arg$1;

    private ShareGifFragment$$Lambda$9(ShareGifFragment shareGifFragment) {
        this.arg$1 = shareGifFragment;
    }

    public static View.OnClickListener lambdaFactory$(ShareGifFragment shareGifFragment) {
        return new ShareGifFragment$$Lambda$9(shareGifFragment);
    }

    @Override
    public void onClick(View view) {
        this.arg$1.onQqLabelClick(view);
    }
}
