package com.lorrarex.zeus.model;

/**
 * A subtitle image to lay over the video, with its size in pixels.
 */
public class SubtitleMessage {
    private final String imagePath;
    private final int width;
    private final int height;

    public SubtitleMessage(String imagePath, int width, int height) {
        this.imagePath = imagePath;
        this.width = width;
        this.height = height;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
