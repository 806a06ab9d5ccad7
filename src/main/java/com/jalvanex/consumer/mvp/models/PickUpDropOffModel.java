/*
 * Holds the pickup and drop-off addresses chosen so far plus a PoiModel. A side counts as selected
 * exactly when its address is non-null. The Parcelable wrapper rebuilds it through the constructor
 * marked @ParcelConstructor and sets the two addresses directly.
 */
package com.jalvanex.consumer.mvp.models;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.ParcelProperty;

@Parcel
public class PickUpDropOffModel {

    AddressModel pickUpAddress;
    AddressModel dropOffAddress;

    PoiModel mPoiModel;

    public PickUpDropOffModel() {
    }


    /**
     * The string must match the field name mPoiModel, so renaming the field means changing it here
     * too.
     */
    @ParcelConstructor
    public PickUpDropOffModel(@ParcelProperty("mPoiModel") PoiModel poiModel) {
        mPoiModel = poiModel;
    }

    public AddressModel getPickUpAddress() {
        return this.pickUpAddress;
    }

    public void setPickUpAddress(AddressModel pickUpAddress) {
        this.pickUpAddress = pickUpAddress;
    }

    public AddressModel getDropOffAddress() {
        return this.dropOffAddress;
    }

    public void setDropOffAddress(AddressModel dropOffAddress) {
        this.dropOffAddress = dropOffAddress;
    }

    public boolean isPickUpSelected() {
        return getPickUpAddress() != null;
    }

    public boolean isDropOffSelected() {
        return getDropOffAddress() != null;
    }

    public PoiModel getPoiModel() {
        return mPoiModel;
    }

    public void setPoiModel(PoiModel poiModel) {
        this.mPoiModel = poiModel;
    }
}
