/*
 * Holds a receipt URL and an amount, set only by the constructor, which takes the amount first.
 */
package com.jalvanex.consumer.mvp.models;

public class UploadPhotoModel {
    private String receipt_url;
    private double amount;

    public UploadPhotoModel(double amount, String url) {

        this.receipt_url = url;
        this.amount = amount;
    }
}
