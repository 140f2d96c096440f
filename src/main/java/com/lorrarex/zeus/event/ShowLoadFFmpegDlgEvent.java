package com.lorrarex.zeus.event;

/**
 * Asks for the FFmpeg loading dialog.
 */
public class ShowLoadFFmpegDlgEvent {
}
