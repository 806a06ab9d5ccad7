package com.jalvanex.consumer.mvp.models;

import org.parceler.Parcel;

/**
 * A point of interest (merchant branch) that can serve as pickup. address is the short form,
 * full_address the formatted one. Fields stay package-private for PoiModel$$Parcelable.
 */
@Parcel
public class PoiModel {
    String ref_id;
    String name;
    String address;
    String full_address;
    double lat;
    double lng;
    String place_id;
    int place_type;

    public PoiModel() {
    }

    public String getRefId() {
        return ref_id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getFullAddress() {
        return full_address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getPlaceId() {
        return place_id;
    }

    public int getPlaceType() {
        return place_type;
    }
}
