/*
 * Collects the values sent when registering an account: device, credentials, phone and country
 * codes, name, language, referral code, a numeric verification code, and Facebook, LINE or photo
 * details. Fields use snake_case names while accessors use camel case, and a few accessors differ
 * from their field, such as getPhoneNumber for phone. The twelve-argument constructor fills the
 * core values. Country codes, photo URL, LINE fields and referrer source can be set only through
 * setters.
 */
package com.jalvanex.consumer.mvp.models;

public class RegisterRequestModel {
    /**
     * device_type, device_id and device_language have no accessors and are set only by the
     * twelve-argument constructor.
     */
    private String device_type;
    private String device_id;
    private String email;
    private String password;
    private String phone;
    private String country_code;
    private String country_phone_code;
    private String name;
    private String device_language;
    private String referral_code;
    /**
     * A primitive int, so when no value is supplied it is 0 rather than null.
     */
    private int verification_code;
    private String facebook_id;
    private String facebook_token;
    private String register_type;
    private String photoUrl;
    private String line_id;
    private String line_token;
    /**
     * Typed as Object, so setReferrerSource stores whatever value it is given, without conversion.
     */
    private Object referrer_source;

    /**
     * Leaves every String and the referrer source null and the verification code 0.
     */
    public RegisterRequestModel() {
    }

    public RegisterRequestModel(String deviceType, String deviceId, String email, String password, String phone, String name, String deviceLanguage, String referralCode, int verification_code, String facebook_id, String facebook_token, String register_type) {
        this.device_type = deviceType;
        this.device_id = deviceId;
        this.email = email;
        this.password = password;
        this.phone = phone;
        this.name = name;
        this.device_language = deviceLanguage;
        this.referral_code = referralCode;
        this.verification_code = verification_code;
        this.facebook_id = facebook_id;
        this.facebook_token = facebook_token;
        this.register_type = register_type;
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

    /**
     * Returns the phone field, whose setter is setPhone.
     */
    public String getPhoneNumber() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCountryCode() {
        return country_code;
    }

    public void setCountryCode(String countryCode) {
        this.country_code = countryCode;
    }

    public String getCountryPhoneCode() {
        return country_phone_code;
    }

    public void setCountryPhoneCode(String countryPhoneCode) {
        this.country_phone_code = countryPhoneCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReferralCode() {
        return referral_code;
    }

    /**
     * The parameter is named referrerCode, but it is stored in referral_code, the same field
     * getReferralCode returns.
     */
    public void setReferralCode(String referrerCode) {
        this.referral_code = referrerCode;
    }

    public int getVerificationCode() {
        return verification_code;
    }

    public void setVerificationCode(int verificationCode) {
        this.verification_code = verificationCode;
    }

    public String getFacebookId() {
        return facebook_id;
    }

    public void setFacebookId(String facebook_id) {
        this.facebook_id = facebook_id;
    }

    public String getFacebookToken() {
        return facebook_token;
    }

    public void setFacebookToken(String facebook_token) {
        this.facebook_token = facebook_token;
    }

    public String getRegisterType() {
        return register_type;
    }

    public void setRegisterType(String register_type) {
        this.register_type = register_type;
    }

    public String getLineId() {
        return line_id;
    }

    public void setLineId(String line_id) {
        this.line_id = line_id;
    }

    public String getLineToken() {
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

    public void setReferrerSource(Object link) {
        this.referrer_source = link;
    }

    public Object getReferrerSource() {
        return this.referrer_source;
    }
}
