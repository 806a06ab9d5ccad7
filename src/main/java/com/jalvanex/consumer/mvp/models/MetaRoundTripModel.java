package com.jalvanex.consumer.mvp.models;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * Package-private like MetaDropOffModel, with the same single hidden flag for the round-trip
 * option of a service.
 */
@Parcel
class MetaRoundTripModel {
    boolean hidden;

    @ParcelConstructor
    public MetaRoundTripModel(boolean hidden) {
        this.hidden = hidden;
    }
}
