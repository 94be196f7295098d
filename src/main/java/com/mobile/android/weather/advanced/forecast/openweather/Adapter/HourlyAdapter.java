/*
 * Binds hourly forecast entries into rows showing a time, a temperature and a looping weather
 * animation, with one row highlighted. The highlighted position starts from the constructor
 * argument. A row click reports the position through OnItemClickListener, moves the highlight
 * there and rebinds every row, so only that row shows its background view. Each bind also fades
 * the row in.
 */
package com.mobile.android.weather.advanced.forecast.openweather.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.mobile.android.weather.advanced.forecast.R;
import com.mobile.android.weather.advanced.forecast.openweather.HourlyModelClass;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HourlyAdapter extends RecyclerView.Adapter<HourlyAdapter.ViewHolder>{

    private Context context;
    private List<HourlyModelClass> hourlyModelList;
    String temp_Unit;
    private final OnItemClickListener listener;
    /**
     * Position whose bg_img is visible. It starts as the constructor argument and then follows
     * clicks; a value outside the list range highlights no row.
     */
    int rowIndex;


    public HourlyAdapter(Context context, List<HourlyModelClass> hourlyModelList, String temp_Unit,OnItemClickListener listener,int rowIndex) {
        this.context = context;
        this.hourlyModelList = hourlyModelList;
        this.temp_Unit=temp_Unit;
        this.listener = listener;
        this.rowIndex = rowIndex;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.single_hour_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Runs on every bind, so rows fade in again each time notifyDataSetChanged rebinds them
        // after a click.
        setFadeAnimation(holder.itemView);
        if (rowIndex == position) {
            holder.bg_img.setVisibility(View.VISIBLE);
        }else{
            holder.bg_img.setVisibility(View.GONE);
        }

        // Unit names match case-insensitively here. The model supplies separate metric and
        // imperial temperatures, so no conversion is done, and any other unit leaves the previous
        // text.
        if(temp_Unit.equalsIgnoreCase("metric")){
           holder.temp.setText(hourlyModelList.get(position).getHourlyTemperatureMetric()+context.getResources().getString(R.string.metric_c));
        }else if(temp_Unit.equalsIgnoreCase("imperial")){
            holder.temp.setText(hourlyModelList.get(position).getHourlyTemperatureImperial()+context.getResources().getString(R.string.imperial_f));
        }
       Long dateSeconds=Long.valueOf(hourlyModelList.get(position).getHourlyDate());
       // Seconds times 1000 gives the millisecond value Date needs, formatted as 12-hour time in
       // the device's default time zone.
       Date date=new Date(dateSeconds*1000);
        String finaldate=new SimpleDateFormat("hh:mm aa").format(date);
        holder.time.setText(finaldate);

        holder.item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller is notified with the position captured at bind time before the
                // highlight moves and all rows rebind.
                listener.onItemClick(position);
                rowIndex = position;
                notifyDataSetChanged();
            }
        });

        // Seven descriptions are matched case-insensitively, with Rain and Thunderstorm sharing
        // one animation. An unmatched description keeps the recycled holder's previous animation.
        if(hourlyModelList.get(position).getHourlyWeatherMainDescription().equalsIgnoreCase("Clear")) {
            playAnimation(holder, R.raw.sunny);
        }else if(hourlyModelList.get(position).getHourlyWeatherMainDescription().equalsIgnoreCase("Clouds")){
            playAnimation(holder,R.raw.clouds);

        }else if(hourlyModelList.get(position).getHourlyWeatherMainDescription().equalsIgnoreCase("Mist")){
            playAnimation(holder,R.raw.mist);

        }else if(hourlyModelList.get(position).getHourlyWeatherMainDescription().equalsIgnoreCase("Snow")){
            playAnimation(holder,R.raw.snow);

        }else if(hourlyModelList.get(position).getHourlyWeatherMainDescription().equalsIgnoreCase("Rain")){
            playAnimation(holder,R.raw.rain_thunder);

        }else if(hourlyModelList.get(position).getHourlyWeatherMainDescription().equalsIgnoreCase("Drizzle")) {
            playAnimation(holder,R.raw.drizzle);

        }else if(hourlyModelList.get(position).getHourlyWeatherMainDescription().equalsIgnoreCase("Thunderstorm")){
            playAnimation(holder,R.raw.rain_thunder);
        }



    }

    /**
     * Sets the raw Lottie resource on the row's single icon view, starts it and makes it loop.
     */
    private void playAnimation(ViewHolder holder,int res){
        holder.lottieAnimationView_temp_image.setAnimation(res);
        holder.lottieAnimationView_temp_image.playAnimation();
        holder.lottieAnimationView_temp_image.loop(true);

    }


    @Override
    public int getItemCount() {
        return hourlyModelList.size();
    }

    /**
     * Animates alpha from fully transparent to opaque over 500 milliseconds.
     */
    public void setFadeAnimation(View view) {
        AlphaAnimation anim = new AlphaAnimation(0.0F, 1.0F);
        anim.setDuration(500);
        view.startAnimation(anim);
    }



    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView time,temp;
        private RelativeLayout item_view;
        LottieAnimationView lottieAnimationView_temp_image;

        private RelativeLayout bg_img;

        public ViewHolder(View view) {
            super(view);
            time=view.findViewById(R.id.time);
            temp=view.findViewById(R.id.current_temp);
            bg_img = itemView.findViewById(R.id.bg_img);
            item_view = itemView.findViewById(R.id.item_view);
            lottieAnimationView_temp_image=itemView.findViewById(R.id.temp_image);
        }
    }


    /**
     * Implemented by the caller to react to a row click, receiving the adapter position of the
     * clicked row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
