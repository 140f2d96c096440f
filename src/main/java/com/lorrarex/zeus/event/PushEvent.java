package com.lorrarex.zeus.event;

/**
 * The server has new messages.
 */
public class PushEvent {
}
