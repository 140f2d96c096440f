/*
 * Runs one check per start request: it asks DataClient for notifications and, when the red-notify
 * flag is 1, posts a PushEvent and shows a notification. Either callback then stops the service
 * for that request. The notification opens MainActivity with the extra "push".
 */
package com.lorrarex.zeus.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.lorrarex.zeus.R;
import com.lorrarex.zeus.activity.MainActivity;
import com.lorrarex.zeus.api.DataClient;
import com.lorrarex.zeus.api.model.Data;
import com.lorrarex.zeus.event.PushEvent;

import de.greenrobot.event.EventBus;

/**
 * The app's background work once its screens are closed: asks the server for new messages and,
 * when there are some, posts a PushEvent and shows a notification that opens the app with "push".
 */
public class ZeusService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DataClient.commonDataService.fetchNotifications(new DataClient.DataListener<Data>() {
            @Override
            public void onData(Data data) {
                // A null result or any flag other than 1 counts as nothing new.
                if (data != null && data.getIsRedNotify() == 1) {
                    EventBus.getDefault().post(new PushEvent());
                    notifyPush();
                }
                // stopSelf(startId) stops the service only if no newer start request has arrived
                // since, so an overlapping check keeps it alive.
                stopSelf(startId);
            }

            @Override
            public void onTrueError() {
                stopSelf(startId);
            }
        });
        // START_NOT_STICKY means the system does not restart the service if it is killed before
        // the fetch returns.
        return START_NOT_STICKY;
    }

    private void notifyPush() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The "push" extra lets MainActivity tell it was opened from this notification.
        Intent open = new Intent(this, MainActivity.class).putExtra("push", "push");
        Notification.Builder builder = new Notification.Builder(this).setSmallIcon(R.drawable.popup_logo)
                .setContentTitle(getString(R.string.app_name)).setContentText(getString(R.string.tab_messages))
                .setAutoCancel(true).setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE));
        // From Android O a notification needs a channel. Creating a channel with an existing id
        // does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("push", getString(R.string.tab_messages),
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder.setChannelId("push");
        }
        // The fixed id 1 makes each new push replace the earlier notification instead of stacking
        // up.
        manager.notify(1, builder.getNotification());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
