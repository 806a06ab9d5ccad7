package com.jalvanex.consumer.mvp.models;

/**
 * Fee part of the mart bridge: the fare, the promo code applied to it and the discount it gave.
 */
public class MartCatalogServiceFee {
    private double fareAmount;
    private String promoCode;
    private double discountAmount;

    public MartCatalogServiceFee(double fareAmount, String promoCode, double discountAmount) {
        this.fareAmount = fareAmount;
        this.promoCode = promoCode;
        this.discountAmount = discountAmount;
    }
}
