/*
 * Holds one set of current weather conditions in metric form, with each measurement split into a
 * numeric value field and a text unit field. Its field layout matches the imperial record beside
 * it, but the two share no type or code, so a change to one must be copied to the other by hand.
 * Callers set fields in any order and read them back through plain accessors, with no validation
 * or conversion. Unset fields keep Java defaults (0, false, null).
 */
package com.mobile.android.weather.advanced.forecast.acccuweather;

public class CurrentModelClasssMetric {
    /**
     * Package-private fields can be read or written directly by same-package code, which bypasses
     * the setters with no difference in result, because the setters only assign.
     */
    long EpochTime;
    String WeatherText;
    int WeatherIcon;
    boolean HasPrecipitation;
    String PrecipitationType;
    boolean IsDayTime;
    /**
     * Temperature values are ints, so any fraction must be dropped by the caller before setting,
     * while the unit string sits in its own field.
     */
    int Temperature_Metric_Value;
    String Temperature_Metric_Unit;

    int RealFeelTemperature_Metric_Value;
    int RealFeelTemperatureShade_Metric_Value;
    String RealFeelTemperature_Metric_Unit;
    String RealFeelTemperatureShade_Metric_Unit;

    int RelativeHumidity;

    int IndoorRelativeHumidity;

    int DewPoint_Metric_Value;
    String DewPoint_Metric_Unit;

    /**
     * The degrees value is text, not a number; callers must parse it before using it as an angle,
     * and malformed text is kept as given.
     */
    String Wind_Direction_Degrees;
    String Wind_Direction_Localized;
    float Speed_Metric_Value;
    String Speed_Metric_Unit;
    /**
     * Pressure and its unit are both stored as raw strings.
     */
    String Pressure;
    String PressureUnit;
    float WindGust_Speed_Metric_Value;
    String WindGust_Speed_Metric_Unit;

    int UVIndex;
    String UVIndexText;

    float Visibility_Metric_Value;
    String Visibility_Metric_unit;

    /**
     * A second wind speed, separate from Speed_Metric_Value: this one is an int, that one a float,
     * and neither setter touches the other, so they can disagree.
     */
    int Wind_Speed_Value_Metric;
    String Wind_Speed_Unit_Metric;

    public String getPressureUnit() {
        return PressureUnit;
    }

    public void setPressureUnit(String pressureUnit) {
        PressureUnit = pressureUnit;
    }

    public String getPressure() {
        return Pressure;
    }

    public void setPressure(String pressure) {
        Pressure = pressure;
    }

    /**
     * The int field is widened to float on return, so a stored 7 is read as 7.0f; setting it again
     * from that result needs an int cast.
     */
    public float getWind_Speed_Value_Metric() {
        return Wind_Speed_Value_Metric;
    }

    public void setWind_Speed_Value_Metric(int wind_Speed_Value_Metric) {
        Wind_Speed_Value_Metric = wind_Speed_Value_Metric;
    }

    public String getWind_Speed_Unit_Metric() {
        return Wind_Speed_Unit_Metric;
    }

    public void setWind_Speed_Unit_Metric(String wind_Speed_Unit_Metric) {
        Wind_Speed_Unit_Metric = wind_Speed_Unit_Metric;
    }

    /**
     * The epoch value is kept exactly as passed, with no conversion or check.
     */
    public long getEpochTime() {
        return EpochTime;
    }

    public void setEpochTime(long epochTime) {
        EpochTime = epochTime;
    }

    public String getWeatherText() {
        return WeatherText;
    }

    public void setWeatherText(String weatherText) {
        WeatherText = weatherText;
    }

    public int getWeatherIcon() {
        return WeatherIcon;
    }

    public void setWeatherIcon(int weatherIcon) {
        WeatherIcon = weatherIcon;
    }

    public boolean isHasPrecipitation() {
        return HasPrecipitation;
    }

    public void setHasPrecipitation(boolean hasPrecipitation) {
        HasPrecipitation = hasPrecipitation;
    }

    /**
     * The type string and the HasPrecipitation flag are set separately, so their values need not
     * agree.
     */
    public String getPrecipitationType() {
        return PrecipitationType;
    }

    public void setPrecipitationType(String precipitationType) {
        PrecipitationType = precipitationType;
    }

    /**
     * The accessors are named isDayTime and setDayTime, without the field's "Is" prefix, which
     * matters to any code that looks them up by name.
     */
    public boolean isDayTime() {
        return IsDayTime;
    }

    public void setDayTime(boolean dayTime) {
        IsDayTime = dayTime;
    }

    public int getTemperature_Metric_Value() {
        return Temperature_Metric_Value;
    }

    public void setTemperature_Metric_Value(int temperature_Metric_Value) {
        Temperature_Metric_Value = temperature_Metric_Value;
    }

    public int getRealFeelTemperature_Metric_Value() {
        return RealFeelTemperature_Metric_Value;
    }

