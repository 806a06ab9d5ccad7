/*
 * Holds one bank or PromptPay account: id, bank name and logo URL, account name and number, and
 * phone number. @Parcel with package-private fields lets the generated BankInfoModel$$Parcelable
 * read the fields directly and rebuild the object through the annotated six-argument constructor.
 */
package com.jalvanex.consumer.mvp.models;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class BankInfoModel {

    /**
     * Package-private so the generated parcel wrapper can read them without getters; making them
     * private would break that wrapper.
     */
    int id;
    String bank_name;
    String bank_logo_url;
    String account_name;
    String account_number;
    String phone_number;

    /**
     * Leaves every string null and id 0, so isPromptPayValid returns false until both the name and
     * number are set.
     */
    public BankInfoModel(){

    }

    /**
     * The argument order must match the order in which BankInfoModel$$Parcelable.read reads
     * values.
     */
    @ParcelConstructor
    public BankInfoModel(int id, String bank_name, String bank_logo_url, String account_name, String account_number, String phone_number) {
        this.id = id;
        this.bank_name = bank_name;
        this.bank_logo_url = bank_logo_url;
        this.account_name = account_name;
        this.account_number = account_number;
        this.phone_number = phone_number;
    }

    public int getId() {
        return id;
    }

    public void setId(int account_id) {
        this.id = account_id;
    }

    public String getAccountName() {
        return account_name;
    }

    public void setAccountName(String account_name) {
        this.account_name = account_name;
    }

    public String getAccountNumber() {
        return account_number;
    }

    public void setAccountNumber(String account_number) {
        this.account_number = account_number;
    }

    public String getPhoneNumber() {
        return phone_number;
    }

    public void setPhoneNumber(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getBankName() {
        return bank_name;
    }

    public void setBankName(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBanklogoUrl() {
        return bank_logo_url;
    }

    public void setBanklogoUrl(String bank_logo_url) {
        this.bank_logo_url = bank_logo_url;
    }

    /**
     * True only when both the account number and the account name are non-null and non-empty. For
     * example, a non-empty name with a null number gives false, and an empty number gives false as
     * well.
     */
    public boolean isPromptPayValid() {
        return getAccountNumber() != null && !getAccountNumber().isEmpty() && getAccountName() != null && !getAccountName().isEmpty();
    }
}
