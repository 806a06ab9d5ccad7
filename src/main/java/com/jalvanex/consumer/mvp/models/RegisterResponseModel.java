/*
 * Adds the registered member's name, referral code and a hash key to the fields inherited from
 * CommonResponseModel.
 */
package com.jalvanex.consumer.mvp.models;

import java.util.ArrayList;

public class RegisterResponseModel extends CommonResponseModel {
    private String member_name;
    private String referral_code;
    private String hashkey;

    public RegisterResponseModel() {
    }

    public RegisterResponseModel(String hashkey, String memberName, String memberReferralCode, int status, ArrayList<ResponseMessageModel> messages) {
    }

    public String getMemberName() {
        return member_name;
    }

    public void setMemberName(String memberName) {
        this.member_name = memberName;
    }

    public String getReferralCode() {
        return referral_code;
    }

    /**
     * Writes referral_code, the field getReferralCode reads, even though the method name says
     * referrer.
     */
    public void setReferrerCode(String referrerCode) {
        this.referral_code = referrerCode;
    }

    public String getHashkey() {
        return hashkey;
    }

    public void setHashkey(String hashkey) {
        this.hashkey = hashkey;
    }
}
