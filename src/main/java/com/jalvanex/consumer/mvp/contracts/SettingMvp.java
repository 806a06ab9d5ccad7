/*
 * Declares the contract for settings. Presenter extends BasePresenter; it sets the app version,
 * logs out, opens several links and fetches the user profile. View extends BaseView and displays
 * the version and profile, opens a link by type and URL, and redirects to sign-up. Model declares
 * no members.
 */
package com.jalvanex.consumer.mvp.contracts;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;
import com.jalvanex.consumer.mvp.models.GetAccountInfoResponseModel;

public interface SettingMvp {
    interface View extends BaseView {
        void redirectToSignUp();

        void displayAppVersion(String versionName);

        /**
         * One method serves every link, told apart by the int type.
         */
        void openLink(int type, String linkUrl);

        void displayUserProfile(GetAccountInfoResponseModel accountInfoResponseModel);
    }

    interface Presenter extends BasePresenter {
        /**
         * Returns nothing; the version reaches the view through displayAppVersion.
         */
        void setAppVersion();

        void onUserLogout();

        void openWebSiteLink();

        void openPrivacyLink();

        void openTermsAndCondition();

        void openFaceBookLink();

        void fetchUserProfile();
    }

    interface Model {

    }
}
