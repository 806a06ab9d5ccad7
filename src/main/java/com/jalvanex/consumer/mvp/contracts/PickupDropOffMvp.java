/*
 * Declares the contract for choosing pickup and drop-off addresses. View extends BaseView and gets
 * metadata, service-specific layouts, address text and requests to launch address selection with a
 * favourites list. Presenter extends BasePresenter; it builds the service and pickup/drop-off
 * models and takes addresses chosen as AddressModel or PoiModel. Model declares no members.
 */
package com.jalvanex.consumer.mvp.contracts;

import android.content.Context;
import android.os.Bundle;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;
import com.jalvanex.consumer.mvp.models.AddressModel;
import com.jalvanex.consumer.mvp.models.MetadataModel;
import com.jalvanex.consumer.mvp.models.PickUpDropOffModel;
import com.jalvanex.consumer.mvp.models.PoiModel;

import java.util.ArrayList;

public interface PickupDropOffMvp {

    interface View extends BaseView {

        void initViewWithMetaData(MetadataModel metaData);

        void initGoMartView();

        void initGoBuyView();

        void displayCustomMessage(String message);

        /**
         * The pickup and drop-off launchers share one signature: a position, a service type and
         * the favourites list.
         */
        void launchAddressSelectionForPickup(int addressPosition, int serviceType, ArrayList<AddressModel> addressFavourites);

        void launchAddressSelectionForDropOff(int addressPosition, int serviceType, ArrayList<AddressModel> addressFavourites);

        void showPickUpAddress(String location);

        void showDropOffAddress(String location);

        void showGoMartPoiAddress();

        void showPickUpAsCurrentLocation();
    }

    interface Presenter extends BasePresenter {

        @Override
        void initView();

        /**
         * Takes a Bundle, unlike initPickUpDropOffModel, which takes nothing.
         */
        void initServiceModel(Bundle bundle);

        void initPickUpDropOffModel();

        PickUpDropOffModel getPickUpDropOffModel();

        /**
         * Both press handlers take a Context, which an implementation can use to start other
         * components.
         */
        void onPickUpPressed(Context context);

        void onDropOffPress(Context context);

        void setPickUpAddress(AddressModel addressModel);

        void setDropOffAddress(AddressModel addressModel);

        /**
         * Takes a PoiModel rather than an AddressModel, so a point of interest is set through its
         * own path.
         */
        void setPoiAddress(PoiModel poi);

    }

    interface Model {

    }


}
