/*
 * Loads the user's saved payment methods and lets one be opened for details. fetchPaymentLists
 * hides the add-payment option and shows progress during the fetch. A non-empty result replaces
 * the stored paymentMethods list and fills the view, while an empty or null result leads to either
 * an empty-state view or a hidden add option, depending on a stored preference. onItemClicked
 * reads that same list, so it does nothing until a fetch has returned methods.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.PaymentLandingMvp;
import com.jalvanex.consumer.mvp.models.PaymentMethodsResponseModel;
import com.jalvanex.consumer.mvp.models.PaymentProfile;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.utils.ErrorMessageHelper;
import com.jalvanex.consumer.utils.PaymentManager;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.google.gson.Gson;

import java.util.ArrayList;

public class PaymentLandingPresenter extends BasePresenterImpl<PaymentLandingMvp.View> implements PaymentLandingMvp.Presenter {

    /**
     * Replaced only by a successful non-empty fetch; a later empty response leaves the previous
     * list in place.
     */
    private ArrayList<PaymentProfile> paymentMethods = new ArrayList<>();

    public PaymentLandingPresenter(PaymentLandingMvp.View view, Context context) {
        super(view, context);
        // The add-payment option is set here only when a view is attached.
        if (view() != null) {
            view().showAddPaymentView(PreferenceHelper.isAddCreditCardAsPaymentOptionEnabled());
        }
    }

    @Override
    public void cancelCallBack() {
        Api().cancelRequests();
    }

    @Override
    public void fetchPaymentLists() {
        view().showAddPaymentView(false);
        view().showProgress();
        Api().getPaymentMethods(new SimpleCallback<PaymentMethodsResponseModel>() {
            @Override
            public void onSuccess(PaymentMethodsResponseModel paymentMethodResponse) {
                // At least one credit card or one wallet makes the response count as non-empty.
                if (paymentMethodResponse != null && (paymentMethodResponse.getCreditCards().size() > 0 || paymentMethodResponse.getWallets().size() > 0)) {
                    // Map the response to payment profiles
                    paymentMethods = PaymentManager.mapPaymentMethodsToPaymentModel(paymentMethodResponse, true);

                    view().updatePayments(paymentMethods);
                    view().showAddPaymentView(PreferenceHelper.isAddCreditCardAsPaymentOptionEnabled());
                } else {
                    // Add Payment Option
                    if (PreferenceHelper.isAddCreditCardAsPaymentOptionEnabled()) {
                        // With the preference on, the empty state is shown. Otherwise the else
                        // branch passes that same false preference, so the add option stays hidden
                        // as it was set at the start of the fetch.
                        view().showEmptyPaymentMethodsView();
                    } else {
                        view().showAddPaymentView(PreferenceHelper.isAddCreditCardAsPaymentOptionEnabled());
                    }
                }

                view().hideProgress();
            }

            @Override
            public void onFailure(NetworkError networkError) {
                if (networkError.getApiError() != null) {
                    view().showError(ErrorMessageHelper.getErrorMessageFromErrorResponse(getContext(), networkError.getApiError()));
                } else {
                    view().showError(getString(R.string.message_connection_error));
                }

                view().hideProgress();
            }
        });
    }

    @Override
    public void onItemClicked(int position) {
        // The position must lie inside the list from the last successful fetch. The chosen profile
        // goes to the details screen as a Gson JSON string.
        if (paymentMethods.size() > 0) {
            PaymentProfile paymentProfile = paymentMethods.get(position);
            String data = new Gson().toJson(paymentProfile);
            view().startPaymentDetailsActivity(data);
        }
    }
}
