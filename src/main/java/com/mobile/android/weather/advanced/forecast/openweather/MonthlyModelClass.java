/*
 * Plain holder for one three-hour step, filled field by field in MonthlyForecast's response
 * handler and handed in a list to MonthlyAdapter; unlike the One Call models it is not
 * Serializable and stays inside that screen.
 */
package com.mobile.android.weather.advanced.forecast.openweather;

/**
 * One three-hour step of the 5-day forecast; the date is the server's "dt_txt" text and
 * temperatures are whole degrees Celsius.
 */
public class MonthlyModelClass {
    /**
     * The server's "dt_txt" text, not parsed into a time.
     */
    private String date;
    /**
     * Whole Celsius, truncated by getInt.
     */
    private int temperatureMetric;
    private int temperatureFeelsLikeMetric;
    /**
     * temp_kf is truncated to an int too.
     */
    private int temp_kf;
    private int humidity;
    private double windspeed;
    /**
     * 0 when the step has no gust.
     */
    private double windgust;
    /**
     * Read with getInt, so whole degrees.
     */
    private int winddeg;
    private int cloud_all;
    /**
     * The "3h" value of the step's "rain" object, 0 when there is none.
     */
    private double rain_3hr;
    private int pressure;
    /**
     * Read with getInt like pressure; a step lacking either level key throws and is never built.
     */
    private int sea_level;
    private int grnd_level;
    /**
     * The "pod" text of the step's "sys" object, stored as given.
     */
    private String pod;
    /**
     * Read straight from the step with getInt.
     */
    private int visibility;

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

    public int getPressure() {
        return pressure;
    }

    public void setPressure(int pressure) {
        this.pressure = pressure;
    }

    public int getSea_level() {
        return sea_level;
    }

    public void setSea_level(int sea_level) {
        this.sea_level = sea_level;
    }

    public int getGrnd_level() {
        return grnd_level;
    }

    public void setGrnd_level(int grnd_level) {
        this.grnd_level = grnd_level;
    }

    public String getPod() {
        return pod;
    }

    public void setPod(String pod) {
        this.pod = pod;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }
}
