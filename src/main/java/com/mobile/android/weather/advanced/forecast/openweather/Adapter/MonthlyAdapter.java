/*
 * Feeds a RecyclerView with one expandable row per MonthlyModelClass entry. onCreateViewHolder
 * inflates each row, Viewholder looks up its views once, and onBindViewHolder fills them. When the
 * unit string is "imperial", onBindViewHolder converts the Celsius and metre-per-second values to
 * Fahrenheit and miles per hour. The field currentPosition records the single expanded row. A tap
 * on a row's date area updates it and calls notifyDataSetChanged, so every visible row rebinds and
 * only the matching row shows its detail layout, with a slide-down animation.
 */
package com.mobile.android.weather.advanced.forecast.openweather.Adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.android.weather.advanced.forecast.R;
import com.mobile.android.weather.advanced.forecast.openweather.MonthlyForecast;
import com.mobile.android.weather.advanced.forecast.openweather.MonthlyModelClass;

import java.util.List;

public class MonthlyAdapter extends RecyclerView.Adapter<MonthlyAdapter.Viewholder> {
    //----- declare variable ------------
    MonthlyForecast activity;
    /**
     * Read by position on every bind and sized by getItemCount; the field holds the caller's list
     * reference as passed in.
     */
    List<MonthlyModelClass> monthlyDataList;
    /**
     * -1 means no row is expanded; otherwise it holds the one adapter position whose child layout
     * is shown, so at most one row is open at a time.
     */
    private int currentPosition = -1;
    /**
     * Compared with "metric" and "imperial" on every bind; equals is called on it, so it has to be
     * non-null.
     */
    String temp_unit;

    //---------- constructor created ----------

    public MonthlyAdapter(MonthlyForecast activity, List<MonthlyModelClass> monthlyDataList, String temp_unit) {
        this.activity = activity;
        this.monthlyDataList = monthlyDataList;
        this.temp_unit = temp_unit;
        // Guards the debug log so get(0) is never called on an empty list, which would throw
        // IndexOutOfBoundsException.
        if (!monthlyDataList.isEmpty()) {
            Log.e("LIST_ADP : ", String.valueOf(monthlyDataList.get(0).getHumidity()));
        }
    }

