package com.jalvanex.consumer.mvp.contracts;

import android.content.Context;
import android.os.Bundle;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;
import com.jalvanex.consumer.mvp.models.AddressModel;

import java.util.ArrayList;

/**
 * Contract for the place-search screen. Results reach the View as AddressModel entries through
 * refreshFourSquareList.
 */
public interface FourSquareMvp {

    interface View extends BaseView {
        void onQuerySubmit(String query);

        void onQueryChanged(String query);

        void refreshFourSquareList(ArrayList<AddressModel> addresses);
    }

    interface Model {

    }

    interface Presenter extends BasePresenter {
        /**
         * Initializes Bundle that contains information needed for this MVP creation
         */
        void initData(Bundle bundle);

        /**
         * Begin getting foursquare data.
         *
         * @param query lookup query
         * @param lat   latitude
         * @param lng   longitude
         */
        void getFourSquareList(Context context, String query, double lat, double lng);

        /**
         * Returns the service type as a plain int, and this contract fixes no range for it.
         */
        int getServiceType();

        boolean isPickUp();
    }
}
