package com.lorrarex.zeus.api.model;

/**
 * Notification state; isRedNotify is 1 when there are unread messages.
 */
public class Data {
    private int isRedNotify;

    public int getIsRedNotify() {
        return isRedNotify;
    }
}
