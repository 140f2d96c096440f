package com.lorrarex.zeus.event;

/**
 * Leaves the generation screen.
 */
public class ExitLoadingEvent {
}
