package com.lorrarex.zeus.api.model;

/**
 * Newest app package; url is empty when the app is up to date.
 */
public class UpdateInfo {
    private String url;

    public String getUrl() {
        return url;
    }
}
