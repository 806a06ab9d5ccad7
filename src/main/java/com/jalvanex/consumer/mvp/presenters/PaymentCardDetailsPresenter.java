/*
 * Shows one stored payment method parsed from the PAYMENT_DETAILS bundle extra. Payment method 2
 * is shown as a credit card with holder, last digits, expiry, status and brand icon, and any other
 * method as a wallet with account name and balance. The click handlers, the delete icon check and
 * the delete call all read paymentViewModel, which stays null until initData parses it. Deleting a
 * card sends its id to the API and, on success, closes the screen and removes it from the
 * remembered last-selected payment.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;
import android.os.Bundle;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.PaymentCardDetailsMvp;
import com.jalvanex.consumer.mvp.models.CreditCardModel;
import com.jalvanex.consumer.mvp.models.CreditCardResponseModel;
import com.jalvanex.consumer.mvp.models.PaymentProfile;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.ErrorMessageHelper;
import com.jalvanex.consumer.utils.PaymentManager;
import com.jalvanex.consumer.utils.SupportUtils;
import com.google.gson.Gson;

public class PaymentCardDetailsPresenter extends BasePresenterImpl<PaymentCardDetailsMvp.View> implements PaymentCardDetailsMvp.Presenter {

    /**
     * Filled by initData from the bundle; null until then.
     */
    private PaymentProfile paymentViewModel;

    public PaymentCardDetailsPresenter(PaymentCardDetailsMvp.View view, Context context) {
        super(view, context);
    }

    @Override
    public void cancelCallBack() {
        Api().cancelRequests();
    }

    @Override
    public PaymentProfile getPaymentViewModel() {
        return paymentViewModel;
    }

    @Override
    public void initData(Bundle bundle) {
        // A missing extra returns early and leaves the model null.
        if (bundle == null || bundle.getString("PAYMENT_DETAILS") == null)
            return;

        // get extra data
        Gson gson = new Gson();
        paymentViewModel = gson.fromJson(bundle.getString("PAYMENT_DETAILS"), PaymentProfile.class);

        if (paymentViewModel.getPaymentMethod() == 2) {
            // map data
            view().showCreditCardViews();
            String cardHolderName = getPaymentViewModel().getFullName();
            String cardNumber = getPaymentViewModel().getLastDigits();
            String cardExpiry = getPaymentViewModel().getFullExpiryDate();

            // Each card field is sent only when present: the name and digits must also be
            // non-empty, while the expiry is only checked for null.
            if (cardHolderName != null && !cardHolderName.isEmpty())
                view().updateCardHolderName(cardHolderName);
            if (cardNumber != null && !cardNumber.isEmpty()) {
                view().updateToolbarTitle(cardNumber);
                view().updateCardNumber(cardNumber);
            }
            if (cardExpiry != null)
                view().updateCardExpiry(cardExpiry);

            // A status label is shown only for an inactive card whose formatted status is not 0.
            if (!paymentViewModel.getIsActive() && PaymentManager.getFormattedStatus(paymentViewModel.getStatus()) != 0)
                view().updateCardStatus(PaymentManager.getFormattedStatus(paymentViewModel.getStatus()));

            int cardIconResId;
            // The brand is matched against the Consts values for Visa, Mastercard and Amex; any
            // other brand gets the generic card icon.
            switch (paymentViewModel.getBrand()) {
                case Consts.VISA:
                    cardIconResId = R.drawable.img_visalogo;
                    break;
                case Consts.MASTERCARD:
                    cardIconResId = R.drawable.img_masterlogo;
                    break;
                case Consts.AMEX:
                    cardIconResId = R.drawable.img_amexlogo;
                    break;
                default:
                    cardIconResId = R.drawable.ic_card;
                    break;
            }

            // show card type icon
            view().updateCardType(cardIconResId);

        } else {
            // show views
            view().updateToolbarTitle(null);
            view().showWalletViews();
            // map data
            view().updateWalletAccountName(paymentViewModel.getAccountName());
            // The balance is formatted together with the baht symbol string resource.
            view().updateWalletBalance(SupportUtils.getDisplayAmount(paymentViewModel.getAccountBalance(), getString(R.string.text_baht_symbol)));
        }
    }

    @Override
    public void deleteCard() {
        // Only card entries (method 2) can be deleted; a wallet or an absent model returns without
        // any request.
        if (getPaymentViewModel() == null || getPaymentViewModel().getPaymentMethod() != 2)
            return;

        // show progress
        view().showProgress();

        // build service model
        CreditCardModel creditCardModel = PaymentManager.mapPaymentModelToCreditCard(paymentViewModel);
        // The id sent is the one taken from the CreditCardModel mapped from this payment.
        Api().deleteCreditCard(creditCardModel.getId(), new SimpleCallback<CreditCardResponseModel>() {
            // The view is told to finish first, then the card is removed from the stored
            // last-selected payment, and the progress is hidden last.
            @Override
            public void onSuccess(CreditCardResponseModel creditCard) {
                // removed from list
                view().onDeleteSuccessAndFinish();

                // remove from payment util
                PaymentManager.deleteLastSelectedPaymentProfileIfApply(getPaymentViewModel());

                // hide progress
                view().hideProgress();
            }

            @Override
            public void onFailure(NetworkError error) {
                // An API error shows its server message; otherwise the generic connection error is
                // shown, and the progress is hidden in both cases.
                if (error.getApiError() != null) {
                    view().showError(ErrorMessageHelper.getErrorMessageFromErrorResponse(getContext(), error.getApiError()));
                } else {
                    view().showError(getString(R.string.message_connection_error));
                }

                // hide progress
                view().hideProgress();
            }
        });
    }

    @Override
    public void onTransactionHistoryClick() {
        // Opens the transaction history for the wallet id of the shown payment.
        view().openTransactionHistory(paymentViewModel.getWalletId());
    }

    @Override
    public void onTopBalanceClick() {
        view().openTopBalance(paymentViewModel.getWalletId());
    }

    @Override
    public boolean showDeleteIcon() {
        // if payment model is card (CAN BE REMOVED)
        return paymentViewModel.getPaymentMethod() == 2;
    }

}
