/*
 * Presenter for the add-on list of a task. initData reads the task type, sender details,
 * round-trip price and multi-point flag from the extras, parses any earlier selections from JSON
 * and fetches the list for that task type. On success, the round-trip price is set on add-on id 1,
 * earlier selections are merged in by id, and add-ons 2 and 4 are disabled for multi-point tasks
 * before the list is shown. processAddOnRequestData merges an AddOnData into the add-on whose id
 * matches its listId. Confirming saves bank and PromptPay details through PreferenceHelper, where
 * AddOnDetailPresenter reads them, and returns the list as JSON.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;
import android.os.Bundle;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.AddOnMvp;
import com.jalvanex.consumer.mvp.models.AddOnData;
import com.jalvanex.consumer.mvp.models.AddOnListResponseModel;
import com.jalvanex.consumer.mvp.models.AddOnModel;
import com.jalvanex.consumer.mvp.models.BankInfoModel;
import com.jalvanex.consumer.mvp.models.PreferenceBankModel;
import com.jalvanex.consumer.mvp.models.PreferencePromptPayModel;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.utils.ErrorMessageHelper;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AddOnPresenter extends BasePresenterImpl<AddOnMvp.View> implements AddOnMvp.Presenter {

    private int mTaskType;
    private String senderPhone;
    private String senderName;
    private double roundTripPrice;
    /**
     * Null until the first successful fetch. getAddOnLists returns this same list, so changes made
     * through it show in the view after updateLists.
     */
    private ArrayList<AddOnModel> addOnLists;
    /**
     * Selections from an earlier visit, restored onto the fetched list by matching id.
     */
    private ArrayList<AddOnModel> preRequestAddonLists;
    private boolean isMultiTaskPoint;

    public AddOnPresenter(AddOnMvp.View view, Context context) {
        super(view, context);
    }

    @Override
    public void cancelCallBack() {
        Api().cancelRequests();
    }

    @Override
    public void initData(Bundle extras) {
        if (extras != null) {
        	// Extras missing a key fall back to Bundle defaults: 0, 0.0, false or null.
        	mTaskType = extras.getInt("TASK_TYPE_EXTRA");
            senderPhone = extras.getString("PHONE_EXTRA");
            senderName = extras.getString("NAME_EXTRA");
            roundTripPrice = extras.getDouble("ROUND_TRIP_EXTRA");
            isMultiTaskPoint = extras.getBoolean("MULTITASK_POINT_EXTRA");
            String dataString = extras.getString("ADDON_REQUEST_DATA");
            if (dataString != null) {
                // TypeToken keeps the generic List<AddOnModel> type, so Gson builds AddOnModel
                // elements rather than maps.
                Type type = new TypeToken<List<AddOnModel>>() {
                }.getType();
                this.preRequestAddonLists = new Gson().fromJson(dataString, type);
            }
            // The fetch runs only when extras are present, so with no extras nothing loads.
            fetchAddOnLists();
        }
    }

    @Override
    public void fetchAddOnLists() {
        view().showProgress();
        Api().getAddOnLists(mTaskType, new SimpleCallback<AddOnListResponseModel>() {
            @Override
            public void onSuccess(AddOnListResponseModel result) {
                // Order: the round-trip price is written first, then earlier selections are merged
                // through updateModel, and disabling comes last so it applies to multi-point tasks
                // whatever was restored.
                addOnLists = result.getAddons();
                appendRoundTripPrice();
                if (preRequestAddonLists != null && preRequestAddonLists.size() > 0) {
                    restoreSelectedAddOn();
                }
                for (int i = 0; i < addOnLists.size(); i++) {
                    // Add-ons 2 and 4 are unavailable for multi task points
                    if(isMultiTaskPoint && (addOnLists.get(i).getId() == 2 || addOnLists.get(i).getId() == 4)) {
                        addOnLists.get(i).setDisable(true);
                    }
                }
                view().displayLists(addOnLists);
                view().hideProgress();
            }

            @Override
            public void onFailure(NetworkError e) {
                // On failure the error is shown and the screen is closed.
                if (e.getApiError() != null) {
                    view().showError(ErrorMessageHelper.getErrorMessageFromErrorResponse(getContext(), e.getApiError()));
                } else {
                    view().showError(getString(R.string.message_connection_error));
                }
                view().hideProgress();
                view().finish();
            }
        });
    }

    /**
     * Sets roundTripPrice on the first add-on with id 1 only, and does nothing when the list is
     * null or empty.
     */
    void appendRoundTripPrice() {
        if (getAddOnLists() != null && getAddOnLists().size() > 0) {
            for (int i = 0; i < getAddOnLists().size(); i++) {
                if (addOnLists.get(i).getId() == 1) {
                    addOnLists.get(i).setPrice(roundTripPrice);
                    break;
                }
            }
        }
    }

    /**
     * For each earlier selection, copies its state onto the first fetched add-on with the same id,
     * and drops selections with no match. Example: earlier ids [1, 2] against fetched ids [1, 3]
     * update only add-on 1.
     */
    void restoreSelectedAddOn() {
        for (int i = 0; i < preRequestAddonLists.size(); i++) {
            for (int j = 0; j < getAddOnLists().size(); j++) {
                AddOnModel prefilledListModel = preRequestAddonLists.get(i);
                AddOnModel predefinedListModel = getAddOnLists().get(j);
                if (predefinedListModel.getId() == prefilledListModel.getId()) {
                    predefinedListModel.updateModel(prefilledListModel);
                    break;
                }
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // Only add-on id 2 opens the detail screen; clicks on other items do nothing here.
        // position must be within the list.
        if (getAddOnLists() != null && getAddOnLists().size() > 0) {
            AddOnModel addOnModel = getAddOnLists().get(position);
            if (addOnModel.getId() == 2) {
                view().openAddOnDetailsActivity(addOnModel,getSenderPhone(),getSenderName());
            }
        }
    }

    @Override
    public void processAddOnRequestData(AddOnData data) {
        // Attaches the data to the add-on whose id equals its listId, marks that add-on checked
        // and updates the round-trip entry. The view is refreshed even when no id matches.
        if (data != null && getAddOnLists() != null) {
            for (int i = 0; i < getAddOnLists().size(); i++) {
                AddOnModel addOnModel = getAddOnLists().get(i);
                if (addOnModel.getId() == data.getListId()) {
                    addOnModel.setRequestModel(data);
                    addOnModel.setChecked(true);
                    setRoundTrip(data);
                    break;
                }
            }
            view().updateLists(getAddOnLists());
        }
    }

    /**
     * Deposit type 3 force-checks add-on id 1, and any other type lifts that force-check. Only the
     * first entry with id 1 is touched.
     */
    void setRoundTrip(AddOnData data) {
        for (int i = 0; i < getAddOnLists().size(); i++) {
            if (getAddOnLists().get(i).getId() == 1) {
                if (data.getDepositType() == 3) {
                    getAddOnLists().get(i).setForceChecked(true);
                } else {
                    if (getAddOnLists().get(i).isForceChecked()) {
                        getAddOnLists().get(i).setForceChecked(false);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onConfirmClicked(ArrayList<AddOnModel> addOnModels) {
        // Preferences are written before the list is serialized, so a later detail screen sees the
        // latest bank and PromptPay details.
        saveInfoFromList(addOnModels);
        String dataString = new Gson().toJson(addOnModels);
        view().returnWithData(dataString);
    }

    @Override
    public ArrayList<AddOnModel> getAddOnLists() {
        return this.addOnLists;
    }


    /**
     * For each add-on with bank info, saves the bank name and account number when both are
     * non-empty. For deposit type 1 it also saves the account number and name as PromptPay details
     * when both are non-empty.
     */
    private void saveInfoFromList(ArrayList<AddOnModel> addOnModels) {
        for(int i = 0; i < addOnModels.size(); i++) {
            AddOnModel addOnModel = addOnModels.get(i);
            if (addOnModel.getRequestModel() != null && addOnModel.getRequestModel().getBankInfo() != null) {

                String bankName = addOnModel.getRequestModel().getBankInfo().getBankName();
                String bankAccountNumber = addOnModel.getRequestModel().getBankInfo().getAccountNumber();

                if (bankName != null && !bankName.isEmpty() && (bankAccountNumber != null && !bankAccountNumber.isEmpty())) {
                    saveBankInfo(addOnModel.getRequestModel().getBankInfo());
                }

                if (addOnModel.getRequestModel().getDepositType() == 1) {
                    String promptPayAccNumber = addOnModel.getRequestModel().getBankInfo().getAccountNumber();
                    String promptPayAccName = addOnModel.getRequestModel().getBankInfo().getAccountName();
                    if (promptPayAccNumber != null && !promptPayAccNumber.isEmpty() && (promptPayAccName != null && !promptPayAccName.isEmpty())) {
                        savePromptPayInfo(promptPayAccNumber, promptPayAccName);
                    }

                }
            }
        }
    }


    /**
     * Stores one PromptPay id and name pair, which AddOnDetailPresenter later reads back.
     */
    void savePromptPayInfo(  String pAccountNumber, String pAccountName) {
        PreferenceHelper.setPromptPayInfo(new PreferencePromptPayModel(pAccountNumber, pAccountName));
    }


    /**
     * Matches saved entries by bank name while ignoring case: the first match is updated in place,
     * and otherwise a new entry is appended. With nothing stored, a new one-element list is saved.
     */
    void saveBankInfo(BankInfoModel model) {
        PreferenceBankModel bankModel = new PreferenceBankModel(model.getBankName(),model.getAccountNumber());

        String newBankName = model.getBankName();
        ArrayList<PreferenceBankModel> bankModels = PreferenceHelper.getBankInfo();
        if(bankModels != null && bankModels.size() > 0) {
            boolean isFound = false;
            for(int i = 0; i < bankModels.size(); i++) {
               PreferenceBankModel pBankModel = bankModels.get(i);
                if(newBankName.equalsIgnoreCase(pBankModel.getBankName())) {
                    pBankModel.updateBankInfo(model);
                    isFound = true;
                    break;
                }
            }
            if (!isFound) {
                bankModels.add(bankModel);
            }
            PreferenceHelper.setBankInfo(bankModels);
        }else {
            ArrayList<PreferenceBankModel> preferenceBankModels = new ArrayList<>();
            preferenceBankModels.add(bankModel);
            PreferenceHelper.setBankInfo(preferenceBankModels);
        }
    }


    String getSenderPhone() {
        return senderPhone;
    }


     String getSenderName() {
        return senderName;

    }

}
