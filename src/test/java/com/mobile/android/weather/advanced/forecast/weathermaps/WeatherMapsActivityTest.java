package com.mobile.android.weather.advanced.forecast.weathermaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.android.weather.advanced.forecast.Home;
import com.mobile.android.weather.advanced.forecast.R;
import com.mobile.android.weather.advanced.forecast.openweather.OpenWeatherHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.Device;
import stubs.DeviceTestRunner;
import stubs.StubServers;

@RunWith(DeviceTestRunner.class)
public class WeatherMapsActivityTest {
    /**
     * Every expected URL appends, in this order, lat, lng, metricTemp, metricRain where present,
     * overlay and zoom.
     */
    private static final String WIDGET = "https://goweatherradar.com/en/widget/YOUR_WIDGET_ID?";

    // icon, overlay, bright image, dark image
    private static final Object[][] OVERLAYS = {
            {R.id.radar_temperature, "temp", R.drawable.ic_color_radar_termperature, R.drawable.ic_radar_black_termperature},
            {R.id.radar_wind, "wind", R.drawable.ic_color_radar_wind, R.drawable.ic_radar_black_wind},
            {R.id.radar_rain, "rain", R.drawable.ic_color_radar_rain_icon, R.drawable.ic_black_radar_rain_icon},
            {R.id.radar_snow, "snow", R.drawable.ic_color_radar_snow, R.drawable.ic_black_radar_snow},
            {R.id.radar_pressure, "pressure", R.drawable.ic_color_radar_pressure, R.drawable.ic_black_radar_04},
            {R.id.radar_clouds, "clouds", R.drawable.ic_color_radar_clouds, R.drawable.ic_black_radar_clouds},
            {R.id.radar_humidity, "humidity", R.drawable.ic_color_radar_humidity, R.drawable.ic_black_radar_humidity}};

