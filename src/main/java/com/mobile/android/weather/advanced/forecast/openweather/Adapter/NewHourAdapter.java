/*
 * Supplies one RecyclerView row per HourlyModelClass entry. onCreateViewHolder inflates the row
 * and ViewHolder caches its looked-up views. onBindViewHolder then writes the temperature, the
 * feels-like temperature, the clock time, the humidity and a weather icon into those views.
 * Temperatures are shown as stored when the unit string is "metric" and are converted to
 * Fahrenheit for any other value.
 */
package com.mobile.android.weather.advanced.forecast.openweather.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.android.weather.advanced.forecast.R;
import com.mobile.android.weather.advanced.forecast.openweather.HourActivityNew;
import com.mobile.android.weather.advanced.forecast.openweather.HourlyModelClass;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NewHourAdapter extends RecyclerView.Adapter<NewHourAdapter.ViewHolder> {
    //----- declare variable ------------
    HourActivityNew activity;
    /**
     * Indexed by position in onBindViewHolder; a null list is tolerated only by getItemCount.
     */
    List<HourlyModelClass> hourlydataList;
    String temp_Unit;

    //---------- constructor created ----------
    public NewHourAdapter(HourActivityNew activity, List<HourlyModelClass> hourlydataList, String temp_Unit) {
        this.activity = activity;
        this.hourlydataList = hourlydataList;
        this.temp_Unit = temp_Unit;
    }

    //------------- view created here ------------------
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows use the hourly item layout, inflated with the activity as Context and not attached
        // to parent.
        View view = LayoutInflater.from(activity).inflate(R.layout.new_single_hour_item, parent, false);
        return new ViewHolder(view);
    }

    //------------ data visible on this view ----------------
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Integer arithmetic truncates before 32 is added: 15 gives 135/5=27, +32=59; 22 gives
        // 198/5=39, +32=71 instead of 71.6.
        int f = (hourlydataList.get(position).getHourlyTemperatureMetric() * 9 / 5) + 32;   //------ Normal temperature into Fahrenheit
        int ff = (hourlydataList.get(position).getHourlyFeelslikeTemperatureMetric() * 9 / 5) + 32;   //-------------- Feels like temperature into Fahrenheit -------
        // Any unit other than exactly "metric", including "imperial", takes the Fahrenheit branch;
        // temp_Unit has to be non-null for equals.
        if (temp_Unit.equals("metric")) {
            holder.tv_temp.setText(String.valueOf(hourlydataList.get(position).getHourlyTemperatureMetric()) + " " +activity.getResources().getString(R.string.metric_c));
            holder.tv_feelslike.setText("RealFeel " + String.valueOf(hourlydataList.get(position).getHourlyFeelslikeTemperatureMetric()) + " "+activity.getResources().getString(R.string.metric_c));
        } else {
            holder.tv_temp.setText(String.valueOf(f) + " " +activity.getResources().getString(R.string.imperial_f));
            holder.tv_feelslike.setText("RealFeel " + String.valueOf(ff) + " "+activity.getResources().getString(R.string.imperial_f));
        }

        //----------Seconds to Hour Min----------
        Long dateSeconds = Long.valueOf(hourlydataList.get(position).getHourlyDate());
        // Multiplying by 1000L keeps the arithmetic in long, so 3600 seconds becomes 3,600,000
        // milliseconds without int overflow.
        Date date = new Date(dateSeconds * 1000L); // *1000 is to convert seconds to milliseconds
        // hh is the 12-hour clock and aa the AM/PM marker; this constructor formats in the
        // device's default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa"); // the format of your date
        String formatted_time = sdf.format(date);
        holder.tv_date.setText(formatted_time);

        // Humidity is shown as a bare number followed by a percent sign.
        holder.tv_humidity.setText(String.valueOf(hourlydataList.get(position).getHourlyHumidity()) + "%");
        // Picasso loads the icon asynchronously from a URL built around the entry's icon code and
        // shows icon1 as a placeholder while loading.
        Picasso.get().load("https://openweathermap.org/img/w/" + hourlydataList.get(position).getHourlyWeatherIcon() + ".png").placeholder(R.drawable.icon1).into(holder.temp_image);
    }

    //----------- number of hourly data items ----------
    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so the RecyclerView shows no rows instead of throwing.
        return hourlydataList == null ? 0 : hourlydataList.size();
    }

    //-------- data finds through unique id ----------
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_maindate, tv_date, tv_temp, tv_feelslike, tv_humidity;
        ImageView temp_image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_temp = itemView.findViewById(R.id.tv_temp);
            tv_feelslike = itemView.findViewById(R.id.tv_feellike);
            tv_humidity = itemView.findViewById(R.id.tv_humidity);
            temp_image = itemView.findViewById(R.id.temp_image);
        }


    }
}
