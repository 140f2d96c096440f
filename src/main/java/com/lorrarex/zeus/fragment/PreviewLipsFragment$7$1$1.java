/*
 * Joins the input video and then the ending clip, in that order, into the temp dir and hands the
 * joined file to PreviewLipsFragment$7$1$1$1; failure ends the share through dismissLoading.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.interfaces.Callback;
import com.lorrarex.zeus.manager.DirManager;
import com.lorrarex.zeus.utils.FFmpegUtils;

import java.util.Arrays;

/**
 * The plain ending made: joins it after the video.
 */
class PreviewLipsFragment$7$1$1 implements Callback<String> {
    final PreviewLipsFragment$7$1 this$1;
    /**
     * The video that the ending is joined after.
     */
    final String val$input;

    PreviewLipsFragment$7$1$1(PreviewLipsFragment$7$1 this$1, String input) {
        this.this$1 = this$1;
        this.val$input = input;
    }

    @Override
    public void onSuccess(String ending) {
        FFmpegUtils.concat(Arrays.asList(val$input, ending), DirManager.getTempDir(), new PreviewLipsFragment$7$1$1$1(this));
    }

    @Override
    public void onFailure(String log) {
        this$1.this$0.fragment.dismissLoading();
    }
}
