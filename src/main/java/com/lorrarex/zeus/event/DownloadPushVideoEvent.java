package com.lorrarex.zeus.event;

/**
 * Asks for the video of a push to be downloaded; the home screen posts it with no video (null) when a
 * screen covers the feed, which stops the message that plays.
 */
public class DownloadPushVideoEvent {
    public DownloadPushVideoEvent(String url) {
    }
}
