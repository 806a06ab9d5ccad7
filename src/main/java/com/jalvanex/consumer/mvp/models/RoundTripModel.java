package com.jalvanex.consumer.mvp.models;

import org.parceler.Parcel;

/**
 * Round-trip part of a fare answer: the extra amount charged for the way back.
 */
@Parcel
public class RoundTripModel {
    double amount;

    public RoundTripModel() {
    }

    public double getAmount() {
        return amount;
    }
}
