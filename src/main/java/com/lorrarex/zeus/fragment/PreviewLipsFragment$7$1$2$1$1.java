/*
 * Compresses the joined file into card.path, passing card.muted along, and hands the result to
 * PreviewLipsFragment$7$1$2$1$1$1; a failure clears the fragment's loading state so a new share
 * can start.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.interfaces.Callback;
import com.lorrarex.zeus.utils.FFmpegUtils;

/**
 * The video and its end card joined: compresses them into the output.
 */
class PreviewLipsFragment$7$1$2$1$1 implements Callback<String> {
    final PreviewLipsFragment$7$1$2$1 card;

    PreviewLipsFragment$7$1$2$1$1(PreviewLipsFragment$7$1$2$1 card) {
        this.card = card;
    }

    @Override
    public void onSuccess(String joined) {
        FFmpegUtils.compress(joined, card.path, card.muted, new PreviewLipsFragment$7$1$2$1$1$1(card));
    }

    @Override
    public void onFailure(String log) {
        card.fragment.dismissLoading();
    }
}
