/*
 * Contracts for the login details screen, covering email and password login, phone login and
 * account existence checks. The Presenter is seeded from a Bundle in initView, builds intents for
 * the login-details, SMS verification and sign-up screens, stores the selected country ISO and
 * phone codes, and validates the account string. The View reports each error case separately,
 * toggles the confirm button and starts whatever Intent it is given through startActivityIntent.
 */
package com.jalvanex.consumer.mvp.contracts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;
import com.jalvanex.consumer.mvp.models.RegisterRequestModel;

public interface LoginDetailsMvp {

    interface View extends BaseView {

        void startActivityIntent(Intent intent);

        void loginSuccess();

        void proceedToLogin();

        void displayAccountNotExist(String errorMsg);

        void displayInvalidPassword(String errorMsg);

        void showInvalidEmail(String error);

        void showInvalidPhone(String error);

        /**
         * The account comes back as one String, the same form that isFormValid,
         * getLogInDetailsIntent and getVerifySMSCodeIntent take.
         */
        String getAccount();

        void enableButtonConfirm(boolean enable);

        void checkForExistence();

        void emailAccountExist(String errorMsg);

        void phoneNumberExist(String errorMsg);

        void initEmailPasswordLoginDetails(String account);

        void initPhoneLoginDetail();

        void resetPasswordSuccess();

        void clearInputTextFocus();

        void initEmailLoginDetail();

        /**
         * Hands the View a RegisterRequestModel, the type that Presenter.getSignUpDetailsIntent
         * accepts for the sign-up screen.
         */
        void noAccountExist(RegisterRequestModel registerInfo);

        void startRegistrationService();
    }

    interface Model {

    }

    interface Presenter extends BasePresenter {

        void initView(Bundle data);

        void getLogInDetailsIntent(Activity activity, String account);

        void getVerifySMSCodeIntent(Activity activity, String account);

        void setLoginPassword(String password);

        void login();

        void onConfirmClicked();

        boolean isFormValid(String account);

        void onTextInputFocusChanged(android.view.View v, boolean hasFocus);

        void forgotPasswordClicked();

        /**
         * Takes the account together with a separate phone number and country code, matching
         * EditProfileMvp.Presenter.checkAccountExistence.
         */
        void checkAccountExistence(String account, String phoneNumber, String countryCode);

        void getSignUpDetailsIntent(Activity activity, RegisterRequestModel registerRequestModel);

        String getSelectedCountryCode();

        void setSelectedCountryCode(String selectedCountryCode);

        void setSelectedCountryPhoneCode(String selectedCountryPhoneCode);
    }
}
