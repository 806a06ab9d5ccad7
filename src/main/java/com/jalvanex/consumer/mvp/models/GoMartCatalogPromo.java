/*
 * Holds a promo code with a discount amount, a discount percent and a maximum discount amount. All
 * four are set once by the constructor, and since they are private with no setters, this class
 * never changes them afterwards.
 */
package com.jalvanex.consumer.mvp.models;

public class GoMartCatalogPromo {
    private String code;
    private double discountAmount;
    private double discountPercent;
    private double maximumDiscountAmount;

    public GoMartCatalogPromo(String code, double discountAmount, double discountPercent, double maximumDiscountAmount) {
        this.code = code;
        this.discountAmount = discountAmount;
        this.discountPercent = discountPercent;
        this.maximumDiscountAmount = maximumDiscountAmount;
    }
}
