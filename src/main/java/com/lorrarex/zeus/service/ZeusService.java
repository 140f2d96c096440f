package com.lorrarex.zeus.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lorrarex.zeus.api.DataClient;
import com.lorrarex.zeus.api.model.Data;
import com.lorrarex.zeus.event.PushEvent;

import de.greenrobot.event.EventBus;

/**
 * The app's background work once its screens are closed: asks the server for new messages and
 * posts a PushEvent when there are some.
 */
public class ZeusService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DataClient.commonDataService.fetchNotifications(new DataClient.DataListener<Data>() {
            @Override
            public void onData(Data data) {
                if (data != null && data.getIsRedNotify() == 1) {
                    EventBus.getDefault().post(new PushEvent());
                }
                stopSelf(startId);
            }

            @Override
            public void onTrueError() {
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
