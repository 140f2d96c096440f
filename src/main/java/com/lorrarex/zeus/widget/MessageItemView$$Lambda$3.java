package com.lorrarex.zeus.widget;

import android.media.MediaPlayer;

/**
 * Called when playback ends. Hands the finished MediaPlayer to onPlayerCompletion of the captured view.
 */
final /* synthetic */ class MessageItemView$$Lambda$3 implements MediaPlayer.OnCompletionListener {
    private final MessageItemView arg$1;

    private MessageItemView$$Lambda$3(MessageItemView messageItemView) {
        this.arg$1 = messageItemView;
    }

    public static MediaPlayer.OnCompletionListener lambdaFactory$(MessageItemView messageItemView) {
        return new MessageItemView$$Lambda$3(messageItemView);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        MessageItemView.onPlayerCompletion(this.arg$1, mediaPlayer);
    }
}
