package com.jalvanex.consumer.mvp.models;

/**
 * Loyalty card attached to a delivery order, as the order JSON carries it.
 */
public class OneCardInfoModel {
    private String cardNumber;
    private String memberName;
    private double points;
}
