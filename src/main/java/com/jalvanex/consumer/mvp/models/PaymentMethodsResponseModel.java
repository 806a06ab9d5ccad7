/*
 * Gson response body carrying the credit_cards and wallets arrays, added to the fields of
 * CommonResponseModel.
 */
package com.jalvanex.consumer.mvp.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PaymentMethodsResponseModel extends CommonResponseModel {
    /**
     * Both lists start empty, so a missing key leaves an empty list rather than null. The getter
     * returns null only after an explicit JSON null or a setter given null.
     */
    @SerializedName("credit_cards")
    private ArrayList<CreditCardModel> creditCards = new ArrayList<>();
    @SerializedName("wallets")
    private ArrayList<WalletModel> wallets = new ArrayList<>();

    public ArrayList<CreditCardModel> getCreditCards() {
        return creditCards;
    }

    public void setCreditCards(ArrayList<CreditCardModel> creditCards) {
        this.creditCards = creditCards;
    }

    public ArrayList<WalletModel> getWallets() {
        return wallets;
    }

    public void setWallets(ArrayList<WalletModel> wallets) {
        this.wallets = wallets;
    }
}
