/*
 * Concat-completion callback that chooses how to finish the joined clip: makeEnding when no user
 * info is stored, otherwise captureFrame for a personalised card. A concat error only dismisses
 * loading.
 */
package com.lorrarex.zeus.fragment;

import android.text.TextUtils;

import com.lorrarex.zeus.utils.Config;
import com.lorrarex.zeus.utils.FFmpegUtils;

class PreviewLipsFragment$7$1 implements FFmpegUtils.ConcatMediaCallback {
    final /* synthetic */ PreviewLipsFragment$7 this$0;
    final /* synthetic */ String val$output;

    PreviewLipsFragment$7$1(PreviewLipsFragment$7 this$0, String str) {
        this.this$0 = this$0;
        this.val$output = str;
    }

    @Override
    public void onConcatDone(String input) {
        // TextUtils.isEmpty treats null and "" the same, so either one takes the makeEnding
        // branch.
        if (TextUtils.isEmpty(Config.getUserInfo())) {
            FFmpegUtils.makeEnding(this.this$0.fragment.getActivity(), input, 0.0d, new PreviewLipsFragment$7$1$1(this, input));
        } else {
            FFmpegUtils.captureFrame(input, 0.0d, new PreviewLipsFragment$7$1$2(this, input));
        }
    }

    @Override
    public void onConcatError(Throwable throwable) {
        this.this$0.fragment.dismissLoading();
    }
}
