package com.jalvanex.consumer.mvp.models;

/**
 * Answer of the service availability check. Whether the service can be booked is told by the
 * common status and message of the response.
 */
public class AvailabilityModel extends CommonResponseModel {

    public AvailabilityModel() {
        //Serialization support
    }
}
