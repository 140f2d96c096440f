package com.lorrarex.zeus;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * The app's process-wide context. Fresco is set up here, before any screen shows a drawee view.
 */
public class ZeusApplication extends Application {
    private static ZeusApplication instance;

    public static ZeusApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fresco.initialize(this);
    }
}
