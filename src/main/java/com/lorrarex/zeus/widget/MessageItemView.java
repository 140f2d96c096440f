/*
 * A feed row that shows a message's text above a video surface with a play button. A play press
 * posts a ReleasePlayerEvent with this row's url, so every attached row with another url drops its
 * player, and then defers the start through post(). The player field is the state shared by the
 * click handlers, the player callbacks, the bus events and detach. release() is the one place that
 * frees the player and shows the play button again.
 */
package com.lorrarex.zeus.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrarex.zeus.R;
import com.lorrarex.zeus.event.DownloadPushVideoEvent;
import com.lorrarex.zeus.event.ReleasePlayerEvent;

import de.greenrobot.event.EventBus;

import java.io.IOException;

/**
 * One message of the feed: its text and its video. A tap on Play stops the other videos and plays
 * this one with a MediaPlayer; a tap on the video, its end or a ReleasePlayerEvent naming another
 * video stops it.
 */
public class MessageItemView extends LinearLayout {
    private final TextView textView;
    private final TextureView videoView;
    private final View playView;
    private String url;
    private MediaPlayer player;

    public MessageItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inflate(context, R.layout.item_message, this);
        textView = findViewById(R.id.message_text);
        videoView = findViewById(R.id.message_video);
        playView = findViewById(R.id.message_play);
        videoView.setOnClickListener(MessageItemView$$Lambda$1.lambdaFactory$(this));
        playView.setOnClickListener(MessageItemView$$Lambda$4.lambdaFactory$(this));
    }

    /**
     * Releasing first keeps a reused row from going on playing the previous message's video under
     * the new text.
     */
    public void setMessage(String text, String url) {
        release();
        textView.setText(text);
        this.url = url;
    }

    static void onVideoClick(MessageItemView view, View clicked) {
        view.release();
    }

    static void onPlayerPrepared(MessageItemView view, MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        view.playView.setVisibility(GONE);
    }

    static void onPlayClick(MessageItemView view, View clicked) {
        // Rows whose url equals this one ignore the event, this row included; its own older player
        // is dropped by the release at the start of runPendingAction.
        EventBus.getDefault().post(new ReleasePlayerEvent(view.url));
        view.post(MessageItemView$$Lambda$5.lambdaFactory$(view));
    }

    static void onPlayerCompletion(MessageItemView view, MediaPlayer mediaPlayer) {
        view.release();
    }

    /**
     * Starts preparing the player once the other players have let go.
     */
    void runPendingAction() {
        // Frees any earlier player of this row, so each row holds at most one MediaPlayer.
        release();
        player = new MediaPlayer();
        try {
            player.setDataSource(url);
        } catch (IOException e) {
            // A source that cannot be opened leaves no player and the play button visible.
            release();
            return;
        }
        // With no texture available yet, the player is prepared with no surface set.
        if (videoView.isAvailable()) {
            player.setSurface(new Surface(videoView.getSurfaceTexture()));
        }
        player.setOnPreparedListener(MessageItemView$$Lambda$2.lambdaFactory$(this));
        player.setOnCompletionListener(MessageItemView$$Lambda$3.lambdaFactory$(this));
        player.prepareAsync();
    }

    private void release() {
        // A null player is skipped, so repeated calls only show the play button again.
        if (player != null) {
            player.release();
            player = null;
        }
        playView.setVisibility(VISIBLE);
    }

    // a screen covers the feed
    public void onEventMainThread(DownloadPushVideoEvent event) {
        release();
    }

    public void onEventMainThread(ReleasePlayerEvent event) {
        // A null url releases every row; a row whose own url is null releases on any event that
        // names a url.
        if (event.getUrl() == null || !event.getUrl().equals(url)) {
            release();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached, so rows off screen receive no events; detaching
        // unregisters before the player is freed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        release();
        super.onDetachedFromWindow();
    }
}
