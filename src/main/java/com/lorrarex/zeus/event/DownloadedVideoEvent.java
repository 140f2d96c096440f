package com.lorrarex.zeus.event;

/**
 * A lips video finished downloading.
 */
public class DownloadedVideoEvent {
}
