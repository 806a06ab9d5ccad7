/*
 * Declares the shared view and presenter contracts for the main booking screen of a service. The
 * presenter holds the task id, the current stage and a BookingViewModel. It creates, retries,
 * extends and cancels a booking. It fetches nearby objects and fare, polls task details through
 * startRepeatingTask and stopRepeatingTask, and routes each task-details response to a matching
 * process method. The view draws map markers, routes and fragments, shows dialogs for payment and
 * cancellation, and sets the booking button. Results come back from the presenter as these view
 * calls, not as return values. Model declares no members.
 */
package com.jalvanex.consumer.mvp.contracts;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import com.jalvanex.consumer.core.BookingViewModel;
import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;
import com.jalvanex.consumer.mvp.models.AddressModel;
import com.jalvanex.consumer.mvp.models.BikerModel;
import com.jalvanex.consumer.mvp.models.CheckTaskFareResponseModel;
import com.jalvanex.consumer.mvp.models.CommonResponseModel;
import com.jalvanex.consumer.mvp.models.GetNearbyResponseModel;
import com.jalvanex.consumer.mvp.models.GetTaskDetailsResponseModel;
import com.jalvanex.consumer.mvp.models.GoogleGeoCodeResponseModel;
import com.jalvanex.consumer.mvp.models.NearbyBikerModel;
import com.jalvanex.consumer.mvp.models.PaymentProfile;
import com.jalvanex.consumer.mvp.models.PickUpDropOffModel;
import com.jalvanex.consumer.mvp.models.TaskModel;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.ui.fragments.CardViewFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public interface BaseServiceMvp {

    interface View extends BaseView {

        void showFindingBikerAnimation(boolean show);

        void hideFindingBikerAnimation();

        void clearMap();

        void updateBikerLocation(NearbyBikerModel bikerLocation);

        void enableBookingButton(boolean show);

        void dismissErrorMessageFragment();

        void displayToastMessage(String message);

        void panToCurrentLocation();

        void openURL(String title, String url);

        void showKeepMeNotifiedAlertDialog(boolean isNotifyMe);

        void updateKeepMeNotifiedUI(int keepMeNotifiedUI);

        void latLngInfoFetched(AddressModel addressModel);

        /**
         * Carries both a numeric code and the full response model, so the view can read server
         * message fields beyond the code.
         */
        void showErrorPopup(int errorCode, CommonResponseModel commonResponseModel);

        void getStationAndBikerBasedOnCurrentLocations();

        void redirectToBookingStatusScreen(String taskId, boolean showError);

        void initFragments();

        void setupMap();

        void initErrorMessageFragment(String title, String message, boolean useErrorView);

        boolean isPickUpDropOffFragmentReady();

        /**
         * The presenter supplies the button state, background, text colour and the click listener,
         * so each stage can swap what the button does without the view knowing the stage.
         */
        void setBookBikerButton(int buttonState, int background, int textColor,
                                android.view.View.OnClickListener bookingButtonListener);

        void showMyCurrentLocationAndBikerLayout(boolean showLayout);

        void updateScreenStageCardView(int viewState);

        void updateBookingFareDetailsFragment(GetTaskDetailsResponseModel getTaskDetailsResponseModel);

        /**
         * The same CardViewFragment is passed here and to setBookingButtonAction, so the view can
         * lay out the card and wire its button separately.
         */
        void setupCardView(CardViewFragment cardViewFragment);

        void updatePreRequestInfo(BookingViewModel bookingViewModel);

        void setBookingButtonAction(CardViewFragment cardViewFragment);

        void redirectToServiceHome();

        void showBikerCancelTaskDialog();

        void showSnackBar(String text);

        void showConsumerCancelBikerDialog();

        void initBikerDetailsFragment(GetTaskDetailsResponseModel getTaskDetailsResponseModel);

        void showOperatorCancelTaskDialog();

        void updateTaskTimeOut();

        void updateRouteMapView(LatLng origin, LatLng destination);

        void showPaymentInvalidDialog(int retryPayment, String message);

        /**
         * The amount and symbol arrive as separate values, so the view does the formatting.
         */
        void showCardLessThanMinAmountDialog(int minAmount, String symbol);

        /**
         * convertCoordinate and isReload let the presenter say whether a point needs converting or
         * is being redrawn, instead of the view deciding that itself.
         */
        void drawPickUp(LatLng latLng, boolean convertCoordinate);

        void drawDropOff(LatLng latLng, boolean isReload);

        void updatePoiLocation(ArrayList<LatLng> poiLatLngList, int bikerType);

        void updatePaymentViewModel(PaymentProfile paymentViewModel);

        void onReverseGeoCodeComplete(GoogleGeoCodeResponseModel googleGeoCodeResponseModel);

        void startCustomerCancelReasonActivity(String taskId, int cancelCode);

        void initBookingFareDetailsFragment(GetTaskDetailsResponseModel getTaskDetailsResponseModel);

        void updateTaskCompleted(ArrayList<String> paymentTypeCodeList);

        void updateCurrentLocationAsPickup(AddressModel addressModel);

        void updateQrcodeAsDropoff(AddressModel addressModel);

        void updateFareInformation(BookingViewModel bookingViewModel);

        void showBikerCountLayout(boolean show);

        void updateBikerMarkerMapView(LatLng latLng, int bikerType);

        void updateBikerDetails(BikerModel bikerModel);

        /**
         * When isClearMarkerArrays is true, the view is asked to clear its stored markers before
         * it draws. The functionCode int selects the kind of marker.
         */
        void drawMarkerOnMap(LatLng userLatLng, int functionCode, boolean isClearMarkerArrays);

        void finishActivity();

        void updateStatus(String status);

        void updateToolbarTitle(String title);
    }

    interface Presenter extends BasePresenter {

        void createBooking();

        void onUserCurrentLocationChange(Location location);

        void onFetchNearby(LatLng latLng);

        /**
         * setTaskId and getTaskId share one task id kept in the presenter, and the later task
         * calls take no id of their own.
         */
        void setTaskId(String taskId);

        String getTaskId();

        int getCurrentStage();

        void onNewBookingStage();

        void reverseGeoCode(LatLng latLng);

        void startCheckBikerLocation();

        void stopCheckStationLocation();

        int getServiceType();

        void validateDeepLinkPromoCode(Intent intent);

        void extendTask();

        void trackEventStage(int purposeCode);

        /**
         * The process methods below all take this same GetTaskDetailsResponseModel, except
         * processTaskCompletedResponse, which takes only the TaskModel, and
         * processTaskTimeOutResponse, which takes nothing.
         */
        void verifyTaskDetailsResponse(GetTaskDetailsResponseModel getTaskDetailsResponseModel);

        void processTaskBikerAssignedResponse(GetTaskDetailsResponseModel getTaskDetailsResponseModel);

        void processTaskBikerBiddingResponse(GetTaskDetailsResponseModel getTaskDetailsResponseModel);

        void processTaskFindingBikerResponse(GetTaskDetailsResponseModel getTaskDetailsResponseModel);

        void processTaskPickUpDropOffResponse(GetTaskDetailsResponseModel getTaskDetailsResponseModel);

        void processTaskCompletedResponse(TaskModel task);

        void processTaskTimeOutResponse();

        boolean validateIsExtendedTask(TaskModel task);

        void processTaskFareInfo(CheckTaskFareResponseModel checkTaskFareResponseModel);

        void fetchTaskFare();

        void processNearbyObjects(GetNearbyResponseModel getNearbyResponseModel);

        void getTaskDetail();

        /**
         * Declared as a start and stop pair that takes no period and returns no handle, so any
         * timer state lives inside the presenter.
         */
        void startRepeatingTask();

        void stopRepeatingTask();

        /**
         * The flag is passed straight in, so the caller decides whether a task fee applies on the
         * retry.
         */
        void retryBooking(boolean chargeTaskFee);

        /**
         * Takes the NetworkError from a failed fare fetch, as distinct from the successful path
         * through processTaskFareInfo.
         */
        void taskFareErrorHandling(NetworkError error);

        void onDropOffChanged(PickUpDropOffModel pickUpDropOffModel);

        void onPickupChanged(PickUpDropOffModel pickUp);

        /**
         * Exposes the same BookingViewModel that the view receives through updatePreRequestInfo
         * and updateFareInformation.
         */
        BookingViewModel getBookingViewModel();

        void validateCustomerCancelReason(int purposeCode);

        void checkOnGoingTask(Bundle bundle);

        void onBookingCancelled();

        void saveLastPaymentMethod(PaymentProfile paymentProfile);

        void trackSubDistrict(String subDistrict);

        /**
         * Takes the same int purposeCode as trackEventStage and validateCustomerCancelReason.
         * getCurrentStage returns the stage this sets.
         */
        void updateCurrentStage(int purposeCode);

        void onFAQSelected();

        /**
         * Lets the view ask whether onFAQSelected has anything to open before it offers that
         * option.
         */
        boolean hasFAQ();

        void onRestorePreviousRequest();
    }

    interface Model {

    }
}
