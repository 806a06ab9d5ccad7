/*
 * Declares the contract for trip details. Presenter extends BasePresenter and has one entry point,
 * fetchTaskDetails, which takes a task id. View extends BaseView and receives many separate
 * display calls: a cancelled or normal layout, title and subtitle, addresses, biker details,
 * amounts as Strings, and payment details. Model declares no members.
 */
package com.jalvanex.consumer.mvp.contracts;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;
import com.jalvanex.consumer.mvp.models.BikerModel;

public interface TripDetailsMVP {
    interface View extends BaseView {

        void displayTaskTypeDescription(String taskTypeDescription);

        /**
         * The cancelled layout and the trip details layout are two separate show calls.
         */
        void showBookingCancelledLayout();

        void showTripDetailsLayout();

        void setActionBarSubtitle(String taskDate);

        void updateActionBarTitle(String taskStatus);

        void displayPickUpAddress(String address);

        void displayDropOffAddress(String address);

        void hideBikerDetails();

        void displayAddressLayout();

        void displayBikerDetails(BikerModel taskDetailBiker);

        void displayTipAmount(String tipAmount);

        void displayNoteToBiker(String noteToBiker);

        void displayTotalFare(String totalFare);

        /**
         * The fare label is chosen by an int.
         */
        void updateFareLabel(int payNow);

        /**
         * Pairs a payment method String with an int type.
         */
        void updatePaymentDetails(String paymentMethod, int paymentMethodType);

        void displayBaseFare(String baseFare);

        void displayTotalDistance(String km);

        void updateAddOnAmount(String amount);

        void displayAddonAmountLayout();

        void updateGoodsAmount(String amount);

        void displayDiscountAmount(String discountAmount);
    }

    interface Presenter extends BasePresenter {
        void fetchTaskDetails(String taskId);

    }

    interface Model {

    }
}
