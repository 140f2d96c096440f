package com.lorrarex.zeus.api.model;

/**
 * One clip of a generated video: the word it says, who says it, and its encoded key.
 */
public class VideoPojo {
    private String word;
    private String actor;
    private String key;
    private double duration;
    private boolean repeat;
    private String repeatPath;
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

    public String getRepeatPath() {
        return repeatPath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
