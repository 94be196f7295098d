package com.mobile.android.weather.advanced.forecast;

import android.app.Activity;
import android.location.LocationManager;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.android.weather.advanced.forecast.openweather.OpenWeatherHomeActivity;

import stubs.Device;

/**
 * The home screen as a user reaches it: launched, location allowed, one fix (in Paris unless
 * given).
 */
public class Home {

    public static OpenWeatherHomeActivity open() throws Exception {
        // Tests compare request query strings against these exact coordinates.
        return open(48.85, 2.35);
    }

    public static OpenWeatherHomeActivity open(double latitude, double longitude) throws Exception {
        OpenWeatherHomeActivity home = (OpenWeatherHomeActivity) Device.launchApp();
        // The home screen asks for location on launch, so the answer goes in before the fix.
        Device.grantPermissionRequest(home);
        Device.sendFix(LocationManager.NETWORK_PROVIDER, latitude, longitude);
        RecyclerView hourly = home.findViewById(R.id.hourly_recycle);
        // Rows in the strip mean the forecast answer was bound, so callers can read the screen at
        // once.
        Device.waitFor(() -> hourly.getChildCount() > 0);
        return home;
    }

    /** Taps a home button and starts the screen that it asks for. */
    public static Activity openScreen(OpenWeatherHomeActivity home, int buttonId) throws Exception {
        home.findViewById(buttonId).performClick();
        // The click only records the intent; startNext builds the screen from it.
        return Device.startNext(home);
    }
}
