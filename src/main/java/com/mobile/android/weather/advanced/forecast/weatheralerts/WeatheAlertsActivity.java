/*
 * Shows the alerts screen by inflating its layout in onCreate, and holds no state or other
 * behaviour.
 */
package com.mobile.android.weather.advanced.forecast.weatheralerts;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mobile.android.weather.advanced.forecast.R;

public class WeatheAlertsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weathe_alerts);
    }
}
