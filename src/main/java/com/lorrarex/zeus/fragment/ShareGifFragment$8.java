package com.lorrarex.zeus.fragment;

import android.os.Bundle;

import com.lorrarex.zeus.event.PercentEvent;
import com.lorrarex.zeus.interfaces.ShareType;
import com.lorrarex.zeus.utils.ShareUtils;

import de.greenrobot.event.EventBus;

/**
 * The share of the fragment's GIF to one platform, through the share path of every screen; the
 * upload's percent goes to the upload dialog.
 */
class ShareGifFragment$8 implements Runnable {
    private final ShareGifFragment fragment;
    private final ShareType type;

    ShareGifFragment$8(ShareGifFragment fragment, ShareType type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void run() {
        Bundle args = fragment.getArguments();
        // 3: a GIF, in the share report
        ShareUtils.share(fragment.getActivity(), new UploadFragment(), args.getString("path"), type, 3, args.getString("image"),
                args.getString("words"), null, ShareGifFragment$8$$Lambda$1.lambdaFactory$());
    }

    static void handlePercent(double percent) {
        EventBus.getDefault().post(new PercentEvent(percent));
    }
}
