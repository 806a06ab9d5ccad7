/*
 * Holds the account details returned by the account-info call: contact strings, merchant data, a
 * nested TaskCompletionModel and a set of booking flags. status and message are inherited from
 * CommonResponseModel. JSON is mapped onto the fields by name, with merchant_name redirected
 * through SerializedName. The @Parcel annotation lets GetAccountInfoResponseModel$$Parcelable copy
 * the package-private fields directly. Callers read values through the getters, and only some
 * fields have setters.
 */
package com.jalvanex.consumer.mvp.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

/**
 * The Parcel wrapper builds instances with the no-argument constructor and assigns these
 * non-private fields directly, so both must stay accessible from this package.
 */
@Parcel
public class GetAccountInfoResponseModel extends CommonResponseModel {
    String referral_code;
    String name;
    String email;
    String phone;
    boolean passwordless;
    String photo_url;
    String country_code;
    String country_phone_code;
    /**
     * The JSON key merchant_name fills this camel-case field; the other fields carry no such
     * annotation and keep their declared names.
     */
    @SerializedName("merchant_name")
    String merchantName;
    boolean support_qrcode;
    boolean require_sender_detail;
    boolean require_recipient_detail;
    boolean require_drop_off_location;
    TaskCompletionModel task_completion;
    boolean is_merchant;
    boolean require_deliveree_payment_type;
    /**
     * These five flags have getters but no setters, so they are set only by the full constructor,
     * by deserialization or by code in this package.
     */
    boolean booking__add_new_drop_offs$$hide;
    boolean booking__additional_services$$hide;
    boolean booking__delivery_options$$hide;
    boolean booking__available_biker_dropdown$$show;
    boolean booking__pickup_with_pois$$enable;
    /**
     * Stays 0 when no merchant id is supplied.
     */
    int merchant_id;

    /**
     * Used by the Parcel wrapper's read; it leaves strings null, flags false, merchant_id 0 and
     * task_completion null.
     */
    public GetAccountInfoResponseModel() {

    }

    /**
     * Leaves passwordless, photo_url, country_code, country_phone_code, merchantName and
     * is_merchant at their defaults, so those must be set afterwards through their setters.
     */
    public GetAccountInfoResponseModel(String name,
                                       String email,
                                       String phone,
                                       int status,
                                       ArrayList<ResponseMessageModel> message,
                                       String referral,
                                       boolean support_qrcode,
                                       boolean require_sender_detail,
                                       boolean require_recipient_detail,
                                       boolean require_drop_off_location,
                                       TaskCompletionModel taskCompletion,
                                       boolean require_delivere_payment_type,
                                       boolean add_new_drop_off_hide,
                                       boolean additional_service_hides,
                                       boolean delivery_options_hide,
                                       boolean available_biker,
                                       boolean pickup_with_poi_enable,
                                       int merchant_id
    ) {
        this.name = name;
        this.email = email;
        this.phone = phone;
        // status and message are parent fields, assigned here directly rather than through a
        // parent constructor.
        this.status = status;
        this.message = message;
        // The referral parameter fills referral_code.
        this.referral_code = referral;
        this.support_qrcode = support_qrcode;
        this.require_sender_detail = require_sender_detail;
        this.require_recipient_detail = require_recipient_detail;
        this.require_drop_off_location = require_drop_off_location;
        this.task_completion = taskCompletion;
        // Parameter names differ from the field names, for example available_biker fills
        // booking__available_biker_dropdown$$show, so match arguments by position.
        this.require_deliveree_payment_type = require_delivere_payment_type;
        this.booking__add_new_drop_offs$$hide = add_new_drop_off_hide;
        this.booking__additional_services$$hide = additional_service_hides;
        this.booking__delivery_options$$hide = delivery_options_hide;
        this.booking__available_biker_dropdown$$show = available_biker;
        this.booking__pickup_with_pois$$enable = pickup_with_poi_enable;
        this.merchant_id = merchant_id;
    }

    public String getReferralCode() {
        return referral_code;
    }

    public void setReferralCode(String referral_code) {
        this.referral_code = referral_code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isPasswordless() {
        return passwordless;
    }

    public void setPasswordless(boolean passwordless) {
        this.passwordless = passwordless;
    }

    public String getPhotoUrl() {
        return photo_url;
    }

    public void setPhotoUrl(String photo_url) {
        this.photo_url = photo_url;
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

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    /**
     * This getter and the next three have no setters.
     */
    public boolean getSupportQrcode() {
        return support_qrcode;
    }

    public boolean getRequireSenderDetail() {
        return require_sender_detail;
    }

    public boolean getRequireRecipientDetail() {
        return require_recipient_detail;
    }

    public boolean getRequireDropoffLocation() {
        return require_drop_off_location;
    }

    /**
     * Returns null when neither the JSON nor the constructor supplied a task completion.
     */
    public TaskCompletionModel getTask_completion() {
        return task_completion;
    }

    public void setTask_completion(TaskCompletionModel task_completion) {
        this.task_completion = task_completion;
    }

    public boolean getIs_merchant() {
        return is_merchant;
    }

    public void setIs_merchant(boolean is_merchant) {
        this.is_merchant = is_merchant;
    }

    public boolean isRequireDelivereePaymentType() {
        return require_deliveree_payment_type;
    }

    /**
     * These getters keep the field's $$ form, while the last two flags use camel-case getter
     * names.
     */
    public boolean isBooking__add_new_drop_offs$$hide() {
        return booking__add_new_drop_offs$$hide;
    }

    public boolean isBooking__additional_services$$hide() {
        return booking__additional_services$$hide;
    }

    public boolean isBooking__delivery_options$$hide() {
        return booking__delivery_options$$hide;
    }

    public boolean isBookingAvailableBikerDropdownShow() {
        return booking__available_biker_dropdown$$show;
    }

    public boolean isBookingPickupWithPoisEnable() {
        return booking__pickup_with_pois$$enable;
    }

    /**
     * Returns 0 when no merchant id was set.
     */
    public int getMerchant_id() {
        return merchant_id;
    }
}
