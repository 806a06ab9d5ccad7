/*
 * Declares three nested interfaces for payment card details. View extends BaseView and receives
 * card fields, wallet fields, a toolbar title and requests to open other flows. Presenter extends
 * BasePresenter; it takes a Bundle of extras, returns a PaymentProfile and handles the top-up,
 * history and delete actions. Model declares no members.
 */
package com.jalvanex.consumer.mvp.contracts;

import android.os.Bundle;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;
import com.jalvanex.consumer.mvp.models.PaymentProfile;

/**
 * Interface used for payment card details
 */
public interface PaymentCardDetailsMvp {
    interface View extends BaseView {
        void updateCardExpiry(String cardExpiry);

        void updateCardHolderName(String cardHolderName);

        void updateCardNumber(String cardNumber);

        /**
         * Takes an int visibility value, unlike the other update methods, which take strings.
         */
        void updateCardStatus(int viewVisibility);

        void updateCardType(int cardType);

        void showWalletViews();

        void showCreditCardViews();

        void updateWalletAccountName(String walletAccountName);

        void updateWalletBalance(String walletBalance);

        void updateToolbarTitle(String title);

        /**
         * Both open methods take a plain int, but this one takes a card id and
         * openTransactionHistory takes a wallet id, so the caller must pass the matching kind.
         */
        void openTopBalance(int cardId);

        void openTransactionHistory(int walletId);

        void onDeleteSuccessAndFinish();
    }

    interface Presenter extends BasePresenter {

        void initData(Bundle extras);

        PaymentProfile getPaymentViewModel();

        void onTopBalanceClick();

        void onTransactionHistoryClick();

        /**
         * This is the only Presenter query that returns a boolean, so callers read it on demand.
         */
        boolean showDeleteIcon();

        void deleteCard();
    }

    interface Model {

    }

}
