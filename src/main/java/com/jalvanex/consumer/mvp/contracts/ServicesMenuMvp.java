/*
 * Declares the contract for the services menu. Presenter extends BasePresenter; it fetches
 * services and promos, redirects by service type, validates notifications against an Activity and
 * saves a screen title. View extends BaseView and handles redirects, notification broadcasts, list
 * refresh, promo banners and task-completion display. Model declares no members.
 */
package com.jalvanex.consumer.mvp.contracts;

import android.app.Activity;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;
import com.jalvanex.consumer.mvp.models.GetAccountInfoResponseModel;
import com.jalvanex.consumer.mvp.models.PromoBannerModel;
import com.jalvanex.consumer.mvp.models.ServiceModel;

import java.util.List;

public interface ServicesMenuMvp {
    interface View extends BaseView {
        void redirectService(int serviceType, ServiceModel serviceModel);

        /**
         * An overload that adds a title and a transaction id to the basic redirect.
         */
        void redirectService(int serviceType, ServiceModel serviceModel, String title, String transactionId);

        void defaultRedirectService();

        /**
         * Carries a message and an action type as two Strings.
         */
        void broadCastNotification(String notificationMessage, String actionType);

        void refreshServiceList();

        /**
         * showTaskCompletion and hideTaskCompletion form a pair, as do showBannerLoading and
         * hideBannerLoading.
         */
        void showTaskCompletion(GetAccountInfoResponseModel accountInfo);

        void showPromos(List<PromoBannerModel> promoBanners);

        void showBannerLoading();

        void hideBannerLoading();

        void hideTaskCompletion();
    }

    interface Presenter extends BasePresenter {
        void redirectServices(int serviceType);

        void fetchServiceList();

        void fetchPromos();

        /**
         * Takes an Activity rather than a Context.
         */
        void validateNotifications(Activity activity);

        void saveServiceScreenTitle(String title);
    }

    interface Model {

    }
}
