/*
 * Declares the view and presenter contracts for a map address picker. The presenter is initialised
 * from a Bundle and answers coordinate requests: getStation and getReverseGeo each take a latitude
 * and longitude. Results reach the view through paired complete and failed callbacks such as
 * onGetStationComplete and onGetStationFailed, or onReverseGeoCodeComplete and onReverseGeoFailed.
 * showGetReverseGeoLoading brackets the wait. isPickUp and getServiceType let the view choose
 * between initPickUpView and initDropOffView. Model declares no members.
 */
package com.jalvanex.consumer.mvp.contracts;

import android.os.Bundle;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;
import com.jalvanex.consumer.mvp.models.AddressModel;
import com.jalvanex.consumer.mvp.models.GoogleGeoCodeResponseModel;
import com.jalvanex.consumer.mvp.models.NearbyBikerModel;
import com.jalvanex.consumer.mvp.models.PoiModel;
import com.jalvanex.consumer.mvp.models.StationModel;
import com.jalvanex.consumer.ui.adapters.PlacesAutoCompleteAdapter;
import com.jalvanex.consumer.ui.widgets.RecyclerAdapterWithHeaderFooter;

import java.util.ArrayList;

public interface AddressPickerMvp {

    interface View extends BaseView {

        /**
         * poiType travels with the list, so a single callback can serve more than one kind of
         * point.
         */
        void onGetPoiComplete(ArrayList<PoiModel> nearbyPois, int poiType);

        void displaySelectedAddress(AddressModel addressModel);

        void onSubmitTextChanged(String query);

        void onQueryChange(String query);

        void displayAndSearchForAutoComplete(boolean shouldSearch, String query);

        void initCurrentAddress();

        void initPickUpView();

        void resultIsReadyForUserToSelect(boolean isFetchSuccessful);

        void onGetStationComplete(ArrayList<StationModel> stations);

        void onGetStationFailed(Throwable throwable);

        void onGetBikersLocationComplete(NearbyBikerModel nearbyBikerModel);

        void invalidLocation();

        void onResultFromFourSquare(AddressModel addressModel);

        /**
         * The coordinates are passed back with the response, so the view knows which map point the
         * result belongs to even if the map has moved since the request.
         */
        void onReverseGeoCodeComplete(GoogleGeoCodeResponseModel googleGeoCodeResponseModel, double latitude, double longitude);

        void showGetReverseGeoLoading(boolean enable);

        /**
         * Takes an int string resource id, so the presenter picks the label and the view resolves
         * the text.
         */
        void setActionConfirmText(int stringResId);

        void onReverseGeoFailed(Throwable throwable);

        /**
         * Of all the view methods here, only this one returns a value. It gets the autocomplete
         * adapter and returns the header-and-footer adapter that wraps it.
         */
        RecyclerAdapterWithHeaderFooter setPlacesResultHeader(PlacesAutoCompleteAdapter autocompleteAdapter);

        void initDropOffView();
    }

    interface Presenter extends BasePresenter {

        void getStation(double latitude, double longitude);

        void getReverseGeo(double latitude, double longitude);

        void checkIfAddressSelected();

        void initialiseView(Bundle bundle);

        void setButtonActionText();

        boolean isPickUp();

        int getServiceType();

    }

    interface Model {

    }

}
