/*
 * Holds the fare quote for a task as decoded from a JSON response. It adds pricing fields to the
 * status and messages inherited from CommonResponseModel. No field carries @SerializedName, so
 * Gson matches the snake_case field names to the JSON keys directly.
 * FareEstimate.updateFareEstimate reads seven of these amounts through the getters below.
 */
package com.jalvanex.consumer.mvp.models;

import java.util.ArrayList;

public class CheckTaskFareResponseModel extends CommonResponseModel {
    double fare_amt;
    double pay_amt;
    double discount_amt;
    double tip_amt;
    double total_distance;
    String currency;
    int task_reference;
    String promo_code;
    /**
     * Boxed Double, unlike the other amounts, so it stays null when the response omits it instead
     * of defaulting to 0. Callers of getSurgePrice must handle null.
     */
    Double surge_amt;
    PoiModel poi;
    double addon_amt;
    double cod_amt;
    /**
     * Stays null, not empty, when the key is absent from the response. setAddons stores the list
     * it is given.
     */
    ArrayList<AddOnModel> addons;
    RoundTripModel round_trip;

    public void setFareAmt(double amt) {
        fare_amt = amt;
    }

    public double getFareAmt() {
        return fare_amt;
    }

    public double getPayAmt() {
        return pay_amt;
    }

    public void setPayAmt(double amt) {
        pay_amt = amt;
    }

    public void setDiscountAmt(double amt) {
        discount_amt = amt;
    }

    public double getDiscountAmt() {
        return discount_amt;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }

    public void setTaskReference(int reference) {
        task_reference = reference;
    }

    /**
     * Package-private, unlike the other accessors, so only code in this package can read the
     * reference.
     */
    int getTaskReference() {
        return task_reference;
    }

    public double getTotalDistance() {
        return total_distance;
    }

    public void setTotalDistance(double amt) {
        total_distance = amt;
    }

    public String getPromoCode() {
        return promo_code;
    }

    public void setPromoCode(String code) {
        promo_code = code;
    }

    /**
     * Named for surge price but backed by surge_amt, and it may return null.
     */
    public Double getSurgePrice() {
        return surge_amt;
    }

    public void setSurgePrice(Double surgePrice) {
        this.surge_amt = surgePrice;
    }

    public PoiModel getPoi() {
        return poi;
    }

    public void setPoi(PoiModel poi) {
        this.poi = poi;
    }

    public double getAddonAmt() {
        return addon_amt;
    }

    public void setAddOnAmt(double addonAmt) {
        this.addon_amt = addonAmt;
    }

    public double getCodAmount() {
        return cod_amt;
    }

    public void setCodAmount(double codAmount) {
        this.cod_amt = codAmount;
    }

    public ArrayList<AddOnModel> getAddons() {
        return addons;
    }

    public void setAddons(ArrayList<AddOnModel> addons) {
        this.addons = addons;
    }

    public RoundTripModel getRoundTrip() {
        return round_trip;
    }

    public void setRoundTrip(RoundTripModel roundTrip) {
        this.round_trip = roundTrip;
    }

    public double getTipAmount() {
        return tip_amt;
    }

    public void setTipAmount(double amt) {
        tip_amt = amt;
    }
}
