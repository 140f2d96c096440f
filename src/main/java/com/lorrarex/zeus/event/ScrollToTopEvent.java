package com.lorrarex.zeus.event;

/**
 * Scrolls the messages back to the top.
 */
public class ScrollToTopEvent {
}
