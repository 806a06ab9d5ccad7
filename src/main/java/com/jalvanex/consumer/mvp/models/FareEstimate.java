/*
 * Holds the money and distance figures of a fare quote. They are read from JSON keys via
 * @SerializedName or copied from a PreRequestTaskFareDetailsModel or a CheckTaskFareResponseModel.
 * The constructor and both update methods are package-private, so only code in this package
 * creates and refreshes an estimate. Other code reads it through the getters.
 */
package com.jalvanex.consumer.mvp.models;

import com.google.gson.annotations.SerializedName;

public class FareEstimate {

    @SerializedName("fare_amt")
    private double fareAmount;
    @SerializedName("pay_amt")
    private double payAmount;
    @SerializedName("discount_amt")
    private double discountAmount;
    @SerializedName("tip_amt")
    private double tipAmount;
    @SerializedName("total_distance")
    private double totalDistance;
    @SerializedName("addon_amt")
    private double addOnAmount;
    @SerializedName("cod_amt")
    private double codAmount;

    public double getFareAmount() {
        return fareAmount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public double getTipAmount() {
        return tipAmount;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public double getAddOnAmount() {
        return addOnAmount;
    }

    public void setAddOnAmount(double addonAmt) {
        this.addOnAmount = addonAmt;
    }

    public double getCodAmount() {
        return codAmount;
    }

    public void setCodAmount(double codAmount) {
        this.codAmount = codAmount;
    }

    /**
     * A zero or negative tip shows as "-". Otherwise the raw double text is used, e.g. 15.5 gives
     * "15.5" and 20 gives "20.0".
     */
    public String getDisplayTip() {
        return tipAmount <= 0 ? "-" : String.valueOf(tipAmount);
    }

    /**
     * Overwrites all seven figures, so a source getter returning 0 clears the previous value
     * rather than keeping it.
     */
    void updateFareEstimate(PreRequestTaskFareDetailsModel preRequestTaskFareDetailsModel) {
        totalDistance = preRequestTaskFareDetailsModel.getTotalDistance();
        fareAmount = preRequestTaskFareDetailsModel.getFareAmt();
        tipAmount = preRequestTaskFareDetailsModel.getTipAmount();
        discountAmount = preRequestTaskFareDetailsModel.getDiscountAmt();
        addOnAmount = preRequestTaskFareDetailsModel.getAddonAmt();
        codAmount = preRequestTaskFareDetailsModel.getCodAmount();
        payAmount = preRequestTaskFareDetailsModel.getPayAmt();
    }

    /**
     * Copies the same seven figures as the other overload. Surge, currency and promo code in the
     * response are not kept here.
     */
    void updateFareEstimate(CheckTaskFareResponseModel responseModel) {
        totalDistance = responseModel.getTotalDistance();
        fareAmount = responseModel.getFareAmt();
        tipAmount = responseModel.getTipAmount();
        discountAmount = responseModel.getDiscountAmt();
        addOnAmount = responseModel.getAddonAmt();
        codAmount = responseModel.getCodAmount();
        payAmount = responseModel.getPayAmt();
    }

    FareEstimate() {
        //Restrict instantiation of FareEstimates to the same package
    }
}
