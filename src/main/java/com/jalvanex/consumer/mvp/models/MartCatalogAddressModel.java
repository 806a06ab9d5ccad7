/*
 * Holds an address with coordinates, a place id and a place type. The constructor also stores the
 * short address as primary_name and the full address as secondary_name, so each pair starts out
 * equal.
 */
package com.jalvanex.consumer.mvp.models;

public class MartCatalogAddressModel {
    private String shortAddress;
    private String address;
    private String primary_name;
    private String secondary_name;
    private double lat;
    private double lng;
    private String placeId;
    private int placeType;

    public MartCatalogAddressModel (String shortAddress, String address, double lat
            , double lng, String placeId, int placeType) {
        this.shortAddress = shortAddress;
        this.address = address;
        this.primary_name = shortAddress;
        this.secondary_name = address;
        this.lat = lat;
        this.lng = lng;
        this.placeId = placeId;
        this.placeType = placeType;
    }
}
