/*
 * Presenter for the add-on detail screen, where the user enters an amount and either PromptPay or
 * bank transfer details, chosen by depositType. initData parses an AddOnModel passed as JSON in
 * the extras, shows the sender details and saved PromptPay data first, and then lays any earlier
 * request data over them. The bank list comes from the API, and choosing a bank pulls a saved
 * account number from PreferenceHelper. onSaveClicked validates for the current deposit type,
 * writes the fields into the shared AddOnData and hands it to the view as JSON, while
 * isInfoChanged compares the screen values against that same object.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.AddOnDetailMvp;
import com.jalvanex.consumer.mvp.models.AddOnData;
import com.jalvanex.consumer.mvp.models.AddOnModel;
import com.jalvanex.consumer.mvp.models.BankInfoModel;
import com.jalvanex.consumer.mvp.models.BankListResponseModel;
import com.jalvanex.consumer.mvp.models.PreferenceBankModel;
import com.jalvanex.consumer.mvp.models.PreferencePromptPayModel;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.utils.ErrorMessageHelper;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.jalvanex.consumer.utils.SupportUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class AddOnDetailPresenter extends BasePresenterImpl<AddOnDetailMvp.View> implements AddOnDetailMvp.Presenter {

    /**
     * The request being edited. It starts empty and is replaced by the passed-in request when one
     * exists, so every save and change check reads and writes this one object.
     */
    private AddOnData addOnRequestModel = new AddOnData();
    private BankListResponseModel.BankModel selectedBankModel;
    /**
     * Sender details from the extras. isInfoChanged uses them as the baseline for the phone and
     * bank account name when the request has no saved values.
     */
    private String senderName;
    private String senderPhone;
    /**
     * PromptPay id and name loaded from preferences. They serve as the baseline in isInfoChanged
     * when the request holds no saved PromptPay values.
     */
    private String preFilledPromptPayId;
    private String preFilledPromptPayAcc;
    /**
     * Set by the view through setDepositType, and it selects the validation and fields used by
     * onSaveClicked. At the default 0 neither validation check runs, and the bank fields are the
     * ones stored.
     */
    private int depositType;


    public AddOnDetailPresenter(AddOnDetailMvp.View view, Context context) {
        super(view, context);
    }

    @Override
    public void cancelCallBack() {
        Api().cancelRequests();
    }

    @Override
    public void initData(Bundle extras) {
        if(extras != null) {
            // Order matters here: contact info and saved PromptPay values fill the view first, so
            // restoreData below can overwrite them with the request's own saved values.
            preFilledContactInfo(extras);
            retrievePromptPayInfoLocally();
            String data = extras.getString("ADDON_REQUEST_DATA");
            AddOnModel model = new Gson().fromJson(data,AddOnModel.class);
            if(model.getRequestModel()!= null) {
                // Reusing the stored request keeps its listId, bank info and amount for the next
                // save.
                this.addOnRequestModel = model.getRequestModel();
                this.restoreData(model.getRequestModel());
            }else {
                // When user first update the list this is needed to be set from here otherwise, we can get the id from getRequestModel().getListId()
                getAddOnRequestModel().setListId(model.getId());
            }
            if(model.getCurrency() != null && !model.getCurrency().isEmpty()) {
                view().updateCurrency(model.getCurrency());
            }
        }
    }


    /**
     * Keeps the sender phone and name and shows each only when it is non-empty; the sender name
     * goes into the bank account name field.
     */
    private void preFilledContactInfo(Bundle extras) {
        this.senderPhone = extras.getString("PHONE_EXTRA");
        this.senderName = extras.getString("NAME_EXTRA");
        if (getSenderPhone() != null && !getSenderPhone().isEmpty()) {
            view().updatePhoneNumber(this.senderPhone);
        }
        if (getSenderName() != null && !getSenderName().isEmpty()) {
            view().updateAccountName(getSenderName());
        }
    }


    /**
     * Loads the single saved PromptPay pair, if any, into both fields and the view; both fields
     * stay null when nothing is stored.
     */
    private void retrievePromptPayInfoLocally() {
        PreferencePromptPayModel promptPayModel = PreferenceHelper.getPromptPayInfo();
        if(promptPayModel != null) {
            this.preFilledPromptPayId = promptPayModel.getPromptPayId();
            this.preFilledPromptPayAcc = promptPayModel.getPromptPayAccountName();
            view().updatePromptPayAccountName(this.preFilledPromptPayAcc);
            view().updatePromptPayId(this.preFilledPromptPayId);
        }
    }


    /**
     * Pushes a saved request back into the view and skips null or empty values, so prefilled
     * fields stay as they are. bankInfo must be non-null, because it is read before any check.
     */
    void restoreData(AddOnData data) {
        String bankName = data.getBankInfo().getBankName();
        double amount = data.getAmount();
        String bankAccountName = data.getBankInfo().getAccountName();
        String bankAccountNumber = data.getBankInfo().getAccountNumber();
        String phoneNumber = data.getBankInfo().getPhoneNumber();
        int depositType = data.getDepositType();

        // Deposit type 1 holds PromptPay details, 2 holds bank transfer details
        if(depositType != 3) {
            // Deposit type 3 is never forwarded, so in that case the view keeps whatever type it
            // already shows.
            view().updateDepositType(depositType);
        }
        // An amount of 0 is treated as not entered and leaves the amount field untouched.
        if(amount != 0) {
            view().updateAmount(data.getStringAmount());
        }
        if(depositType == 1) {

            if (bankAccountNumber != null && !bankAccountNumber.isEmpty()) {
                view().updatePromptPayId(bankAccountNumber);
            }
            if (bankAccountName != null && !bankAccountName.isEmpty()) {
                view().updatePromptPayAccountName(bankAccountName);
            }
        }else if(depositType == 2) {

            if (bankName != null && !bankName.isEmpty()) {
                view().updateBankDetails(bankName);
            }
            if (bankAccountName != null && !bankAccountName.isEmpty()) {
                view().updateAccountName(bankAccountName);
            }
            if (bankAccountNumber != null && !bankAccountNumber.isEmpty()) {
                view().updateAccountNumber(bankAccountNumber);
            }
            if (phoneNumber != null && !phoneNumber.isEmpty()) {
                view().updatePhoneNumber(phoneNumber);
            }
        }
    }

    @Override
    public void setContactNumber(Context context, Intent data) {
        // A null contact result leaves the view unchanged.
        HashMap<String,String> contactInfo = SupportUtils.getContactFromPhone(context,data);
        if(contactInfo != null) {
            String phone = contactInfo.get("phone");
            String name = contactInfo.get("name");

            // With deposit type 1, the phone fills the PromptPay id after
            // SupportUtils.massagePromptPayPhone and the name fills the PromptPay account name.
            // Any other type fills the phone and contact name fields unchanged.
            if(getDepositType() == 1) {
                String promptPayID = SupportUtils.massagePromptPayPhone(phone);
                view().updatePromptPayId(promptPayID);
                view().updatePromptPayAccountName(name);
            }else {
                view().updatePhoneNumber(phone);
                view().updateContactName(name);
            }
        }
    }

    @Override
    public void fetchBankLists() {
        view().showProgress();
        Api().getBankList(new SimpleCallback<BankListResponseModel>() {
            @Override
            public void onSuccess(BankListResponseModel result) {
                // A null or empty bank list is not passed to the view, but the progress indicator
                // is hidden either way.
                if (result.getBanks() != null && result.getBanks().size() > 0) {
                    view().showBankDetails(result.getBanks());
                }
                view().hideProgress();
            }

            @Override
            public void onFailure(NetworkError error) {
                // Shows the server's error message when there is one, and otherwise a generic
                // connection error string.
                if (error.getApiError() != null) {
                    view().showError(ErrorMessageHelper.getErrorMessageFromErrorResponse(getContext(), error.getApiError()));
                } else {
                    view().showError(getString(R.string.message_connection_error));
                }
                view().hideProgress();
            }
        });
    }


    @Override
    public void setSelectedBank(BankListResponseModel.BankModel bankModel) {
        // Stored so that onSaveClicked can copy this bank's id, name and logo into the request.
        this.selectedBankModel = bankModel;
        retrieveSavedBankInfo(bankModel);
        view().updateBankDetails(bankModel.getName());
    }


    @Override
    public BankListResponseModel.BankModel getSelectedBank() {
        return this.selectedBankModel;
    }


    /**
     * Finds the first saved bank whose name matches while ignoring case, so "Example Bank" matches
     * "EXAMPLE BANK", and fills only the account number. The account name is not restored from
     * preferences.
     */
    private void retrieveSavedBankInfo(BankListResponseModel.BankModel bankModel) {
        ArrayList<PreferenceBankModel> preferenceBankModels = PreferenceHelper.getBankInfo();
        if(preferenceBankModels != null && preferenceBankModels.size() > 0) {
            for(int i = 0; i < preferenceBankModels.size(); i++) {
                PreferenceBankModel pBankModel = preferenceBankModels.get(i);
                if(pBankModel.getBankName().equalsIgnoreCase(bankModel.getName())) {
                    view().updateAccountNumber(pBankModel.getAccountNumber());
                    break;
                }
            }
        }
    }

    @Override
    public void onSaveClicked(String amount, String promptPayId, String promptPayAccountName, String phoneNumber, String bankAccountName, String bankAccountNumber) {

        // Validation depends on the deposit type: type 2 checks the trimmed phone against region
        // "TH" and type 1 checks the PromptPay id. A failure shows an error and returns before the
        // request is touched.
        if (getDepositType() == 2 && !SupportUtils.isValidPhoneNumber("th".toUpperCase(), phoneNumber.trim())) {
            view().showErrorPhoneNumber();
        } else if (getDepositType() == 1 && !SupportUtils.isValidPromptPay(promptPayId)) {
            view().showErrorPromptPayId();
        } else {

            // The amount string must parse as a double. The request amount is overwritten on every
            // save that passes validation.
            this.addOnRequestModel.setAmount(Double.parseDouble(amount));

            if (getDepositType() == 1) {
                // Empty inputs never clear earlier values, because each field is written only when
                // it is non-empty. The PromptPay id and the bank account number share BankInfo's
                // accountNumber, and the two names share accountName.
                if(!promptPayId.isEmpty()) {
                    getAddOnRequestModel().getBankInfo().setAccountNumber(promptPayId);
                }
                if(!promptPayAccountName.isEmpty()) {
                    getAddOnRequestModel().getBankInfo().setAccountName(promptPayAccountName);
                }
            } else {
                if(!bankAccountName.isEmpty()) {
                    getAddOnRequestModel().getBankInfo().setAccountName(bankAccountName);
                }
                if(!bankAccountNumber.isEmpty()) {
                    getAddOnRequestModel().getBankInfo().setAccountNumber(bankAccountNumber);
                }
            }
            // The phone is stored for either deposit type.
            if(!phoneNumber.isEmpty()) {
                getAddOnRequestModel().getBankInfo().setPhoneNumber(phoneNumber);
            }

            // The selected bank is copied whatever the deposit type, so a bank chosen earlier
            // stays on a PromptPay request too.
            if (getSelectedBank() != null) {
                getAddOnRequestModel().getBankInfo().setId(getSelectedBank().getId());
                getAddOnRequestModel().getBankInfo().setBankName(getSelectedBank().getName());
                getAddOnRequestModel().getBankInfo().setBanklogoUrl(getSelectedBank().getLogoUrl());
            }

            getAddOnRequestModel().setDepositType(getDepositType());
            // The whole request, including listId, goes back to the view as JSON.
            String modelString = new Gson().toJson(getAddOnRequestModel());
            view().onFinishWithUpdate(modelString);
        }
    }


    @Override
    public void setDepositType(int depositType) {
        this.depositType = depositType;
    }


    @Override
    public int getDepositType() {
        return this.depositType;
    }

    @Override
    public boolean isInfoChanged(String amountText, String promptPayId, String promptPayAccountName, String phoneNumber, String bankAccountNumber, String bankAccountName, String bankName) {
        boolean isChanged = false;

        double amount = getAddOnRequestModel().getAmount();
        
        String savedPhoneNumber = getAddOnRequestModel().getBankInfo().getPhoneNumber();
        String savedBankAccountNumber = getAddOnRequestModel().getBankInfo().getAccountNumber();
        String savedBankAccountName = getAddOnRequestModel().getBankInfo().getAccountName();
        String savedBankName = getAddOnRequestModel().getBankInfo().getBankName();

        // These read the same fields as savedBankAccountNumber and savedBankAccountName, because
        // both deposit types store into accountNumber and accountName.
        String savedPromptPayId = getAddOnRequestModel().getBankInfo().getAccountNumber();
        String savedPromptPayAccountName = getAddOnRequestModel().getBankInfo().getAccountName();

        // The leading 0 lets partial input parse: ".5" becomes "0.5" and "150" becomes "0150",
        // which is 150.0. Empty text counts as 0.
        double newAmount =  !amountText.isEmpty() ? Double.parseDouble(0+amountText) : 0;


      // Example: a saved 0 and a typed 150 returns true, while a saved 150 and a typed 150 moves
      // on. Doubles are compared exactly.
      if((amount != 0.0 && amount != newAmount) || (amount == 0.0 && newAmount != 0.0)) {
        return true;
      }

        // The phone baseline is the saved value, then the sender phone from the extras, then the
        // empty string.
        if((savedPhoneNumber != null && !savedPhoneNumber.equals(phoneNumber)) ||
                (savedPhoneNumber == null && (getSenderPhone() != null && !getSenderPhone().equals(phoneNumber))) ||
                (savedPhoneNumber == null && getSenderPhone() == null && !phoneNumber.isEmpty())) {
            return true;
        }


        // The PromptPay id and name fall back to the values loaded from preferences as their
        // baseline.
        if (savedPromptPayId != null && !savedPromptPayId.equals(promptPayId)) {
            return true;
        } else if(savedPromptPayId == null && (preFilledPromptPayId != null && !preFilledPromptPayId.equals(promptPayId))) {
            return true;
        }else if(savedPromptPayId == null && (preFilledPromptPayId == null && !promptPayId.isEmpty())) {
            return true;
        }

        if (savedPromptPayAccountName != null && !savedPromptPayAccountName.equals(promptPayAccountName)) {
            return true;
        } else if(savedPromptPayAccountName == null && (preFilledPromptPayAcc != null && !preFilledPromptPayAcc.equals(promptPayAccountName))) {
            return true;
        }else if(savedPromptPayAccountName == null && (preFilledPromptPayAcc == null && !promptPayAccountName.isEmpty())) {
            return true;
        }

        // Bank account number and bank name have no prefilled fallback, so with nothing saved any
        // non-empty input counts as a change.
        if ((savedBankAccountNumber != null && !savedBankAccountNumber.equals(bankAccountNumber)) || (savedBankAccountNumber == null && !bankAccountNumber.isEmpty())) {
            return true;
        }


        // Bank account name falls back to the sender name, the same value preFilledContactInfo
        // puts on screen.
        if ((savedBankAccountName != null && !savedBankAccountName.equals(bankAccountName)) ||
                (savedBankAccountName == null && (getSenderName() != null && !getSenderName().equals(bankAccountName)))  || (savedBankAccountName == null && getSenderName() == null && !bankAccountName.isEmpty())) {
            return true;
        }

        if ((savedBankName != null && !savedBankName.equals(bankName)) || (savedBankName == null && !bankName.isEmpty())) {
            return true;
        }

        return isChanged;
    }


    @Override
    public void isBankValid(ArrayList<BankListResponseModel.BankModel> bankLists) {
        // Id 0 means no bank is stored, so nothing is checked. Otherwise, a stored id that is
        // missing from the fetched list clears the bank selection.
        if(this.getAddOnRequestModel().getBankInfo() != null && this.getAddOnRequestModel().getBankInfo().getId() != 0) {
           boolean isFound = false;
            for(int i = 0; i < bankLists.size(); i++) {
                if(bankLists.get(i).getId() == this.getAddOnRequestModel().getBankInfo().getId()) {
                    isFound = true;
                    break;
                }
            }
            if(!isFound) {
                clearBankSelection();
            }
        }
    }


    /**
     * Clears the bank id, name and logo and blanks the bank label, but keeps the account name,
     * account number and phone.
     */
    private void clearBankSelection() {
        BankInfoModel bankInfoModel = this.addOnRequestModel.getBankInfo();
        bankInfoModel.setBanklogoUrl(null);
        bankInfoModel.setBankName(null);
        bankInfoModel.setId(0);
        view().updateBankDetails("");
    }

    AddOnData getAddOnRequestModel() {
        return this.addOnRequestModel;
    }


    String getSenderName() {
        return senderName;
    }

     String getSenderPhone() {
        return senderPhone;
    }
}
