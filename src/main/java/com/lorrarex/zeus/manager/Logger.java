package com.lorrarex.zeus.manager;

import android.util.Log;

/**
 * Debug log under a tag.
 */
public final class Logger {
    public static void log(Object tag, Object message) {
        Log.d(String.valueOf(tag), String.valueOf(message));
    }
}
