/*
 * Declares the contract for app start-up. Presenter extends BasePresenter; it fetches app info,
 * checks for updates, handles new and notification intents, and decides where to redirect. View
 * extends BaseView and offers each possible outcome: update dialog, announcement, maintenance,
 * location alert, deep link, main or sign-up screen, and finishing. Model declares no members.
 */
package com.jalvanex.consumer.mvp.contracts;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;
import com.jalvanex.consumer.mvp.models.AppInfoResponseModel;

public interface SplashMvp {
    interface View extends BaseView {

        /**
         * The View has fetchAppInfo and the Presenter has onFetchAppInfo, so fetching can be
         * triggered from either side.
         */
        void fetchAppInfo();

        void openDeepLinkUri(Uri uri);

        void showAppUpdateDialog();

        void openMainScreen();

        void showAnnouncementView(String message);

        void showLocationSettingsAlert();

        void openSignUpScreen();

        /**
         * Takes a key and an action as Strings.
         */
        void redirectToMainActivity(String key, String action);

        void finishCurrentActivity();

        void redirectNotificationIntent(String action);

        void showSystemMaintenance();

    }

    interface Presenter extends BasePresenter {
        /**
         * Takes the AppInfoResponseModel directly, so it can run as soon as the app info is
         * available.
         */
        void checkAppUpdate(AppInfoResponseModel appInfo);

        void onNotificationIntentAction(Bundle bundle, String action);

        void redirectApp();

        /**
         * Takes the Intent that the activity delivers to onNewIntent.
         */
        void onNewIntent(Intent data);

        void onFetchAppInfo();
    }

    interface Model {

    }
}
