/*
 * A fare-details model that adds a free-text note and an integer payee to the fields it inherits
 * from CheckTaskFareResponseModel. It is annotated for Parceler, and the generated wrapper reads
 * and writes its non-private fields directly, inherited ones included. The copying constructor and
 * refreshFareDetails both take the fare values out of a CheckTaskFareResponseModel through its
 * getters.
 */
package com.jalvanex.consumer.mvp.models;

import org.parceler.Parcel;

@Parcel
public class PreRequestTaskFareDetailsModel extends CheckTaskFareResponseModel {
    /**
     * Package-private, which lets the same-package Parcelable class read and assign it directly.
     */
    String noteToBiker;
    int payee;

    public PreRequestTaskFareDetailsModel() {
    }

    /**
     * Sets only the fare, add-on and discount amounts. Other fields are not touched here.
     */
    public PreRequestTaskFareDetailsModel(double fareAmount, double addonAmount, double discountAmount) {
        this.fare_amt = fareAmount;
        this.addon_amt = addonAmount;
        this.discount_amt = discountAmount;
    }

    /**
     * Copies fifteen fare fields from the parent response through its getters. noteToBiker and
     * payee are not set here, so they stay null and 0.
     */
    public PreRequestTaskFareDetailsModel(CheckTaskFareResponseModel parentObject) {
        this.currency = parentObject.getCurrency();
        this.status = parentObject.getStatus();
        this.task_reference= parentObject.getTaskReference();
        this.message = parentObject.getMessage();
        this.fare_amt= parentObject.getFareAmt();
        this.discount_amt= parentObject.getDiscountAmt();
        this.total_distance= parentObject.getTotalDistance();
        this.promo_code= parentObject.getPromoCode();
        this.pay_amt= parentObject.getPayAmt();
        this.surge_amt= parentObject.getSurgePrice();
        this.addon_amt= parentObject.getAddonAmt();
        this.cod_amt= parentObject.getCodAmount();
        this.addons= parentObject.getAddons();
        this.tip_amt= parentObject.getTipAmount();
        this.round_trip=parentObject.getRoundTrip();
    }

    public String getNoteToBiker() {
        return noteToBiker;
    }
    public void setNoteToBiker(String noteToBiker)
    {
        this.noteToBiker=noteToBiker;
    }
    public int getPayee() {
        return payee;
    }
    public void setPayee(int payee)
    {
        this.payee=payee;
    }

    /**
     * Overwrites the same fifteen fields as the copying constructor, but on an existing instance.
     * noteToBiker and payee keep whatever was set before the refresh.
     */
    public void refreshFareDetails(CheckTaskFareResponseModel parentObject) {
        this.currency = parentObject.getCurrency();
        this.status = parentObject.getStatus();
        this.task_reference= parentObject.getTaskReference();
        this.message = parentObject.getMessage();
        this.fare_amt= parentObject.getFareAmt();
        this.discount_amt= parentObject.getDiscountAmt();
        this.total_distance= parentObject.getTotalDistance();
        this.promo_code= parentObject.getPromoCode();
        this.pay_amt= parentObject.getPayAmt();
        this.surge_amt= parentObject.getSurgePrice();
        this.addon_amt= parentObject.getAddonAmt();
        this.cod_amt= parentObject.getCodAmount();
        this.addons= parentObject.getAddons();
        this.tip_amt= parentObject.getTipAmount();
        this.round_trip=parentObject.getRoundTrip();
    }

}
