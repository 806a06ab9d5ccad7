/*
 * Extends the common response with a member name, referral code, hashkey and an is_go_pay_enabled
 * flag. The full constructor first passes msg and status to the CommonResponseModel constructor,
 * then sets the three strings through their setters. It does not touch is_go_pay_enabled, which
 * this class exposes only through isGoPayEnabled.
 */
package com.jalvanex.consumer.mvp.models;

import java.util.ArrayList;

public class LoginResponseModel extends CommonResponseModel {
    private String member_name;
    private String referral_code;
    private String hashkey;
    private boolean is_go_pay_enabled;

    public LoginResponseModel() {
    }

    public LoginResponseModel(String member_name, String referral_code, String hashkey, ArrayList<ResponseMessageModel> msg, int status) {
        super(msg, status);
        setMemberName(member_name);
        setReferralCode(referral_code);
        setHashkey(hashkey);
    }


    public String getMemberName() {
        return member_name;
    }

    public void setMemberName(String member_name) {
        this.member_name = member_name;
    }

    public String getReferralCode() {
        return referral_code;
    }

    public void setReferralCode(String referral_code) {
        this.referral_code = referral_code;
    }

    public String getHashkey() {
        return hashkey;
    }

    public void setHashkey(String hashkey) {
        this.hashkey = hashkey;
    }

    /**
     * Returns the flag as stored. No constructor or setter in this class assigns it, so it is
     * false unless set by other means.
     */
    public boolean isGoPayEnabled() {
        return is_go_pay_enabled;
    }
}
