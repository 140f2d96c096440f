/*
 * The play click posts this to the main handler; it builds a MediaPlayer, starts preparing it
 * asynchronously, and the prepared and completion callbacks then start playback and release it
 * through stopPlayer.
 */
package com.lorrarex.zeus.fragment;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays the recording back; the play button shows while it plays.
 */
class LipsRecordFragment$1 implements Runnable {
    final LipsRecordFragment fragment;

    LipsRecordFragment$1(LipsRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        MediaPlayer player = new MediaPlayer();
        // Stored before setDataSource, so the failure path's stopPlayer has this player to
        // release.
        fragment.player = player;
        try {
            player.setDataSource(fragment.audioPath);
        } catch (IOException e) {
            fragment.stopPlayer();
            return;
        }
        player.setOnPreparedListener(LipsRecordFragment$1$$Lambda$1.create(this));
        player.setOnCompletionListener(LipsRecordFragment$1$$Lambda$2.create(this));
        player.prepareAsync();
    }

    void onPlayerPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        fragment.playView.setActivated(true);
    }

    void onPlayerCompleted(MediaPlayer mediaPlayer) {
        fragment.stopPlayer();
    }
}
