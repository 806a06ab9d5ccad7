/*
 * Builds the list of payment choices for a booking and returns the one the user picks. From the
 * address JSON in the bundle it makes an entry for the sender and entries for drop-off recipients,
 * or a single default entry when any name is missing. It then adds the stored cards and wallets
 * fetched from the API. initData sets selectedPayment and taskType, which the fetch callback uses
 * to mark the current choice and to decide on wallet support. When fetchPaymentMethodLists gets a
 * real card id, it finishes the screen with that card instead of showing the list.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;
import android.os.Bundle;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.PaymentBookingOptionsMvp;
import com.jalvanex.consumer.mvp.models.AddressModel;
import com.jalvanex.consumer.mvp.models.PaymentMethodsResponseModel;
import com.jalvanex.consumer.mvp.models.PaymentProfile;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.utils.ErrorMessageHelper;
import com.jalvanex.consumer.utils.PaymentManager;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PaymentBookingOptionsPresenter extends BasePresenterImpl<PaymentBookingOptionsMvp.View> implements PaymentBookingOptionsMvp.Presenter {

    /**
     * Parsed from SELECTED_PAYMENT in initData. Its id is compared with every list item to mark
     * the current choice.
     */
    PaymentProfile selectedPayment;
    /**
     * Read from TASK_TYPE_EXTRA and passed to supportWalletPayment when the fetched methods are
     * mapped.
     */
    private int taskType;
    /**
     * A sentinel meaning no newly created card. Any other id switches the fetch result from
     * display mode to finish mode.
     */
    private final int DEFAULT_CARD_ID = -1;

    public PaymentBookingOptionsPresenter(PaymentBookingOptionsMvp.View view, Context context) {
        super(view, context);

        // Shows the add-card option from the start, following the stored preference.
        if (view() != null)
            view().showAddPaymentView(PreferenceHelper.isAddCreditCardAsPaymentOptionEnabled());
    }

    @Override
    public void cancelCallBack() {
        Api().cancelRequests();
    }

    @Override
    public void initData(Bundle bundle) {
        // Without a selected payment nothing is built and no fetch is started.
        if (bundle == null || bundle.getString("SELECTED_PAYMENT") == null)
            return;

        // get selected payment
        Gson gson = new Gson();
        selectedPayment = gson.fromJson(bundle.getString("SELECTED_PAYMENT"), PaymentProfile.class);

        ArrayList<PaymentProfile> paymentList = new ArrayList<>();

        taskType = bundle.getInt("TASK_TYPE_EXTRA");
        boolean senderValid = isValidPickUp(bundle,"PICK_UP_EXTRA");
        // The drop-off list is only parsed and checked when the pick-up is valid, and both must
        // pass to build sender and recipient entries.
        boolean receiverValid = senderValid && isValidDropOff(bundle,"DROP_OFF_EXTRA");

        // has sender or receiver
        if (senderValid && receiverValid) {
            // map add sender Item
            AddressModel pickUpAddress = generateAddressModel(bundle,"PICK_UP_EXTRA");
            paymentList.add(getSenderPaymentModel(pickUpAddress.getSenderRecipientName(), pickUpAddress.getId()));

            // map add receiver list
            ArrayList<AddressModel> dropOffAddressList = generateAddressModelList(bundle,"DROP_OFF_EXTRA");
            // Each recipient entry gets its list position as its index, starting from position 1,
            // while the sender entry uses 0.
            for (int i = 1; i < dropOffAddressList.size(); i++) {
                AddressModel recipientAddressModel = dropOffAddressList.get(i);
                paymentList.add(getRecipientPaymentModel(i, recipientAddressModel.getSenderRecipientName(), recipientAddressModel.getId()));
            }
        } else {
            // only cash
            paymentList.add(new PaymentProfile());
        }

        // map selected payment
        mapSelectedPayment(paymentList);

        // display cash list payment
        view().displayCashList(paymentList);

        // The default id makes the fetched methods get displayed rather than used to finish the
        // screen.
        fetchPaymentMethodLists(DEFAULT_CARD_ID);
    }

    @Override
    public void fetchPaymentMethodLists(final int cardId) {
        // show progress
        view().showProgress();

        // The add option stays hidden while the request is in flight and is restored from the
        // preference after a successful response.
        view().showAddPaymentView(false);

        // call api
        Api().getPaymentMethods(new SimpleCallback<PaymentMethodsResponseModel>() {
            @Override
            public void onSuccess(PaymentMethodsResponseModel paymentMethods) {
                // A null response, or one with no cards and no wallets, displays nothing new; only
                // the add option and the progress are updated.
                if (paymentMethods != null && (paymentMethods.getCreditCards().size() > 0 || paymentMethods.getWallets().size() > 0)) {
                    // if found and with valid data
                    ArrayList<PaymentProfile> wallets = PaymentManager.mapPaymentMethodsToPaymentModel(paymentMethods,
                            PaymentManager.supportWalletPayment(taskType));

                    // A real card id means the list is searched for that card and returned at
                    // once, without being displayed.
                    if (cardId != DEFAULT_CARD_ID)
                        mapNewlyCreatedCardId(wallets, cardId);
                    else {
                        // map selected payment
                        mapSelectedPayment(wallets);

                        // display data
                        view().displayPaymentList(wallets);
                    }
                }

                view().showAddPaymentView(PreferenceHelper.isAddCreditCardAsPaymentOptionEnabled());

                view().hideProgress();
            }

            @Override
            public void onFailure(NetworkError error) {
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
    public void onItemClicked(PaymentProfile model) {

        // Method 2 is handled as a card. An inactive card with status 0 gets the invalid-card
        // title and message, and any other status, for example 1, gets the expired-card pair.
        if (model.getPaymentMethod() == 2 && ! model.getIsActive()) {

            int statusCode = model.getStatus();
            // if credit card, check status
            int title = statusCode == 0 ?
                    R.string.title_invalid_card : R.string.title_expired_card;
            int message = statusCode == 0 ?
                    R.string.message_invalid_card : R.string.message_expired_card;

            // display invalid payment dialog
            view().displayInvalidPaymentDialog(title, message);
        } else {
            // Every other item is marked selected and handed back to the view to close the screen.
            model.setIsSelected(true);// set selected
            view().onFinishWithData(model);
        }
    }

    // region build payment item
    private PaymentProfile getRecipientPaymentModel(int index, String recipientName, long recipientId) {
        // Returns null when the name is null or empty; otherwise the index and the recipient's
        // address id are stored with the name.
        return (recipientName == null || recipientName.isEmpty()) ? null : new PaymentProfile(index, recipientName, recipientId);
    }

    private PaymentProfile getSenderPaymentModel(String senderName, long senderId) {
        return (senderName == null || senderName.isEmpty()) ? null : new PaymentProfile(0, senderName, senderId);
    }

    /**
     * Returns false if the key is absent, if the JSON gives null, or if any entry lacks a name. An
     * empty list passes as valid.
     */
    private boolean isValidDropOff(Bundle bundle, String key) {
        if (bundle.getString(key) == null)
            return false;

        ArrayList<AddressModel> addressModels = generateAddressModelList(bundle,key);

        if (addressModels == null)
            return false;

        for (int i = 0; i < addressModels.size(); i++) {
            AddressModel addressModel = addressModels.get(i);
            if (addressModel.getSenderRecipientName() == null ||
                    addressModel.getSenderRecipientName().isEmpty())
                return false;
        }

        return true;
    }

    /**
     * Valid only when the key exists and the parsed address has a non-empty sender or recipient
     * name.
     */
    private boolean isValidPickUp(Bundle bundle,String key) {
        if (bundle.getString(key) == null)
            return false;

        AddressModel addressModel = generateAddressModel(bundle,key);
        return !(addressModel == null || addressModel.getSenderRecipientName() == null || addressModel.getSenderRecipientName().isEmpty());
    }

    private AddressModel generateAddressModel(Bundle bundle,String key){
        // serialize data
        Gson gson = new Gson();
        return gson.fromJson(bundle.getString(key), AddressModel.class);
    }

    private ArrayList<AddressModel> generateAddressModelList(Bundle bundle,String key){
        // serialize data
        Gson gson = new Gson();
        // The TypeToken keeps the generic type, so Gson builds AddressModel items rather than
        // untyped maps.
        Type listType = new TypeToken<List<AddressModel>>() {}.getType();
        return gson.fromJson(bundle.getString(key), listType);
    }
    // endregion

    // region helpers
    void mapSelectedPayment(ArrayList<PaymentProfile> itemList) {
        // Every item whose id equals the selected payment's id is marked. Items that do not match
        // are left as they are, not cleared.
        for (int i = 0; i < itemList.size(); i++) {
            PaymentProfile item = itemList.get(i);
            if (item.getId() == selectedPayment.getId()) {
                item.setIsSelected(true);
            }
        }
    }

    void mapNewlyCreatedCardId(ArrayList<PaymentProfile> itemList, int cardId) {
        // Only the first item with the matching card id is returned, and the loop then stops. If
        // no item matches, nothing happens.
        for (int i = 0; i < itemList.size(); i++) {
            PaymentProfile item = itemList.get(i);
            if (item.getCardId() == cardId) {
                view().onFinishWithData(item);
                break;
            }
        }
    }
    // endregion

}
