/*
 * Bean for one day of the One Call answer: the home screen builds one per element of "daily", and
 * the list travels as a Serializable extra to the daily and weekend screens. Setters store values
 * unchanged, so any conversion happens in parseForecast before storing or in the code that reads
 * them.
 */
package com.mobile.android.weather.advanced.forecast.openweather;

import java.io.Serializable;

/**
 * One day of the One Call forecast. Dates and sun and moon times are epoch seconds kept as
 * text; temperatures are whole degrees Celsius and wind speeds metres per second.
 */
public class DailyModelClass implements Serializable {
    /**
     * Filled with getString from the numeric "dt", so it holds the digits of the epoch seconds,
     * not a formatted date.
     */
    private String dailyDate;
    /**
     * Sunrise, sunset, moonrise and moonset are kept the same way, as the number's text.
     */
    private String dailySunRise;
    private String dailySunSet;
    private String dailyMoonRise;
    private String dailyMoonSet;
    /**
     * getInt truncates toward zero, so 23.9 is stored as 23; the morning, evening, night and
     * feels-like fields below are read the same way.
     */
    private int dailyDayTemp;
    private int dailyMorningTemp;
    private int dailyEveningTemp;
    private int dailyNightTemp;
    /**
     * Only the daytime feels-like value is kept.
     */
    private int dailyFeelsDayTemp;
    private int dailyPressure;
    private int dailyHumidity;
    /**
     * Truncated by getInt like the temperatures.
     */
    private int dailyDewPoint;
    /**
     * Wind speed and direction are read with getDouble and keep their fractions.
     */
    private double dailyWindSpeed;
    private double dailyWindDegree;
    /**
     * 0 when the day has no "wind_gust".
     */
    private double dailyWindGust;
    private int dailyClouds;
    /**
     * The raw "pop" number, stored without scaling.
     */
    private double dailyPop;
    /**
     * 0 when "rain" is absent; it is read as a plain number, not an object.
     */
    private double dailyRain;
    private double dailyUVIndex;
    /**
     * The "main" text of the first "weather" entry only.
     */
    private String dailyMainDescription;

    public String getDailyDate() {
        return dailyDate;
    }

    public void setDailyDate(String dailyDate) {
        this.dailyDate = dailyDate;
    }

    public String getDailySunRise() {
        return dailySunRise;
    }

    public void setDailySunRise(String dailySunRise) {
        this.dailySunRise = dailySunRise;
    }

    public String getDailySunSet() {
        return dailySunSet;
    }

    public void setDailySunSet(String dailySunSet) {
        this.dailySunSet = dailySunSet;
    }

    public String getDailyMoonRise() {
        return dailyMoonRise;
    }

    public void setDailyMoonRise(String dailyMoonRise) {
        this.dailyMoonRise = dailyMoonRise;
    }

    public String getDailyMoonSet() {
        return dailyMoonSet;
    }

    public void setDailyMoonSet(String dailyMoonSet) {
        this.dailyMoonSet = dailyMoonSet;
    }

    public int getDailyDayTemp() {
        return dailyDayTemp;
    }

    public void setDailyDayTemp(int dailyDayTemp) {
        this.dailyDayTemp = dailyDayTemp;
    }

    public int getDailyMorningTemp() {
        return dailyMorningTemp;
    }

    public void setDailyMorningTemp(int dailyMorningTemp) {
        this.dailyMorningTemp = dailyMorningTemp;
    }

    public int getDailyEveningTemp() {
        return dailyEveningTemp;
    }

    public void setDailyEveningTemp(int dailyEveningTemp) {
        this.dailyEveningTemp = dailyEveningTemp;
    }

    public int getDailyNightTemp() {
        return dailyNightTemp;
    }

    public void setDailyNightTemp(int dailyNightTemp) {
        this.dailyNightTemp = dailyNightTemp;
    }

    public int getDailyFeelsDayTemp() {
        return dailyFeelsDayTemp;
    }

    public void setDailyFeelsDayTemp(int dailyFeelsDayTemp) {
        this.dailyFeelsDayTemp = dailyFeelsDayTemp;
    }

    public int getDailyPressure() {
        return dailyPressure;
    }

    public void setDailyPressure(int dailyPressure) {
        this.dailyPressure = dailyPressure;
    }

    public int getDailyHumidity() {
        return dailyHumidity;
    }

    public void setDailyHumidity(int dailyHumidity) {
        this.dailyHumidity = dailyHumidity;
    }

    public int getDailyDewPoint() {
        return dailyDewPoint;
    }

    public void setDailyDewPoint(int dailyDewPoint) {
        this.dailyDewPoint = dailyDewPoint;
    }

    public double getDailyWindSpeed() {
        return dailyWindSpeed;
    }

    public void setDailyWindSpeed(double dailyWindSpeed) {
        this.dailyWindSpeed = dailyWindSpeed;
    }

    public double getDailyWindDegree() {
        return dailyWindDegree;
    }

    public void setDailyWindDegree(double dailyWindDegree) {
        this.dailyWindDegree = dailyWindDegree;
    }

    public double getDailyWindGust() {
        return dailyWindGust;
    }

    public void setDailyWindGust(double dailyWindGust) {
        this.dailyWindGust = dailyWindGust;
    }

    public int getDailyClouds() {
        return dailyClouds;
    }

    public void setDailyClouds(int dailyClouds) {
        this.dailyClouds = dailyClouds;
    }

    public double getDailyPop() {
        return dailyPop;
    }

    public void setDailyPop(double dailyPop) {
        this.dailyPop = dailyPop;
    }

    public double getDailyRain() {
        return dailyRain;
    }

    public void setDailyRain(double dailyRain) {
        this.dailyRain = dailyRain;
    }

    public double getDailyUVIndex() {
        return dailyUVIndex;
    }

    public void setDailyUVIndex(double dailyUVIndex) {
        this.dailyUVIndex = dailyUVIndex;
    }

    public String getDailyMainDescription() {
        return dailyMainDescription;
    }

    public void setDailyMainDescription(String dailyMainDescription) {
        this.dailyMainDescription = dailyMainDescription;
    }
}
