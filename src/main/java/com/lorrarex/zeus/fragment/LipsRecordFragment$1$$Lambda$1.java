/*
 * Connects MediaPlayer's prepared event to onPlayerPrepared on the LipsRecordFragment$1 object
 * held as owner, forwarding the player that finished preparing.
 */
package com.lorrarex.zeus.fragment;

import android.media.MediaPlayer;

import java.lang.invoke.LambdaForm$Hidden;

final class LipsRecordFragment$1$$Lambda$1 implements MediaPlayer.OnPreparedListener {
    private final LipsRecordFragment$1 owner;

    private LipsRecordFragment$1$$Lambda$1(LipsRecordFragment$1 owner) {
        this.owner = owner;
    }

    public static MediaPlayer.OnPreparedListener create(LipsRecordFragment$1 owner) {
        return new LipsRecordFragment$1$$Lambda$1(owner);
    }

    @Override
    @LambdaForm$Hidden
    public void onPrepared(MediaPlayer mediaPlayer) {
        // The player argument is passed on as is, so the handler receives the same MediaPlayer
        // instance that raised the event.
        this.owner.onPlayerPrepared(mediaPlayer);
    }
}
