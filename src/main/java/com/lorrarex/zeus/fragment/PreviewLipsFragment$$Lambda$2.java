/*
 * Answers a MediaPlayer completion event by calling the static
 * PreviewLipsFragment.onPlayerCompletion with the finished player. No fragment is captured, so the
 * static method gets nothing beyond that player.
 */
package com.lorrarex.zeus.fragment;

import android.media.MediaPlayer;

import java.lang.invoke.LambdaForm$Hidden;

final class PreviewLipsFragment$$Lambda$2 implements MediaPlayer.OnCompletionListener {
    /**
     * Stateless, so lambdaFactory$ returns this same object every time.
     */
    private static final PreviewLipsFragment$$Lambda$2 $instance = new PreviewLipsFragment$$Lambda$2();

    private PreviewLipsFragment$$Lambda$2() {
    }

    public static MediaPlayer.OnCompletionListener lambdaFactory$() {
        return $instance;
    }

    @Override
    @LambdaForm$Hidden
    public void onCompletion(MediaPlayer mediaPlayer) {
        PreviewLipsFragment.onPlayerCompletion(mediaPlayer);
    }
}
