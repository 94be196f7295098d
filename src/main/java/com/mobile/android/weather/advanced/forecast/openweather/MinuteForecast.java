package com.mobile.android.weather.advanced.forecast.openweather;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.android.weather.advanced.forecast.R;
import com.mobile.android.weather.advanced.forecast.openweather.Adapter.MinuteAdapter;

import java.util.List;

/**
 * The precipitation of the next hour, one row a minute.
 * The list comes from the home screen in the extra "name".
 */
public class MinuteForecast extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Unchecked cast; the list is empty if opened before the forecast arrived. No unit
        // preference is read here, unlike the daily and hourly screens.
        List<MinutelyModelClass> minuteDataList = (List<MinutelyModelClass>) getIntent().getSerializableExtra("name");
        recyclerView.setAdapter(new MinuteAdapter(this, minuteDataList));
    }
}
