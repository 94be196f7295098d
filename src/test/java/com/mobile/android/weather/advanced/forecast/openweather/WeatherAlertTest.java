/*
 * Checks the weather alert screen, its foreground service MyService, the worker path that starts
 * that service, the notification publisher and the alerts page. The alert screen keeps its own
 * location listener and stores the city in WeatherAlert.address, but its alert request uses the
 * home coordinates. Robolectric records a started service without creating it, so startedService
 * takes the intent the app sent and runs create and startCommand as the system would.
 * MyService.isServiceRunning is static and follows those lifecycle calls.
 */
package com.mobile.android.weather.advanced.forecast.openweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import androidx.core.app.NotificationCompat;
import androidx.work.WorkManager;

import com.mobile.android.weather.advanced.forecast.Home;
import com.mobile.android.weather.advanced.forecast.R;
import com.mobile.android.weather.advanced.forecast.weatheralerts.WeatheAlertsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import stubs.Device;
import stubs.DeviceTestRunner;
import stubs.StubServers;

@RunWith(DeviceTestRunner.class)
public class WeatherAlertTest {

    @Test
    public void fixGivesCityAndAlertsForHomeCoordinates() throws Exception {
        Activity alert = Home.openScreen(Home.open(), R.id.btn_weather_alert);
        assertTrue(alert instanceof WeatherAlert);
        // A fix at other coordinates resolves a new city for the alert screen.
        Device.sendFix(LocationManager.NETWORK_PROVIDER, 45.76, 4.84);
        assertEquals("Lyon", WeatherAlert.address);
        // Waits until exactly one entry is logged under the tag "lenght".
        assertTrue(Device.waitFor(() -> ShadowLog.getLogsForTag("lenght").size() == 1));
        // The alert request still uses the home coordinates, not the new fix, and asks for one day
        // with alerts.
        assertTrue(StubServers.requests.contains("/v1/forecast.json?key=YOUR_WEATHERAPI_KEY&q=48.85,2.35&days=1&alerts=Yes"));
        // The logged value is 1 for the served answer.
        assertEquals("1", ShadowLog.getLogsForTag("lenght").get(0).msg);
    }

    @Test
    public void startAndStopButtonsDriveForegroundService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OpenWeatherHomeActivity home = Home.open();
        home.findViewById(R.id.btn_weather_alert).performClick();
        ActivityController<WeatherAlert> controller =
                Robolectric.buildActivity(WeatherAlert.class, shadowOf(home).getNextStartedActivity()).setup();
        WeatherAlert alert = controller.get();

        // The start button only sends a start intent; startedService then runs the service.
        alert.findViewById(R.id.btn_start_service).performClick();
        ServiceController<MyService> service = startedService();
        assertTrue(MyService.isServiceRunning);
        // The service must go foreground with a notification on the app's channel and icon.
        Notification ongoing = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(WeatherAlert.NOTIFICATION_CHANNEL_ID, ongoing.getChannelId());
        assertEquals(R.drawable.icon1, ongoing.getSmallIcon().getResId());

        alert.findViewById(R.id.btn_stop_service).performClick();
        // The stop button sends a stop request for MyService.
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Destroying the service, as the system would after the stop, clears the running flag.
        service.destroy();
        assertFalse(MyService.isServiceRunning);

        // Leaving the screen stops a running service
        alert.findViewById(R.id.btn_start_service).performClick();
        service = startedService();
        // Destroying the screen while the service runs must send a stop and remove the screen's
        // location listener.
        controller.pause().stop().destroy();
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        assertFalse(shadowOf(locationManager).getLocationUpdateListeners().contains(alert));
        // The service is destroyed so the static running flag does not carry into other tests.
        service.destroy();
    }

    @Test
    public void workerIsEnqueuedOnceAndStartsStoppedService() throws Exception {
        WeatherAlert alert = (WeatherAlert) Home.openScreen(Home.open(), R.id.btn_weather_alert);
        alert.startServiceViaWorker();
        // A second call under the same unique work name must not add another work item.
        alert.startServiceViaWorker();
        // get() blocks on the returned future until the work list is known.
        assertEquals(1, WorkManager.getInstance(alert).getWorkInfosForUniqueWork("StartMyServiceViaWorker").get().size());

        Application app = RuntimeEnvironment.getApplication();
        // Waits for the worker to run and start the service.
        assertTrue(Device.waitFor(() -> !shadowOf(app).getAllStartedServices().isEmpty()));
        assertEquals(MyService.class.getName(), shadowOf(app).getAllStartedServices().get(0).getComponent().getClassName());
    }

    @Test
    public void publisherPostsTheNotificationItCarries() {
        Context context = RuntimeEnvironment.getApplication();
        // A notification with a known title is built so the publisher's output can be matched.
        Notification notification = new NotificationCompat.Builder(context, WeatherAlert.NOTIFICATION_CHANNEL_ID)
                .setContentTitle("Scheduled Notification").setSmallIcon(R.drawable.icon1).build();
        Intent intent = new Intent(context, MyNotificationPublisher.class);
        // The id and the notification travel as extras, under the publisher's own key constants.
        intent.putExtra(MyNotificationPublisher.NOTIFICATION_ID, 7);
        intent.putExtra(MyNotificationPublisher.NOTIFICATION, notification);
        // The broadcast is delivered to MyNotificationPublisher through its explicit component.
        context.sendBroadcast(intent);
        // Delivery runs on the main looper, so it is drained before checking.
        Device.idle();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted under the id from the extra, 7.
        assertNotNull(shadowOf(notificationManager).getNotification(7));
        assertEquals("Scheduled Notification", shadowOf(shadowOf(notificationManager).getNotification(7)).getContentTitle());
    }

    @Test
    public void alertsPageOpensItsLayout() throws Exception {
        Activity page = Home.openScreen(Home.open(), R.id.btn_alerts);
        assertTrue(page instanceof WeatheAlertsActivity);
        // The page counts as open when its view tree shows the "Weather alerts" text.
        assertTrue(Device.texts(page.getWindow().getDecorView()).contains("Weather alerts"));
    }

    /** Creates and starts the service that the app asked for, as the system does. */
    private static ServiceController<MyService> startedService() {
        // Takes the oldest start intent the app sent and not yet consumed.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MyService.class.getName(), intent.getComponent().getClassName());
        // Runs startCommand with flags 0 and start id 1, as a first start would.
        return Robolectric.buildService(MyService.class, intent).create().startCommand(0, 1);
    }
}
