package com.lorrarex.zeus.event;

/**
 * Asks for the found update, the package at url, to be downloaded.
 */
public class UpgradeEvent {
    public final String url;

    public UpgradeEvent(String url) {
        this.url = url;
    }
}
