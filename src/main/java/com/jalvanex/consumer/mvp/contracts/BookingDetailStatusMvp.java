/*
 * Declares the view and presenter contracts for a booking detail and status screen. Its presenter
 * takes input only through sendExtraPresenter's Bundle, and every other presenter method takes no
 * argument, so task state lives in the presenter. That state drives repeated fetches and the
 * cancel flow, with a confirm or skip after onCancelButtonClick, plus retry, report and call
 * actions. The view renders biker, trip points, payment, map markers, shimmer loading and dialogs.
 * Model declares no members.
 */
package com.jalvanex.consumer.mvp.contracts;

import android.net.Uri;
import android.os.Bundle;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;
import com.jalvanex.consumer.mvp.models.AddOnModel;
import com.jalvanex.consumer.mvp.models.BikerModel;
import com.jalvanex.consumer.mvp.models.TaskModel;
import com.jalvanex.consumer.mvp.models.TaskPointModel;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public interface BookingDetailStatusMvp {

    interface View extends BaseView {

        void backToPreviousActivity();

        void showOperatorCancelTaskDialog();

        void displayBikerDetails(BikerModel bikerModel, boolean isGoMessenger);

        /**
         * Title and button text arrive as ints, while setActionBarTitle takes Strings.
         */
        void showConsumerCancelBikerDialog(int title, int cancelButtonText);

        /**
         * shimmerMode tells the view whether to show the button in its loading placeholder state.
         */
        void showCancelButton(boolean shimmerMode);

        void showMapTaskPoints(LatLng currentLatLng, ArrayList<LatLng> taskLatLngList);

        void initViews();

        void showLoadingContentShimmer();

        void showPaymentDetails(String type, int taskPointCode, String symbol);

        void showReportIssueIcon();

        void showBookingGuaranteedTutorial();

        void startReportIssueActivity(String taskId);

        void restorePreviousStage();

        void showAddonScreen(ArrayList<AddOnModel> addOnModelArrayList);

        /**
         * The presenter builds the phone Uri, so the view only launches the call.
         */
        void callBiker(Uri phoneNo);

        void showBikerMarkerOnMaps(LatLng latLng, int bikerType);

        void initGoogleMap();

        void showCustomerCancelReasonActivity(String taskId, int cancelCode);

        void hideLoadingContentShimmer();

        void hideNoteLayout();

        void updateTaskCompleted(String paymentType);

        void hidePaymentDetails();

        void hideBikerLayout();

        void showBikerCancelTaskDialog();

        void setActionBarTitle(String titleRes, String subtitleRes);

        void displayTaskCreatingDate(String textDate);

        void displaySearchingForBiker();

        void showRetryDialog();

        void displayTripPoints(ArrayList<TaskPointModel> taskPoints, TaskModel task, boolean showPhoto);

        void displayAddonLabel(String text);

        void showTripFareDialog(TaskModel task);

        void displayBikerEta(String bikerEta);

        void displayNoteToBiker(String note);

        void showTimeoutDialog();

        void hideAddonLayout();

        void clearMap();

        void hideBikerEta();
    }

    interface Presenter extends BasePresenter {

        void fetchTaskDetails();

        int getServiceType();

        void startRepeatingTask();

        void stopRepeatingTask();

        void retryBooking();

        void sendExtraPresenter(Bundle bundle);

        void onReportIssueClick();

        void onTutorialFinished();

        void onTripFareInfoClick();

        void onAddOnInfoClick();

        /**
         * Both calls answer the dialog that onCancelButtonClick leads to, and they also take no
         * argument, so the decision is the only input.
         */
        void onUserConfirmBookingCancellation();

        void onUserSkipBookingCancellation();

        void onCancelButtonClick();

        void onBikerCallClick();
    }

    interface Model {

    }
}
