/*
 * A server reply that returns the id of a single card.
 */
package com.jalvanex.consumer.mvp.models;

public class CreditCardResponseModel extends CommonResponseModel {

    private int card_id;

    public int getCardId() {
        return card_id;
    }

}
