package com.jalvanex.consumer.mvp.models;

/**
 * Asks for a service to be opened at a place it does not cover yet: the drop-off point and the
 * service type.
 */
public class FeatureRequestModel {
    private Double lat;
    private Double lng;
    private int service_type;

    public FeatureRequestModel(Double lat, Double lng, int serviceType) {
        this.lat = lat;
        this.lng = lng;
        this.service_type = serviceType;
    }
}
