package com.lorrarex.zeus.widget;

import android.media.MediaPlayer;

/**
 * Called once the MediaPlayer is prepared. Hands that player to onPlayerPrepared of the captured view.
 */
final /* synthetic */ class MessageItemView$$Lambda$2 implements MediaPlayer.OnPreparedListener {
    private final MessageItemView arg$1;

    private MessageItemView$$Lambda$2(MessageItemView messageItemView) {
        this.arg$1 = messageItemView;
    }

    public static MediaPlayer.OnPreparedListener lambdaFactory$(MessageItemView messageItemView) {
        return new MessageItemView$$Lambda$2(messageItemView);
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        MessageItemView.onPlayerPrepared(this.arg$1, mediaPlayer);
    }
}
