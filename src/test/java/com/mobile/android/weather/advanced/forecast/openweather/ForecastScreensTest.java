/*
 * Checks each forecast list screen and the weekend screen by opening the home screen at a fix,
 * tapping one of its buttons and reading texts from the started screen's rows. Home.open returns
 * only once the home hourly strip has rows, so the forecast data is loaded before any button is
 * tapped; the three-hour screen makes its own request and must be waited for again. The unit
 * follows the home switch: a test taps btn_units before opening a screen to get metric texts, and
 * otherwise gets imperial. The row and text helpers read TextViews from rows that are already laid
 * out.
 */
package com.mobile.android.weather.advanced.forecast.openweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.android.weather.advanced.forecast.Home;
import com.mobile.android.weather.advanced.forecast.R;
import com.mobile.android.weather.advanced.forecast.weekendweather.WeekendWeatherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import stubs.Device;
import stubs.DeviceTestRunner;
import stubs.StubServers;

/**
 * The list screens and the weekend screen, each opened from its home button on the stand-in
 * forecast (default unit imperial), on a screen tall enough for an expanded row and the next.
 */
@RunWith(DeviceTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ForecastScreensTest {

    @Test
    public void dailyScreenShowsDaysAndExpandsOneRowAtATime() throws Exception {
        // Home.open reaches the loaded home screen, and openScreen taps the button and starts the
        // screen that the tap asked for.
        Activity daily = Home.openScreen(Home.open(), R.id.btn_daily);
        assertTrue(daily instanceof DailyActivity);
        RecyclerView list = daily.findViewById(R.id.recyclerView);
        // Eight daily entries reach this list from the served forecast.
        assertEquals(8, list.getAdapter().getItemCount());
        // day 6.4 °C is kept as 6: 6 * 9 / 5 + 32 = 42; wind 4.2 m/s times 2.237
        assertEquals("42°F", text(row(list, 0), R.id.tv_temp));
        // Wind is shown as the raw double product of m/s and 2.237, with no rounding, so the
        // expected string is built by the same multiplication instead of writing out its digits.
        assertEquals((4.2 * 2.237) + " mph", text(row(list, 0), R.id.tv_wind));
        assertEquals("Mon, 14 Dec", text(row(list, 0), R.id.tv_date));

        // The date row expands its details; the shared helper checks that only one row is open at
        // a time.
        assertRowsExpandOneAtATime(list);
    }

    @Test
    public void dailyScreenReadsMetricFromHomeSwitch() throws Exception {
        OpenWeatherHomeActivity home = Home.open();
        // Tapping the switch before opening the screen stores metric in place of the default
        // imperial, and the daily screen reads that unit when it opens.
        home.findViewById(R.id.btn_units).performClick();
        RecyclerView list = Home.openScreen(home, R.id.btn_daily).findViewById(R.id.recyclerView);
        // In metric, 6.4 °C is still truncated to 6 but shown without conversion.
        assertEquals("6°C", text(row(list, 0), R.id.tv_temp));
        // Metric wind stays in m/s exactly as served.
        assertEquals("4.2 m/s", text(row(list, 0), R.id.tv_wind));
        // dew point 0.8 °C, in degrees
        assertEquals("0°C", text(row(list, 0), R.id.tv_dewpoint));
    }

    @Test
    public void hourlyScreenConvertsToFahrenheit() throws Exception {
        Activity hourly = Home.openScreen(Home.open(), R.id.btn_hourly);
        assertTrue(hourly instanceof HourActivityNew);
        RecyclerView list = hourly.findViewById(R.id.recyclerView);
        // Twelve hourly entries, the same count as the home strip.
        assertEquals(12, list.getAdapter().getItemCount());
        // 4.2 °C -> 4 -> 39 °F; feels like 1.6 °C -> 1 -> 33 °F
        assertEquals("39 °F", text(row(list, 0), R.id.tv_temp));
        // The feels-like line carries its "RealFeel" prefix and the same truncate-then-convert
        // step as the temperature.
        assertEquals("RealFeel 33 °F", text(row(list, 0), R.id.tv_feellike));
        // Humidity here carries a percent sign, unlike the bare "81" of the three-hour screen.
        assertEquals("80%", text(row(list, 0), R.id.tv_humidity));
    }

    @Test
    public void minuteScreenShowsPrecipitation() throws Exception {
        Activity minute = Home.openScreen(Home.open(), R.id.btn_minute);
        assertTrue(minute instanceof MinuteForecast);
        RecyclerView list = minute.findViewById(R.id.recyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        // Row 1 is checked; the label text, including its spaces and colon, must match exactly.
        assertEquals("Precipitation : 0.12", text(row(list, 1), R.id.tv_preciption));
    }

    @Test
    public void uvScreenShowsHourlyIndex() throws Exception {
        Activity uv = Home.openScreen(Home.open(), R.id.btn_uv);
        assertTrue(uv instanceof UvIndex);
        RecyclerView list = uv.findViewById(R.id.recyclerView);
        assertEquals(12, list.getAdapter().getItemCount());
        // The UV value is printed as served, with no unit or rounding.
        assertEquals("0.3", text(row(list, 1), R.id.tv_uvindex));
    }

    @Test
    public void threeHourScreenFetchesForHomeAndShowsEachValue() throws Exception {
        Activity monthly = Home.openScreen(Home.open(), R.id.btn_monthly);
        assertTrue(monthly instanceof MonthlyForecast);
        RecyclerView list = monthly.findViewById(R.id.recyclerView);
        // Unlike the other lists, this screen fills only after its own request answers, so the
        // test waits for rows.
        assertTrue(Device.waitFor(() -> list.getChildCount() > 0));
        // Request 0 is the home screen's one-call fetch, so index 1 is this screen's request: it
        // uses the home coordinates and asks in metric, although the shown unit is imperial.
        assertTrue(StubServers.requests.get(1).startsWith("/data/2.5/forecast?lat=48.85&lon=2.35&units=metric"));
        assertEquals(4, list.getAdapter().getItemCount());

        View first = row(list, 0);
        // The date is the served text as it stands, with no reformatting.
        assertEquals("2026-12-14 00:00:00", text(first, R.id.tv_date));
        // 5.6 °C -> 5 -> 41 °F; wind and gust in mph
        assertEquals("41°F", text(first, R.id.tv_currenttemp));
        assertEquals((3.9 * 2.237) + " mph", text(first, R.id.tv_wind));
        // Gust gets the same 2.237 factor as wind.
        assertEquals((8.4 * 2.237) + " mph", text(first, R.id.tv_maxwindgust));
        // Pressure, sea level, ground level, humidity, clouds, part of day and visibility are
        // shown as raw served values with no unit.
        assertEquals("1015", text(first, R.id.tv_pressure));
        assertEquals("1015", text(first, R.id.tv_sea_level));
        assertEquals("1003", text(first, R.id.tv_grnd_level));
        assertEquals("81", text(first, R.id.tv_humidity));
        assertEquals("75", text(first, R.id.tv_clouds_all));
        assertEquals("n", text(first, R.id.tv_pod));
        assertEquals("10000", text(first, R.id.tv_visibility));
        assertRowsExpandOneAtATime(list);
    }

    @Test
    public void threeHourScreenInMetricFillsCurrentTemperature() throws Exception {
        OpenWeatherHomeActivity home = Home.open();
        home.findViewById(R.id.btn_units).performClick();
        RecyclerView list = Home.openScreen(home, R.id.btn_monthly).findViewById(R.id.recyclerView);
        assertTrue(Device.waitFor(() -> list.getChildCount() > 0));
        // 5.6 °C is truncated to 5 and shown in metric without conversion.
        assertEquals("5°C", text(row(list, 0), R.id.tv_currenttemp));
        assertEquals("3.9 m/s", text(row(list, 0), R.id.tv_wind));
    }

    @Test
    @Config(qualifiers = "h470dp") // Robolectric's default screen height
    public void weekendScreenShowsSaturdayAndSundayAndSwitchesBetweenThem() throws Exception {
        Activity weekend = Home.openScreen(Home.open(), R.id.btn_weekend);
        assertTrue(weekend instanceof WeekendWeatherActivity);
        // The elastic card must be laid out with a real height even at this shorter screen height.
        assertTrue(weekend.findViewById(R.id.elasticCard).getHeight() > 0);
        assertEquals("Saturday", text(weekend, R.id.leftTextView));
        assertEquals("Sunday", text(weekend, R.id.rightTextView));
        // The left side starts selected, so the date shown is Saturday's.
        assertEquals("19 December 2026", text(weekend, R.id.date_value));
        // day 11.4 °C -> 11 -> 11 * 9 / 5 + 32 = 51 °F
        assertEquals("51°F", text(weekend, R.id.day_temp_value));
        // dew point 5.8 °C -> 5 -> 41 °F, like the temperatures
        assertEquals("41", text(weekend, R.id.dew_point_value));

        // The right button selects Sunday, and the date and dew point switch to that day.
        weekend.findViewById(R.id.rightElasticButton).performClick();
        assertEquals("20 December 2026", text(weekend, R.id.date_value));
        assertEquals("42", text(weekend, R.id.dew_point_value));
        // The left button returns to Saturday.
        weekend.findViewById(R.id.leftElasticButton).performClick();
        assertEquals("19 December 2026", text(weekend, R.id.date_value));

        // The back button finishes the screen.
        weekend.findViewById(R.id.back_button).performClick();
        assertTrue(weekend.isFinishing());
    }

    @Test
    public void weekendScreenFindsWeekendDaysBelowApi24() throws Exception {
        OpenWeatherHomeActivity home = Home.open();
        home.findViewById(R.id.btn_weekend).performClick();
        // SDK_INT is lowered only after the tap and before the weekend screen starts, so only that
        // screen's creation sees API 23, while home was created at the default level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.M);
        Activity weekend = Device.startNext(home);
        // The weekend days are still found on the lower API level.
        assertEquals("Saturday", text(weekend, R.id.leftTextView));
        assertEquals("Sunday", text(weekend, R.id.rightTextView));
    }

    /** Tapping a date row expands it, tapping another moves the expansion, tapping again collapses. */
    private static void assertRowsExpandOneAtATime(RecyclerView list) {
        // The first tap opens row 0's child layout.
        row(list, 0).findViewById(R.id.date_layout).performClick();
        // Pending main-looper work runs before visibility is read.
        Device.idle();
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.child_layout).getVisibility());

        // Tapping a second row closes the first one and opens the second.
        row(list, 1).findViewById(R.id.date_layout).performClick();
        Device.idle();
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.child_layout).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.child_layout).getVisibility());

        // Tapping the open row again closes it, leaving no row expanded.
        row(list, 1).findViewById(R.id.date_layout).performClick();
        Device.idle();
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.child_layout).getVisibility());
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, which
        // would make this call throw; the tall screen qualifier keeps the rows in view.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
