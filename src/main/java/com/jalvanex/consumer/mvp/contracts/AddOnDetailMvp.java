/*
 * Declares the view and presenter contracts for a screen that edits one detail record: deposit
 * type, PromptPay id and account name, bank account number and name, a chosen bank, amount,
 * contact name and phone number. The presenter gets its starting values from a Bundle in initData
 * and pushes each field back through the view's update methods. On save or on a change check it is
 * handed the raw field text. It reports bad PromptPay ids or phone numbers through the two
 * showError methods. Model declares no members.
 */
package com.jalvanex.consumer.mvp.contracts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;
import com.jalvanex.consumer.mvp.models.BankListResponseModel.BankModel;

import java.util.ArrayList;

public interface AddOnDetailMvp {

    interface View extends BaseView {

        void updateDepositType(int code);

        void updatePromptPayId(String id);

        void updatePromptPayAccountName(String accountName);

        void updateAccountNumber(String number);

        void updateAccountName(String name);

        void updateBankDetails(String bankCode);

        void showBankListDialog(ArrayList<BankModel> bankList);

        void updateCurrency(String currency);

        void updateAmount(String amount);

        void updateContactName(String name);

        void updatePhoneNumber(String phoneNumber);

        void showErrorPromptPayId();

        void showErrorPhoneNumber();

        void showBankDetails(ArrayList<BankModel> bankList);

        void onFinishWithUpdate(String transactionId);
    }

    interface Presenter extends BasePresenter {

        void initData(Bundle extras);

        void setSelectedBank(BankModel selectedBank);

        void isBankValid(ArrayList<BankModel> bankList);

        void setContactNumber(Context context, Intent data);

        void fetchBankLists();

        void setDepositType(int type);

        void onSaveClicked(String promptPayId, String accountNumber, String accountName, String amount,
                           String contactName, String phoneNumber);

        /**
         * Unlike onSaveClicked, this also takes bankCode, so a change to the bank alone can count
         * as a change. On save, the bank is not a parameter and has to come from presenter state
         * such as setSelectedBank.
         */
        boolean isInfoChanged(String promptPayId, String accountNumber, String accountName, String amount, String contactName,
                              String phoneNumber, String bankCode);

        int getDepositType();

        BankModel getSelectedBank();
    }

    interface Model {

    }
}
