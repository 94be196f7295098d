/*
 * Holds one set of current weather conditions, with each measurement split into a numeric value
 * field and a text unit field, plus a second wind speed pair under metric names. The class has no
 * logic of its own. Callers fill it through the setters in any order and read it back through the
 * getters, and nothing checks, converts or links one field to another. Fields left unset keep Java
 * defaults (0, false, null), which a reader cannot tell apart from a real zero or false.
 */
package com.mobile.android.weather.advanced.forecast.acccuweather;

public class CurrentModelClasssImperial {
    /**
     * The fields have no access modifier, so code in the same package can read or write them
     * directly and skip the setters; since the accessors do nothing more, both routes give the
     * same result.
     */
    long EpochTime;
    String WeatherText;
    int WeatherIcon;
    boolean HasPrecipitation;
    String PrecipitationType;
    boolean IsDayTime;

    /**
     * Temperature, real-feel and dew point values are ints, so a caller must round or truncate a
     * fractional reading before storing it; the unit text is held separately and never compared
     * with the value.
     */
    int Temperature_Imperial_Value;
    String Temperature_Imperial_Unit;

    int RealFeelTemperature_Imperial_Value;
    int RealFeelTemperatureShade_Imperial_Value;
    String RealFeelTemperature_Imperial_Unit;
    String RealFeelTemperatureShade_Imperial_Unit;

    int RelativeHumidity;

    int IndoorRelativeHumidity;

    int DewPoint_Imperial_Value;
    String DewPoint_Imperial_Unit;

    /**
     * Wind direction in degrees is kept as text, not a number, so angle arithmetic needs the
     * caller to parse it first, and a non-numeric string is stored unchanged.
     */
    String Wind_Direction_Degrees;
    String Wind_Direction_Localized;
    float Speed_Imperial_Value;
    String Speed_Imperial_Unit;
    /**
     * Pressure is also text, with its unit held apart, and nothing here parses it.
     */
    String Pressure;
    String PressureUnit;
    float WindGust_Speed_Imperial_Value;
    String WindGust_Speed_Imperial_Unit;

    int UVIndex;
    String UVIndexText;

    float Visibility_Imperial_Value;
    String Visibility_Imperial_unit;

    /**
     * This pair is independent of Speed_Imperial_Value and its unit: setting one never updates the
     * other, so a caller that wants both must set both.
     */
    int Wind_Speed_Value_Metric;
    String Wind_Speed_Unit_Metric;

    public String getPressure() {
        return Pressure;
    }

    public void setPressure(String pressure) {
        Pressure = pressure;
    }

    public String getPressureUnit() {
        return PressureUnit;
    }

    public void setPressureUnit(String pressureUnit) {
        PressureUnit = pressureUnit;
    }

    /**
     * Returns the int field widened to float, so a stored 12 comes back as 12.0f; the setter
     * accepts only an int, so writing a float back needs a cast that drops any fraction.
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
     * The time value is stored exactly as passed, with no unit conversion or range check.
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
     * The precipitation type is stored independently of HasPrecipitation, so it can be non-null
     * while the flag is false, or null while it is true.
     */
    public String getPrecipitationType() {
        return PrecipitationType;
    }

    public void setPrecipitationType(String precipitationType) {
        PrecipitationType = precipitationType;
    }

    /**
     * The accessor pair drops the field's "Is" prefix, so code that finds accessors by name must
     * use isDayTime and setDayTime.
     */
    public boolean isDayTime() {
        return IsDayTime;
    }

    public void setDayTime(boolean dayTime) {
        IsDayTime = dayTime;
    }

    public int getTemperature_Imperial_Value() {
        return Temperature_Imperial_Value;
    }

    public void setTemperature_Imperial_Value(int temperature_Imperial_Value) {
        Temperature_Imperial_Value = temperature_Imperial_Value;
    }

    public int getRealFeelTemperature_Imperial_Value() {
        return RealFeelTemperature_Imperial_Value;
    }

