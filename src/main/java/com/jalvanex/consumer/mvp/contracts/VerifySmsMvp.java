/*
 * Declares the contract for SMS code verification. Presenter extends BasePresenter; it reads a
 * Bundle, requests or resends a code, verifies the typed code, and logs in or registers by phone
 * number. View extends BaseView and shows code errors, starts registration, shows success or
 * finishes. Model declares no members.
 */
package com.jalvanex.consumer.mvp.contracts;

import android.os.Bundle;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;

public interface VerifySmsMvp {
    interface View extends BaseView {
        void showVerificationCodeError(String errorMessage);

        void startRegistrationService();

        void showSuccessFragment();

        void initView();

        void finishView();
    }

    interface Presenter extends BasePresenter {
        /**
         * One method covers both the first request and a resend, chosen by the flag.
         */
        void getVerificationCode(boolean resendCode);

        void login(String phoneNumber);

        /**
         * The nested View interface hides android.view.View, so the Android class is fully
         * qualified here.
         */
        void onTextInputFocusChanged(android.view.View view, boolean hasFocus);

        /**
         * Takes a CharSequence, so text can be passed straight from an input field without
         * converting it.
         */
        void verifyVerificationCode(CharSequence charSequence);

        void register(String phoneNumber);

        void initView(Bundle bundle);

    }

    interface Model {

    }
}
