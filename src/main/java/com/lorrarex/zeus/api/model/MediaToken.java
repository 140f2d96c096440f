package com.lorrarex.zeus.api.model;

/**
 * An upload token and the addresses a shared upload is reached at; mediaKey is the stored key.
 */
public class MediaToken {
    private String token;
    private String shareUrl;
    private String weiboShareUrl;
    private String mediaKey;

    public String getToken() {
        return token;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getWeiboShareUrl() {
        return weiboShareUrl;
    }

    public String getMediaKey() {
        return mediaKey;
    }

    public void setMediaKey(String mediaKey) {
        this.mediaKey = mediaKey;
    }
}
