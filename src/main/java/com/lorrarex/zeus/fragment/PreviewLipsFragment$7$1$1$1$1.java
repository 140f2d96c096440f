/*
 * Final step of one share chain: on the compressed file it posts, on a new Handler, a runnable
 * made from the path and the share's muted and type; finishCompress uploads the path for that
 * type. Failure hides the end card and clears uploading.
 */
package com.lorrarex.zeus.fragment;

import android.os.Handler;

import com.lorrarex.zeus.interfaces.Callback;
import com.lorrarex.zeus.interfaces.ShareType;

/**
 * The compressed video made: uploads it.
 */
class PreviewLipsFragment$7$1$1$1$1 implements Callback<String> {
    final PreviewLipsFragment$7 share;

    PreviewLipsFragment$7$1$1$1$1(PreviewLipsFragment$7$1$1$1 this$3) {
        this.share = this$3.this$2.this$1.this$0;
    }

    @Override
    public void onSuccess(String path) {
        new Handler().post(PreviewLipsFragment$7$1$1$1$1$$Lambda$1.lambdaFactory$(this, path, share.muted, share.type));
    }

    final void finishCompress(String path, boolean muted, ShareType type) {
        share.fragment.upload(path, type);
    }

    @Override
    public void onFailure(String log) {
        share.fragment.dismissLoading();
    }
}
