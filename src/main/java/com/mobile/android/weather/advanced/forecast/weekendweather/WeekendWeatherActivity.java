/*
 * Shows the weather for two weekend days picked from a daily forecast list that arrives through
 * the launching Intent. onCreate sets up a full-screen layout and a banner ad, logs an analytics
 * event and reads the unit setting from shared preferences. It then filters the list into
 * weekendWeatherList, keeping Saturdays and Sundays. Two buttons switch between entries 0 and 1 of
 * that list. Each selection method highlights its label and rewrites every detail field from its
 * entry, converting temperatures and wind speed when the setting is not "metric". Back handling
 * runs the default behaviour, then a shared transition helper.
 */
package com.mobile.android.weather.advanced.forecast.weekendweather;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mobile.android.weather.advanced.forecast.AnimationTranslate;
import com.mobile.android.weather.advanced.forecast.R;
import com.mobile.android.weather.advanced.forecast.openweather.DailyModelClass;
import com.skydoves.elasticviews.ElasticCardView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WeekendWeatherActivity extends AppCompatActivity {

    /**
     * Store named by SHARED_PREFS, opened in onCreate and read once for UNIT_KEY.
     */
    SharedPreferences sharedpreferences;
    public static final String SHARED_PREFS = "shared_prefs";

    public static final String UNIT_KEY = "units";

    private String Temp_Unit;
    /**
     * Unit setting read in onCreate. Both selection methods compare it with "metric"; any other
     * value, including the "imperial" default used when the key is missing, selects the Fahrenheit
     * and mph branch.
     */
    String units;

    TextView textView_date, textView_sun_rise, textView_sun_set, textView_moon_rise, textView_moon_set;
    TextView textView_day_temp, textView_morning_temp, textView_evening_temp, textView_night_temp;
    TextView textView_pressure, textView_humidity, textView_dew_point, textView_wind_speed, textView_wind_degree;
    TextView textView_wind_gust, textView_clouds, textView_pop, textView_rain, textView_uvi;

    ElasticCardView elasticCardView;

    TextView textView_left, textView_right;

    ElasticCardView elasticButton_left, elasticButton_right;

    /**
     * Full daily list from the Intent extra "name". Its date and sun/moon values are Unix times in
     * seconds, held as strings, parsed as longs and multiplied by 1000 to build a Date.
     */
    private List<DailyModelClass> dailyDataList;

    /**
     * Weekend subset built in onCreate. The labels and both selection methods read only indexes 0
     * and 1.
     */
    private List<DailyModelClass> weekendWeatherList;

    private FrameLayout adContainerView;

    public WeekendWeatherActivity() {
        Temp_Unit = "metric";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView adds content, so the title and
        // fullscreen setup comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_weekend_weather);

        // Container for the banner ad
        adContainerView = findViewById(R.id.ad_view_container);
        // adContainerView must be assigned before this call, because loadBanner clears and fills
        // it.
        loadBanner();
        // Log the screen visit to Firebase Analytics
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "WeatherWeekendActivity");
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "WeatherWeekendActivity");
        // The event name and both parameters are the same fixed string, so every visit logs an
        // identical event.
        FirebaseAnalytics.getInstance(this).logEvent("WeatherWeekendActivity", bundle);

        sharedpreferences = getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        units = sharedpreferences.getString(UNIT_KEY, "imperial");

        elasticButton_left = findViewById(R.id.leftElasticButton);
        elasticButton_right = findViewById(R.id.rightElasticButton);
        textView_date = findViewById(R.id.date_value);
        textView_sun_rise = findViewById(R.id.textSunrise);
        textView_sun_set = findViewById(R.id.textSunset);
        textView_moon_rise = findViewById(R.id.textMoonrise);
        textView_moon_set = findViewById(R.id.textMoonset);
        textView_day_temp = findViewById(R.id.day_temp_value);
        textView_morning_temp = findViewById(R.id.morning_temp_value);
        textView_evening_temp = findViewById(R.id.evening_temp_value);
        textView_night_temp = findViewById(R.id.night_temp_value);
        textView_pressure = findViewById(R.id.pressure_value);
        textView_humidity = findViewById(R.id.humidity_value);
        textView_dew_point = findViewById(R.id.dew_point_value);
        textView_wind_speed = findViewById(R.id.wind_speed_value);
        textView_wind_degree = findViewById(R.id.wind_degree_value);
        textView_wind_gust = findViewById(R.id.wind_gust_value);
        textView_clouds = findViewById(R.id.clouds_value);
        textView_pop = findViewById(R.id.pop_value);
        textView_rain = findViewById(R.id.rain_value);
        textView_uvi = findViewById(R.id.uvindex_value);
        elasticCardView = findViewById(R.id.elasticCard);

        Intent intent = getIntent();
        // Unchecked cast of the serialized extra. If the Intent has no "name" extra this is null,
        // and the loop below throws NullPointerException on size().
        dailyDataList = (List<DailyModelClass>) intent.getSerializableExtra("name");
        weekendWeatherList = new ArrayList<>();

        // Keep only Saturdays (6) and Sundays (7)
        for (int i = 0; i < dailyDataList.size(); i++)
        {
            // Seconds to milliseconds. A non-numeric date string makes Long.parseLong throw
            // NumberFormatException.
            Date date = new Date(Long.parseLong(dailyDataList.get(i).getDailyDate())*1000);
            String day_number = null;
            // The "u" pattern letter (ISO day number, 1 = Monday through 7 = Sunday) is only used
            // on API 24 (N) and above. On older devices the same number comes from the calendar,
            // whose DAY_OF_WEEK runs from 1 = Sunday to 7 = Saturday.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                day_number = new SimpleDateFormat("u").format(date);
            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Shifts Sunday-first numbering to the ISO scale. Sunday 1 gives (1+5)%7+1 = 7,
                // Saturday 7 gives (7+5)%7+1 = 6, and Monday 2 gives (2+5)%7+1 = 1.
                day_number = String.valueOf((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1);
            }
            // Java assertions are normally disabled on Android, so this line does not stop a null
            // value; both branches above set one.
            assert day_number != null;
            Log.d("TAG", "onCreate: " + day_number);
            // Compared as text, since both branches above produce the day number as a string.
            if (day_number.equalsIgnoreCase("6"))
                weekendWeatherList.add(dailyDataList.get(i));
            // A Sunday before any Saturday is left out, so both buttons show the same weekend.
            else if (day_number.equalsIgnoreCase("7") && !weekendWeatherList.isEmpty())
                weekendWeatherList.add(dailyDataList.get(i));
        }

        // Only the loop above fills weekendWeatherList, and only with days whose "u" field is 6 or
        // 7. This line and the right button's below read indexes 0 and 1 without a size check, so
        // an input with fewer than two weekend days throws IndexOutOfBoundsException here.
        Date date = new Date(Long.parseLong(weekendWeatherList.get(0).getDailyDate())*1000);
        // "EEEE" gives the full day name in the device's default locale and time zone; it labels
        // the left button.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
        String dayOfTheWeek = sdf.format(date);

        textView_left = findViewById(R.id.leftTextView);
        textView_right = findViewById(R.id.rightTextView);

        textView_left.setText(dayOfTheWeek);

        // Index 1 is the second weekend day in input order, the Sunday after the Saturday at
        // index 0.
        date = new Date(Long.parseLong(weekendWeatherList.get(1).getDailyDate())*1000);
        sdf = new SimpleDateFormat("EEEE");
        dayOfTheWeek = sdf.format(date);
        textView_right.setText(dayOfTheWeek);

        Log.d("TAG", "onCreate() returned: " + weekendWeatherList.toString());

        // Each click re-renders every field from the chosen entry, so switching back and forth
        // leaves no value from the other day on screen.
        elasticButton_left.setOnClickListener(view -> {
            elasticCardView.animate();
            selectFirstDayOption();
        });

        elasticButton_right.setOnClickListener(view -> {
            elasticCardView.animate();
            selectSecondDayOption();
        });

        // Initial state before any click: the first weekend entry is shown and the left label is
        // highlighted.
        selectFirstDayOption();

    }

    /**
     * Shows entry 1 of weekendWeatherList. It swaps the highlight so the right label is blue with
     * white text, then fills every detail field from that entry. It mirrors selectFirstDayOption
     * apart from the index and the colours, so a change to one usually needs the same change in
     * the other.
     */
    private void selectSecondDayOption() {

        textView_left.setBackgroundColor(getResources().getColor(R.color.white));
        textView_left.setTextColor(getResources().getColor(R.color.blue_theme));

        textView_right.setBackgroundColor(getResources().getColor(R.color.blue_theme));
        textView_right.setTextColor(getResources().getColor(R.color.white));

        Date date = new Date(Long.parseLong(weekendWeatherList.get(1).getDailyDate())*1000);
        // Two-digit day, full month name and four-digit year, in the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy");
        String dateString = sdf.format(date);
        textView_date.setText(dateString);

        Date sunRise, sunSet, moonRise, moonSet;
        sunRise = new Date(Long.parseLong(weekendWeatherList.get(1).getDailySunRise())*1000);
        sunSet = new Date(Long.parseLong(weekendWeatherList.get(1).getDailySunSet())*1000);
        moonRise = new Date(Long.parseLong(weekendWeatherList.get(1).getDailyMoonRise())*1000);
        moonSet = new Date(Long.parseLong(weekendWeatherList.get(1).getDailyMoonSet())*1000);

        // "hh" is the 12-hour clock from 01 to 12, and "aa" appends the AM/PM marker.
        SimpleDateFormat sdfTime = new SimpleDateFormat("hh:mm aa");
        String strSunRise, strSunSet, strMoonRise, strMoonSet;
        strSunRise = sdfTime.format(sunRise);
        strSunSet = sdfTime.format(sunSet);
        strMoonRise = sdfTime.format(moonRise);
        strMoonSet = sdfTime.format(moonSet);

        textView_sun_rise.setText(strSunRise);
        textView_sun_set.setText(strSunSet);
        textView_moon_rise.setText(strMoonRise);
        textView_moon_set.setText(strMoonSet);

        // equals is case-sensitive, so only the exact string "metric" shows raw values with the
        // Celsius suffix.
        if (units.equals("metric")) {
            // °C
            textView_day_temp.setText(Integer.toString(weekendWeatherList.get(1).getDailyDayTemp())
                    + getResources().getString(R.string.metric_c));
            textView_morning_temp.setText(Integer.toString(weekendWeatherList.get(1).getDailyMorningTemp())
                    + getResources().getString(R.string.metric_c));
            textView_evening_temp.setText(Integer.toString(weekendWeatherList.get(1).getDailyEveningTemp())
                    + getResources().getString(R.string.metric_c));
            textView_night_temp.setText(Integer.toString(weekendWeatherList.get(1).getDailyNightTemp())
                    + getResources().getString(R.string.metric_c));
            textView_wind_speed.setText(Double.toString(weekendWeatherList.get(1).getDailyWindSpeed())
                    + getResources().getString(R.string.wind_metric_unit));
        }
        else {
            // °F
            int day_temp, morning_temp, evening_temp, night_temp;
            // Integer arithmetic truncates toward zero before 32 is added. For example, 21 gives
            // 189/5 = 37, then 69 (exact value 69.8), and -3 gives -27/5 = -5, then 27.
            day_temp = (weekendWeatherList.get(1).getDailyDayTemp() * 9 / 5) + 32;
            morning_temp = (weekendWeatherList.get(1).getDailyMorningTemp() * 9 / 5) + 32;
            evening_temp = (weekendWeatherList.get(1).getDailyEveningTemp() * 9 / 5) + 32;
            night_temp = (weekendWeatherList.get(1).getDailyNightTemp() * 9 / 5) + 32;
            textView_day_temp.setText(Integer.toString(day_temp) + getResources().getString(R.string.imperial_f));
            textView_morning_temp.setText(Integer.toString(morning_temp) + getResources().getString(R.string.imperial_f));
            textView_evening_temp.setText(Integer.toString(evening_temp) + getResources().getString(R.string.imperial_f));
            textView_night_temp.setText(Integer.toString(night_temp) + getResources().getString(R.string.imperial_f));
            // 2.237 is the metres-per-second to miles-per-hour factor. Double.toString prints the
            // unrounded product, so 5.0 shows as 11.185 before the unit string.
            textView_wind_speed.setText(Double.toString(weekendWeatherList.get(1).getDailyWindSpeed() * 2.237)
                    + getResources().getString(R.string.wind_imperial_unit));
        }
        textView_pressure.setText(Integer.toString(weekendWeatherList.get(1).getDailyPressure()));
        textView_humidity.setText(Integer.toString(weekendWeatherList.get(1).getDailyHumidity()));
        // Pressure, humidity and dew point are shown as bare integers with no unit.
        textView_dew_point.setText(Integer.toString(weekendWeatherList.get(1).getDailyDewPoint()));
        // Overwrites the raw value set just above with a Fahrenheit value, using the same
        // truncating formula as the temperatures.
        if (!units.equals("metric")) {
            // °F, converted like the temperatures above
            textView_dew_point.setText(Integer.toString((weekendWeatherList.get(1).getDailyDewPoint() * 9 / 5) + 32));
        }
        // The remaining fields show raw Double.toString or Integer.toString values under every
        // unit setting, with no conversion or suffix.
        textView_wind_degree.setText(Double.toString(weekendWeatherList.get(1).getDailyWindDegree()));
        textView_wind_gust.setText(Double.toString(weekendWeatherList.get(1).getDailyWindGust()));
        textView_clouds.setText(Integer.toString(weekendWeatherList.get(1).getDailyClouds()));
        textView_pop.setText(Double.toString(weekendWeatherList.get(1).getDailyPop()));
        textView_rain.setText(Double.toString(weekendWeatherList.get(1).getDailyRain()));
        textView_uvi.setText(Double.toString(weekendWeatherList.get(1).getDailyUVIndex()));

    }

    /**
     * Shows entry 0 of weekendWeatherList. onCreate calls it once for the initial screen, and the
     * left button calls it again. The steps match selectSecondDayOption, with the highlight on the
     * left label.
     */
    private void selectFirstDayOption() {

        // The selected label gets a theme-blue background with white text, and the other label
        // gets the reverse.
        textView_left.setBackgroundColor(getResources().getColor(R.color.blue_theme));
        textView_left.setTextColor(getResources().getColor(R.color.white));

        textView_right.setBackgroundColor(getResources().getColor(R.color.white));
        textView_right.setTextColor(getResources().getColor(R.color.blue_theme));

        Date date = new Date(Long.parseLong(weekendWeatherList.get(0).getDailyDate())*1000);
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy");
        String dateString = sdf.format(date);
        textView_date.setText(dateString);

        Date sunRise, sunSet, moonRise, moonSet;
        sunRise = new Date(Long.parseLong(weekendWeatherList.get(0).getDailySunRise())*1000);
        sunSet = new Date(Long.parseLong(weekendWeatherList.get(0).getDailySunSet())*1000);
        moonRise = new Date(Long.parseLong(weekendWeatherList.get(0).getDailyMoonRise())*1000);
        moonSet = new Date(Long.parseLong(weekendWeatherList.get(0).getDailyMoonSet())*1000);

        SimpleDateFormat sdfTime = new SimpleDateFormat("hh:mm aa");
        String strSunRise, strSunSet, strMoonRise, strMoonSet;
        strSunRise = sdfTime.format(sunRise);
        strSunSet = sdfTime.format(sunSet);
        strMoonRise = sdfTime.format(moonRise);
        strMoonSet = sdfTime.format(moonSet);

        textView_sun_rise.setText(strSunRise);
        textView_sun_set.setText(strSunSet);
        textView_moon_rise.setText(strMoonRise);
        textView_moon_set.setText(strMoonSet);

        if (units.equals("metric")) {
            // °C
            textView_day_temp.setText(Integer.toString(weekendWeatherList.get(0).getDailyDayTemp())
                    + getResources().getString(R.string.metric_c));
            textView_morning_temp.setText(Integer.toString(weekendWeatherList.get(0).getDailyMorningTemp())
                    + getResources().getString(R.string.metric_c));
            textView_evening_temp.setText(Integer.toString(weekendWeatherList.get(0).getDailyEveningTemp())
                    + getResources().getString(R.string.metric_c));
            textView_night_temp.setText(Integer.toString(weekendWeatherList.get(0).getDailyNightTemp())
                    + getResources().getString(R.string.metric_c));
            textView_wind_speed.setText(Double.toString(weekendWeatherList.get(0).getDailyWindSpeed())
                    + getResources().getString(R.string.wind_metric_unit));
        }
        else {
            // °F
            int day_temp, morning_temp, evening_temp, night_temp;
            // Same truncating Celsius-to-Fahrenheit formula as in selectSecondDayOption.
            day_temp = (weekendWeatherList.get(0).getDailyDayTemp() * 9 / 5) + 32;
            morning_temp = (weekendWeatherList.get(0).getDailyMorningTemp() * 9 / 5) + 32;
            evening_temp = (weekendWeatherList.get(0).getDailyEveningTemp() * 9 / 5) + 32;
            night_temp = (weekendWeatherList.get(0).getDailyNightTemp() * 9 / 5) + 32;
            textView_day_temp.setText(Integer.toString(day_temp) + getResources().getString(R.string.imperial_f));
            textView_morning_temp.setText(Integer.toString(morning_temp) + getResources().getString(R.string.imperial_f));
            textView_evening_temp.setText(Integer.toString(evening_temp) + getResources().getString(R.string.imperial_f));
            textView_night_temp.setText(Integer.toString(night_temp) + getResources().getString(R.string.imperial_f));
            textView_wind_speed.setText(Double.toString(weekendWeatherList.get(0).getDailyWindSpeed() * 2.237)
                    + getResources().getString(R.string.wind_imperial_unit));
        }
        textView_pressure.setText(Integer.toString(weekendWeatherList.get(0).getDailyPressure()));
        textView_humidity.setText(Integer.toString(weekendWeatherList.get(0).getDailyHumidity()));
        textView_dew_point.setText(Integer.toString(weekendWeatherList.get(0).getDailyDewPoint()));
        if (!units.equals("metric")) {
            // °F, converted like the temperatures above
            textView_dew_point.setText(Integer.toString((weekendWeatherList.get(0).getDailyDewPoint() * 9 / 5) + 32));
        }
        textView_wind_degree.setText(Double.toString(weekendWeatherList.get(0).getDailyWindDegree()));
        textView_wind_gust.setText(Double.toString(weekendWeatherList.get(0).getDailyWindGust()));
        textView_clouds.setText(Integer.toString(weekendWeatherList.get(0).getDailyClouds()));
        textView_pop.setText(Double.toString(weekendWeatherList.get(0).getDailyPop()));
        textView_rain.setText(Double.toString(weekendWeatherList.get(0).getDailyRain()));
        textView_uvi.setText(Double.toString(weekendWeatherList.get(0).getDailyUVIndex()));

    }

    /**
     * Takes a View so it fits a click-handler signature, and delegates to onBackPressed so the
     * same transition runs.
     */
    public void onBackPressedAction(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after the default back handling, which finishes this activity.
        AnimationTranslate.previewAnimation(this);
    }

    // To load the google banner ad
    private void loadBanner() {

        // The ad unit id and size must both be set on this view before loadAd is called.
        AdView adView = new AdView(this);

        // Get the AdMob Id from shared preference
        SharedPreferences sharedPreferences = this.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        // The ad unit id comes from a separate preferences store, "mypref", under "bannerId", with
        // a fixed fallback when the key is absent.
        String bannerId = sharedPreferences.getString("bannerId", "ca-app-pub-0000000000000000/0000000000");


        adView.setAdUnitId(bannerId);
        // Clearing first means the container holds only one ad view if loadBanner runs again.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        // isShown is read right after the request is sent, before any ad has loaded.
        Log.d("loadBanner", "loadBanner: " + adView.isShown());

    }

    // To calculate adSize
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent pixels and truncates the result. For example,
        // 1080 px at density 2.75 gives 392.7, so the width is 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


}
