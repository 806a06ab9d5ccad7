/*
 * Contracts for the login landing screen. The Presenter builds sign-up, phone-login and
 * email-login intents from an Activity, registers a Facebook login callback against an Activity
 * and exposes its CallbackManager.
 */
package com.jalvanex.consumer.mvp.contracts;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;

public interface LoginLandingMvp {

    interface View extends BaseView {
        void proceedToSignUp();

        void setupView();

        void startRegistrationService();

        void loginSuccess();

        void callBackSuccess();

        void startActivityIntent(Intent intent);
    }

    interface Model {

    }

    interface Presenter extends BasePresenter {
        void getSignUpDetailsIntent(Activity activity);

        void getPhoneLoginIntent(Activity activity);

        void getEmailLoginIntent(Activity activity);

        /**
         * In the Facebook SDK a CallbackManager delivers login results only when the host activity
         * forwards onActivityResult to it.
         */
        CallbackManager getCallBackManager();

        void registerFacebookCallback(Activity activity);

        void login();

        void initRequestModel();
    }
}
