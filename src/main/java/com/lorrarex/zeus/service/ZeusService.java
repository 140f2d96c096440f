package com.lorrarex.zeus.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app's background work once its screens are closed.
 */
public class ZeusService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
