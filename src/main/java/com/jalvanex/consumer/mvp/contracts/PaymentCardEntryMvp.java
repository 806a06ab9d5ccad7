/*
 * Declares the contract for entering a payment card. View extends BaseView and receives per-field
 * errors given as ints, a card type resource id, an invalid-card dialog request and a finish
 * request. Presenter extends BasePresenter and holds the validation, formatting, save and
 * token-posting entry points. Model declares no members.
 */
package com.jalvanex.consumer.mvp.contracts;

import android.text.Editable;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;
import com.jalvanex.consumer.mvp.models.CreditCardModel;

/**
 * Interface used for card entry
 */
public interface PaymentCardEntryMvp {
    interface View extends BaseView {
        void showCardNameError(int errorMessage);

        void showCardNumberError(int errorMessage);

        void showExpiryError(int errorMessage);

        void updateCardTypeResourceId(int cardTypeResId);

        void showSecurityCodeError(int errorMessage);

        void showInvalidCardDialog();

        void showValidCardAndFinish(int cardType);
    }

    interface Presenter extends BasePresenter {

        /**
         * Returns nothing, so a detected type can only reach the caller as a side effect, such as
         * a call to View.updateCardTypeResourceId.
         */
        void getCardNumberType(CharSequence cardNumber);

        /**
         * Takes a String, while the expiry and security code checks take a CharSequence.
         */
        boolean isValidateCardNumber(String cardNumber);

        boolean isValidateExpiryDate(CharSequence expiryDate);

        boolean isValidateSecurityCode(CharSequence securityCode);

        /**
         * An Editable is mutable, so the implementation can rewrite the typed expiry text in
         * place.
         */
        void formatExpiryDate(Editable editable);

        void onFocusChangeValidation(int id, String inputString);

        /**
         * The four Strings are positional (name, number, expiry, security code); swapping two
         * still compiles but mixes up the fields.
         */
        void onSaveClicked(String cardName, String cardNumber, String expiry, String securityCode);

        boolean isValidCardType();

        void postTokenToServer(CreditCardModel creditCardModel);
    }

    interface Model {

    }

}
