/*
 * Declares the contract for checking service availability. Presenter extends BasePresenter; it
 * reads a Bundle, queries availability by service type, reverse-geocodes a LatLng, keeps an
 * overtime flag and handles the FAQ. View extends BaseView and receives the AvailabilityModel,
 * error popups, geocode results and URLs to open. Model declares no members.
 */
package com.jalvanex.consumer.mvp.contracts;

import android.os.Bundle;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;
import com.jalvanex.consumer.mvp.models.AvailabilityModel;
import com.jalvanex.consumer.mvp.models.CommonResponseModel;
import com.jalvanex.consumer.mvp.models.GoogleGeoCodeResponseModel;
import com.google.android.gms.maps.model.LatLng;

public interface ServiceAvailabilityMvp {
    interface View extends BaseView {
        void initView(AvailabilityModel check_availability);

        /**
         * Pairs an int code with the CommonResponseModel, so the popup gets both the code and the
         * response.
         */
        void showErrorPopup(int check_availability, CommonResponseModel commonResponseModel);

        void onReverseGeoCodeComplete(GoogleGeoCodeResponseModel googleGeoCodeResponseModel);

        /**
         * Takes two Strings, a FAQ value and a link.
         */
        void openURL(String faq, String it_link);
    }

    interface Presenter extends BasePresenter {
        void getAvailability(int service_type);

        /**
         * The result of this call reaches the view through onReverseGeoCodeComplete, because this
         * method returns nothing.
         */
        void latLngDetails(LatLng latLng);

        /**
         * A setter and getter pair for one overtime flag held by the presenter.
         */
        void setIsOvertime(boolean overtime);

        boolean getIsOverTime();

        int getServiceType();

        void initData(Bundle arguments);

        void onFAQSelected();

        /**
         * Lets the caller check whether a FAQ exists before offering onFAQSelected.
         */
        boolean hasFAQ();
    }

    interface Model {

    }
}
