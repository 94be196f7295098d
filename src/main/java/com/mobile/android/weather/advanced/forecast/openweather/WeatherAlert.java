/*
 * On open, requests network location updates and, for the first fix only, reverse-geocodes it into
 * the static address field and then asks a forecast endpoint for alerts, which are only logged.
 * onCreate also logs an hour difference and calls calculateDateDiffSecond. Button handlers start
 * or stop MyService as a foreground service, gated on MyService.isServiceRunning, and onDestroy
 * stops the service and removes location updates. Other helpers build notifications, schedule one
 * through AlarmManager, turn minute-of-day values into Calendars and enqueue a periodic worker;
 * the code shown here calls none of them.
 */
package com.mobile.android.weather.advanced.forecast.openweather;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.mobile.android.weather.advanced.forecast.R;
import com.mobile.android.weather.advanced.forecast.acccuweather.MySingleTon;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherAlert extends AppCompatActivity implements LocationListener {

    /**
     * Set on every built notification through setChannelId, replacing the "default" id passed to
     * the builder.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10001";
    private final static String default_notification_channel_id = "default";
    public static String address;
    private LocationManager locationmanager;
    private PendingIntent pendingIntent;
    /**
     * Guards onLocationChanged so that only the first fix is geocoded and fetches alerts; later
     * fixes are ignored but updates keep arriving until onDestroy.
     */
    private boolean isLocationFetched = false;
    private static final int REQUEST_CODE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_alert);

        getCurrentLocation();

        long unix_seconds = 1632350408;
        // Milliseconds divided by 1000 give whole epoch seconds.
        long date = Calendar.getInstance().getTime().getTime()/1000;
        Log.e("time", String.valueOf(date));
        // Integer division floors to whole hours, so 7199 s gives 1.
        long timedelay = (date - unix_seconds)/3600;
        Log.e("delay", String.valueOf(timedelay));

        // The returned value is discarded; the call only logs and prints.
        calculateDateDiffSecond();
    }

    /**
     * Parses two strings with a day-month-year pattern and returns their difference in
     * milliseconds, or 0 if either parse throws. The printed breakdown for 90061000 ms is 1 day, 1
     * hour, 1 minute, 1 second.
     */
    private long calculateDateDiffSecond() {
        long seconds = 0;
        long diffInMilliSec = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "dd-MM-yyyy HH:mm:ss");

        try {
            Date date1 = simpleDateFormat.parse("1632372941");
            Date date2 = simpleDateFormat.parse("1632377408");
            // Calculate time difference in milliseconds
            diffInMilliSec = date2.getTime() - date1.getTime();
            // % 60 keeps only the seconds within the last minute, and that remainder, not the
            // total, is what gets logged below.
            seconds = diffInMilliSec / 1000 % 60;
            long minutes = diffInMilliSec / 60000 % 60;
            long Hours = diffInMilliSec / 3600000 % 24;
            long Days = diffInMilliSec / 86400000;
            System.out.print(Days + " days, ");
            System.out.print("Hours::" + Hours + " hours, ");
            System.out.print("HoursMinute::" + minutes + " minutes, ");
            System.out.print(seconds + " seconds.");


        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        try {
            Log.e("sec diff :", String.valueOf(seconds));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return diffInMilliSec;
    }


    private void scheduleNotification(Notification notification, long delay) {

        // MyNotificationPublisher receives the notification under id 1 as extras when the
        // broadcast fires.
        Intent notificationIntent = new Intent( this, MyNotificationPublisher.class ) ;
        notificationIntent.putExtra(MyNotificationPublisher.NOTIFICATION_ID , 1 ) ;
        notificationIntent.putExtra(MyNotificationPublisher.NOTIFICATION , notification) ;
        // REQUEST_CODE with FLAG_UPDATE_CURRENT: a later call replaces the extras of the same
        // pending broadcast instead of adding a second alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast ( this, REQUEST_CODE , notificationIntent , PendingIntent.FLAG_UPDATE_CURRENT );

        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        long futureInMillis = 0;
        try {
            Date d = formatter.parse("23-09-2021 02:47:00");
            Log.e("d", String.valueOf(d));
            // The parsed time divided by 1000 is in seconds, and that is the value passed as the
            // alarm trigger; a parse failure leaves it at 0.
            futureInMillis = d.getTime()/1000;
            Log.e("milliseconds", String.valueOf(futureInMillis));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.e("futuremillis : ", SystemClock.elapsedRealtime()+"");

        AlarmManager alarmManager = ( AlarmManager ) getSystemService( Context.ALARM_SERVICE ) ;
        // ELAPSED_REALTIME_WAKEUP compares the trigger with SystemClock.elapsedRealtime(), the
        // value logged just above, and wakes the device when it fires.
        alarmManager.set( AlarmManager.ELAPSED_REALTIME_WAKEUP , futureInMillis , pendingIntent ) ;
    }

    /**
     * The notification auto-cancels when tapped and uses the fixed title with the given content
     * text.
     */
    private Notification getNotification ( String content ) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder (this, WeatherAlert.default_notification_channel_id) ;
        builder.setContentTitle( "Scheduled Notification" ) ;
        builder.setContentText( content ) ;
        builder.setSmallIcon( R.drawable.icon1 ) ;
        builder.setAutoCancel( true ) ;
        builder.setChannelId( NOTIFICATION_CHANNEL_ID ) ;
        return builder.build() ;
    }

    /**
     * Reads value as minutes since midnight, so 545 gives 09:05:00 today. The date and
     * milliseconds stay current, and a lenient Calendar rolls 1500 into 01:00 the next day.
     */
    public static Calendar valueToCalendar(int value) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, getHours(value));
        calendar.set(Calendar.MINUTE, getMinutes(value));
        calendar.set(Calendar.SECOND, 0);
        return calendar;
    }

    private static int getHours(int value) {
        return value / 60;
    }

    private static int getMinutes(int value) {
        return value % 60;
    }

    public void onStartServiceClick(View view) {
        startService();
    }

    public void onStopServiceClick(View view) {
        stopService();
    }

    @Override
    protected void onDestroy() {
        Log.e("Constraints", "onDestroy called");
        // Stops the service before removing updates; locationmanager is always set, because
        // onCreate calls getCurrentLocation.
        stopService();
        locationmanager.removeUpdates(this);
        super.onDestroy();
    }

    public void startService() {
        Log.e("Constraints", "startService called");
        // The static flag on MyService prevents a second start, and stopService below uses it the
        // same way.
        if (!MyService.isServiceRunning) {
            Intent serviceIntent = new Intent(this, MyService.class);
            // On newer Android versions a service started this way must call startForeground soon
            // after starting.
            ContextCompat.startForegroundService(this, serviceIntent);
        }
    }

    public void stopService() {
        Log.e("Constraints", "stopService called");
        if (MyService.isServiceRunning) {
            Intent serviceIntent = new Intent(this, MyService.class);
            stopService(serviceIntent);
        }
    }

    public void startServiceViaWorker() {
        Log.e("Constraints", "startServiceViaWorker called");
        String UNIQUE_WORK_NAME = "StartMyServiceViaWorker";
        WorkManager workManager = WorkManager.getInstance(this);

        // Repeats every 16 minutes
        PeriodicWorkRequest request =
                new PeriodicWorkRequest.Builder(
                        MyWorker.class,
                        16,
                        TimeUnit.MINUTES)
                        .build();

        // KEEP schedules the unique work only once, no matter how many times startServiceViaWorker gets called
        workManager.enqueueUniquePeriodicWork(UNIQUE_WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request);

    }


    private void GetWeatherAlerts() {
        String apiKey = "YOUR_WEATHERAPI_KEY";
        // Queries OpenWeatherHomeActivity's static coordinates as "lat,lng", not the fix from
        // onLocationChanged, for one forecast day with alerts.
        String AlertsApiUrl = "https://api.weatherapi.com/v1/forecast.json?" + "key=" + apiKey
                + "&q=" + OpenWeatherHomeActivity.latitude + "," + OpenWeatherHomeActivity.longitude + "&days=1&alerts=Yes";
        // The key is masked before the URL is logged.
        Log.d("Constraints", "WeatherAlertAPIURL: " + AlertsApiUrl.replace(apiKey, "***"));
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(AlertsApiUrl, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    Log.d("Constraints", "onWeatherAlertResponse: " + response.toString());
                    try {
                        // A body missing "alerts" or "location" throws JSONException, which is
                        // caught, and nothing else is logged.
                        JSONObject object1 = response.getJSONObject("alerts");
                        JSONObject object2 = response.getJSONObject("location");
                        int length = object1.getJSONArray("alert").length();
                        Log.e("lenght", String.valueOf(length));
                        if (object1.getJSONArray("alert").length() == 0) {

                        }
                        Log.d("Constraints", "onWeatherAlertResponse: " + object1.toString());
                        Log.d("Constraints", "onWeatherAlertResponse: " + object2.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("onResponsedata", error.toString());
            }
        });
        MySingleTon.getInstance(WeatherAlert.this).addToRequestQueue(jsonObjectRequest);
    }


    @Override
    public void onLocationChanged(@NonNull Location location) {
        if (!isLocationFetched) {
            isLocationFetched = true;
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            try {
                Geocoder geocoder = new Geocoder(WeatherAlert.this, Locale.getDefault());
                // Asks for at most one match; an empty list makes get(0) throw, which is caught,
                // and only the city is left unset.
                List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                Log.e("Locations", addresses.toString());
                String city = addresses.get(0).getLocality();
                // A static field, so other classes can read it. If geocoding throws, it keeps
                // whatever value it had before.
                address =  city;
                Log.e("Location", city);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even when geocoding failed, because the catch above lets the method continue.
            GetWeatherAlerts();
        }
    }

    private void getCurrentLocation() {
        locationmanager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Uses the same provider, 0 ms interval and 100 m distance as SoilInformation, with this
        // activity as the listener.
        locationmanager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 100, this);
    }

}
