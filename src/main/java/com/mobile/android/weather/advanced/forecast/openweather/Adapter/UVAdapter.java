/*
 * Lists hourly UV readings in a RecyclerView. Each row is inflated from the UV item layout and
 * shows the entry's UV index and its timestamp as a 12-hour clock time with an AM/PM marker.
 */
package com.mobile.android.weather.advanced.forecast.openweather.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.android.weather.advanced.forecast.R;
import com.mobile.android.weather.advanced.forecast.openweather.HourlyModelClass;
import com.mobile.android.weather.advanced.forecast.openweather.UvIndex;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UVAdapter extends RecyclerView.Adapter<UVAdapter.Viewholder> {
    UvIndex activity;
    /**
     * HourlyModelClass entries read by position; only the UV index and the timestamp of each are
     * used.
     */
    List<HourlyModelClass> dailyDataList;

    //-------- constructor created for this class ---------
    public UVAdapter(UvIndex activity, List<HourlyModelClass> dailyDataList) {
        this.activity = activity;
        this.dailyDataList = dailyDataList;
    }
    //---------- view created here ---------
    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.single_uv_item, parent, false);
        return new Viewholder(view);
    }
    //--------- data added and visible on this page -----------
    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int position) {
        // String.valueOf turns the UV value into text before it is passed to setText.
        viewholder.tv_uvindex.setText(String.valueOf(dailyDataList.get(position).getHourlyUVI()));

        // The timestamp is in seconds; times 1000L gives the milliseconds Date expects, e.g. 60
        // becomes 60000, formatted in the device's default zone.
        Long dateSeconds = Long.valueOf(dailyDataList.get(position).getHourlyDate());
        Date date = new Date(dateSeconds * 1000L); // *1000 is to convert seconds to milliseconds
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa"); // the format of your date
        String formatted_time = sdf.format(date);
        viewholder.tv_time.setText(formatted_time);
    }
    //--------------number of items in this view ----------
    @Override
    public int getItemCount() {
        // A null list yields 0 rows rather than an exception.
        return dailyDataList == null ? 0 : dailyDataList.size();
    }
    //---------- data to setup on ui through unique values ----------
    public class Viewholder extends RecyclerView.ViewHolder {
         /**
          * The only two views this row binds, looked up once when the holder is created.
          */
         TextView tv_uvindex,tv_time;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            tv_uvindex = itemView.findViewById(R.id.tv_uvindex);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
