/*
 * Plain bean for one geocoding result: a place name and country with its coordinates, each setter
 * storing its value unchanged for whoever reads it back.
 */
package com.mobile.android.weather.advanced.forecast.geocoiding;

/**
 * One place found by the geocoding search.
 */
public class PlacesModelClasses {
    private String placeName;
    private String countryName;
    /**
     * Both coordinates read 0 until set, so an unfilled place looks like 0,0 rather than failing;
     * the names stay null.
     */
    private double placeLatitude;
    private double placeLongitude;

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public double getPlaceLatitude() {
        return placeLatitude;
    }

    public void setPlaceLatitude(double placeLatitude) {
        this.placeLatitude = placeLatitude;
    }

    public double getPlaceLongitude() {
        return placeLongitude;
    }

    public void setPlaceLongitude(double placeLongitude) {
        this.placeLongitude = placeLongitude;
    }
}
