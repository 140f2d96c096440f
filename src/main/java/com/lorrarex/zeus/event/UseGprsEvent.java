package com.lorrarex.zeus.event;

/**
 * The user allowed generating over mobile data.
 */
public class UseGprsEvent {
}
