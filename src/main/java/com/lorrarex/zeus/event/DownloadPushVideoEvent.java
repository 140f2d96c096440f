package com.lorrarex.zeus.event;

/**
 * Asks for the video of a push to be downloaded; the home screen posts it with no video (null).
 */
public class DownloadPushVideoEvent {
    public DownloadPushVideoEvent(String url) {
    }
}
