package com.lorrarex.zeus.api.model;

import java.io.Serializable;

/**
 * A GIF: a template of a group, or one the user made. url is relative to its list's root until
 * the root is put before it; fontType picks the font its words are drawn with.
 */
public class Gif implements Serializable {
    private String id;
    private String name;
    private String url;
    private int fontType;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getFontType() {
        return fontType;
    }
}
