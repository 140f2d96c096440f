package com.lorrarex.zeus.api.model;

/**
 * One message of the feed: its text and its video, a path under the page's root url.
 */
public class MessagePojo {
    private String text;
    private String video;

    public String getText() {
        return text;
    }

    public String getVideo() {
        return video;
    }
}
