/*
 * A server reply carrying the user's saved cards as a list, on top of the shared status and
 * messages.
 */
package com.jalvanex.consumer.mvp.models;

import java.util.ArrayList;

public class CreditCardListResponseModel extends CommonResponseModel {

    private ArrayList<CreditCardModel> credit_cards;

    public ArrayList<CreditCardModel> getCreditCards() {
        return credit_cards;
    }
}
