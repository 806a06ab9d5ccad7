/*
 * Represents a stored payment card. It is filled from a JSON response via @SerializedName, from
 * one of two direct constructors, or from a card token returned by the payment SDK. Expiry can
 * arrive as a separate month and year or as a ready-made string, and getFullExpiryDate picks
 * between the two. getIsActive reads the status code.
 */
package com.jalvanex.consumer.mvp.models;

import android.text.TextUtils;

import co.omise.android.models.Token;

import com.jalvanex.consumer.utils.PaymentManager;
import com.google.gson.annotations.SerializedName;

public class CreditCardModel {
    @SerializedName("id")
    private int id;

    @SerializedName("status")
    private int mStatus;

    @SerializedName("last_digits")
    private String mLastDigits;

    @SerializedName("brand")
    private int mBrand;

    @SerializedName("owner_full_name")
    private String mFullName;

    @SerializedName("expiration_month")
    private int mExpirationMonth;

    @SerializedName("expiration_year")
    private int mExpirationYear;

    @SerializedName("gw_card_token")
    private String mCardToken;

    @SerializedName("gw_card_id")
    private String mCardId;

    @SerializedName("country")
    private String mCountry;

    @SerializedName("city")
    private String mCity;

    @SerializedName("postal_code")
    private String mPostalCode;

    @SerializedName("financing")
    private String mFinancing;

    @SerializedName("fingerprint")
    private String mFingerprint;

    @SerializedName("gw_customer_id")
    private String mCustomerId;

    @SerializedName("gateway_id")
    private int mGatewayId;

    private String fullExpiryDate;

    /**
     * Leaves month and year at 0, so getFullExpiryDate returns the fullExpiryDate passed here.
     */
    public CreditCardModel(int id, int status, String lastDigits, int brand, String fullName, String fullExpiryDate) {
        this.id = id;
        this.mStatus = status;
        this.mLastDigits = lastDigits;
        this.mBrand = brand;
        this.mFullName = fullName;
        this.fullExpiryDate = fullExpiryDate;
    }

    /**
     * Leaves fullExpiryDate null, so getFullExpiryDate gives null when either month or year is 0.
     */
    public CreditCardModel(int id, int status, String lastDigits,
                           int brand, String fullName, int expirationMonth, int expirationYear) {
        this.id = id;
        this.mStatus = status;
        this.mLastDigits = lastDigits;
        this.mBrand = brand;
        this.mFullName = fullName;
        this.mExpirationMonth = expirationMonth;
        this.mExpirationYear = expirationYear;
    }

    /**
     * Copies the token's card details. id and status are not set and stay 0, so getIsActive
     * returns false for a model built this way.
     */
    public CreditCardModel(Token token) {
        mCardToken = token.id;
        mCardId = token.card.id;
        mCountry = token.card.country;
        mCity = token.card.city;
        mPostalCode = token.card.postalCode;
        mFinancing = token.card.financing;
        mLastDigits = token.card.lastDigits;
        // PaymentManager.getCardBrandInteger turns the token's brand into this class's int brand
        // code.
        mBrand = PaymentManager.getCardBrandInteger(token.card.brand);
        mFingerprint = token.card.fingerprint;
        mFullName = token.card.name;
        mGatewayId = 1;
        mExpirationMonth = token.card.expirationMonth;
        mExpirationYear = token.card.expirationYear;
    }

    public int getId() {
        return this.id;
    }

    public String getLastDigits() {
        return mLastDigits;
    }

    public String getFullName() {
        return mFullName;
    }

    private int getExpirationMonth() {
        return mExpirationMonth;
    }

    private int getExpirationYear() {
        return mExpirationYear;
    }

    public int getStatus() {
        return mStatus;
    }

    public int getBrand() {
        return mBrand;
    }

    /**
     * Returns the stored expiry string, or null if none, when month or year is 0. The month is zero-padded and the year keeps all but
     * its first two digits: month 3, year 2027 gives "03/27".
     */
    public String getFullExpiryDate() {
        if (getExpirationMonth() == 0 || getExpirationYear() == 0) {
            return fullExpiryDate;
        }

        String month = String.valueOf(getExpirationMonth());
        String year = String.valueOf(getExpirationYear()).substring(2);

        if (getExpirationMonth() < 10) {
            month = "0" + month;
        }

        // TextUtils.concat returns a CharSequence, hence the toString call.
        return TextUtils.concat(month + "/" + year).toString();
    }

    /**
     * Only status 1 counts as active; any other code, including the default 0, does not.
     */
    public boolean getIsActive() {
        return getStatus() == 1;
    }

}
