/*
 * Rebound-animation callback that captures one ShareGifFragment and one ShareType at creation and,
 * when onCallback fires, passes both to the static ShareGifFragment.shareGif.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.interfaces.ShareType;
import com.lorrarex.zeus.utils.ReboundAnimUtils;

final /* synthetic */ class ShareGifFragment$$Lambda$17 implements ReboundAnimUtils.Callback {
    private final ShareGifFragment arg$1;
    private final ShareType arg$2;

    private ShareGifFragment$$Lambda$17(ShareGifFragment shareGifFragment, ShareType shareType) {
        this.arg$1 = shareGifFragment;
        this.arg$2 = shareType;
    }

    public static ReboundAnimUtils.Callback lambdaFactory$(ShareGifFragment shareGifFragment, ShareType shareType) {
        return new ShareGifFragment$$Lambda$17(shareGifFragment, shareType);
    }

    @Override
    public void onCallback() {
        // The fragment and type are fixed when lambdaFactory$ is called, so each share target
        // needs its own instance.
        ShareGifFragment.shareGif(this.arg$1, this.arg$2);
    }
}
