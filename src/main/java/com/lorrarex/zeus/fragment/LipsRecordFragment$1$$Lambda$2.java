/*
 * Connects MediaPlayer's completion event to onPlayerCompleted on the LipsRecordFragment$1 owner,
 * handing over the player whose playback ended.
 */
package com.lorrarex.zeus.fragment;

import android.media.MediaPlayer;

import java.lang.invoke.LambdaForm$Hidden;

final class LipsRecordFragment$1$$Lambda$2 implements MediaPlayer.OnCompletionListener {
    private final LipsRecordFragment$1 owner;

    private LipsRecordFragment$1$$Lambda$2(LipsRecordFragment$1 owner) {
        this.owner = owner;
    }

    public static MediaPlayer.OnCompletionListener create(LipsRecordFragment$1 owner) {
        return new LipsRecordFragment$1$$Lambda$2(owner);
    }

    @Override
    @LambdaForm$Hidden
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Forwarding the argument lets the handler act on the exact MediaPlayer instance that
        // reported completion.
        this.owner.onPlayerCompleted(mediaPlayer);
    }
}
