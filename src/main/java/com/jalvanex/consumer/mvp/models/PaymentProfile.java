/*
 * Represents one payment option: cash with a named payee, a credit card or an electronic wallet,
 * told apart by paymentMethod 1, 2 or 3. Each constructor fixes the method and copies its own
 * fields, taking mId from the given id, the card id or the wallet id. isEqual compares two
 * profiles by the fields that identify each kind. The Parcelable wrapper rebuilds a profile
 * through the no-argument constructor and then sets the fields directly.
 */
package com.jalvanex.consumer.mvp.models;

import org.parceler.Parcel;

@Parcel
public class PaymentProfile {

    /**
     * Fields are package-private because the Parcelable wrapper in this package reads and writes
     * them directly; making them private would stop it compiling.
     */
    int paymentMethod = 1;  // PAYMENT_TYPE_CASH
    int payee = 1;          // PAYEE_CLIENT

    String payeeName;

    int cardId;

    int status;
    int brand;

    String fullName;
    String fullExpiryDate;

    String lastDigits;

    int walletId;
    String accountName;
    double accountBalance;
    String currency;

    /**
     * -99 stays the id only for profiles made by the no-argument constructor that have not yet
     * been given one through setId or a parcel.
     */
    long mId = -99;

    boolean isSelected;

    /**
     * Leaves paymentMethod at its default 1, so this builds a cash profile for the given payee.
     */
    public PaymentProfile(int payee, String payeeName, long id) {
        this.payee = payee;
        this.payeeName = payeeName;
        this.mId = id;
    }

    public PaymentProfile(int cardId, int status, int brand, String fullName, String lastDigits, String fullExpiryDate) {

        this.lastDigits = lastDigits;
        this.paymentMethod = 2; // PAYMENT_TYPE_CREDIT_CARD;
        this.payee = 1; //PAYEE_CLIENT;

        this.cardId = cardId;
        this.status = status;
        this.brand = brand;
        this.fullName = fullName;
        this.lastDigits = lastDigits;
        this.fullExpiryDate = fullExpiryDate;

        // The card id doubles as the profile id, widened from int to long; the wallet constructor
        // does the same with the wallet id.
        mId = cardId;
    }

    public PaymentProfile(int walletId, String accountName, double accountBalance, String currency) {

        this.paymentMethod = 3; // PAYMENT_TYPE_ELECTRONIC_WALLETS;
        this.payee = 1; //PAYEE_CLIENT;
        this.walletId = walletId;
        this.accountName = accountName;
        this.accountBalance = accountBalance;
        this.currency = currency;

        mId = walletId;
    }

    public PaymentProfile() {
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public int getPayee() {
        return payee;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public int getCardId() {
        return cardId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getBrand() {
        return brand;
    }

    /**
     * Only status 1 counts as active. Any other value, including the default 0, is inactive.
     */
    public boolean getIsActive() {
        return getStatus() == 1;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isPaymentByCard() {
        return paymentMethod == 2; //PAYMENT_TYPE_CREDIT_CARD;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getFullExpiryDate() {
        return fullExpiryDate;
    }

    public void setFullExpiryDate(String fullExpiryDate) {
        this.fullExpiryDate = fullExpiryDate;
    }

    public String getLastDigits() {
        return lastDigits;
    }

    public void setLastDigits(String lastDigits) {
        this.lastDigits = lastDigits;
    }

    public int getWalletId() {
        return this.walletId;
    }

    public void setWalletId(int walletId) {
        this.walletId = walletId;
    }

    public String getAccountName() {
        return this.accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public double getAccountBalance() {
        return this.accountBalance;
    }

    public void setAccountBalance(double accountBalance) {
        this.accountBalance = accountBalance;
    }

    public String getCurrency() {
        return this.currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        this.mId = id;
    }

    /**
     * mId, status and isSelected take no part, so a selected and an unselected copy of the same
     * card compare equal. The other profile must not be null.
     */
    public boolean isEqual(PaymentProfile otherPaymentProfile) {

        if (otherPaymentProfile.getPaymentMethod() != this.getPaymentMethod()) {
            return false;
        }

        switch (this.getPaymentMethod()) {
            case 1: // PAYMENT_TYPE_CASH;
                String otherProfileName = otherPaymentProfile.getPayeeName();

                // Two unnamed payees match without comparing the payee type
                if (otherProfileName == null && this.getPayeeName() == null) {
                    return true;
                }

                // Named cash payees need the same name, compared case-sensitively, and the same
                // payee value. A name on only one side gives false.
                if (otherProfileName != null && this.getPayeeName() != null && otherProfileName.equals(this.getPayeeName())) {

                    if (otherPaymentProfile.getPayee() == this.getPayee()) {
                        return true;
                    }
                }

                return false;

            // A card matches only when brand, cardId and lastDigits all agree.
            case 2: // PAYMENT_TYPE_CREDIT_CARD;

                if (otherPaymentProfile.brand != this.getBrand()) {
                    return false;
                }

                if (otherPaymentProfile.cardId != this.cardId) {
                    return false;
                }

                if (!otherPaymentProfile.lastDigits.equals(lastDigits)) {
                    return false;
                }

                return true;

            case 3: // PAYMENT_TYPE_ELECTRONIC_WALLETS;

                if (otherPaymentProfile.walletId != this.walletId) {
                    return false;
                }

                // A null accountName on the other profile never matches. Otherwise names compare
                // ignoring case, so the same walletId with "Main" and "MAIN" is equal.
                return otherPaymentProfile.accountName != null && otherPaymentProfile.accountName.equalsIgnoreCase(this.accountName);

            // An unknown method code never matches anything, not even a profile with the same
            // code.
            default:
                return false;
        }
    }
}
