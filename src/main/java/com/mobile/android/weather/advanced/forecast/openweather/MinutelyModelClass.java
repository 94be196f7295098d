package com.mobile.android.weather.advanced.forecast.openweather;

import java.io.Serializable;

/**
 * One minute of the One Call precipitation forecast; the date is epoch seconds kept as text.
 */
public class MinutelyModelClass implements Serializable {
    private String minutelyDate;
    /**
     * The value as the server sends it for that minute. The request asks for metric units and
     * nothing here converts it.
     */
    private double minutelyPrecipitation;

    public String getMinutelyDate() {
        return minutelyDate;
    }

    public void setMinutelyDate(String minutelyDate) {
        this.minutelyDate = minutelyDate;
    }

    public double getMinutelyPrecipitation() {
        return minutelyPrecipitation;
    }

    public void setMinutelyPrecipitation(double minutelyPrecipitation) {
        this.minutelyPrecipitation = minutelyPrecipitation;
    }
}
