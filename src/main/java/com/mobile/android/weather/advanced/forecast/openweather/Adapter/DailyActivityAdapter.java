/*
 * Binds a list of daily forecast entries into expandable rows, each with a date header and a
 * hidden detail section. onBindViewHolder reads one entry and formats its temperatures, wind and
 * dew point in the unit system named by temp_Unit. It turns the entry's epoch-second timestamps
 * into display strings and picks a looping weather animation from its main description. At most
 * one row's details are open at a time: a static position field records the open row, and a header
 * click updates it and rebinds every row. Each bind then slides that row's section down or up to
 * match.
 */
package com.mobile.android.weather.advanced.forecast.openweather.Adapter;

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

import com.airbnb.lottie.LottieAnimationView;
import com.mobile.android.weather.advanced.forecast.R;
import com.mobile.android.weather.advanced.forecast.openweather.DailyActivity;
import com.mobile.android.weather.advanced.forecast.openweather.DailyModelClass;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DailyActivityAdapter extends RecyclerView.Adapter<DailyActivityAdapter.ViewHolder>{
    /**
     * Position of the row whose detail section is open, or -1 when none is. Because it is static,
     * every instance of this adapter shares it, and it keeps its value after an instance is
     * dropped.
     */
    private static int currentPosition = -1;
    DailyActivity dailyActivity;
    List<DailyModelClass> dailyDataList;
    /**
     * Compared against "metric" and "imperial" with case-sensitive equals. Any other value leaves
     * the unit-dependent texts of a recycled row as they were.
     */
    String temp_Unit;


    public DailyActivityAdapter(DailyActivity dailyActivity, List<DailyModelClass> dailyDataList,String temp_Unit) {
        this.dailyActivity=dailyActivity;
        this.dailyDataList=dailyDataList;
        this.temp_Unit=temp_Unit;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(dailyActivity).inflate(R.layout.single_daily_item,parent,false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Integer arithmetic, so the division truncates: a day temperature of 21 gives 21*9/5 =
        // 189/5 = 37, plus 32 = 69. Both Fahrenheit values are computed on every bind, even when
        // the metric branch is taken.
        int dailyDayTempF=(dailyDataList.get(position).getDailyDayTemp()*9/5)+32;
        int dailyFeelsDayTempF =(dailyDataList.get(position).getDailyFeelsDayTemp()*9/5)+32;

       //Wind
        double dailyWindF =(dailyDataList.get(position).getDailyWindSpeed()*2.237);
        // Speed and gust are scaled by 2.237 as doubles and shown without rounding, so a stored
        // speed of 4 displays as 8.948.
        double dailyWinGustF =(dailyDataList.get(position).getDailyWindGust()*2.237);


        // The metric branch shows the stored values unchanged, each followed by its
        // string-resource suffix, in both the header and the detail views.
        if (temp_Unit.equals("metric")) {
            holder.temperature.setText(String.valueOf(dailyDataList.get(position).getDailyDayTemp())+ dailyActivity.getResources().getString(R.string.metric_c));

            holder.tv_currenttemp.setText(String.valueOf(dailyDataList.get(position).getDailyDayTemp())+ dailyActivity.getResources().getString(R.string.metric_c));
            holder.tv_wind.setText(String.valueOf(dailyDataList.get(position).getDailyWindSpeed())+dailyActivity.getResources().getString(R.string.wind_metric_unit));
            holder.tv_maxwindgust.setText(String.valueOf(dailyDataList.get(position).getDailyWindGust())+dailyActivity.getResources().getString(R.string.wind_metric_unit));

            holder.tv_feellike.setText(String.valueOf(dailyDataList.get(position).getDailyFeelsDayTemp())+ dailyActivity.getResources().getString(R.string.metric_c));

            holder.currentTempFeelTextView.setText(dailyActivity.getResources().getString(R.string.realfeel)+String.valueOf(dailyDataList.get(position).getDailyFeelsDayTemp())+dailyActivity.getResources().getString(R.string.metric_c));
        }

        else if (temp_Unit.equals("imperial")){
            // The imperial branch shows the converted values computed above, with the Fahrenheit
            // and imperial wind suffixes.
            holder.temperature.setText(dailyDayTempF + dailyActivity.getResources().getString(R.string.imperial_f));
            holder.tv_wind.setText(dailyWindF + dailyActivity.getResources().getString(R.string.wind_imperial_unit));
            holder.tv_maxwindgust.setText((dailyWinGustF+dailyActivity.getResources().getString(R.string.wind_imperial_unit)));
            holder.tv_currenttemp.setText(dailyDayTempF + dailyActivity.getResources().getString(R.string.imperial_f));
            holder.tv_feellike.setText(dailyFeelsDayTempF+dailyActivity.getResources().getString(R.string.imperial_f));
            holder.currentTempFeelTextView.setText(dailyActivity.getResources().getString(R.string.realfeel) + dailyFeelsDayTempF+ dailyActivity.getResources().getString(R.string.imperial_f));

        }


        // Humidity goes to two views, one in the header and one in the detail section.
        holder.humidity.setText(String.valueOf(dailyDataList.get(position).getDailyHumidity())+"%");
        holder.tv_currenthumidity.setText(String.valueOf(dailyDataList.get(position).getDailyHumidity())+"%");
        Long dateseconds= Long.valueOf(dailyDataList.get(position).getDailyDate());
        // The stored timestamps are in seconds, and multiplying by 1000 gives the milliseconds
        // Date expects. The pattern renders an abbreviated weekday, the day number and an
        // abbreviated month in the device's default locale and time zone.
        Date date=new Date(dateseconds*1000);
        String finaldate=new SimpleDateFormat("EEE, d MMM").format(date);

        // Sunrise, sunset, moonrise and moonset use the same seconds-to-milliseconds step with a
        // 12-hour "hh:mm aa" pattern.
        Long dateseconds1= Long.valueOf(dailyDataList.get(position).getDailySunRise());
        Date date1=new Date(dateseconds1*1000);
        String sunrise=new SimpleDateFormat("hh:mm aa").format(date1);

         //Sunset
        Long dateseconds2= Long.valueOf(dailyDataList.get(position).getDailySunSet());
        Date date2=new Date(dateseconds2*1000);
        String sunset=new SimpleDateFormat("hh:mm aa").format(date2);

        //Moon Rise
        Long dateseconds3= Long.valueOf(dailyDataList.get(position).getDailyMoonRise());
        Date date3=new Date(dateseconds3*1000);
        String moonrise=new SimpleDateFormat("hh:mm aa").format(date3);

        //Moon Set
        Long dateseconds4= Long.valueOf(dailyDataList.get(position).getDailyMoonSet());
        Date date4=new Date(dateseconds4*1000);
        String moonset=new SimpleDateFormat("hh:mm aa").format(date4);


        holder.date.setText(finaldate);
        // Hidden first here; the expand/collapse block below sets the final visibility for this
        // position.
        holder.chilid_layout.setVisibility(View.GONE);
        holder.tv_pressure.setText(String.valueOf(dailyDataList.get(position).getDailyPressure())+dailyActivity.getResources().getString(R.string.pressure_units));
        // Dew point is first written with the Celsius suffix, then overwritten in the imperial
        // case using the same truncating integer formula as the temperatures.
        holder.tv_dewpoint.setText(String.valueOf(dailyDataList.get(position).getDailyDewPoint())+dailyActivity.getResources().getString(R.string.metric_c));
        if (temp_Unit.equals("imperial")) {
            holder.tv_dewpoint.setText(((dailyDataList.get(position).getDailyDewPoint()*9/5)+32)+dailyActivity.getResources().getString(R.string.imperial_f));
        }
        holder.tv_cloudcover.setText(String.valueOf(dailyDataList.get(position).getDailyClouds())+"%");
        holder.tv_uvindex.setText(String.valueOf(dailyDataList.get(position).getDailyUVIndex()));
        // Cloud ceiling and shade have no field in the model here and always show the literal
        // "None".
        holder.tv_cloudceiling.setText("None");
        holder.tv_realshade.setText("None");
        holder.currentWeatherDescTextView.setText(dailyDataList.get(position).getDailyMainDescription());

        // Only seven descriptions are matched, case-insensitively, and Rain and Thunderstorm share
        // one animation. Any other description leaves whatever animation the recycled holder last
        // played.
        if(dailyDataList.get(position).getDailyMainDescription().equalsIgnoreCase("Clear")) {
            setAnimationView(holder, R.raw.sunny);
        }else if(dailyDataList.get(position).getDailyMainDescription().equalsIgnoreCase("Clouds")){
            setAnimationView(holder,R.raw.clouds);

        }else if(dailyDataList.get(position).getDailyMainDescription().equalsIgnoreCase("Mist")){
            setAnimationView(holder,R.raw.mist);

        }else if(dailyDataList.get(position).getDailyMainDescription().equalsIgnoreCase("Snow")){
            setAnimationView(holder,R.raw.snow);

        }else if(dailyDataList.get(position).getDailyMainDescription().equalsIgnoreCase("Rain")){
            setAnimationView(holder,R.raw.rain_thunder);

        }else if(dailyDataList.get(position).getDailyMainDescription().equalsIgnoreCase("Drizzle")) {
            setAnimationView(holder,R.raw.drizzle);

        }else if(dailyDataList.get(position).getDailyMainDescription().equalsIgnoreCase("Thunderstorm")){
            setAnimationView(holder,R.raw.rain_thunder);
        }


        // notifyDataSetChanged rebinds every visible row, so this branch runs for all of them
        // after a click. The recorded row slides down into view, and every other row plays the
        // slide-up animation and is hidden.
        if(currentPosition==position){
            Animation animation = AnimationUtils.loadAnimation(dailyActivity, R.anim.slidedownanim);
            holder.chilid_layout.setVisibility(View.VISIBLE);
            holder.chilid_layout.startAnimation(animation);

        }else{
            Animation animation = AnimationUtils.loadAnimation(dailyActivity,R.anim.slideupanim);
            holder.chilid_layout.startAnimation(animation);

            holder.chilid_layout.setVisibility(View.GONE);
        }

        // The listener captures the position passed to this bind. Every click triggers a full
        // rebind, which installs a fresh listener with the current position.
        holder.date_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking a closed row records its position, and the previously open row closes
                // on the rebind. Clicking the open row clears the record and hides it at once with
                // the slide-up animation; the rebind then keeps it hidden.
                if (holder.chilid_layout.getVisibility() == View.GONE) {
                    currentPosition = position;

                } else {
                    currentPosition = -1;
                    Animation animation = AnimationUtils.loadAnimation(dailyActivity, R.anim.slideupanim);
                    holder.chilid_layout.startAnimation(animation);

                    holder.chilid_layout.setVisibility(View.GONE);
                }

                // Rebinds every row so the new currentPosition takes effect in all holders, not
                // just this one.
                notifyDataSetChanged();
            }
        });

    }


    /**
     * Loads the same raw animation resource into both Lottie views of the row, the header icon and
     * the detail icon, and starts each looping indefinitely.
     */
    private void setAnimationView(ViewHolder holder,int res){
        holder.lottieAnimationView_temp_image.setAnimation(res);
        holder.lottieAnimationView_temp_image.loop(true);
        holder.lottieAnimationView_temp_image.playAnimation();

        holder.lottieAnimationView_currentWeatherIconImage.setAnimation(res);
        holder.lottieAnimationView_currentWeatherIconImage.loop(true);
        holder.lottieAnimationView_currentWeatherIconImage.playAnimation();
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return (dailyDataList==null)? 0:dailyDataList.size();

    }

    /**
     * Holds the row's views, looked up once by id from single_daily_item when the holder is
     * created, so binding does no repeated lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView temperature,tv_currenttemp,humidity,date,tv_feellike,tv_realshade,
                tv_wind,tv_maxwindgust,tv_uvindex,tv_currenthumidity,tv_humidity,currentTempFeelTextView,
                tv_indoorhumidity,tv_dewpoint,tv_cloudceiling,tv_pressure,tv_cloudcover,currentWeatherDescTextView,tv_visibility;
        LinearLayout date_layout,chilid_layout;
        LottieAnimationView lottieAnimationView_currentWeatherIconImage,lottieAnimationView_temp_image;
        ImageView drop_image;

        public ViewHolder( View itemView) {
            super(itemView);
            date= itemView.findViewById(R.id.tv_date);
            temperature=itemView.findViewById(R.id.tv_temp);
            tv_currenttemp=itemView.findViewById(R.id.tv_currenttemp);
            currentTempFeelTextView=itemView.findViewById(R.id.currentTempFeelTextView);
            currentWeatherDescTextView=itemView.findViewById(R.id.currentWeatherDescTextView);
            humidity=itemView.findViewById(R.id.tv_humidity);
            date_layout=itemView.findViewById(R.id.date_layout);
            chilid_layout=itemView.findViewById(R.id.child_layout);
            tv_feellike=itemView.findViewById(R.id.tv_feellike);
            tv_realshade=itemView.findViewById(R.id.tv_realshade);
            tv_wind=itemView.findViewById(R.id.tv_wind);
            tv_maxwindgust=itemView.findViewById(R.id.tv_maxwindgust);
            tv_uvindex=itemView.findViewById(R.id.tv_uvindex);
            tv_currenthumidity=itemView.findViewById(R.id.tv_currenthumidity);
            tv_humidity=itemView.findViewById(R.id.tv_humidity);
            tv_indoorhumidity=itemView.findViewById(R.id.tv_indoorhumidity);
            tv_dewpoint=itemView.findViewById(R.id.tv_dewpoint);
            tv_cloudceiling=itemView.findViewById(R.id.tv_cloudceiling);
            tv_pressure=itemView.findViewById(R.id.tv_pressure);
            tv_cloudcover=itemView.findViewById(R.id.tv_cloudcover);
            tv_visibility=itemView.findViewById(R.id.tv_visibility);
            lottieAnimationView_currentWeatherIconImage=itemView.findViewById(R.id.currentWeatherIconImage);
            lottieAnimationView_temp_image=itemView.findViewById(R.id.temp_image);
            drop_image=itemView.findViewById(R.id.drop_image);

        }
    }
}
