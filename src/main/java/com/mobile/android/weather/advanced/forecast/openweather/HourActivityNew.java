/*
 * Shows the hour list handed over by the home screen, fetching nothing itself. It reads the
 * Serializable extra and the saved unit and gives both to NewHourAdapter on a vertical list.
 */
package com.mobile.android.weather.advanced.forecast.openweather;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.android.weather.advanced.forecast.R;
import com.mobile.android.weather.advanced.forecast.openweather.Adapter.NewHourAdapter;
import com.mobile.android.weather.advanced.forecast.weekendweather.WeekendWeatherActivity;

import java.util.List;

/**
 * The hourly forecast, one row an hour.
 * The list comes from the home screen in the extra "name".
 */
public class HourActivityNew extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Unchecked cast of the ArrayList the home screen put under "name"; it is empty if the
        // button was pressed before the forecast arrived.
        List<HourlyModelClass> hourlyDataList = (List<HourlyModelClass>) getIntent().getSerializableExtra("name");
        // Same preference the home screen's units button writes; "imperial" when nothing is saved.
        String units = getSharedPreferences(WeekendWeatherActivity.SHARED_PREFS, Context.MODE_PRIVATE)
                .getString(WeekendWeatherActivity.UNIT_KEY, "imperial");
        recyclerView.setAdapter(new NewHourAdapter(this, hourlyDataList, units));
    }
}
