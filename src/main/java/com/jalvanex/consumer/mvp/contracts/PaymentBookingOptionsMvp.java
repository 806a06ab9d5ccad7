/*
 * Contracts for choosing a payment method for a booking. The Presenter is seeded from a Bundle,
 * fetches payment methods for an int autoDispatchability and handles a tapped PaymentProfile. The
 * View shows payment and cash lists separately and returns the chosen profile through
 * onFinishWithData.
 */
package com.jalvanex.consumer.mvp.contracts;

import android.os.Bundle;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;
import com.jalvanex.consumer.mvp.models.PaymentProfile;

import java.util.ArrayList;

public interface PaymentBookingOptionsMvp {

    interface View extends BaseView {
        void displayPaymentList(ArrayList<PaymentProfile> paymentProfiles);

        void displayCashList(ArrayList<PaymentProfile> paymentProfiles);

        /**
         * Title and message are passed as ints rather than text.
         */
        void displayInvalidPaymentDialog(int title, int message);

        void onFinishWithData(PaymentProfile paymentProfile);

        /**
         * isPlanFeatureEnabled is a boxed Boolean, so the type admits null.
         */
        void showAddPaymentView(Boolean isPlanFeatureEnabled);
    }

    interface Model {

    }

    interface Presenter extends BasePresenter {

        void fetchPaymentMethodLists(int autoDispatchability);

        void onItemClicked(PaymentProfile paymentProfile);

        void initData(Bundle extras);
    }
}
