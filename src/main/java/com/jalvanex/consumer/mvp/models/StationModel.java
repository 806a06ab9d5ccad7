/*
 * Holds one station's name, its counts of active and available bikers, its coordinates and a
 * distance, as a plain mutable bean whose getters and setters each read or write one field.
 */
package com.jalvanex.consumer.mvp.models;

public class StationModel {


    private String station_name ;
    private int active_biker ;

    private int available_biker ;

    private double lat ;

    private double lng ;

    private double distance ;

    /**
     * The no-argument constructor leaves the name null and every number at zero, for code that
     * fills the object through the setters.
     */
    public StationModel() {
    }

    /**
     * Arguments are stored as given, with no range checks on the coordinates or counts.
     */
    public StationModel(String station_name, int active_biker, int available_biker, double lat, double lng, double distance) {
        this.station_name = station_name;
        this.active_biker = active_biker;
        this.available_biker = available_biker;
        this.lat = lat;
        this.lng = lng;
        this.distance = distance;
    }


    /**
     * Accessor names drop the underscores of the fields, so getStationName reads station_name.
     */
    public String getStationName() {
        return station_name;
    }

    public void setStationName(String station_name) {
        this.station_name = station_name;
    }


    public int getActiveBiker() {
        return active_biker;
    }

    public void setActiveBiker(int active_biker) {
        this.active_biker = active_biker;
    }


    public int getAvailableBiker() {
        return available_biker;
    }

    public void setAvailableBiker(int available_biker) {
        this.available_biker = available_biker;
    }


    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }


    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }


    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