    //------------- view created here ------------------
    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // while leaving attachment to it.
        View view = LayoutInflater.from(activity).inflate(R.layout.single_monthly_item, parent, false);
        return new Viewholder(view);
    }

    //------------ data visible on this view ----------------
    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {
        // Celsius to Fahrenheit in int arithmetic, so the fraction is dropped before 32 is added:
        // 21 gives 189/5=37, +32=69 rather than 69.8; -3 gives -27/5=-5, +32=27.
        int k = (monthlyDataList.get(position).getTemperatureMetric() * 9 / 5) + 32;
        // The temp_kf value gets the same truncating conversion and is shown converted only in the
        // imperial branch.
        int kf = (monthlyDataList.get(position).getTemp_kf() * 9 / 5) + 32;
        int temperature_feelslike = (monthlyDataList.get(position).getTemperatureFeelsLikeMetric() * 9 / 5) + 32;
        // 2.237 is the metres-per-second to miles-per-hour factor; the double product is
        // concatenated unrounded in the imperial branch, and the gust line below uses the same
        // factor.
        double wind = monthlyDataList.get(position).getWindspeed() * 2.237;
        double wind_gust = monthlyDataList.get(position).getWindgust() * 2.237;
        // Only the six unit-dependent views are set in these branches; if temp_unit matches
        // neither string, none of them is written in this bind.
        if(temp_unit.equals("metric")){
            holder.tv_temp_kf.setText(String.valueOf(monthlyDataList.get(position).getTemp_kf()));
            holder.temperature.setText(String.valueOf(monthlyDataList.get(position).getTemperatureMetric()) + activity.getResources().getString(R.string.metric_c));
            holder.tv_wind.setText(String.valueOf(monthlyDataList.get(position).getWindspeed()) + activity.getResources().getString(R.string.wind_metric_unit));
            holder.tv_maxwindgust.setText(String.valueOf(monthlyDataList.get(position).getWindgust()) + activity.getResources().getString(R.string.wind_metric_unit));
            holder.tv_currenttemp.setText(String.valueOf(monthlyDataList.get(position).getTemperatureMetric()) + activity.getResources().getString(R.string.metric_c));
            holder.currentTempFeelTextView.setText(activity.getResources().getString(R.string.realfeel) + String.valueOf(monthlyDataList.get(position).getTemperatureFeelsLikeMetric()) + activity.getResources().getString(R.string.metric_c));
        }
        else if(temp_unit.equals("imperial")){
            holder.tv_temp_kf.setText(String.valueOf(kf));
            holder.temperature.setText(k + activity.getResources().getString(R.string.imperial_f));
            holder.tv_wind.setText(wind + activity.getResources().getString(R.string.wind_imperial_unit));
            holder.tv_maxwindgust.setText(wind_gust + activity.getResources().getString(R.string.wind_imperial_unit));
            holder.tv_currenttemp.setText(k + activity.getResources().getString(R.string.imperial_f));
            holder.currentTempFeelTextView.setText(activity.getResources().getString(R.string.realfeel) + temperature_feelslike + activity.getResources().getString(R.string.imperial_f));
        }

        // The remaining fields are shown as stored, whatever the unit setting.
        holder.tv_cloudsall.setText(String.valueOf(monthlyDataList.get(position).getCloud_all()));
        holder.tv_wind_deg.setText(String.valueOf(monthlyDataList.get(position).getWinddeg()));
        holder.tv_pressure.setText(String.valueOf(monthlyDataList.get(position).getPressure()));
        holder.tv_sea_level.setText(String.valueOf(monthlyDataList.get(position).getSea_level()));
        holder.tv_humidity.setText(String.valueOf(monthlyDataList.get(position).getHumidity()));
        holder.tv_grnd_level.setText(String.valueOf(monthlyDataList.get(position).getGrnd_level()));
        holder.tv_pod.setText(monthlyDataList.get(position).getPod());
        holder.tv_visibility.setText(String.valueOf(monthlyDataList.get(position).getVisibility()));
        holder.tv_rain_3hr.setText(String.valueOf(monthlyDataList.get(position).getRain_3hr()));
        holder.date.setText(monthlyDataList.get(position).getDate());

        // Visibility is decided afresh on each bind because a recycled holder may still carry the
        // expanded state of a row bound earlier.
        if (currentPosition == position) {
            // to open child list or layout
            Animation slidedown = AnimationUtils.loadAnimation(activity, R.anim.slidedownanim);
            holder.chilid_layout.setVisibility(View.VISIBLE);
            holder.chilid_layout.startAnimation(slidedown);
        } else {
            // collapse rows that are not the expanded one
            holder.chilid_layout.setVisibility(View.GONE);
        }
        // A new listener replaces the previous one on each bind and toggles by the holder's
        // current visibility: tapping open row 2 sets currentPosition to -1, while tapping closed
        // row 5 sets it to 5 and so closes any other open row.
        holder.date_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.chilid_layout.getVisibility() == View.VISIBLE) {
                    currentPosition = -1;
                } else {
                    currentPosition = position;
                }
                // Rebinds every row so the previously expanded row collapses and the chosen one
                // replays the slide-down animation.
                notifyDataSetChanged();
            }
        });
    }

    //----------- number of monthly items ----------
    @Override
    public int getItemCount() {
        return monthlyDataList.size();
    }

    //-------- data finds through unique id ----------
    public class Viewholder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once in the constructor so that binding does not repeat findViewById
         * calls.
         */
        TextView date, temperature, humidity, tv_currenttemp, currentTempFeelTextView, currentWeatherDescTextView, tv_temp_min, tv_temp_max, tv_temp_kf, tv_wind, tv_maxwindgust, tv_sea_level, tv_grnd_level, tv_humidity, tv_pod, tv_wind_deg, tv_rain_3hr, tv_pressure, tv_cloudsall, tv_visibility;
        LinearLayout date_layout, chilid_layout;
        ImageView currentWeatherIconImage, temp_image, drop_image;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.tv_date);
            temperature = itemView.findViewById(R.id.tv_temp);
            tv_currenttemp = itemView.findViewById(R.id.tv_currenttemp);
            currentTempFeelTextView = itemView.findViewById(R.id.currentTempFeelTextView);
            currentWeatherDescTextView = itemView.findViewById(R.id.currentWeatherDescTextView);
            // humidity and tv_humidity are looked up from the same id, so both refer to the same
            // view.
            humidity = itemView.findViewById(R.id.tv_humidity);
            date_layout = itemView.findViewById(R.id.date_layout);
            // chilid_layout is the collapsible detail section; date_layout is the tap target that
            // toggles it.
            chilid_layout = itemView.findViewById(R.id.child_layout);
            tv_temp_min = itemView.findViewById(R.id.tv_temp_min);
            tv_temp_max = itemView.findViewById(R.id.tv_temp_max);
            tv_temp_kf = itemView.findViewById(R.id.tv_temp_kf);
            tv_wind = itemView.findViewById(R.id.tv_wind);
            tv_maxwindgust = itemView.findViewById(R.id.tv_maxwindgust);
            tv_sea_level = itemView.findViewById(R.id.tv_sea_level);
            tv_grnd_level = itemView.findViewById(R.id.tv_grnd_level);
            tv_humidity = itemView.findViewById(R.id.tv_humidity);
            tv_pod = itemView.findViewById(R.id.tv_pod);
            tv_wind_deg = itemView.findViewById(R.id.tv_wind_deg);
            tv_rain_3hr = itemView.findViewById(R.id.tv_rain_3hr);
            tv_pressure = itemView.findViewById(R.id.tv_pressure);
            tv_cloudsall = itemView.findViewById(R.id.tv_clouds_all);
            tv_visibility = itemView.findViewById(R.id.tv_visibility);
            currentWeatherIconImage = itemView.findViewById(R.id.currentWeatherIconImage);
        }
    }
}
