package com.lorrarex.zeus.api.model;

import java.util.List;

/**
 * A group of GIF templates, under one of the tags.
 */
public class GifGroup {
    private String name;
    private String tag;
    private List<Gif> gifs;

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public List<Gif> getGifs() {
        return gifs;
    }
}
