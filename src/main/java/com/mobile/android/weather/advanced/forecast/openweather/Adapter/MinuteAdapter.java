/*
 * Binds minute-by-minute forecast entries into rows of two labelled texts: the precipitation value
 * and the entry time. Each timestamp is read as epoch seconds, multiplied by 1000 for Date, and
 * formatted as 12-hour "hh:mm aa" time in the device's default time zone and locale.
 */
package com.mobile.android.weather.advanced.forecast.openweather.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.android.weather.advanced.forecast.R;
import com.mobile.android.weather.advanced.forecast.openweather.MinuteForecast;
import com.mobile.android.weather.advanced.forecast.openweather.MinutelyModelClass;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MinuteAdapter extends RecyclerView.Adapter<MinuteAdapter.Viewholder> {
    MinuteForecast activity;
    List<MinutelyModelClass> minuteDataList;

    public MinuteAdapter(MinuteForecast activity, List<MinutelyModelClass> minuteDataList) {
        this.activity=activity;
        this.minuteDataList=minuteDataList;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(activity).inflate(R.layout.single_minute_item,parent,false);
        return new Viewholder(view);

    }

    @Override
    public void onBindViewHolder(Viewholder holder, int position) {
        // Joins the string-resource label and the value with " : ", using the value's
        // String.valueOf form.
        holder.tv_preciption.setText(activity.getResources().getString(R.string.preciption) + " : " + String.valueOf(minuteDataList.get(position).getMinutelyPrecipitation()));
        Long dateseconds= Long.valueOf(minuteDataList.get(position).getMinutelyDate());
        Date date=new Date(dateseconds*1000);
        String finaldate=new SimpleDateFormat("hh:mm aa").format(date);
        holder.tv_date.setText(activity.getResources().getString(R.string.time) + " : " + finaldate);


    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are shown.
        return (minuteDataList==null)? 0:minuteDataList.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        TextView tv_date,tv_preciption;
        public Viewholder(View itemView) {
            super(itemView);
            tv_date=itemView.findViewById(R.id.tv_date);
            tv_preciption=itemView.findViewById(R.id.tv_preciption);

        }
    }
}
