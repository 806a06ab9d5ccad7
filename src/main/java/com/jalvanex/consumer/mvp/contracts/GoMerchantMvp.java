/*
 * Repeats GoMartMvp member for member under generic names such as initNoCoverageErrorCard and
 * openCatalog, on top of BaseServiceMvp. It also adds a no-argument initLandingPage overload
 * beside the AvailabilityModel one. The two contracts are independent types rather than one
 * extending the other, so a member added to or changed in one is not picked up by the other.
 * Implementations of both have to be edited separately.
 */
package com.jalvanex.consumer.mvp.contracts;

import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.jalvanex.consumer.mvp.models.AddressModel;
import com.jalvanex.consumer.mvp.models.AvailabilityModel;
import com.jalvanex.consumer.mvp.models.FeatureRequestModel;
import com.jalvanex.consumer.mvp.models.PoiModel;

public interface GoMerchantMvp {

    interface View extends BaseServiceMvp.View {
        void initNoCoverageErrorCard(String errorMsg, FeatureRequestModel featureRequestModel);

        void initLandingPage(AvailabilityModel availabilityModel);

        /**
         * This overload has no AvailabilityModel, so an implementation must build the landing page
         * without availability data.
         */
        void initLandingPage();

        void dismissLandingPage();

        @Override
        void latLngInfoFetched(AddressModel addressModel);

        /**
         * Same parameter order as GoMartMvp.View.openGoMartCatalog: id, name, address, phone,
         * image URL, then the int autoDispatchability.
         */
        void openCatalog(String merchantId, String merchantName, String merchantAddress, String merchantPhone, String merchantImageUrl, int autoDispatchability);

        void openShoppingListActivity();

        void redirectToShoppingListActivity(Intent intent);

        void displayTopFragmentPoiAddress(PoiModel poiModel);

        void hideTopFragmentPoiAddress();

        void displayTopFragmentOverTimeMessage();

        void showOverTimeDialog(String date);

        void initShopCloseView();

        void failedToConnect();
    }


    interface Model {

    }

    interface Presenter extends BaseServiceMvp.Presenter {

        boolean isShopClose();

        void getServiceAvl();

        void getShoppingListActivityIntent(Context context);

        void updateOrderDescription(String description);

        String getOrderDescription();

        @Override
        void onUserCurrentLocationChange(Location currentLocation);
    }
}
