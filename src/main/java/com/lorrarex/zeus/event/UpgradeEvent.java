package com.lorrarex.zeus.event;

/**
 * Asks for the found update to be downloaded.
 */
public class UpgradeEvent {
}
