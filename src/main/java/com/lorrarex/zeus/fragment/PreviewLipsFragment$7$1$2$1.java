/*
 * Carries the share's values through the end-card branch: given the end card clip, it joins input
 * and then the card into the temp dir and passes itself to PreviewLipsFragment$7$1$2$1$1, whose
 * steps read path, muted, type and fragment from it.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.interfaces.Callback;
import com.lorrarex.zeus.interfaces.ShareType;
import com.lorrarex.zeus.manager.DirManager;
import com.lorrarex.zeus.utils.FFmpegUtils;

import java.util.Arrays;

/**
 * The end card made into a clip: joins it after the video.
 */
class PreviewLipsFragment$7$1$2$1 implements Callback<String> {
    final PreviewLipsFragment fragment;
    final String input;
    final String path;
    final boolean muted;
    final ShareType type;

    PreviewLipsFragment$7$1$2$1(PreviewLipsFragment$7$1$2 this$2, String input, String path, boolean muted, ShareType type) {
        // Only the fragment comes from the enclosing chain; the other values arrive as arguments.
        this.fragment = this$2.this$1.this$0.fragment;
        this.input = input;
        this.path = path;
        this.muted = muted;
        this.type = type;
    }

    @Override
    public void onSuccess(String card) {
        FFmpegUtils.concat(Arrays.asList(input, card), DirManager.getTempDir(), new PreviewLipsFragment$7$1$2$1$1(this));
    }

    @Override
    public void onFailure(String log) {
        fragment.dismissLoading();
    }
}