    @Test
    public void radarOpensForHomeAndEachOverlayReloadsWithItsIconBright() throws Exception {
        Activity maps = Home.openScreen(Home.open(), R.id.btn_radar);
        assertTrue(maps instanceof WeatherMapsActivity);
        WebView webView = maps.findViewById(R.id.webview);
        // measured, as Robolectric's web view leaves its frame to the (absent) browser engine
        assertTrue(webView.getMeasuredHeight() > 0);
        // The first load carries no metricRain and uses the temp overlay; the clicks below add
        // metricRain=mm.
        assertEquals(WIDGET + "lat=48.85&lng=2.35&metricTemp=c&overlay=temp&zoom=6", shadowOf(webView).getLastLoadedUrl());
        assertEquals("Paris", ((TextView) maps.findViewById(R.id.locationtext)).getText().toString());

        for (Object[] overlay : OVERLAYS) {
            maps.findViewById((int) overlay[0]).performClick();
            assertEquals(WIDGET + "lat=48.85&lng=2.35&metricTemp=c&metricRain=mm&overlay=" + overlay[1] + "&zoom=6",
                    shadowOf(webView).getLastLoadedUrl());
            // After each click every icon is checked: other == overlay compares row identity, so
            // only the clicked row expects its bright drawable (column 2) and every other row its
            // dark one (column 3).
            for (Object[] other : OVERLAYS) {
                ImageView icon = maps.findViewById((int) other[0]);
                // The message names the clicked overlay, so a failure shows which click left an
                // icon wrong.
                assertEquals(overlay[1] + " selected", (int) (other == overlay ? other[2] : other[3]),
                        shadowOf(icon.getDrawable()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void searchListsMatchingPlacesAndPickLoadsItWithCurrentOverlay() throws Exception {
        Activity maps = Home.openScreen(Home.open(), R.id.btn_radar);
        RecyclerView places = maps.findViewById(R.id.places_recycle);
        // Wind is chosen before the search to show that a picked place keeps the current overlay.
        maps.findViewById(R.id.radar_wind).performClick();

        ((EditText) maps.findViewById(R.id.start_destination)).setText("lon");
        assertTrue(Device.waitFor(() -> places.getChildCount() == 2));
        assertEquals(View.VISIBLE, places.getVisibility());
        assertEquals("London", ((TextView) places.getChildAt(0).findViewById(R.id.place_name)).getText().toString());
        assertEquals("GB", ((TextView) places.getChildAt(0).findViewById(R.id.place_details)).getText().toString());

        places.getChildAt(0).findViewById(R.id.place_card).performClick();
        assertEquals(View.GONE, places.getVisibility());
        // After the pick the URL carries wind but no metricRain; the rain click below adds it
        // back, still at London's coordinates.
        assertEquals(WIDGET + "lat=51.5073&lng=-0.1276&metricTemp=c&overlay=wind&zoom=6",
                shadowOf((WebView) maps.findViewById(R.id.webview)).getLastLoadedUrl());
        // another overlay stays on the picked place
        maps.findViewById(R.id.radar_rain).performClick();
        assertEquals(WIDGET + "lat=51.5073&lng=-0.1276&metricTemp=c&metricRain=mm&overlay=rain&zoom=6",
                shadowOf((WebView) maps.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void onlyNewestSearchFillsListAndShownRowsPickTheirOwnPlace() throws Exception {
        Activity maps = Home.openScreen(Home.open(), R.id.btn_radar);
        RecyclerView places = maps.findViewById(R.id.places_recycle);
        EditText search = maps.findViewById(R.id.start_destination);

        // typed on before the first answer came
        search.setText("par");
        // Both texts are set before the looper runs, so the "par" answer is still pending when
        // "lyo" is sent.
        search.setText("lyo");
        assertTrue(Device.waitFor(() -> Device.texts(places).contains("Lyon")));
        // assertFalse over waitFor only passes after the full five seconds pass with at most one
        // item, so a late "par" answer must never reach the adapter; this line alone costs five
        // seconds.
        assertFalse(Device.waitFor(() -> places.getAdapter().getItemCount() > 1));

        // typed on while the list is shown: its rows pick what they show until the answer comes
        search.setText("ber");
        // The "ber" answer hasn't arrived yet, so the first row still shows Lyon and must load
        // Lyon's coordinates with the temp overlay, which is still selected.
        places.getChildAt(0).findViewById(R.id.place_card).performClick();
        assertEquals(WIDGET + "lat=45.764&lng=4.8357&metricTemp=c&overlay=temp&zoom=6",
                shadowOf((WebView) maps.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void searchWithFewerThanThreeLettersHidesListAndSendsNothing() throws Exception {
        Activity maps = Home.openScreen(Home.open(), R.id.btn_radar);
        // The request count is read before typing so the check below sees only requests caused by
        // "lo".
        int sent = StubServers.requests.size();
        ((EditText) maps.findViewById(R.id.start_destination)).setText("lo");
        // A single idle runs only the work that is due; waitFor isn't needed because nothing
        // should arrive.
        Device.idle();
        assertEquals(View.GONE, maps.findViewById(R.id.places_recycle).getVisibility());
        assertEquals(sent, StubServers.requests.size());
    }

    @Test
    public void locationFixShowsItsAddressLineUntilScreenCloses() throws Exception {
        OpenWeatherHomeActivity home = Home.open();
        home.findViewById(R.id.btn_radar).performClick();
        // The activity is built by hand so the controller is kept for the pause, stop and destroy
        // below.
        ActivityController<WeatherMapsActivity> controller =
                Robolectric.buildActivity(WeatherMapsActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        WeatherMapsActivity maps = controller.get();
        // The geocoder shadow sorts the places file by distance, so 45.76,4.84 gives Lyon first,
        // whose address line is name, comma and country code.
        Device.sendFix(LocationManager.GPS_PROVIDER, 45.76, 4.84);
        assertEquals("Lyon, FR", ((TextView) maps.findViewById(R.id.locationtext)).getText().toString());

        controller.pause().stop().destroy();
        LocationManager locationManager = (LocationManager) maps.getSystemService(Context.LOCATION_SERVICE);
        // The activity object itself is looked up among the registered listeners, so this checks
        // that it unregistered itself.
        assertFalse(shadowOf(locationManager).getLocationUpdateListeners().contains(maps));
    }
}
