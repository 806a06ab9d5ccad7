/*
 * Contracts for the main screen. The Presenter fetches the booking count, account info, tasks
 * awaiting rating, referral notifications and the unread inbox count, and the View displays each
 * result.
 */
package com.jalvanex.consumer.mvp.contracts;

import android.content.Intent;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;
import com.jalvanex.consumer.mvp.models.GetAccountInfoResponseModel;

import java.util.ArrayList;

public interface MainScreenMvp {

    interface View extends BaseView {
        void redirectToBooking();

        void setupNavHeader(GetAccountInfoResponseModel accountInfo);

        void sendErrorReport(Intent intent);

        /**
         * Tasks to rate arrive as a list of task id strings.
         */
        void showRatingScreen(ArrayList<String> taskIdList);

        void updateBookingCount(int bookingCount);

        /**
         * A separate no-argument path beside updateBookingCount(int).
         */
        void noBookingCount();

        void showReferralSuccessDialog(String message);

        void updateMenuInboxCounter(int unreadMessageCount);
    }

    interface Model {

    }

    interface Presenter extends BasePresenter {

        void getBookingCount();

        void fetchUserInfo();

        void constructErrorReportFormat();

        void fetchRatingTasks();

        void onRetrieveReferralNotification();

        /**
         * Receives a referrer code string to filter on, following onRetrieveReferralNotification.
         */
        void onFilterReferralNotification(String referrerCode);

        void getUnreadInboxMessage();
    }
}
