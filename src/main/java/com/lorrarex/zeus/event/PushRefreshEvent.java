package com.lorrarex.zeus.event;

/**
 * The messages were read.
 */
public class PushRefreshEvent {
}
