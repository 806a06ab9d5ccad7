package com.jalvanex.consumer.mvp.models;

import org.parceler.Parcel;

/**
 * Body of the profile update. It travels to the OTP screen through Parcels, so the fields stay
 * package-private for EditProfileRequestModel$$Parcelable. verification_code stays null unless
 * the phone change was verified.
 */
@Parcel
public class EditProfileRequestModel {
    String name;
    String phone;
    String country_code;
    String country_phone_code;
    String email;
    String verification_code;

    public EditProfileRequestModel() {
    }

    public EditProfileRequestModel(String name, String phone, String countryCode, String countryPhoneCode, String email) {
        this.name = name;
        this.phone = phone;
        this.country_code = countryCode;
        this.country_phone_code = countryPhoneCode;
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setVerificationCode(String verificationCode) {
        this.verification_code = verificationCode;
    }
}
