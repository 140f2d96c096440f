/*
 * Answers a MediaPlayer error by calling the static PreviewLipsFragment.onPlayerError with the
 * captured fragment, the player and the what and extra codes.
 */
package com.lorrarex.zeus.fragment;

import android.media.MediaPlayer;

import java.lang.invoke.LambdaForm$Hidden;

final class PreviewLipsFragment$$Lambda$3 implements MediaPlayer.OnErrorListener {
    private final PreviewLipsFragment arg$1;

    private PreviewLipsFragment$$Lambda$3(PreviewLipsFragment previewLipsFragment) {
        this.arg$1 = previewLipsFragment;
    }

    public static MediaPlayer.OnErrorListener lambdaFactory$(PreviewLipsFragment previewLipsFragment) {
        return new PreviewLipsFragment$$Lambda$3(previewLipsFragment);
    }

    @Override
    @LambdaForm$Hidden
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // If this returns false, MediaPlayer goes on to call its completion listener; if it
        // returns true, the error counts as handled and completion is not called.
        return PreviewLipsFragment.onPlayerError(this.arg$1, mediaPlayer, what, extra);
    }
}
