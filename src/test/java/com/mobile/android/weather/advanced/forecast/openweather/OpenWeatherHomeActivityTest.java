/*
 * Drives the home screen through launch, permission, a location fix and the forecast answer, then
 * checks its position fields, the hourly strip, the unit switch and what happens when the forecast
 * request fails. Home.open does the launch, grant and fix and waits for the strip to fill. The
 * latitude, longitude and address checked here are static fields of the activity, so they hold
 * whatever the last fix set. StubServers.requests keeps request paths in the order they were made,
 * so index 0 is the home screen's one-call fetch.
 */
package com.mobile.android.weather.advanced.forecast.openweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.android.weather.advanced.forecast.Home;
import com.mobile.android.weather.advanced.forecast.R;
import com.mobile.android.weather.advanced.forecast.weekendweather.WeekendWeatherActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.Device;
import stubs.DeviceTestRunner;
import stubs.StubServers;

@RunWith(DeviceTestRunner.class)
public class OpenWeatherHomeActivityTest {

    @Test
    public void launcherStartsHomeWhichAsksForLocation() throws Exception {
        Activity home = Device.launchApp();
        assertTrue(home instanceof OpenWeatherHomeActivity);
        // The launcher start asks for fine location among the permissions it requests.
        assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void fixGivesPositionCityAndHourlyStripWithTappedHour() throws Exception {
        OpenWeatherHomeActivity home = Home.open();
        // A delta of 0 requires the fix coordinates to be stored exactly.
        assertEquals(48.85, OpenWeatherHomeActivity.latitude, 0);
        assertEquals(2.35, OpenWeatherHomeActivity.longitude, 0);
        // The city comes from the places answer in the served data folder.
        assertEquals("Paris", OpenWeatherHomeActivity.address);
        // The one-call request uses the fix coordinates and asks in metric, whatever unit is
        // shown.
        assertTrue(StubServers.requests.get(0).startsWith("/data/3.0/onecall?lat=48.85&lon=2.35&units=metric"));

        RecyclerView hourly = home.findViewById(R.id.hourly_recycle);
        assertEquals(12, hourly.getAdapter().getItemCount());
        // 4.2 °C is kept as 4, shown as 4 * 9 / 5 + 32 = 39 °F with the default imperial unit
        assertEquals("39°F", text(home, R.id.tv_temp));
        assertEquals("Clear", text(home, R.id.tv_description));

        // Tapping the third hour moves the top temperature and description to that hour's values.
        hourly.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The click's posted work runs before the texts are read.
        Device.idle();
        assertEquals("42°F", text(home, R.id.tv_temp));
        assertEquals("Rain", text(home, R.id.tv_description));
    }

    @Test
    public void unitsButtonStoresUnitAndRedrawsStrip() throws Exception {
        OpenWeatherHomeActivity home = Home.open();
        RecyclerView hourly = home.findViewById(R.id.hourly_recycle);

        // The first tap switches the default imperial to metric and stores it under the weekend
        // screen's preferences file and key, the same store the other screens read.
        home.findViewById(R.id.btn_units).performClick();
        Device.idle();
        assertEquals("metric", home.getSharedPreferences(WeekendWeatherActivity.SHARED_PREFS, Context.MODE_PRIVATE)
                .getString(WeekendWeatherActivity.UNIT_KEY, null));
        assertEquals("4°C", text(home, R.id.tv_temp));
        // The strip's first row is redrawn in the new unit as well as the top temperature.
        assertEquals("4°C", ((TextView) hourly.getChildAt(0).findViewById(R.id.current_temp)).getText().toString());

        // A second tap switches back to imperial and redraws again.
        home.findViewById(R.id.btn_units).performClick();
        Device.idle();
        assertEquals("imperial", home.getSharedPreferences(WeekendWeatherActivity.SHARED_PREFS, Context.MODE_PRIVATE)
                .getString(WeekendWeatherActivity.UNIT_KEY, null));
        assertEquals("39°F", ((TextView) hourly.getChildAt(0).findViewById(R.id.current_temp)).getText().toString());
    }

    @Test
    public void failedForecastLeavesHomeOpenWithWorkingButtons() throws Exception {
        // A data folder with places but no forecast: the forecast request answers 404
        File data = Files.createTempDirectory("no-forecast").toFile();
        // Only places.json is copied, so the city still resolves while the forecast file is
        // absent.
        Files.copy(new File(StubServers.DEFAULT_DATA, "places.json").toPath(), new File(data, "places.json").toPath());
        StubServers.data = data;

        OpenWeatherHomeActivity home = Home.open();
        // Only the failed one-call request is recorded, and the strip never gets an adapter.
        assertEquals(1, StubServers.requests.size());
        assertNull(((RecyclerView) home.findViewById(R.id.hourly_recycle)).getAdapter());
        // The failure does not close the home screen.
        assertFalse(home.isFinishing());

        home.findViewById(R.id.btn_soil).performClick();
        // getNextStartedActivity reads the intent the tap sent, showing that the soil button still
        // works after the failure.
        assertEquals(SoilInformation.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
