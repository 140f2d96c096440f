package com.lorrarex.zeus.api.model;

/**
 * One message of the feed.
 */
public class MessagePojo {
}
