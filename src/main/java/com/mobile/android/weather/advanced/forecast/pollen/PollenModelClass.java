/*
 * Holds one pollen reading as four mutable fields: a name, an integer value, a condition text and
 * an integer category value, each read and written through its own getter and setter with no
 * checks.
 */
package com.mobile.android.weather.advanced.forecast.pollen;

public class PollenModelClass
{
    private String pollenName;
    private int pollenValue;
    private String pollenCondition;
    private int pollencategoryValue;

    public String getPollenName() {
        return pollenName;
    }

    public void setPollenName(String pollenName) {
        this.pollenName = pollenName;
    }

    public int getPollenValue() {
        return pollenValue;
    }

    public void setPollenValue(int pollenValue) {
        this.pollenValue = pollenValue;
    }

    public String getPollenCondition() {
        return pollenCondition;
    }

    public void setPollenCondition(String pollenCondition) {
        this.pollenCondition = pollenCondition;
    }

    public int getPollencategoryValue() {
        return pollencategoryValue;
    }

    public void setPollencategoryValue(int pollencategoryValue) {
        this.pollencategoryValue = pollencategoryValue;
    }

    /**
     * Prints both strings inside single quotes, so a null one shows as 'null'; the two integers
     * show 0 until a setter has run.
     */
    @Override
    public String toString() {
        return "PollenModelClass{" +
                "pollenName='" + pollenName + '\'' +
                ", pollenValue=" + pollenValue +
                ", pollenCondition='" + pollenCondition + '\'' +
                ", pollencategoryValue=" + pollencategoryValue +
                '}';
    }
}
