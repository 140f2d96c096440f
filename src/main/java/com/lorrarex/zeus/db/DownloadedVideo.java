package com.lorrarex.zeus.db;

/**
 * A generated video kept on the device, as a row of the history table.
 */
public class DownloadedVideo {
    private int id;
    private String path;
    private long timestamp;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
