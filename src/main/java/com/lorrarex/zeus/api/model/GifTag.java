package com.lorrarex.zeus.api.model;

/**
 * A tag of the GIF groups, with its picture (relative to the list's root until put after it).
 */
public class GifTag {
    private String name;
    private String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
