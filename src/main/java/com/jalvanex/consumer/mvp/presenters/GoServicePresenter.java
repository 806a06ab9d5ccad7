/*
 * Specializes the shared service-booking presenter for a service whose pickup and drop-off flags
 * come from the service metadata. The constructor casts the base view to the GoService view once,
 * and that view is then used for the dialogs this flow needs. Booking failures are handled here.
 * Fare results and fare errors go to the base class first and are then extended here: a point of
 * interest in the fare response becomes the pickup and the map is redrawn, while a fare error also
 * clears the map.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.contracts.BaseServiceMvp;
import com.jalvanex.consumer.mvp.contracts.GoServiceMvp;
import com.jalvanex.consumer.mvp.models.CheckTaskFareResponseModel;
import com.jalvanex.consumer.mvp.models.CommonResponseModel;
import com.jalvanex.consumer.mvp.models.ServiceModel;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.utils.ErrorMessageHelper;

public class GoServicePresenter extends BaseServicePresenter implements GoServiceMvp.Presenter {

    private final GoServiceMvp.View mGoServiceView;

    public GoServicePresenter(BaseServiceMvp.View view, ServiceModel serviceModel, Context context) {
        super(view, serviceModel, context);
        // The view passed to the constructor must also implement GoServiceMvp.View, or this cast
        // throws ClassCastException during construction.
        mGoServiceView = (GoServiceMvp.View) view();
    }

    @Override
    public void setMetaData() {
        // Each flag is false when the service model or its metadata is null, so a missing metadata
        // block means neither pickup nor drop-off.
        mBookingViewModel.setHasPickUp(serviceModel != null && serviceModel.getMetadata() != null && serviceModel.getMetadata().hasPickup());
        mBookingViewModel.setHasDropOff(serviceModel != null && serviceModel.getMetadata() != null && serviceModel.getMetadata().hasDropoff());
    }

    @Override
    protected void handleBookingFailureResponse(CommonResponseModel object) {
        try {
            // If the error is outside operating hours, show the dialog.
            for (int i = 0; i < object.getMessage().size(); i++) {
                // Each message gets its own dialog or popup, so a response with two messages makes
                // two UI calls, and every popup receives the whole response. A non-numeric code or
                // a null message list throws, and the catch shows the connection error instead.
                if (Integer.parseInt(object.getMessage().get(i).getCode()) == EXCEED_OPERATION_HOUR_CODE) {
                    mGoServiceView.showOutsideOperatingHoursDialog(object.getMessage().get(i).getMsg());
                } else {
                    mGoServiceView.showErrorPopup(ErrorMessageHelper.DEFAULT_REQUEST_CODE, object);
                }
            }
        } catch (Exception exception) {
            view().showError(getString(R.string.message_connection_error));
        }
    }

    @Override
    public void processTaskFareInfo(CheckTaskFareResponseModel responseModel) {
        // The base fare handling runs first, so the POI below is applied last.
        super.processTaskFareInfo(responseModel);

        // Set Poi if Response contains it
        if (responseModel.getPoi() != null) {
            mBookingViewModel.setPoiModel(responseModel.getPoi());
            mGoServiceView.setPoiAsPickUp(responseModel.getPoi());
            // The redraw comes after the POI is stored in the view model, so it draws the new
            // pickup.
            updateBookingRequestMapView();
        }
    }

    @Override
    public void taskFareErrorHandling(NetworkError error) {
        super.taskFareErrorHandling(error);
        // The map is cleared only after the base class has handled the error.
        view().clearMap();
    }

}
