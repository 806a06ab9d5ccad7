package com.jalvanex.consumer.mvp.contracts;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;
import com.jalvanex.consumer.mvp.models.PaymentProfile;

import java.util.ArrayList;

/**
 * Interface used for landing screen
 */
public interface PaymentLandingMvp {
    interface View extends BaseView {
        /**
         * Declares the landing contract for payment methods. View extends BaseView and receives a
         * list of PaymentProfile, an empty-state request and an add-payment visibility flag.
         * Presenter extends BasePresenter, fetches the list and handles item clicks. Model
         * declares no members.
         */
        void updatePayments(ArrayList<PaymentProfile> paymentProfiles);

        void startPaymentDetailsActivity(String paymentId);

        void showEmptyPaymentMethodsView();

        void showAddPaymentView(boolean isShow);

    }

    interface Presenter extends BasePresenter {

        void fetchPaymentLists();

        /**
         * Takes a list position, while View.startPaymentDetailsActivity takes a String payment id,
         * so the position has to be mapped to an id in between.
         */
        void onItemClicked(int position);

    }

    interface Model {

    }

}
