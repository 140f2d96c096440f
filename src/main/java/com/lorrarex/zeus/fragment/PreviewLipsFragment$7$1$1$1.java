/*
 * Compresses the joined file into val$output of PreviewLipsFragment$7$1, passing the share's muted
 * flag, and hands the result to PreviewLipsFragment$7$1$1$1$1; failure clears the fragment's
 * loading state.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.interfaces.Callback;
import com.lorrarex.zeus.utils.FFmpegUtils;

/**
 * The video and its ending joined: compresses them into the output.
 */
class PreviewLipsFragment$7$1$1$1 implements Callback<String> {
    final PreviewLipsFragment$7$1$1 this$2;

    PreviewLipsFragment$7$1$1$1(PreviewLipsFragment$7$1$1 this$2) {
        this.this$2 = this$2;
    }

    @Override
    public void onSuccess(String joined) {
        FFmpegUtils.compress(joined, this$2.this$1.val$output, this$2.this$1.this$0.muted, new PreviewLipsFragment$7$1$1$1$1(this));
    }

    @Override
    public void onFailure(String log) {
        this$2.this$1.this$0.fragment.dismissLoading();
    }
}
