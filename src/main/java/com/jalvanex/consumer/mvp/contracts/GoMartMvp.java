/*
 * Builds on the shared BaseServiceMvp contracts for a merchant shopping flow. The View gains a
 * landing page built from an AvailabilityModel, catalog and shopping-list navigation, a POI
 * address banner, shop-closed and over-time messages, and a connection-failure hook. The Presenter
 * adds shop-closed and availability queries, an order description, and a shopping-list intent
 * builder. latLngInfoFetched and onUserCurrentLocationChange carry @Override, so both must already
 * exist in BaseServiceMvp or the code will not compile.
 */
package com.jalvanex.consumer.mvp.contracts;

import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.jalvanex.consumer.mvp.models.AddressModel;
import com.jalvanex.consumer.mvp.models.AvailabilityModel;
import com.jalvanex.consumer.mvp.models.FeatureRequestModel;
import com.jalvanex.consumer.mvp.models.PoiModel;

public interface GoMartMvp {

    interface View extends BaseServiceMvp.View {
        void initGoMartNoCoverageErrorCard(String errorMsg, FeatureRequestModel featureRequestModel);

        void initLandingPage(AvailabilityModel availabilityModel);

        void dismissLandingPage();

        @Override
        void latLngInfoFetched(AddressModel addressModel);

        /**
         * The merchant arrives as five separate strings plus an int autoDispatchability, the same
         * int type that GoMessengerMvp.Presenter.getMerchantPoiList and
         * PaymentBookingOptionsMvp.Presenter.fetchPaymentMethodLists take.
         */
        void openGoMartCatalog(String merchantId, String merchantName, String merchantAddress, String merchantPhone, String merchantImageUrl, int autoDispatchability);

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
