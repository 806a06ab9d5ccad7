package com.jalvanex.consumer.mvp.models;

/**
 * A bank account remembered on the device, so the next deposit to the same bank is pre-filled.
 * Stored as JSON in the preferences.
 */
public class PreferenceBankModel {

    private String bankName;
    private String accountNumber;

    public PreferenceBankModel(String bankName, String accountNumber) {
        this.bankName = bankName;
        this.accountNumber = accountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * Takes the account number of a newer entry for the same bank.
     */
    public void updateBankInfo(BankInfoModel bankInfo) {
        this.accountNumber = bankInfo.getAccountNumber();
    }
}
