package com.jalvanex.consumer.mvp.models;

/**
 * Pickup point of a fare check, sent as "pick_up": {"lat", "lng"}.
 */
public class PickUpModel {
    private Double lat;
    private Double lng;

    public PickUpModel(Double lat, Double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
