package com.jalvanex.consumer.mvp.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Banks a deposit can be paid into. getBanks returns null when the response has no "banks" key.
 */
public class BankListResponseModel extends CommonResponseModel {

    @SerializedName("banks")
    private ArrayList<BankModel> banks;

    public ArrayList<BankModel> getBanks() {
        return banks;
    }

    /**
     * position is the 1-based place of the bank in the picker list.
     */
    public static class BankModel {
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        @SerializedName("logo_url")
        private String logoUrl;
        @SerializedName("position")
        private int position;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public int getPosition() {
            return position;
        }
    }
}
