package com.lorrarex.zeus.event;

/**
 * The user logged out.
 */
public class LogoutEvent {
}