    public void setRealFeelTemperature_Metric_Value(int realFeelTemperature_Metric_Value) {
        RealFeelTemperature_Metric_Value = realFeelTemperature_Metric_Value;
    }

    public int getRealFeelTemperatureShade_Metric_Value() {
        return RealFeelTemperatureShade_Metric_Value;
    }

    public void setRealFeelTemperatureShade_Metric_Value(int realFeelTemperatureShade_Metric_Value) {
        RealFeelTemperatureShade_Metric_Value = realFeelTemperatureShade_Metric_Value;
    }

    public String getTemperature_Metric_Unit() {
        return Temperature_Metric_Unit;
    }

    public void setTemperature_Metric_Unit(String temperature_Metric_Unit) {
        Temperature_Metric_Unit = temperature_Metric_Unit;
    }

    public String getRealFeelTemperature_Metric_Unit() {
        return RealFeelTemperature_Metric_Unit;
    }

    public void setRealFeelTemperature_Metric_Unit(String realFeelTemperature_Metric_Unit) {
        RealFeelTemperature_Metric_Unit = realFeelTemperature_Metric_Unit;
    }

    public String getRealFeelTemperatureShade_Metric_Unit() {
        return RealFeelTemperatureShade_Metric_Unit;
    }

    public void setRealFeelTemperatureShade_Metric_Unit(String realFeelTemperatureShade_Metric_Unit) {
        RealFeelTemperatureShade_Metric_Unit = realFeelTemperatureShade_Metric_Unit;
    }

    public int getRelativeHumidity() {
        return RelativeHumidity;
    }

    public void setRelativeHumidity(int relativeHumidity) {
        RelativeHumidity = relativeHumidity;
    }

    public int getIndoorRelativeHumidity() {
        return IndoorRelativeHumidity;
    }

    public void setIndoorRelativeHumidity(int indoorRelativeHumidity) {
        IndoorRelativeHumidity = indoorRelativeHumidity;
    }

    public int getDewPoint_Metric_Value() {
        return DewPoint_Metric_Value;
    }

    public void setDewPoint_Metric_Value(int dewPoint_Metric_Value) {
        DewPoint_Metric_Value = dewPoint_Metric_Value;
    }

    public String getDewPoint_Metric_Unit() {
        return DewPoint_Metric_Unit;
    }

    public void setDewPoint_Metric_Unit(String dewPoint_Metric_Unit) {
        DewPoint_Metric_Unit = dewPoint_Metric_Unit;
    }

    public String getWind_Direction_Degrees() {
        return Wind_Direction_Degrees;
    }

    public void setWind_Direction_Degrees(String wind_Direction_Degrees) {
        Wind_Direction_Degrees = wind_Direction_Degrees;
    }

    public String getWind_Direction_Localized() {
        return Wind_Direction_Localized;
    }

    public void setWind_Direction_Localized(String wind_Direction_Localized) {
        Wind_Direction_Localized = wind_Direction_Localized;
    }

    public float getSpeed_Metric_Value() {
        return Speed_Metric_Value;
    }

    public void setSpeed_Metric_Value(float speed_Metric_Value) {
        Speed_Metric_Value = speed_Metric_Value;
    }

    public String getSpeed_Metric_Unit() {
        return Speed_Metric_Unit;
    }

    public void setSpeed_Metric_Unit(String speed_Metric_Unit) {
        Speed_Metric_Unit = speed_Metric_Unit;
    }

    public float getWindGust_Speed_Metric_Value() {
        return WindGust_Speed_Metric_Value;
    }

    public void setWindGust_Speed_Metric_Value(float windGust_Speed_Metric_Value) {
        WindGust_Speed_Metric_Value = windGust_Speed_Metric_Value;
    }

    public String getWindGust_Speed_Metric_Unit() {
        return WindGust_Speed_Metric_Unit;
    }

    public void setWindGust_Speed_Metric_Unit(String windGust_Speed_Metric_Unit) {
        WindGust_Speed_Metric_Unit = windGust_Speed_Metric_Unit;
    }

    public int getUVIndex() {
        return UVIndex;
    }

    /**
     * "this." is required here and in setUVIndexText because the parameter has the field's name;
     * without it the field would stay unchanged.
     */
    public void setUVIndex(int UVIndex) {
        this.UVIndex = UVIndex;
    }

    public String getUVIndexText() {
        return UVIndexText;
    }

    public void setUVIndexText(String UVIndexText) {
        this.UVIndexText = UVIndexText;
    }

    /**
     * Visibility is a float, so fractional distances survive; the unit field and its accessors
     * spell "unit" in lowercase.
     */
    public float getVisibility_Metric_Value() {
        return Visibility_Metric_Value;
    }

    public void setVisibility_Metric_Value(float visibility_Metric_Value) {
        Visibility_Metric_Value = visibility_Metric_Value;
    }

    public String getVisibility_Metric_unit() {
        return Visibility_Metric_unit;
    }

    public void setVisibility_Metric_unit(String visibility_Metric_unit) {
        Visibility_Metric_unit = visibility_Metric_unit;
    }
}
