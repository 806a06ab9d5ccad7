/*
 * Presenter for a buy-service booking screen, built on BaseServicePresenter with the buy service
 * type. The nearby flag and the order description live in the shared booking view model, and a
 * pickup change clears the nearby flag. The fare is requested only once the drop-off is confirmed,
 * and any failure is shown as an error card titled with the sorry string.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.contracts.GoBuyMvp;
import com.jalvanex.consumer.mvp.models.CheckFareRequestModel;
import com.jalvanex.consumer.mvp.models.CheckTaskFareResponseModel;
import com.jalvanex.consumer.mvp.models.PickUpDropOffModel;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.ErrorMessageHelper;

public class GoBuyPresenter extends BaseServicePresenter implements GoBuyMvp.Presenter {

    public GoBuyPresenter(GoBuyMvp.View view, Context context) {
        super(view, Consts.GOBUY_SERVICE_TYPE, context);
    }

    @Override
    public void setNearby(boolean isNearby) {
        mBookingViewModel.setNearBy(isNearby);
    }

    @Override
    public boolean getNearby() {
        return mBookingViewModel.isNearBy();
    }

    @Override
    public void updateOrderDescription(String desc) {
        mBookingViewModel.setOrderDesc(desc);
    }

    @Override
    public String getOrderDescription() {
        return mBookingViewModel.getOrderDesc();
    }

    @Override
    public void onPickupChanged(PickUpDropOffModel pickUpDropOffModel) {
        super.onPickupChanged(pickUpDropOffModel);
        // Every new pickup resets the nearby choice to false after the base class has handled the
        // change.
        setNearby(false);
    }

    @Override
    public void fetchTaskFare() {
        // With no confirmed drop-off there is nothing to price, so the call returns without
        // showing progress or sending a request.
        if (!mBookingViewModel.isDropoffConfirmed()) {
            return;
        }
        view().showProgress();
        // The request is taken from the booking view model at call time, so it reflects the latest
        // pickup and drop-off.
        final CheckFareRequestModel request = mBookingViewModel.getCheckFareRequest();
        Api().getTaskFare(request,
                new SimpleCallback<CheckTaskFareResponseModel>() {
                    @Override
                    public void onSuccess(CheckTaskFareResponseModel object) {
                        view().hideProgress();
                        processTaskFareInfo(object);
                    }

                    @Override
                    public void onFailure(NetworkError networkError) {
                        view().hideProgress();
                        String title = getString(R.string.title_sorry);
                        // The card's last argument is false when the server answered with an
                        // error, and true when no answer came back and the generic connection
                        // message is used.
                        if (networkError.getApiError() != null) {
                            String description = ErrorMessageHelper.getErrorMessageFromErrorResponse(getContext(), networkError.getApiError());
                            showErrorMessageCard(title, description, false);
                        } else {
                            String description = getString(R.string.message_connection_error);
                            showErrorMessageCard(title, description, true);
                        }
                    }
                });
    }

}