    public void setRealFeelTemperature_Imperial_Value(int realFeelTemperature_Imperial_Value) {
        RealFeelTemperature_Imperial_Value = realFeelTemperature_Imperial_Value;
    }

    public int getRealFeelTemperatureShade_Imperial_Value() {
        return RealFeelTemperatureShade_Imperial_Value;
    }

    public void setRealFeelTemperatureShade_Imperial_Value(int realFeelTemperatureShade_Imperial_Value) {
        RealFeelTemperatureShade_Imperial_Value = realFeelTemperatureShade_Imperial_Value;
    }

    public String getTemperature_Imperial_Unit() {
        return Temperature_Imperial_Unit;
    }

    public void setTemperature_Imperial_Unit(String temperature_Imperial_Unit) {
        Temperature_Imperial_Unit = temperature_Imperial_Unit;
    }

    public String getRealFeelTemperature_Imperial_Unit() {
        return RealFeelTemperature_Imperial_Unit;
    }

    public void setRealFeelTemperature_Imperial_Unit(String realFeelTemperature_Imperial_Unit) {
        RealFeelTemperature_Imperial_Unit = realFeelTemperature_Imperial_Unit;
    }

    public String getRealFeelTemperatureShade_Imperial_Unit() {
        return RealFeelTemperatureShade_Imperial_Unit;
    }

    public void setRealFeelTemperatureShade_Imperial_Unit(String realFeelTemperatureShade_Imperial_Unit) {
        RealFeelTemperatureShade_Imperial_Unit = realFeelTemperatureShade_Imperial_Unit;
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

    public int getDewPoint_Imperial_Value() {
        return DewPoint_Imperial_Value;
    }

    public void setDewPoint_Imperial_Value(int dewPoint_Imperial_Value) {
        DewPoint_Imperial_Value = dewPoint_Imperial_Value;
    }

    public String getDewPoint_Imperial_Unit() {
        return DewPoint_Imperial_Unit;
    }

    public void setDewPoint_Imperial_Unit(String dewPoint_Imperial_Unit) {
        DewPoint_Imperial_Unit = dewPoint_Imperial_Unit;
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

    public float getSpeed_Imperial_Value() {
        return Speed_Imperial_Value;
    }

    public void setSpeed_Imperial_Value(float speed_Imperial_Value) {
        Speed_Imperial_Value = speed_Imperial_Value;
    }

    public String getSpeed_Imperial_Unit() {
        return Speed_Imperial_Unit;
    }

    public void setSpeed_Imperial_Unit(String speed_Imperial_Unit) {
        Speed_Imperial_Unit = speed_Imperial_Unit;
    }

    public float getWindGust_Speed_Imperial_Value() {
        return WindGust_Speed_Imperial_Value;
    }

    public void setWindGust_Speed_Imperial_Value(float windGust_Speed_Imperial_Value) {
        WindGust_Speed_Imperial_Value = windGust_Speed_Imperial_Value;
    }

    public String getWindGust_Speed_Imperial_Unit() {
        return WindGust_Speed_Imperial_Unit;
    }

    public void setWindGust_Speed_Imperial_Unit(String windGust_Speed_Imperial_Unit) {
        WindGust_Speed_Imperial_Unit = windGust_Speed_Imperial_Unit;
    }

    public int getUVIndex() {
        return UVIndex;
    }

    /**
     * The parameter shadows the field, so this setter and setUVIndexText need "this."; without it
     * the assignment would only change the parameter.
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
     * Visibility is a float, unlike the integer temperatures, so fractional distances are kept;
     * its unit field spells "unit" in lowercase, and the accessors follow that spelling.
     */
    public float getVisibility_Imperial_Value() {
        return Visibility_Imperial_Value;
    }

    public void setVisibility_Imperial_Value(float visibility_Imperial_Value) {
        Visibility_Imperial_Value = visibility_Imperial_Value;
    }

    public String getVisibility_Imperial_unit() {
        return Visibility_Imperial_unit;
    }

    public void setVisibility_Imperial_unit(String visibility_Imperial_unit) {
        Visibility_Imperial_unit = visibility_Imperial_unit;
    }
}
