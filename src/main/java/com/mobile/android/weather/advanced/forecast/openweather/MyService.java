package com.mobile.android.weather.advanced.forecast.openweather;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.mobile.android.weather.advanced.forecast.R;

/**
 * The weather alert service: runs in the foreground with an ongoing notification, started and
 * stopped from WeatherAlert and restarted by MyWorker.
 */
public class MyService extends Service {
    /**
     * True from the service's creation to its destruction.
     */
    public static boolean isServiceRunning = false;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("Constraints", "MyService onCreate");
        // Set as soon as the service is created, so MyWorker does not start it a second time.
        isServiceRunning = true;
        MyNotificationPublisher.createNotificationChannel(this);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, WeatherAlert.NOTIFICATION_CHANNEL_ID);
        builder.setContentTitle("Weather alerts");
        builder.setContentText("Watching for weather alerts");
        builder.setSmallIcon(R.drawable.icon1);
        builder.setOngoing(true);
        // Must follow startForegroundService within the system's time limit or the app is stopped.
        // The id must not be 0.
        startForeground(1, builder.build());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If the system kills the service, it is recreated with a null intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.e("Constraints", "MyService onDestroy");
        isServiceRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
