/*
 * A customer wallet read by Gson from the keys id, balance and currency. Fields absent from the
 * JSON stay 0 or null.
 */
package com.jalvanex.consumer.mvp.models;

import com.google.gson.annotations.SerializedName;

/**
 * A customer wallet with its balance.
 */
public class WalletModel {
    @SerializedName("id")
    private int id;
    @SerializedName("balance")
    private double balance;
    @SerializedName("currency")
    private String currency;

    public int getId() {
        return id;
    }

    public double getBalance() {
        return balance;
    }

    public String getCurrency() {
        return currency;
    }
}
