/*
 * Read-only holder for a payment method's type, card brand, last digits and payee name. It has no
 * setters or constructor of its own.
 */
package com.jalvanex.consumer.mvp.models;

public class PaymentDetailModel {

    private int payment_method_type;
    private int brand;
    private String last_digits;
    private String payee_name;

    public int getPaymentMethodType() {
        return payment_method_type;
    }

    public int getBrand() {
        return brand;
    }

    public String getLastDigits() {
        return last_digits;
    }

    public String getPayeeName() {
        return payee_name;
    }
}
