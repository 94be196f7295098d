package com.mobile.android.weather.advanced.forecast.openweather;

/**
 * One three-hour step of the 5-day forecast; the date is the server's "dt_txt" text and
 * temperatures are whole degrees Celsius.
 */
public class MonthlyModelClass {
    private String date;
    private int temperatureMetric;
    private int temperatureFeelsLikeMetric;
    private int temperatureMinMetric;
    private int temperatureMaxMetric;
    private int temp_kf;
    private int humidity;
    private double windspeed;
    private double windgust;
    private int winddeg;
    private int cloud_all;
    private double rain_3hr;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getTemperatureMetric() {
        return temperatureMetric;
    }

    public void setTemperatureMetric(int temperatureMetric) {
        this.temperatureMetric = temperatureMetric;
    }

    public int getTemperatureFeelsLikeMetric() {
        return temperatureFeelsLikeMetric;
    }

    public void setTemperatureFeelsLikeMetric(int temperatureFeelsLikeMetric) {
        this.temperatureFeelsLikeMetric = temperatureFeelsLikeMetric;
    }

    public int getTemperatureMinMetric() {
        return temperatureMinMetric;
    }

    public void setTemperatureMinMetric(int temperatureMinMetric) {
        this.temperatureMinMetric = temperatureMinMetric;
    }

    public int getTemperatureMaxMetric() {
        return temperatureMaxMetric;
    }

    public void setTemperatureMaxMetric(int temperatureMaxMetric) {
        this.temperatureMaxMetric = temperatureMaxMetric;
    }

    public int getTemp_kf() {
        return temp_kf;
    }

    public void setTemp_kf(int temp_kf) {
        this.temp_kf = temp_kf;
    }

    public int getHumidity() {
        return humidity;
    }

    public void setHumidity(int humidity) {
        this.humidity = humidity;
    }

    public double getWindspeed() {
        return windspeed;
    }

    public void setWindspeed(double windspeed) {
        this.windspeed = windspeed;
    }

    public double getWindgust() {
        return windgust;
    }

    public void setWindgust(double windgust) {
        this.windgust = windgust;
    }

    public int getWinddeg() {
        return winddeg;
    }

    public void setWinddeg(int winddeg) {
        this.winddeg = winddeg;
    }

    public int getCloud_all() {
        return cloud_all;
    }

    public void setCloud_all(int cloud_all) {
        this.cloud_all = cloud_all;
    }

    public double getRain_3hr() {
        return rain_3hr;
    }

    public void setRain_3hr(double rain_3hr) {
        this.rain_3hr = rain_3hr;
    }
}
