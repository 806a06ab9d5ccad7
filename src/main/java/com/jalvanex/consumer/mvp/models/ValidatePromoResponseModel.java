/*
 * Holds the result of a promo code check: the code, a flat discount amount, a discount percentage,
 * a cap on the discount and a toast message, alongside the message list and status inherited from
 * CommonResponseModel.
 */
package com.jalvanex.consumer.mvp.models;

import java.util.ArrayList;

public class ValidatePromoResponseModel extends CommonResponseModel {
    private double discount_amount;
    private double discount_percentage;
    private String promo_code;
    private double maximum_discount_amount;
    private String toast_message;

    public ValidatePromoResponseModel() {
    }

    /**
     * Fills the inherited message and status plus the code, cap and toast text; discount amount
     * and percentage stay at 0.0 until their setters are called.
     */
    public ValidatePromoResponseModel(ArrayList<ResponseMessageModel> message, String promo_code, int status, double maximum_discount_amount, String toast_message) {
        this.message = message;
        this.promo_code = promo_code;
        this.status = status;
        this.maximum_discount_amount = maximum_discount_amount;
        this.toast_message = toast_message;
    }

    public String getPromoCode() {
        return promo_code;
    }

    public void setPromoCode(String promo_code) {
        this.promo_code = promo_code;
    }

    public double getDiscountAmount() {
        return discount_amount;
    }

    public double getMaximumDiscountAmount() {
        return maximum_discount_amount;
    }

    public double getDiscountPercentage() {
        return discount_percentage;
    }

    public void setDiscountPercentage(double discount_percentage) {
        this.discount_percentage = discount_percentage;
    }


    public void setDiscountAmount(double discount_amount) {
        this.discount_amount = discount_amount;
    }


    public String getToastMessage() {
        return toast_message;
    }

    public void setToastMessage(String toastMessage) {
        this.toast_message = toastMessage;
    }
}
