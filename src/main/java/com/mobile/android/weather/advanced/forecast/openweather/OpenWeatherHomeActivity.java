/*
 * Ties location, the One Call request and the other screens together. onCreate reads the saved
 * unit, wires the units button and one button per screen, then asks for location; the first fix
 * stores the static position and city and calls GetWeatherForecast, whose response fills three
 * lists through parseForecast and draws the hourly strip. The lists belong to this screen and are
 * only appended to; buttons hand them to other screens as extras, so a screen opened before the
 * answer gets an empty list. selectedHour keeps the strip and the big temperature text on the same
 * hour across unit changes.
 */
package com.mobile.android.weather.advanced.forecast.openweather;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.mobile.android.weather.advanced.forecast.R;
import com.mobile.android.weather.advanced.forecast.acccuweather.MySingleTon;
import com.mobile.android.weather.advanced.forecast.openweather.Adapter.HourlyAdapter;
import com.mobile.android.weather.advanced.forecast.weatheralerts.WeatheAlertsActivity;
import com.mobile.android.weather.advanced.forecast.weathermaps.WeatherMapsActivity;
import com.mobile.android.weather.advanced.forecast.weekendweather.WeekendWeatherActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen: takes the first location fix, fetches the One Call forecast for it, shows the
 * hourly strip and opens every other screen with the list that it needs.
 */
public class OpenWeatherHomeActivity extends AppCompatActivity implements LocationListener {

    /**
     * Static, so every other screen reads the home position; 0 until the first fix.
     */
    public static double latitude, longitude;
    /**
     * Locality from the geocoder for the first fix; stays null when the lookup fails or finds
     * nothing.
     */
    public static String address;

    SharedPreferences sharedpreferences;
    /**
     * "metric" or "imperial"; showHour treats anything but "metric" as Fahrenheit.
     */
    String units;

    TextView textView_location, textView_temp, textView_description;
    RecyclerView recyclerView_hourly;
    Button button_units;

    private LocationManager locationmanager;
    /**
     * Set before any work in onLocationChanged, so later fixes from the running updates are
     * ignored and the forecast is requested once.
     */
    private boolean isLocationFetched = false;
    /**
     * Index into hourlyDataList of the hour shown in the big text, starting at the first hour.
     */
    private int selectedHour = 0;

