package com.lorrarex.zeus.utils;

import com.lorrarex.zeus.ZeusApplication;

import java.io.File;

/**
 * The video work, done by the device's ffmpeg through FFmpegAndroid.
 */
public final class FFmpegUtils {
    /**
     * The binary is in place in the app's files dir.
     */
    public static boolean isLoaded() {
        return new File(ZeusApplication.getContext().getFilesDir(), "ffmpeg").canExecute();
    }

    public static boolean isLoading() {
        return false;
    }
}
