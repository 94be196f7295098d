/*
 * WorkManager builds this worker through the two-argument constructor; doWork checks MyService's
 * static flag, starts the service as a foreground service only when the flag reads false, and then
 * reports success, so WorkManager does not retry it.
 */
package com.mobile.android.weather.advanced.forecast.openweather;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * Periodic work that starts MyService again when it is not running.
 */
public class MyWorker extends Worker {

    public MyWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Log.e("Constraints", "doWork called for: " + getId());
        if (!MyService.isServiceRunning) {
            Intent serviceIntent = new Intent(getApplicationContext(), MyService.class);
            ContextCompat.startForegroundService(getApplicationContext(), serviceIntent);
        }
        return Result.success();
    }
}
