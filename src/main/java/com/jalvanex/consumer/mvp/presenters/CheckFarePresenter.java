/*
 * Drives the fare-check screen before a booking is requested. initBookingViewModel and
 * initServiceType must be called before initView, because every later step reads the booking model
 * and service type they store. initView copies the pre-request fare details into the view, picks
 * an extra-info layout by service type, shows or hides surge pricing and chooses a payment
 * profile. Changing a promo code or tip writes into the shared fare details and asks the view to
 * fetch the fare again. applyPromoCode checks a code with the server and, on success, stores it
 * through the same path.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;

import com.jalvanex.consumer.analytics.AnalyticsEventName;
import com.jalvanex.consumer.core.BookingViewModel;
import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.CheckFareMvp;
import com.jalvanex.consumer.mvp.models.AddressModel;
import com.jalvanex.consumer.mvp.models.PaymentProfile;
import com.jalvanex.consumer.mvp.models.ValidatePromoRequestModel;
import com.jalvanex.consumer.mvp.models.ValidatePromoResponseModel;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.utils.AnalyticsTracker;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.PaymentManager;
import com.jalvanex.consumer.utils.PreferenceHelper;

public class CheckFarePresenter extends BasePresenterImpl<CheckFareMvp.View> implements
  CheckFareMvp.Presenter {

  private int serviceType;
  private BookingViewModel mBookingModel;

  public CheckFarePresenter(CheckFareMvp.View view, Context mContext) {
    super(view, mContext);
  }

  @Override public void initBookingViewModel(BookingViewModel bookingModel) {
    this.mBookingModel = bookingModel;
  }

  @Override public BookingViewModel getBookingViewModel() {
    return mBookingModel;
  }

  @Override public void initServiceType(int serviceType) {
    this.serviceType = serviceType;
  }

  @Override public int getServiceType() {
    return this.serviceType;
  }

  /**
   * Does nothing until a booking model has been supplied.
   */
  @Override public void initView() {
    if (getBookingViewModel() != null) {
      double tripFare = getBookingViewModel().getPreRequestTaskFareDetailsModel().getPayAmt();
      view().updateTripFare(String.valueOf(tripFare));
      view().updateNoteToBiker(
        getBookingViewModel().getPreRequestTaskFareDetailsModel().getNoteToBiker());
      view().updateTip(
        getBookingViewModel().getPreRequestTaskFareDetailsModel().getTipAmount());
      view().updatePromoCode(
        getBookingViewModel().getPreRequestTaskFareDetailsModel().getPromoCode());
      // Messenger gets its own component, buy and mart share the shopping component, and every
      // other type hides the extra-info layout.
      switch (getServiceType()) {
        case Consts.GOMESSENGER_SERVICE_TYPE:
          view().setupGoMessengerComponent(getBookingViewModel());
          break;
        case Consts.GOBUY_SERVICE_TYPE:
        case Consts.GOMART_SERVICE_TYPE:
          view().setupShoppingComponent(getBookingViewModel());
          break;
        default:
          view().showExtraInfoLayout(false);
          break;
      }
      if (getBookingViewModel().getPreRequestTaskFareDetailsModel().getSurgePrice() != null) {
        // The surge price is cut to a whole number by longValue, so 12.9 is shown as 12.
        view().showSurgePrice(
          getBookingViewModel().getPreRequestTaskFareDetailsModel().getCurrency().toUpperCase(), getBookingViewModel().getPreRequestTaskFareDetailsModel().getSurgePrice().longValue());
      } else {
        view().hideSurgeView();
      }
      // The change-payment button also appears for messenger bookings, even when
      // isOnlinePaymentSupported is false.
      boolean isGoPayEnabled = isOnlinePaymentSupported() || getServiceType() == Consts.GOMESSENGER_SERVICE_TYPE;
      view().showChangePaymentButton(isGoPayEnabled);
      initPaymentView(getBookingViewModel());
    }
  }

  /**
   * Online payment needs GoPay enabled and is not offered for service types 5 and 6.
   */
  private boolean isOnlinePaymentSupported() {
    if (PreferenceHelper.isGoPayEnabled()) {
      return getServiceType() != Consts.GOHAIL_SERVICE_TYPE && getServiceType() != Consts.GOMCD_SERVICE_TYPE;
    } else {
      return false;
    }
  }

  /**
   * Picks a profile in order of precedence. A service that disables payment methods gets an empty
   * profile. A profile already on the booking is kept. Otherwise the saved preferences decide, and
   * if nothing is saved, the pickup sender name is used. The method always ends in
   * setPaymentViewModel with a non-null profile.
   */
  @Override public void initPaymentView(BookingViewModel bookingViewModel) {

    PaymentProfile model = bookingViewModel.getPaymentViewModel();
    if (PaymentManager.isServiceDisablePaymentMethod(bookingViewModel.getServiceType())) {
      setPaymentViewModel(new PaymentProfile());
    } else if (model != null) {
      setPaymentViewModel(model);
    } else {
      PaymentProfile lastSelectedPaymentProfile;
      // Only when neither a payment profile nor a wallet profile has been saved is a profile built
      // from the pickup address.
      if (PreferenceHelper.getLastSelectedPaymentProfile() == null
        && PreferenceHelper.getLastSelectedWalletProfile() == null) {
        // creating from sender person
        AddressModel pickupPlace = bookingViewModel.getPickupAddress();
        if (pickupPlace != null && pickupPlace.getSenderRecipientName() != null
          && !pickupPlace.getSenderRecipientName().isEmpty()) {
          // The profile gets method 0 and uses the pickup address hash code as its third argument.
          // Method 0 matches none of the cases in setPaymentViewModel, so that call updates no
          // payment view.
          lastSelectedPaymentProfile =
            new PaymentProfile(0,
              pickupPlace.getSenderRecipientName(), pickupPlace.hashCode());
        } else {
          lastSelectedPaymentProfile = new PaymentProfile();
        }
      } else {
        // setting last selected payment
        if (PreferenceHelper.isWalletIsPrimaryPaymentOption()
          && PaymentManager.supportWalletPayment(bookingViewModel.getServiceType())) {
          lastSelectedPaymentProfile = PreferenceHelper.getLastSelectedWalletProfile();
        } else {
          lastSelectedPaymentProfile = PreferenceHelper.getLastSelectedPaymentProfile();
        }
      }
      // Either saved profile may be null, for example when only the other one was saved, so an
      // empty profile is used in its place.
      setPaymentViewModel(lastSelectedPaymentProfile == null ? new PaymentProfile()
        : lastSelectedPaymentProfile);
    }
  }

  @Override public void setNoteToBiker(String noteToBiker) {
    if (getBookingViewModel() != null) {
      getBookingViewModel().getPreRequestTaskFareDetailsModel().setNoteToBiker(noteToBiker);
      view().updateNoteToBiker(noteToBiker);
    }
  }

  /**
   * Unlike the promo code and tip setters, this only stores the discount and does not trigger a
   * fare refresh.
   */
  @Override public void setDiscount(double discountAmount) {
    if (getBookingViewModel() != null) {
      getBookingViewModel().getPreRequestTaskFareDetailsModel().setDiscountAmt(discountAmount);
    }
  }

  @Override public void setPromoCode(String promoCode) {
    if (getBookingViewModel() != null) {
      getBookingViewModel().getPreRequestTaskFareDetailsModel().setPromoCode(promoCode);
      // Changing the promo code changes the price, so the view is asked to fetch the fare again.
      this.view().fetchTaskFare();
    }
  }

  @Override public void setTip(double tipAmount) {
    if (getBookingViewModel() != null) {
      getBookingViewModel().getPreRequestTaskFareDetailsModel().setTipAmount(tipAmount);
      this.view().fetchTaskFare();
    }
  }

  /**
   * This does not check for a null booking model, so it relies on initBookingViewModel having been
   * called. The profile is stored on the booking before the view is updated.
   */
  @Override public void setPaymentViewModel(PaymentProfile paymentViewModel) {
    getBookingViewModel().setPaymentViewModel(paymentViewModel);

    int paymentMethod = paymentViewModel.getPaymentMethod();
    // Method 1 updates the view with only the payee name, while 2 and 3 pass the whole profile.
    // Any other value stores the profile but updates no payment view.
    switch (paymentMethod) {
      case 1:
        String payeeName = paymentViewModel.getPayeeName();
        view().updateCashPayment(payeeName);
        break;
      case 2:
        view().updateCreditCardPayment(paymentViewModel);
        break;
      case 3:
        view().updateWalletPayment(paymentViewModel);
        break;
      default:
        break;
    }
  }

  @Override public void applyPromoCode(final String promoCode) {
    final ValidatePromoRequestModel promo = new ValidatePromoRequestModel(promoCode, getServiceType());
    // The task type goes to the API as a string, built by concatenating it with an empty string.
    Api().applyPromoCode("" + promo.getTaskType(), promo.getPromoCode(),
      new SimpleCallback<ValidatePromoResponseModel>() {
        @Override public void onSuccess(ValidatePromoResponseModel promoResponseModel) {
          // The code returned by the server is uppercased and stored through setPromoCode, which
          // also starts a fare refresh before the view is told the promo succeeded.
          String promoCode = promoResponseModel.getPromoCode().toUpperCase();
          setPromoCode(promoCode);
          AnalyticsTracker.getInstance()
            .trackPromoApplyEvent(AnalyticsEventName.Event_Apply_Promo, promoCode, String.valueOf(getServiceType()), null);
          view().onPromoSuccess(promoCode, promoResponseModel.getToastMessage());
        }

        @Override public void onFailure(NetworkError error) {
          // Only a server rejection is logged as a failed promo event, with the raw code the user
          // typed. A failure with no server reply just shows the error message.
          if (error.getApiError() != null) {
            AnalyticsTracker.getInstance()
              .trackPromoApplyEvent(AnalyticsEventName.Event_Apply_Promo, promoCode, String.valueOf(getServiceType()), "Promocode");
            view().onPromoCodeFailure(error.getApiError());
          } else {
            view().showError(error.getMessage());
          }
        }
      });
  }

  @Override public void cancelCallBack() {
    Api().cancelRequests();
  }
}
