package com.lorrarex.zeus.fragment;

import android.view.View;

/**
 * Click listener bound to one ShareGifFragment; passes that fragment and the clicked view to
 * onMineClick.
 */
final /* synthetic */ class ShareGifFragment$$Lambda$15 implements View.OnClickListener {
    private final ShareGifFragment arg$1;

    private ShareGifFragment$$Lambda$15(ShareGifFragment shareGifFragment) {
        this.arg$1 = shareGifFragment;
    }

    public static View.OnClickListener lambdaFactory$(ShareGifFragment shareGifFragment) {
        return new ShareGifFragment$$Lambda$15(shareGifFragment);
    }

    @Override
    public void onClick(View view) {
        ShareGifFragment.onMineClick(this.arg$1, view);
    }
}
