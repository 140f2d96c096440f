/*
 * Answers a MediaPlayer prepared event by calling the static PreviewLipsFragment.onPlayerPrepared
 * with the captured fragment first and the ready player second.
 */
package com.lorrarex.zeus.fragment;

import android.media.MediaPlayer;

import java.lang.invoke.LambdaForm$Hidden;

final class PreviewLipsFragment$$Lambda$27 implements MediaPlayer.OnPreparedListener {
    /**
     * Lets the static handler reach the fragment that registered this listener.
     */
    private final PreviewLipsFragment arg$1;

    private PreviewLipsFragment$$Lambda$27(PreviewLipsFragment previewLipsFragment) {
        this.arg$1 = previewLipsFragment;
    }

    public static MediaPlayer.OnPreparedListener lambdaFactory$(PreviewLipsFragment previewLipsFragment) {
        return new PreviewLipsFragment$$Lambda$27(previewLipsFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onPrepared(MediaPlayer mediaPlayer) {
        PreviewLipsFragment.onPlayerPrepared(this.arg$1, mediaPlayer);
    }
}
