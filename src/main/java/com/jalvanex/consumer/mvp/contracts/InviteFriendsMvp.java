/*
 * Contracts for the referral invite screen, with the Presenter declared before the View. The
 * Presenter starts from onInitReferralInfo, receives the generated link through onDeepLinkCreated
 * and returns it from getDeepLinkUrl. The View's onGenerateDeepLinkUrl takes an
 * InviteFriendsFeatureModel, the same type that getInviteRequestModel returns.
 */
package com.jalvanex.consumer.mvp.contracts;

import android.graphics.Bitmap;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;
import com.jalvanex.consumer.mvp.models.InviteFriendsFeatureModel;

import java.util.ArrayList;

public interface InviteFriendsMvp {

    interface Presenter extends BasePresenter {
        void onInitReferralInfo();

        void onDeepLinkCreated(String deepLinkUrl);

        void onReferralClicked();

        InviteFriendsFeatureModel getInviteRequestModel();

        String getDeepLinkUrl();
    }

    interface View extends BaseView {
        void onGenerateDeepLinkUrl(InviteFriendsFeatureModel model);

        /**
         * Only the referral logo is an android Bitmap; the code, QR value and URL are plain
         * strings.
         */
        void showInviteFriendsInfo(String referralCode, String qrCode, String referralURL, Bitmap referralLogo);

        /**
         * The contacts list and the image path travel together with the email subject and body for
         * sharing.
         */
        void showReferralShareDialog(String emailSubject, String emailContent, String pickImagePath, ArrayList<String> contacts);

        void showReferralSummary(String referralCode, String qrCode, String referralURL, String pickImagePath);
    }
}
