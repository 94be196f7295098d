/*
 * Fetches the 5-day forecast in three-hour steps for the position the home screen stored, turns
 * each "list" element into a MonthlyModelClass and shows them through MonthlyAdapter with the
 * saved unit. onCreate sets up the list view and unit before queueing the request, because the
 * response handler uses both. The request goes through the shared Volley queue, whose answer is
 * delivered on the main thread, so the adapter can be set there.
 */
package com.mobile.android.weather.advanced.forecast.openweather;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.mobile.android.weather.advanced.forecast.R;
import com.mobile.android.weather.advanced.forecast.acccuweather.MySingleTon;
import com.mobile.android.weather.advanced.forecast.openweather.Adapter.MonthlyAdapter;
import com.mobile.android.weather.advanced.forecast.weekendweather.WeekendWeatherActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The 5-day forecast in three-hour steps for the home screen coordinates, fetched here.
 */
public class MonthlyForecast extends AppCompatActivity {
    //----- declare variable ------------
    private RecyclerView recyclerView;
    /**
     * Appended to only by the response handler; each onCreate sends one request, so it holds one
     * answer.
     */
    private final List<MonthlyModelClass> monthlyDataList = new ArrayList<>();
    private String temp_unit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Read before GetMonthlyForecast, since the response builds the adapter with it;
        // "imperial" when nothing is saved.
        temp_unit = getSharedPreferences(WeekendWeatherActivity.SHARED_PREFS, Context.MODE_PRIVATE)
                .getString(WeekendWeatherActivity.UNIT_KEY, "imperial");
        GetMonthlyForecast();
    }

    //----------- request the forecast and show its list ----------
    private void GetMonthlyForecast() {
        // Coordinates come from the home screen's static fields, 0 if it has had no fix yet;
        // units=metric asks for Celsius, and the chosen unit only reaches the adapter.
        String MonthlyApiUrl = "https://api.openweathermap.org/data/2.5/forecast?lat=" + OpenWeatherHomeActivity.latitude
                + "&lon=" + OpenWeatherHomeActivity.longitude + "&units=metric&appid=YOUR_OPENWEATHERMAP_API_KEY";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(MonthlyApiUrl, response -> {
            try {
                JSONArray list = response.getJSONArray("list");
                for (int i = 0; i < list.length(); i++) {
                    JSONObject object = list.getJSONObject(i);
                    // getJSONObject and getInt throw on a missing key; the catch then skips
                    // setAdapter, so one incomplete step leaves the whole list unshown.
                    JSONObject main = object.getJSONObject("main");
                    JSONObject wind = object.getJSONObject("wind");
                    MonthlyModelClass monthlyModelClass = new MonthlyModelClass();
                    monthlyModelClass.setDate(object.getString("dt_txt"));
                    // getInt truncates, so 14.8 is stored as 14.
                    monthlyModelClass.setTemperatureMetric(main.getInt("temp"));
                    monthlyModelClass.setTemperatureFeelsLikeMetric(main.getInt("feels_like"));
                    monthlyModelClass.setTemp_kf(main.getInt("temp_kf"));
                    monthlyModelClass.setHumidity(main.getInt("humidity"));
                    monthlyModelClass.setPressure(main.getInt("pressure"));
                    monthlyModelClass.setSea_level(main.getInt("sea_level"));
                    monthlyModelClass.setGrnd_level(main.getInt("grnd_level"));
                    monthlyModelClass.setWindspeed(wind.getDouble("speed"));
                    // Steps without a gust store 0.
                    monthlyModelClass.setWindgust(wind.optDouble("gust", 0));
                    monthlyModelClass.setWinddeg(wind.getInt("deg"));
                    monthlyModelClass.setCloud_all(object.getJSONObject("clouds").getInt("all"));
                    // "rain" is only sent for steps with rain
                    JSONObject rain = object.optJSONObject("rain");
                    // A step without a "rain" object stores 0 rather than failing.
                    monthlyModelClass.setRain_3hr(rain == null ? 0 : rain.getDouble("3h"));
                    monthlyModelClass.setPod(object.getJSONObject("sys").getString("pod"));
                    monthlyModelClass.setVisibility(object.getInt("visibility"));
                    monthlyDataList.add(monthlyModelClass);
                }
                // Set once, after the whole array is parsed.
                recyclerView.setAdapter(new MonthlyAdapter(MonthlyForecast.this, monthlyDataList, temp_unit));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> Log.e("onResponsedata", error.toString()));
        // The app-wide queue; the context only matters on the call that creates it.
        MySingleTon.getInstance(this).addToRequestQueue(jsonObjectRequest);
    }
}
