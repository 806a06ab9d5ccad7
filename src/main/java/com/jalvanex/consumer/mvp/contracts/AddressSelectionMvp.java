/*
 * Declares the view and presenter contracts for the address selection screen that the messenger
 * contract builds on. The presenter takes its extras through sendExtraToPresenter. It reacts to a
 * chosen address, a confirmed change and view init, and stores history entries. The view handles
 * toolbar focus, progress, alerts, and returning the picked AddressModel to the caller. The view
 * has to supply a GoogleApiClient and a Play Services check. Model declares no members.
 */
package com.jalvanex.consumer.mvp.contracts;

import android.os.Bundle;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;
import com.jalvanex.consumer.mvp.models.AddressModel;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.tabs.TabLayout;

public interface AddressSelectionMvp {

    /**
     * Because View also extends TabLayout.OnTabSelectedListener, an implementer must also supply
     * onTabSelected, onTabUnselected and onTabReselected.
     */
    interface View extends BaseView, TabLayout.OnTabSelectedListener {

        void onMapFragmentLoaded();

        void showAlertBox(String title, String message);

        void setToolbarSearch();

        void showSearchingProgressBar();

        void hideSearchingProgressBar();

        void promptAddressChangeConfirmationDialog();

        void setToolbarFocus(boolean showPickUpToolbar);

        void focusToolbarAndDisplaySearchResult();

        void initPickUpToolbar();

        void initView();

        void onAddressTextUpdated(String addressText);

        void passResultToPreviousActivity(AddressModel selectedAddress);

        void returnAddressModelResult(AddressModel selectedAddress);

        /**
         * The presenter gets its Google API client from the view rather than owning one, so it
         * needs a live view to make the call.
         */
        GoogleApiClient getGoogleApiClient();

        boolean checkPlayServices();

        void initProgressCircle(boolean isPickUp);

        void onMapDrag();

        String getToolbarText();

        void initDropOffToolbar();

        /**
         * The same check is declared on the presenter below with the same signature, so either
         * side can be asked about an AddressModel.
         */
        boolean checkAddressIssue(AddressModel selectedAddress);

    }

    interface Presenter extends BasePresenter {

        void sendExtraToPresenter(Bundle bundle);

        void initSearchToolbar(boolean isPickUp);

        void onViewInit();

        void onUserSelectedAddress(AddressModel addressModel);

        void onUserConfirmChangeAddress();

        void storeAddressHistory(AddressModel addressModel);

        int getServiceType();

        boolean isPickUp();

        boolean checkAddressIssue(AddressModel addressModel);
    }

    interface Model {

    }
}
