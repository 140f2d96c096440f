package com.lorrarex.zeus.api.model;

import android.net.Uri;

import com.lorrarex.zeus.manager.DirManager;
import com.lorrarex.zeus.utils.ByteEncrypt;

/**
 * One clip of a generated video: the word it says, who says it, and its encoded key. Until a file
 * is set, the clip's file is where DownloadManager puts it: the key's name with ".ts" in the
 * download dir; its first half, for a repeat clip, goes beside it.
 */
public class VideoPojo {
    private String word;
    private String actor;
    private String key;
    private double duration;
    private boolean repeat;
    private String filePath;

    public String getWord() {
        return word;
    }

    public String getActor() {
        return actor;
    }

    public String getKey() {
        return key;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public boolean isRepeat() {
        return repeat;
    }

    private String downloadPath(String suffix) {
        String name = Uri.parse(ByteEncrypt.decrypt(key)).getLastPathSegment();
        int dot = name.lastIndexOf('.');
        return DirManager.getDownloadDir() + (dot > 0 ? name.substring(0, dot) : name) + suffix;
    }

    public String getRepeatPath() {
        return downloadPath("_half.ts");
    }

    public String getFilePath() {
        return filePath != null ? filePath : downloadPath(".ts");
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
