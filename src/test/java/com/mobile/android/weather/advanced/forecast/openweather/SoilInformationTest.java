/*
 * Checks the soil screen, which fetches a soil reading and the nearest fire for a position and
 * shows them behind a progress dialog. When the home screen already has a fix, the soil screen
 * uses those coordinates. When OpenWeatherHomeActivity.latitude is 0, the screen asks for location
 * itself and fetches for the fix it gets, or closes the dialog if permission is refused.
 * StubServers.data picks the folder the servers answer from, and dataWith builds a folder that
 * changes the fire answer or drops both the soil and fire answers.
 */
package com.mobile.android.weather.advanced.forecast.openweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.mobile.android.weather.advanced.forecast.Home;
import com.mobile.android.weather.advanced.forecast.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.Device;
import stubs.DeviceTestRunner;
import stubs.StubServers;

@RunWith(DeviceTestRunner.class)
public class SoilInformationTest {

    @Test
    public void showsSoilAndNearestFireForHomeThenGoesBack() throws Exception {
        Activity soil = Home.openScreen(Home.open(), R.id.btn_soil);
        assertTrue(soil instanceof SoilInformation);
        // Soil and fire arrive from separate requests, so the test waits until both fields are
        // filled.
        assertTrue(Device.waitFor(() -> text(soil, R.id.fire_frp).length() > 0 && text(soil, R.id.soil_temp).length() > 0));
        // The soil and fire queries name the longitude parameter lng and use the home coordinates.
        assertTrue(StubServers.requests.contains("/soil/latest/by-lat-lng?lat=48.85&lng=2.35"));
        assertTrue(StubServers.requests.contains("/latest/fire?lat=48.85&lng=2.35"));
        // Times are shown as served, with no reformatting.
        assertEquals("2026-12-14T09:00:00.000", text(soil, R.id.soil_time));
        assertEquals("7°C", text(soil, R.id.soil_temp));
        // Moisture is shown with a space before the percent sign.
        assertEquals("31.4 %", text(soil, R.id.soil_moisture));
        assertEquals("nominal", text(soil, R.id.fire_confidence));
        assertEquals("12.6", text(soil, R.id.fire_frp));
        assertEquals("42", text(soil, R.id.fire_distance));
        assertEquals("2026-12-14T03:20:00.000", text(soil, R.id.fire_time));
        // The progress dialog is closed once both answers are shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        soil.findViewById(R.id.back_button).performClick();
        // The back button finishes the screen.
        assertTrue(soil.isFinishing());
    }

    @Test
    public void noFireAnswerShowsNoDataPanel() throws Exception {
        // A fire answer that holds only a message takes the place of a fire record.
        StubServers.data = dataWith("{\"message\":\"No fires were detected\"}");
        Activity soil = Home.openScreen(Home.open(), R.id.btn_soil);
        // The message answer shows the no-data panel, hides the fire panel and copies the message
        // text into it.
        assertTrue(Device.waitFor(() -> soil.findViewById(R.id.no_data).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, soil.findViewById(R.id.fire_data).getVisibility());
        assertEquals("No fires were detected", text(soil, R.id.tv_nofiredata));
    }

    @Test
    public void serverErrorClosesProgressDialog() throws Exception {
        // Passing null leaves out both the soil and fire files, so those two requests fail.
        StubServers.data = dataWith(null);
        Home.openScreen(Home.open(), R.id.btn_soil);
        // Three requests are made: home's one-call request, then soil and fire.
        assertTrue(Device.waitFor(() -> StubServers.requests.size() == 3));
        // The dialog still closes when both requests fail.
        assertTrue(Device.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
    }

    @Test
    public void withoutHomePositionAllowedLocationFetchesForFixUntilScreenCloses() throws Exception {
        // Latitude 0 is how the soil screen sees that home has no position.
        OpenWeatherHomeActivity.latitude = 0; // a fresh start: the home screen has no fix yet
        OpenWeatherHomeActivity home = (OpenWeatherHomeActivity) Device.launchApp();
        home.findViewById(R.id.btn_soil).performClick();
        // The activity is built through a controller so the test can later drive it through pause,
        // stop and destroy.
        ActivityController<SoilInformation> controller =
                Robolectric.buildActivity(SoilInformation.class, shadowOf(home).getNextStartedActivity()).setup();
        SoilInformation soil = controller.get();
        // Permission is granted to the soil screen, since home never got a grant in this test.
        Device.grantPermissionRequest(soil);
        Device.sendFix(LocationManager.NETWORK_PROVIDER, 45.76, 4.84);
        assertTrue(Device.waitFor(() -> text(soil, R.id.soil_temp).length() > 0));
        // The soil request uses the new fix, not any home position.
        assertTrue(StubServers.requests.contains("/soil/latest/by-lat-lng?lat=45.76&lng=4.84"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Destroying the screen must remove its location listener, which the next lines check.
        controller.pause().stop().destroy();
        LocationManager locationManager = (LocationManager) soil.getSystemService(Context.LOCATION_SERVICE);
        assertFalse(shadowOf(locationManager).getLocationUpdateListeners().contains(soil));
    }

    @Test
    public void withoutHomePositionRefusedLocationClosesProgressDialog() throws Exception {
        OpenWeatherHomeActivity.latitude = 0;
        Activity soil = Home.openScreen((OpenWeatherHomeActivity) Device.launchApp(), R.id.btn_soil);
        String[] asked = shadowOf(soil).getLastRequestedPermission().requestedPermissions;
        // Every permission the screen asked for is reported denied.
        soil.onRequestPermissionsResult(100, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The sample data with another fire answer, or with no soil and fire answers at all. */
    private static File dataWith(String fire) throws Exception {
        // Each call makes a fresh temporary folder, so tests do not share files.
        File data = Files.createTempDirectory("soil").toFile();
        // The one-call and places answers are always copied, so the home screen still loads.
        for (String name : new String[]{"onecall.json", "places.json"}) {
            Files.copy(new File(StubServers.DEFAULT_DATA, name).toPath(), new File(data, name).toPath());
        }
        // With null, both the soil and fire files are skipped, not just the fire file.
        if (fire != null) {
            Files.copy(new File(StubServers.DEFAULT_DATA, "soil.json").toPath(), new File(data, "soil.json").toPath());
            // The given text becomes the whole fire answer.
            Files.writeString(new File(data, "fire.json").toPath(), fire);
        }
        return data;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
