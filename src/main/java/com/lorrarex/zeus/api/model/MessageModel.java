/*
 * A page of the messages feed as the server answers it: its messages, the root url their video
 * paths sit under, and the page count.
 */
package com.lorrarex.zeus.api.model;

import java.util.List;

/**
 * One page of messages.
 */
public class MessageModel {
    private List<MessagePojo> list;
    private String rootUrl;
    private int pageCount;

    public List<MessagePojo> getList() {
        return list;
    }

    public String getRootUrl() {
        return rootUrl;
    }

    public int getPageCount() {
        return pageCount;
    }
}
