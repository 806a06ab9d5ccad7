/*
 * Declares the fare check contracts. The presenter holds a BookingViewModel and service type. It
 * takes promo code, payment profile, discount, tip and note, and reflects each through view
 * updates. The view shows add-on cart state, payment type, surge price, promo result and
 * service-specific components. Model declares no members.
 */
package com.jalvanex.consumer.mvp.contracts;

import com.jalvanex.consumer.core.BookingViewModel;
import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;
import com.jalvanex.consumer.mvp.models.CommonResponseModel;
import com.jalvanex.consumer.mvp.models.PaymentProfile;

public interface CheckFareMvp {

    interface View extends BaseView {

        /**
         * The add-on count arrives as a String here and as an int in setAddOnsSize.
         */
        void setCartOccupied(String numberOfAddOns);

        void setEmptyAddOn();

        void setAddOnsSize(int size);

        void setCartEmpty();

        void updateWalletPayment(PaymentProfile walletProfile);

        void updateCreditCardPayment(PaymentProfile creditCardProfile);

        void updateCashPayment(String paymentName);

        void showChangePaymentButton(boolean isShow);

        void updatePromoCode(String promoCodeText);

        void updateTripFare(String text);

        void updateTip(double tip);

        void setupGoMessengerComponent(BookingViewModel bookingViewModel);

        /**
         * expireTime is a long passed with the text, so the view can decide when to drop the surge
         * display.
         */
        void showSurgePrice(String text, long expireTime);

        void hideSurgeView();

        /**
         * The fetch is declared on the view, not the presenter, so the presenter asks the view to
         * start it.
         */
        void fetchTaskFare();

        void showExtraInfoLayout(boolean isShow);

        void updateNoteToBiker(String text);

        void setupShoppingComponent(BookingViewModel bookingViewModel);

        /**
         * The success and failure results of applyPromoCode. Success carries the amount and code,
         * and failure carries the whole response model.
         */
        void onPromoSuccess(String amount, String promoCode);

        void onPromoCodeFailure(CommonResponseModel commonResponseModel);
    }

    interface Presenter extends BasePresenter {

        void initView();

        void initServiceType(int serviceType);

        void initBookingViewModel(BookingViewModel bookingViewModel);

        void initPaymentView(BookingViewModel bookingViewModel);

        BookingViewModel getBookingViewModel();

        void setPromoCode(String promoCode);

        void setPaymentViewModel(PaymentProfile paymentViewModel);

        void setDiscount(double discount);

        void setTip(double tip);

        void applyPromoCode(String promoCode);

        void setNoteToBiker(String noteToBiker);

        int getServiceType();
    }

    interface Model {

    }
}
