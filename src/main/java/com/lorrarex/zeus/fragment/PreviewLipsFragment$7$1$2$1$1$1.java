/*
 * Final step of the end-card chain: on the compressed file it posts, on a new Handler, a runnable
 * made from the path and card's muted and type; finishCompress uploads the path for that type.
 * Failure clears the loading state.
 */
package com.lorrarex.zeus.fragment;

import android.os.Handler;

import com.lorrarex.zeus.interfaces.Callback;
import com.lorrarex.zeus.interfaces.ShareType;

/**
 * The compressed video with the end card made: uploads it.
 */
class PreviewLipsFragment$7$1$2$1$1$1 implements Callback<String> {
    final PreviewLipsFragment$7$1$2$1 card;

    PreviewLipsFragment$7$1$2$1$1$1(PreviewLipsFragment$7$1$2$1 card) {
        this.card = card;
    }

    @Override
    public void onSuccess(String path) {
        new Handler().post(PreviewLipsFragment$7$1$2$1$1$1$$Lambda$1.lambdaFactory$(this, path, card.muted, card.type));
    }

    final void finishCompress(String path, boolean muted, ShareType type) {
        card.fragment.upload(path, type);
    }

    @Override
    public void onFailure(String log) {
        card.fragment.dismissLoading();
    }
}
