package com.mobile.android.weather.advanced.forecast.openweather;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Posts the notification that a scheduled broadcast carries under NOTIFICATION, with the id
 * under NOTIFICATION_ID.
 */
public class MyNotificationPublisher extends BroadcastReceiver {
    public static final String NOTIFICATION_ID = "notification-id";
    public static final String NOTIFICATION = "notification";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The channel is ensured before posting, because from Android 8 a notification on a
        // missing channel is not shown.
        NotificationManager notificationManager = createNotificationChannel(context);
        Notification notification = intent.getParcelableExtra(NOTIFICATION);
        // Without an id extra the id is 0, so such notifications replace one another.
        int id = intent.getIntExtra(NOTIFICATION_ID, 0);
        notificationManager.notify(id, notification);
    }

    /**
     * Creates the channel of WeatherAlert.NOTIFICATION_CHANNEL_ID, which the service's and the
     * scheduled notifications use; creating it again changes nothing.
     */
    static NotificationManager createNotificationChannel(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; older versions post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(
                    WeatherAlert.NOTIFICATION_CHANNEL_ID, "Weather alerts", NotificationManager.IMPORTANCE_HIGH));
        }
        return notificationManager;
    }
}
