/*
 * Carries a status code, a list of ResponseMessageModel messages and a list of PromoBannerModel
 * items for a promotional-banner response.
 */
package com.jalvanex.consumer.mvp.models;

import java.util.ArrayList;

public class PromoBannerResponseModel {

    private int status;
    private ArrayList<ResponseMessageModel> message;
    private ArrayList<PromoBannerModel> items;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ArrayList<ResponseMessageModel> getMessage() {
        return message;
    }

    public void setMessage(ArrayList<ResponseMessageModel> message) {
        this.message = message;
    }

    /**
     * Exposes the items field under the promo-item name. It returns null until setPromoItems is
     * called or the field is filled some other way.
     */
    public ArrayList<PromoBannerModel> getPromoItems() {
        return items;
    }

    public void setPromoItems(ArrayList<PromoBannerModel> items) {
        this.items = items;
    }

}
