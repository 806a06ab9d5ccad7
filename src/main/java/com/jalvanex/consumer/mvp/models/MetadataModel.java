/*
 * Groups the pickup, drop-off and round-trip settings and answers simple display questions from
 * them. Each helper checks for null first, so a missing section reads as no pickup, no drop-off,
 * or do not use the current location, instead of throwing.
 */
package com.jalvanex.consumer.mvp.models;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class MetadataModel {
    MetaPickUpModel pick_up;
    MetaDropOffModel drop_off;
    MetaRoundTripModel round_trip;

    @ParcelConstructor
    public MetadataModel(MetaPickUpModel pick_up, MetaDropOffModel drop_off, MetaRoundTripModel round_trip) {
        this.pick_up = pick_up;
        this.drop_off = drop_off;
        this.round_trip = round_trip;
    }

    public MetaPickUpModel getPickUp() {
        return pick_up;
    }

    public void setPickUp(MetaPickUpModel pick_up) {
        this.pick_up = pick_up;
    }

    public MetaDropOffModel getDropOff() {
        return drop_off;
    }

    public void setDropOff(MetaDropOffModel drop_off) {
        this.drop_off = drop_off;
    }

    public MetaRoundTripModel getRoundTrip() {
        return round_trip;
    }

    public void setRoundTrip(MetaRoundTripModel round_trip) {
        this.round_trip = round_trip;
    }

    /**
     * True only when pick_up and its default value both exist and that default is the current
     * location. For example, a null default value gives false.
     */
    public boolean shouldDisplayCurrentLocationAsPickup() {
        return pick_up != null && pick_up.getDefaultValue() != null
                && pick_up.getDefaultValue().isCurrentLocation();
    }

    /**
     * A section counts as present when it exists and is not hidden. A null pick_up gives false.
     */
    public boolean hasPickup() {
        return pick_up != null && !pick_up.isHidden();
    }

    /**
     * Same rule as hasPickup. A null drop_off, or one whose hidden flag is true, gives false.
     */
    public boolean hasDropoff() {
        return drop_off != null && !drop_off.isHidden();
    }
}
