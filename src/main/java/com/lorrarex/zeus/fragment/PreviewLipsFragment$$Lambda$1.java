/*
 * Answers a MediaPlayer info event by calling the static PreviewLipsFragment.onPlayerInfo with the
 * player, what and extra values unchanged. Its boolean result is returned as the flag saying
 * whether the event was handled.
 */
package com.lorrarex.zeus.fragment;

import android.media.MediaPlayer;

import java.lang.invoke.LambdaForm$Hidden;

final class PreviewLipsFragment$$Lambda$1 implements MediaPlayer.OnInfoListener {
    /**
     * Holds no state, so every lambdaFactory$ call shares this one object.
     */
    private static final PreviewLipsFragment$$Lambda$1 $instance = new PreviewLipsFragment$$Lambda$1();

    private PreviewLipsFragment$$Lambda$1() {
    }

    public static MediaPlayer.OnInfoListener lambdaFactory$() {
        return $instance;
    }

    @Override
    @LambdaForm$Hidden
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        return PreviewLipsFragment.onPlayerInfo(mediaPlayer, what, extra);
    }
}
