package com.lorrarex.zeus.api.model;

import java.util.List;

/**
 * The answer of the GIF requests: the groups and tags, or a page of the user's GIFs; their
 * addresses are relative to rootUrl.
 */
public class GifList {
    private String rootUrl;
    private List<Gif> list;
    private List<GifGroup> groups;
    private List<GifTag> tags;
    private int pageCount;

    public String getRootUrl() {
        return rootUrl;
    }

    public List<Gif> getList() {
        return list;
    }

    public List<GifGroup> getGroups() {
        return groups;
    }

    public List<GifTag> getTags() {
        return tags;
    }

    public int getPageCount() {
        return pageCount;
    }
}
