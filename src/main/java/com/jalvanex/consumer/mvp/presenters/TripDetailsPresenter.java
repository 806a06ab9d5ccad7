/*
 * Fetches one booking and fills the trip details screen from it. fetchTaskDetails requests the
 * booking, then processResponse writes the title, addresses, fares, task-specific amounts and
 * payment method to the view. Once processResponse returns, the biker section is shown or hidden
 * depending on whether the response has a biker.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;
import android.text.TextUtils;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.TripDetailsMVP;
import com.jalvanex.consumer.mvp.models.GetTaskDetailsResponseModel;
import com.jalvanex.consumer.mvp.models.PaymentDetailModel;
import com.jalvanex.consumer.mvp.models.TaskModel;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.ErrorMessageHelper;
import com.jalvanex.consumer.utils.PaymentManager;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.jalvanex.consumer.utils.SupportUtils;
import com.jalvanex.consumer.utils.TimeConverterUtil;

public class TripDetailsPresenter extends BasePresenterImpl<TripDetailsMVP.View>
    implements TripDetailsMVP.Presenter {

  public TripDetailsPresenter(TripDetailsMVP.View view,
      Context context) {
    super(view, context);
  }

  @Override
  public void fetchTaskDetails(String bookingId) {
    view().showProgress();
    Api().getBookingDetails(bookingId, new SimpleCallback<GetTaskDetailsResponseModel>() {
      @Override
      public void onSuccess(GetTaskDetailsResponseModel responseModel) {
        view().hideProgress();
        processResponse(responseModel);
        if (responseModel.getBiker() != null) {
          view().displayBikerDetails(responseModel.getBiker());
        } else {
          view().hideBikerDetails();
        }
      }

      @Override
      public void onFailure(NetworkError error) {
        view().hideProgress();
        if (error.getApiError() != null) {
          view().showError(ErrorMessageHelper
              .getErrorMessageFromErrorResponse(getContext(), error.getApiError()));
        } else {
          view().showError(getString(R.string.message_connection_error));
        }
      }
    });

  }

  /**
   * Expects a non-null task in the response, because task fields are read without a null check.
   */
  private void processResponse(GetTaskDetailsResponseModel responseModel) {
    TaskModel task = responseModel.getTask();
    // Every task type except GoRide relabels the fare as a service fee.
    if (task.getTaskType() != Consts.GORIDE_SERVICE_TYPE) {
      view().updateFareLabel(R.string.text_service_fee);
    }
    view().displayAddressLayout();
    String date = TimeConverterUtil.convertUTCtoGMT(task.getCreateAt());
    // With no booking code, only the subtitle is set to the converted creation date; otherwise the
    // code becomes the title as well.
    if(task.getBookingCode() == null || task.getBookingCode().isEmpty()){
      view().setActionBarSubtitle(date);
    }else{
      view().updateActionBarTitle(task.getBookingCode());
      view().setActionBarSubtitle(date);
    }
    if (responseModel.getFrom() != null && responseModel.getFrom().getTaskPointAddress() != null) {
      view().displayPickUpAddress(responseModel.getFrom().getTaskPointAddress());
    }
    // Only the first drop-off point is shown, and only when the list is non-empty and that point
    // has an address.
    if (responseModel.getTo() != null && !responseModel.getTo().isEmpty()
        && responseModel.getTo().get(0).getTaskPointAddress() != null) {
      view().displayDropOffAddress(responseModel.getTo().get(0).getTaskPointAddress());
    }

    view().displayTaskTypeDescription(task.getTaskTypeDesc());
    int stage = task.getStage();
    // Stages 4, 5 and 8 show the cancelled layout instead of the trip details
    if (stage == Consts.TASK_BIKER_CANCELLED || stage == Consts.TASK_CONSUMER_CANCELLED || stage == Consts.TASK_OPERATOR_CANCELLED) {
      // Cancelled bookings hide the biker section here, before fetchTaskDetails handles the biker.
      view().hideBikerDetails();
      view().showBookingCancelledLayout();
    } else {
      view().showTripDetailsLayout();
    }

    // Builds the distance text: a total distance of 12.5 becomes "12.5", a space, then the km
    // string.
    view().displayTotalDistance(
        TextUtils.concat(String.valueOf(task.getTotalDistance()), " ", getString(R.string.text_km))
            .toString());
    view().displayBaseFare(
        SupportUtils.getDisplayAmount(task.getFareAmount(), getString(R.string.text_baht_symbol)));
    // Discount and tip appear only when positive; the discount text is prefixed with "-", so 20
    // shows as "-" plus the formatted amount.
    if (task.getDiscountAmount() > 0) {
      view().displayDiscountAmount(TextUtils.concat("-",
          SupportUtils.getDisplayAmount(task.getDiscountAmount(),
              getString(R.string.text_baht_symbol))).toString());
    }

    if (task.getTipAmount() > 0) {
      view().displayTipAmount(
          SupportUtils
              .getDisplayAmount(task.getTipAmount(), getString(R.string.text_baht_symbol)));
    }

    view().displayTotalFare(SupportUtils
        .getDisplayAmount(task.getPayAmount(), getString(R.string.text_baht_symbol)));
    view().displayNoteToBiker(task.getNoteToBiker());

    // The add-on layout appears only for GoMessenger tasks, and its amount is updated only when it
    // is non-zero.
    if (task.getTaskType() == Consts.GOMESSENGER_SERVICE_TYPE) {
      view().displayAddonAmountLayout();
      if (task.getAddOnAmount() != 0) {
        view().updateAddOnAmount(
            SupportUtils
                .getDisplayAmount(task.getAddOnAmount(), getString(R.string.text_baht_symbol)));
      }
    }

    // The goods amount is updated for any task type whenever it is non-zero.
    if (task.getOrderAmount() != 0) {
      view().updateGoodsAmount(
          SupportUtils
              .getDisplayAmount(task.getOrderAmount(), getString(R.string.text_baht_symbol)));
    }

    PaymentDetailModel paymentDetail = task.getPaymentDetail();

    if (paymentDetail != null) {

      // Type 1 is cash, 2 is card and 3 is wallet; any other value, or a missing payment detail,
      // leaves the payment row unchanged.
      switch (paymentDetail.getPaymentMethodType()) {
        // cash
        case 1:
          String payeeName = paymentDetail.getPayeeName();
          // Falls back to the cash label when the payee name is null or empty.
          view().updatePaymentDetails(
              payeeName == null || payeeName.isEmpty() ? getString(R.string.text_cash) : payeeName,
              R.drawable.ic_cash);
          break;
        // card
        case 2:
          view().updatePaymentDetails(paymentDetail.getLastDigits(),
              PaymentManager.getCardBrandDrawable(paymentDetail.getBrand(), true));
          break;
        // wallet
        case 3:
          // Uses "-" as the merchant name when no user info is stored.
          String merchantName = PreferenceHelper.getUserInfo() != null
              ? PreferenceHelper.getUserInfo().getMerchantName() : "-";
          view().updatePaymentDetails(String.format("%s - %s", getString(R.string.text_wallet),
              merchantName), R.drawable.ic_gopay);
          break;

      }
    }
  }

  @Override
  public void cancelCallBack() {
    Api().cancelRequests();
  }
}
