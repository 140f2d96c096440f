package com.lorrarex.zeus.model;

/**
 * What a video file's header tells: its duration in milliseconds.
 */
public class VideoMetaData {
    private final long duration;

    public VideoMetaData(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }
}
