package com.lorrarex.zeus.api.model;

import android.net.Uri;

import com.lorrarex.zeus.manager.DirManager;

import java.io.Serializable;

/**
 * A lips video that matches a recording: an actor's clip (url) with its cover image, and the key
 * its share is reported under.
 */
public class LipsVideoPojo implements Serializable {
    private int id;
    private String key;
    private String actor;
    private String image;
    private String url;

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getActor() {
        return actor;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Where the clip is once downloaded: the download dir, under the url's file name.
     */
    public String getFilePath() {
        return DirManager.getDownloadDir() + Uri.parse(url).getLastPathSegment();
    }
}
