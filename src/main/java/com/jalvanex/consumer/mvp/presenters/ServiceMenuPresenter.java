/*
 * Feeds the home service menu. Promo banners and the service list come from network calls, and the
 * service list and default service are cached in preferences as JSON. Taps are turned into
 * redirects using the service looked up through PreferenceHelper. It also forwards a tapped
 * notification's payload from the launching activity's intent to the view.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.ServicesMenuMvp;
import com.jalvanex.consumer.mvp.models.AppInfoResponseModel;
import com.jalvanex.consumer.mvp.models.PromoBannerResponseModel;
import com.jalvanex.consumer.mvp.models.ServiceModel;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.google.gson.Gson;

public class ServiceMenuPresenter extends BasePresenterImpl<ServicesMenuMvp.View> implements
    ServicesMenuMvp.Presenter {

    public ServiceMenuPresenter(ServicesMenuMvp.View view, Context context) {
        super(view, context);
    }

    @Override
    public void fetchPromos() {
        view().showBannerLoading();
        Api().getPromoBanner(new SimpleCallback<PromoBannerResponseModel>() {
            @Override
            public void onSuccess(PromoBannerResponseModel response) {
                // Loading is hidden only after the promos are shown.
                view().showPromos(response.getPromoItems());
                view().hideBannerLoading();
            }

            @Override
            public void onFailure(NetworkError error) {
                // A failed promo load only hides the loading state; no error is shown.
                view().hideBannerLoading();
            }
        });
    }

    @Override
    public void redirectServices(int serviceType) {
        ServiceModel serviceModel = PreferenceHelper.getService(serviceType);
        // An unknown type returns quietly, with no redirect and no message.
        if (serviceModel == null) {
            return;
        }
        view().redirectService(serviceType, serviceModel);
    }

    @Override
    public void saveServiceScreenTitle(String title) {
        PreferenceHelper.setScreenTitle(title);
    }

    @Override
    public void validateNotifications(Activity activity) {
        Intent intent;
        intent = activity.getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Both extras default to empty strings, so missing keys never reach the view as null.
            String userInfo = bundle.getString("NOTIFICATION_EXTRA", "");
            String action = bundle.getString("NOTIFICATION_ACTION_EXTRA", "");
            // Forwards only when the payload is non-empty and the intent's action is
            // NOTIFICATION_CLICKED in any letter case; the action extra may still be empty.
            if (!userInfo.isEmpty() && "NOTIFICATION_CLICKED".equalsIgnoreCase(intent.getAction())) {
                view().broadCastNotification(userInfo, action);
            }
        }
    }

    @Override
    public void fetchServiceList() {
        Api().fetchAppInfo(new SimpleCallback<AppInfoResponseModel>() {
            @Override
            public void onSuccess(AppInfoResponseModel response) {
                // Serializes the services and the default service to JSON with Gson and stores
                // both before the view is told to refresh and then to make the default redirect.
                Gson gson = new Gson();
                PreferenceHelper.setServiceList(gson.toJson(response.getServices()));
                PreferenceHelper.setDefaultService(gson.toJson(response.getDefaultService()));
                view().refreshServiceList();
                view().defaultRedirectService();

            }

            // Failure does nothing, so any earlier cached lists stay in place and no redirect
            // happens.
            @Override
            public void onFailure(NetworkError error) {

            }
        });
    }

    @Override
    public void cancelCallBack() {
        Api().cancelRequests();
    }
}
