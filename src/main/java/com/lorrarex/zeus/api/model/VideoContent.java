package com.lorrarex.zeus.api.model;

import java.util.List;

/**
 * The clips for a sentence; videoRoot is the encoded address the clip keys are relative to.
 */
public class VideoContent {
    private List<VideoPojo> list;
    private String videoRoot;

    public List<VideoPojo> getList() {
        return list;
    }

    public String getVideoRoot() {
        return videoRoot;
    }
}
