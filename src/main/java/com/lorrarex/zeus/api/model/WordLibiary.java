package com.lorrarex.zeus.api.model;

/**
 * One word library file and its version.
 */
public class WordLibiary {
    private int version;
    private String url;

    public int getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }
}
