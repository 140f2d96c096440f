package com.lorrarex.zeus.event;

/**
 * Asks the players to stop; url names the one to keep, or null for none.
 */
public class ReleasePlayerEvent {
    private final String url;

    public ReleasePlayerEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