    /**
     * Filled by parseForecast; the same list object is passed to the hourly and UV screens and
     * read by showHour.
     */
    private final ArrayList<HourlyModelClass> hourlyDataList = new ArrayList<>();
    private final ArrayList<DailyModelClass> dailyDataList = new ArrayList<>();
    private final ArrayList<MinutelyModelClass> minutelyDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_weather_home);

        sharedpreferences = getSharedPreferences(WeekendWeatherActivity.SHARED_PREFS, Context.MODE_PRIVATE);
        units = sharedpreferences.getString(WeekendWeatherActivity.UNIT_KEY, "imperial");

        textView_location = findViewById(R.id.tv_location);
        textView_temp = findViewById(R.id.tv_temp);
        textView_description = findViewById(R.id.tv_description);
        recyclerView_hourly = findViewById(R.id.hourly_recycle);
        // Horizontal, so the hours scroll sideways.
        recyclerView_hourly.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        button_units = findViewById(R.id.btn_units);
        button_units.setText(units);

        // The units button flips between metric and imperial and redraws the strip in the new unit
        button_units.setOnClickListener(view -> {
            // Anything but "metric" becomes "metric", so an unexpected saved value flips to metric
            // first.
            units = units.equals("metric") ? "imperial" : "metric";
            // Saved for the list screens, which read this key in their onCreate and so open in the
            // new unit.
            sharedpreferences.edit().putString(WeekendWeatherActivity.UNIT_KEY, units).apply();
            button_units.setText(units);
            // Returns early while there is no forecast, so a press before the answer changes only
            // the label and the preference.
            showHourlyForecast();
        });

        //----- one button a screen, each handed the list that it shows -----
        openScreenOnClick(R.id.btn_daily, DailyActivity.class, dailyDataList);
        // ArrayList is Serializable, so the list goes in as a Serializable extra that the
        // receiving screen reads back with getSerializableExtra.
        openScreenOnClick(R.id.btn_hourly, HourActivityNew.class, hourlyDataList);
        openScreenOnClick(R.id.btn_minute, MinuteForecast.class, minutelyDataList);
        openScreenOnClick(R.id.btn_uv, UvIndex.class, hourlyDataList);
        // These screens get a null extra; MonthlyForecast, for one, ignores it and fetches from
        // the static position.
        openScreenOnClick(R.id.btn_monthly, MonthlyForecast.class, null);
        openScreenOnClick(R.id.btn_weekend, WeekendWeatherActivity.class, dailyDataList);
        openScreenOnClick(R.id.btn_radar, WeatherMapsActivity.class, null);
        openScreenOnClick(R.id.btn_soil, SoilInformation.class, null);
        openScreenOnClick(R.id.btn_weather_alert, WeatherAlert.class, null);
        openScreenOnClick(R.id.btn_alerts, WeatheAlertsActivity.class, null);

        // Asked last, so the views and buttons exist before a fix can arrive and write to
        // textView_location.
        getCurrentLocation();
    }

    private void openScreenOnClick(int buttonId, Class<?> screen, ArrayList<?> list) {
        findViewById(buttonId).setOnClickListener(view -> {
            Intent intent = new Intent(OpenWeatherHomeActivity.this, screen);
            intent.putExtra("name", list);
            startActivity(intent);
        });
    }

    /**
     * Starts location updates when location is granted, and asks for it otherwise.
     */
    private void getCurrentLocation() {
        // Only fine location is checked; without it both fine and coarse are requested and the
        // answer arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationmanager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // Network provider, no minimum interval and a 100-metre minimum distance; only the
            // first fix gets past the isLocationFetched check.
            locationmanager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 100, this);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION}, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, fine location, decides, whatever the request code; on a grant
        // getCurrentLocation runs again and now takes the first branch, and on a denial nothing
        // more happens.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getCurrentLocation();
        }
    }

    /**
     * Only the first fix is used: it sets the home position and city and fetches the forecast.
     */
    @Override
    public void onLocationChanged(@NonNull Location location) {
        if (!isLocationFetched) {
            isLocationFetched = true;
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            try {
                Geocoder geocoder = new Geocoder(this, Locale.getDefault());
                // At most one address; an empty list makes get(0) throw and any failure lands in
                // the catch, leaving address null and the label unchanged.
                List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                address = addresses.get(0).getLocality();
                textView_location.setText(address);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Outside the try, so the forecast is requested even when the geocoder fails.
            GetWeatherForecast();
        }
    }

    private void GetWeatherForecast() {
        // Uses the position just stored; units=metric, so every temperature parsed is Celsius and
        // Fahrenheit is derived locally.
        String ForecastApiUrl = "https://api.openweathermap.org/data/3.0/onecall?lat=" + latitude + "&lon=" + longitude
                + "&units=metric&appid=YOUR_OPENWEATHERMAP_API_KEY";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(ForecastApiUrl, response -> {
            try {
                // Parsing runs before drawing; a JSONException skips showHourlyForecast and leaves
                // whatever lists were filled before it.
                parseForecast(response);
                showHourlyForecast();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> Log.e("onResponsedata", error.toString()));
        MySingleTon.getInstance(this).addToRequestQueue(jsonObjectRequest);
    }

    //----- One Call answer into the hourly, daily and minutely lists -----
    private void parseForecast(JSONObject response) throws JSONException {
        JSONArray hourly = response.getJSONArray("hourly");
        for (int i = 0; i < hourly.length(); i++) {
            JSONObject object = hourly.getJSONObject(i);
            // Only the first "weather" entry supplies the icon and description.
            JSONObject weather = object.getJSONArray("weather").getJSONObject(0);
            HourlyModelClass hourlyModelClass = new HourlyModelClass();
            hourlyModelClass.setHourlyDate(object.getString("dt"));
            // getInt truncates toward zero: 21.7 becomes 21 and -0.5 becomes 0.
            hourlyModelClass.setHourlyTemperatureMetric(object.getInt("temp"));
            // Integer arithmetic on the truncated Celsius: 21 gives 189/5 = 37, plus 32 = 69; 0
            // gives 32.
            hourlyModelClass.setHourlyTemperatureImperial((object.getInt("temp") * 9 / 5) + 32);
            hourlyModelClass.setHourlyFeelslikeTemperatureMetric(object.getInt("feels_like"));
            hourlyModelClass.setHourlyHumidity(object.getInt("humidity"));
            hourlyModelClass.setHourlyUVI(object.getDouble("uvi"));
            hourlyModelClass.setHourlyWeatherIcon(weather.getString("icon"));
            hourlyModelClass.setHourlyWeatherMainDescription(weather.getString("main"));
            hourlyDataList.add(hourlyModelClass);
        }

        JSONArray daily = response.getJSONArray("daily");
        for (int i = 0; i < daily.length(); i++) {
            JSONObject object = daily.getJSONObject(i);
            JSONObject temp = object.getJSONObject("temp");
            JSONObject feelsLike = object.getJSONObject("feels_like");
            DailyModelClass dailyModelClass = new DailyModelClass();
            // getString on the numeric "dt" keeps its digits as text, to be formatted by the
            // screens that read it.
            dailyModelClass.setDailyDate(object.getString("dt"));
            dailyModelClass.setDailySunRise(object.getString("sunrise"));
            dailyModelClass.setDailySunSet(object.getString("sunset"));
            dailyModelClass.setDailyMoonRise(object.getString("moonrise"));
            dailyModelClass.setDailyMoonSet(object.getString("moonset"));
            dailyModelClass.setDailyDayTemp(temp.getInt("day"));
            dailyModelClass.setDailyMorningTemp(temp.getInt("morn"));
            dailyModelClass.setDailyEveningTemp(temp.getInt("eve"));
            dailyModelClass.setDailyNightTemp(temp.getInt("night"));
            dailyModelClass.setDailyFeelsDayTemp(feelsLike.getInt("day"));
            dailyModelClass.setDailyPressure(object.getInt("pressure"));
            dailyModelClass.setDailyHumidity(object.getInt("humidity"));
            dailyModelClass.setDailyDewPoint(object.getInt("dew_point"));
            dailyModelClass.setDailyWindSpeed(object.getDouble("wind_speed"));
            dailyModelClass.setDailyWindDegree(object.getDouble("wind_deg"));
            // Gust and rain are only sent when there are any
            dailyModelClass.setDailyWindGust(object.optDouble("wind_gust", 0));
            dailyModelClass.setDailyClouds(object.getInt("clouds"));
            dailyModelClass.setDailyPop(object.getDouble("pop"));
            // Read as a plain number here, 0 when the day has no rain.
            dailyModelClass.setDailyRain(object.optDouble("rain", 0));
            dailyModelClass.setDailyUVIndex(object.getDouble("uvi"));
            dailyModelClass.setDailyMainDescription(object.getJSONArray("weather").getJSONObject(0).getString("main"));
            dailyDataList.add(dailyModelClass);
        }

        // Read last; if "minutely" is absent this throws after the hourly and daily lists are
        // filled, and the strip is not drawn.
        JSONArray minutely = response.getJSONArray("minutely");
        for (int i = 0; i < minutely.length(); i++) {
            JSONObject object = minutely.getJSONObject(i);
            MinutelyModelClass minutelyModelClass = new MinutelyModelClass();
            minutelyModelClass.setMinutelyDate(object.getString("dt"));
            minutelyModelClass.setMinutelyPrecipitation(object.getDouble("precipitation"));
            minutelyDataList.add(minutelyModelClass);
        }
    }

    /**
     * Draws the hourly strip in the current unit, keeping the selected hour.
     */
    private void showHourlyForecast() {
        // Guards the get in showHour, and covers a units press before the answer arrives.
        if (hourlyDataList.isEmpty()) {
            return;
        }
        // A new adapter on each call, given showHour as its callback and the current selection.
        recyclerView_hourly.setAdapter(new HourlyAdapter(this, hourlyDataList, units, this::showHour, selectedHour));
        // Refreshes the big temperature and description for the kept hour.
        showHour(selectedHour);
    }

    private void showHour(int position) {
        // Stored first, so the next unit change redraws this same hour.
        selectedHour = position;
        HourlyModelClass hour = hourlyDataList.get(position);
        // Only "metric" picks Celsius; any other unit shows the Fahrenheit value.
        if (units.equals("metric")) {
            textView_temp.setText(hour.getHourlyTemperatureMetric() + getResources().getString(R.string.metric_c));
        } else {
            textView_temp.setText(hour.getHourlyTemperatureImperial() + getResources().getString(R.string.imperial_f));
        }
        textView_description.setText(hour.getHourlyWeatherMainDescription());
    }
}
