/*
 * Bundles a service fee, pickup and drop-off addresses, and a branch id. The second constructor
 * builds everything from a fare response and a drop-off AddressModel. The fee comes from the fare
 * amount, promo code and discount, the pickup from the fare response's poi, and the drop-off from
 * the given address.
 */
package com.jalvanex.consumer.mvp.models;

public class MartBridgeModel {
    MartCatalogServiceFee serviceFee;
    MartCatalogAddressModel pickUp;
    MartCatalogAddressModel dropOff;
    String branchId;

    /**
     * Sets the fee and both addresses directly. branchId is left null.
     */
    public MartBridgeModel (MartCatalogServiceFee serviceFee, MartCatalogAddressModel pickUp
            ,MartCatalogAddressModel dropOff) {
        this.serviceFee = serviceFee;
        this.pickUp = pickUp;
        this.dropOff = dropOff;
    }

    /**
     * Every poi value is read through fareResponse.getPoi() again each time. Both getPoi() and
     * dropOffAddress must be non-null, or this throws a NullPointerException.
     */
    public MartBridgeModel (CheckTaskFareResponseModel fareResponse, AddressModel dropOffAddress) {
        this.serviceFee = new MartCatalogServiceFee(fareResponse.getFareAmt()
                , fareResponse.getPromoCode(), fareResponse.getDiscountAmt());
        this.pickUp = new MartCatalogAddressModel(fareResponse.getPoi().getAddress()
                ,fareResponse.getPoi().getFullAddress(),fareResponse.getPoi().getLat(),
                fareResponse.getPoi().getLng(),fareResponse.getPoi().getPlaceId(),fareResponse.getPoi().getPlaceType());
        this.dropOff = new MartCatalogAddressModel(dropOffAddress.getShortAddressName()
                ,dropOffAddress.getFormattedName(),dropOffAddress.getLat(),
                dropOffAddress.getLng(),dropOffAddress.getPlaceId(),dropOffAddress.getPlaceType());
        // branchId comes from the poi's ref id. It has no accessor in this class.
        this.branchId = fareResponse.getPoi().getRefId();
    }

    public MartCatalogServiceFee getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(MartCatalogServiceFee serviceFee) {
        this.serviceFee = serviceFee;
    }

    public MartCatalogAddressModel getPickUp() {
        return pickUp;
    }

    public void setPickUp(MartCatalogAddressModel pickUp) {
        this.pickUp = pickUp;
    }

    public MartCatalogAddressModel getDropOff() {
        return dropOff;
    }

    public void setDropOff(MartCatalogAddressModel dropOff) {
        this.dropOff = dropOff;
    }
}
