/*
 * Cancellation reason list response: the common status and message plus the items list, which is
 * null if the response has no items.
 */
package com.jalvanex.consumer.mvp.models;

import java.util.ArrayList;

public class CancelReasonResponseModel extends CommonResponseModel {
    private ArrayList<CancelReasonModel> items;

    public ArrayList<CancelReasonModel> getItems() {
        return items;
    }

    public void setItems(ArrayList<CancelReasonModel> items) {
        this.items = items;
    }
}
