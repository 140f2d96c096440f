package com.lorrarex.zeus.event;

/**
 * Asks the home screen to show the login.
 */
public class ShowLoginEvent {
}
