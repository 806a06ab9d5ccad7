/*
 * Carries a server response's add-on list on top of the common response fields.
 */
package com.jalvanex.consumer.mvp.models;

import java.util.ArrayList;

public class AddOnListResponseModel extends CommonResponseModel {
    private ArrayList<AddOnModel> addons;

    public ArrayList<AddOnModel> getAddons() {
        return addons;
    }

    public void setAddons(ArrayList<AddOnModel> addons) {
        this.addons = addons;
    }
}
