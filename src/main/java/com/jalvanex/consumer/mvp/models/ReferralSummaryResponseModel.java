/*
 * Adds a referral code and a nested summary of referral counts and amounts to CommonResponseModel.
 * Each field is bound to a JSON key by Gson SerializedName.
 */
package com.jalvanex.consumer.mvp.models;

import com.google.gson.annotations.SerializedName;

public class ReferralSummaryResponseModel extends CommonResponseModel {

    @SerializedName("referral_code")
    private String referralCode;

    @SerializedName("referral_summary")
    private ReferralSummary referralSummary;

    public String getReferralCode() {
        return referralCode;
    }

    public ReferralSummary getReferralSummary() {
        return referralSummary;
    }

    /**
     * Referral totals. There are getters for the display amount and the success and pending
     * counts, but none for referralCount or totalAmount.
     */
    public class ReferralSummary {

        @SerializedName("total_referral_count")
        private int referralCount;

        @SerializedName("total_success_count")
        private int successCount;

        @SerializedName("total_pending_count")
        private int pendingCount;

        @SerializedName("total_amount")
        private double totalAmount;

        /**
         * A preformatted string kept beside the numeric totalAmount. getDisplayAmount returns this
         * string, not a value computed from totalAmount.
         */
        @SerializedName("total_display_amount")
        private String displayAmount;

        public String getDisplayAmount() {
            return displayAmount;
        }

        public int getTotalSuccessCount() {
            return successCount;
        }

        public int getTotalPendingCount() {
            return pendingCount;
        }
    }
}
