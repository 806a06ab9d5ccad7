/*
 * Response carrying wallet transactions, read from the "transactions" key, on top of the common
 * response fields.
 */
package com.jalvanex.consumer.mvp.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WalletTransactionsResponseModel extends CommonResponseModel {
    @SerializedName("transactions")
    private ArrayList<TransactionModel> transactions;

    /**
     * Starts with an empty list, so getTransactions gives a list rather than null until something
     * replaces it.
     */
    public WalletTransactionsResponseModel() {
        this.transactions = new ArrayList<>();
    }

    public ArrayList<TransactionModel> getTransactions() {
        return transactions;
    }

}
