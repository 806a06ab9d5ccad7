package com.jalvanex.consumer.mvp.models;

/**
 * One drop-off point of a fare check, an element of "drop_offs": {"lat", "lng"}.
 */
public class DropOffModel {
    private Double lat;
    private Double lng;

    public DropOffModel(Double lat, Double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
