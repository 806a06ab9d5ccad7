/*
 * Adds a referral code and a list of referred customers to CommonResponseModel. Gson
 * SerializedName annotations bind each field to its snake_case JSON key.
 */
package com.jalvanex.consumer.mvp.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReferralListModel extends CommonResponseModel {

    @SerializedName("referral_code")
    private String referralCode;

    @SerializedName("referrals")
    private ArrayList<Referrals> referrals;

    public ArrayList<Referrals> getReferrals() {
        return referrals;
    }

    /**
     * One referred customer. Only fullName has a getter, so customerId and discount are held but
     * not exposed by this class.
     */
    public class Referrals  {

        @SerializedName("customer_id")
        private int customerId;

        @SerializedName("full_name")
        private String fullName;

        @SerializedName("discount")
        private double discount;

        public String getFullName() {
            return fullName;
        }
    }
}
