package com.lorrarex.zeus.event;

/**
 * Asks for the video of a push to be downloaded; null when there is none.
 */
public class DownloadPushVideoEvent {
    private final String url;

    public DownloadPushVideoEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
