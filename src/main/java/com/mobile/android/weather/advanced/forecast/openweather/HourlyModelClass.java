/*
 * Bean for one hour of the One Call answer; the home screen builds one per element of "hourly",
 * its strip and the hourly and UV screens read them, and Serializable lets the list ride in an
 * Intent extra.
 */
package com.mobile.android.weather.advanced.forecast.openweather;

import java.io.Serializable;

/**
 * One hour of the One Call forecast; the date is epoch seconds kept as text and the temperature
 * is held both in Celsius and in Fahrenheit.
 */
public class HourlyModelClass implements Serializable {
    /**
     * "dt" read with getString, so the epoch seconds as digits.
     */
    private String hourlyDate;
    /**
     * Whole degrees: getInt truncates the server's number, e.g. 21.7 becomes 21.
     */
    private int hourlyTemperatureMetric;
    /**
     * Derived from the truncated Celsius value in integer arithmetic: 21 gives 21*9=189, /5=37,
     * +32=69.
     */
    private int hourlyTemperatureImperial;
    /**
     * Only a Celsius feels-like value is kept; it has no Fahrenheit twin.
     */
    private int hourlyFeelslikeTemperatureMetric;
    private int hourlyHumidity;
    private double hourlyUVI;
    /**
     * The icon code of the first "weather" entry, stored as given.
     */
    private String hourlyWeatherIcon;
    private String hourlyWeatherMainDescription;

    public String getHourlyDate() {
        return hourlyDate;
    }

    public void setHourlyDate(String hourlyDate) {
        this.hourlyDate = hourlyDate;
    }

    public int getHourlyTemperatureMetric() {
        return hourlyTemperatureMetric;
    }

    public void setHourlyTemperatureMetric(int hourlyTemperatureMetric) {
        this.hourlyTemperatureMetric = hourlyTemperatureMetric;
    }

    public int getHourlyTemperatureImperial() {
        return hourlyTemperatureImperial;
    }

    public void setHourlyTemperatureImperial(int hourlyTemperatureImperial) {
        this.hourlyTemperatureImperial = hourlyTemperatureImperial;
    }

    public int getHourlyFeelslikeTemperatureMetric() {
        return hourlyFeelslikeTemperatureMetric;
    }

    public void setHourlyFeelslikeTemperatureMetric(int hourlyFeelslikeTemperatureMetric) {
        this.hourlyFeelslikeTemperatureMetric = hourlyFeelslikeTemperatureMetric;
    }

    public int getHourlyHumidity() {
        return hourlyHumidity;
    }

    public void setHourlyHumidity(int hourlyHumidity) {
        this.hourlyHumidity = hourlyHumidity;
    }

    public double getHourlyUVI() {
        return hourlyUVI;
    }

    public void setHourlyUVI(double hourlyUVI) {
        this.hourlyUVI = hourlyUVI;
    }

    public String getHourlyWeatherIcon() {
        return hourlyWeatherIcon;
    }

    public void setHourlyWeatherIcon(String hourlyWeatherIcon) {
        this.hourlyWeatherIcon = hourlyWeatherIcon;
    }

    public String getHourlyWeatherMainDescription() {
        return hourlyWeatherMainDescription;
    }

    public void setHourlyWeatherMainDescription(String hourlyWeatherMainDescription) {
        this.hourlyWeatherMainDescription = hourlyWeatherMainDescription;
    }
}
