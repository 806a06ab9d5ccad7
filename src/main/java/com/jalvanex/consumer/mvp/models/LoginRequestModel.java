/*
 * Carries the credentials for a login request: email and password, phone with a verification code,
 * facebook_id and token, line_id and token, a photo URL, and country codes. The six-argument
 * constructor fills only the email, password, facebook and phone fields. The line, photo and
 * country values stay null until their setters are called. The verification-code getter keeps an
 * underscore name while its setter is camelCase, so callers must use two different names for the
 * same field.
 */
package com.jalvanex.consumer.mvp.models;

public class LoginRequestModel {
    private String facebook_id;
    private String facebook_token;

    private String email;
    private String password;
    private String phone;
    private String verification_code;

    private String line_id;
    private String line_token;

    private String photoUrl;

    private String country_code;
    private String country_phone_code;

    /**
     * Leaves every field null, for building a request through setters.
     */
    public LoginRequestModel(){}

    /**
     * The parameter order is email, password, facebook_id, facebook_token, phone,
     * verification_code, which differs from the field declaration order.
     */
    public LoginRequestModel(String email, String password, String facebook_id, String facebook_token, String phone, String verification_code){
        this.email = email;
        this.password = password;
        this.facebook_id = facebook_id;
        this.facebook_token = facebook_token;
        this.phone = phone;
        this.verification_code = verification_code;
    }

    public String getFacebookId() {
        return facebook_id;
    }

    public void setFacebookId(String facebook_id) {
        this.facebook_id = facebook_id;
    }

    public String getFacebookToken(){
        return facebook_token;
    }

    public void setFacebookToken(String facebook_token) {
        this.facebook_token = facebook_token;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * The getter name keeps the underscore; the matching setter is setVerificationCode.
     */
    public String getVerification_code() {
        return verification_code;
    }

    public void setVerificationCode(String verification_code) {
        this.verification_code = verification_code;
    }

    public String getLineId() {
        return line_id;
    }

    public void setLineId(String line_id) {
        this.line_id = line_id;
    }

    public String getLineToken(){
        return line_token;
    }

    public void setLineToken(String line_token) {
        this.line_token = line_token;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getCountryCode() {
        return country_code;
    }

    public void setCountryCode(String country_code) {
        this.country_code = country_code;
    }

    public String getCountryPhoneCode() {
        return country_phone_code;
    }

    public void setCountryPhoneCode(String country_phone_code) {
        this.country_phone_code = country_phone_code;
    }
}
