/*
 * Declares the contract for the sign-up details form. Presenter extends BasePresenter; it builds
 * terms text, tracks the selected country and phone codes, validates input and the referrer code,
 * checks whether an account exists, and registers. View extends BaseView; it sets up email, phone
 * or social sign-up layouts, shows per-field errors, returns typed values through its getters, and
 * moves on to SMS verification or success. Model declares no members.
 */
package com.jalvanex.consumer.mvp.contracts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;

public interface SignUpDetailsMvp {
    interface View extends BaseView {
        /**
         * Takes a String, while the prepared text comes back as a SpannableString through
         * updateTextLabel.
         */
        void initTnC(String linkText);

        void initSocialMediaSignUpView(String firstName, String email, String profilePhotoUrl);

        void initSignUpToolbarView(String toolbarTitle);

        void initEmailSignUpView(String selectedCountryCode);

        void initPhoneSignUpView(String selectedCountryCode);

        void redirectToVerifySMSActivity(Intent intent);

        void startRegistrationService();

        void showSuccessFragment();

        void updateTextLabel(SpannableString text);

        /**
         * These getters let the presenter pull current input from the view instead of receiving it
         * as arguments.
         */
        String getPhoneNumber();

        String getPassword();

        void prefillReferralCode(String referralCode);

        String getEmail();

        /**
         * Each field has its own error method that takes a message String.
         */
        void showInvalidEmail(String errorMessage);

        void showInvalidPhone(String errorMessage);

        void showInvalidPassword(String errorMessage);

        void showInvalidReferrerCode(String errorMessage);

        /**
         * validateFormComplete and enableButtonConfirm are separate, so checking the form and
         * enabling the button are two distinct calls.
         */
        void validateFormComplete();

        void enableButtonConfirm(boolean enable);

        void updateRegisterModelComplete();

        void clearInputFocus();
    }

    interface Presenter extends BasePresenter {

        /**
         * Returns nothing, so the built SpannableString can only reach the view through a call
         * such as updateTextLabel.
         */
        void getSpannableString(Context context, String linkText);

        void getTermsAndConditionsLink(Activity activity);

        /**
         * Five positional Strings (name, password, email, phone, referrer code); swapping two
         * still compiles but mixes the fields.
         */
        void updateRegisterModel(String fullName, String password, String email, String phoneNumInput,
                                 String validReferrerCode);

        void initView(Bundle bundle);

        /**
         * The setter and getter for the country code form a separate pair from
         * setSelectedCountryPhoneCode and getSelectedPhoneCode.
         */
        void setSelectedCountryCode(String countryCode);

        String getSelectedCountryCode();

        void getVerifySMSCodeIntent(Activity activity);

        void validateReferrerCode(String referrerCode);

        void register();

        /**
         * The nested View interface hides android.view.View by its simple name, so the Android
         * class has to be fully qualified here.
         */
        void onTextInputFocusChanged(android.view.View view, boolean hasFocus);

        void checkAccountExistence(String email, String phoneNumber);

        void onFormSubmit();

        String getSelectedPhoneCode();

        void setSelectedCountryPhoneCode(String countryPhoneNumCode);

    }

    interface Model {

    }
}
