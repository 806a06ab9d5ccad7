/*
 * Polls the booking-details API for one task and turns each response into view updates.
 * sendExtraPresenter supplies the task id, and fetchTaskDetails starts a Runnable that re-posts
 * itself on a Handler. Each successful response is stored in taskDetailResponse and routed by
 * verifyTaskStage: active stages re-render the header, biker, payment, trip points, map, add-ons,
 * note and cancel button through processResponse, and terminal stages also show a dialog or
 * completion and stop polling. The fare and add-on handlers return early until a response has
 * arrived, while the cancel and call handlers read the stored response directly. retryBooking
 * swaps in a new task id and restarts the loop.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.BookingDetailStatusMvp;
import com.jalvanex.consumer.mvp.models.BikerModel;
import com.jalvanex.consumer.mvp.models.BookResponseModel;
import com.jalvanex.consumer.mvp.models.GetTaskDetailsResponseModel;
import com.jalvanex.consumer.mvp.models.PaymentDetailModel;
import com.jalvanex.consumer.mvp.models.TaskModel;
import com.jalvanex.consumer.mvp.models.TaskPointModel;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.utils.AnalyticsTracker;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.ErrorMessageHelper;
import com.jalvanex.consumer.utils.PaymentManager;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.jalvanex.consumer.utils.ResourceUtil;
import com.jalvanex.consumer.utils.SupportUtils;
import com.jalvanex.consumer.utils.TimeConverterUtil;
import com.google.android.gms.maps.model.LatLng;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class BookingDetailStatusPresenter extends BasePresenterImpl<BookingDetailStatusMvp.View>
        implements BookingDetailStatusMvp.Presenter {

    /**
     * Last response from getBookingDetails, null until the first success. Every stage check and
     * render helper reads this field rather than a parameter, and setOngoingPointsStatusWorkaround
     * rewrites its point statuses in place before rendering.
     */
    private GetTaskDetailsResponseModel taskDetailResponse;
    /**
     * Set when the tutorial is posted so later polls in the searching state do not post it again
     * within this presenter; across sessions the flag stored by onTutorialFinished is what stops
     * it.
     */
    private boolean isTutorialShown;
    protected String taskId;

    /**
     * The same Handler instance both posts and removes statusChecker, so stopRepeatingTask can
     * only cancel posts made through this field.
     */
    private Handler handler = new Handler();
    /**
     * Poll delay in milliseconds, read once when the presenter is built, so a later change to the
     * stored rate does not affect a running screen.
     */
    private long interval = PreferenceHelper.getRefreshRate();
    private int previousStage = -1;

    /**
     * Each run issues one request and re-posts itself after interval. The request is asynchronous,
     * so the next run is scheduled whether or not the previous response has arrived, and the loop
     * only ends when stopRepeatingTask removes the pending post.
     */
    private final Runnable statusChecker = new Runnable() {
        @Override
        public void run() {
            try {
                getTaskDetails();
            } finally {
                // In finally so that an exception thrown while issuing the request still keeps the
                // loop alive.
                handler.postDelayed(statusChecker, interval);
            }
        }
    };

    public BookingDetailStatusPresenter(BookingDetailStatusMvp.View view, Context context) {
        super(view, context);
    }

    @Override
    public void fetchTaskDetails() {
        view().showLoadingContentShimmer();
        startRepeatingTask();
    }

    @Override
    public void sendExtraPresenter(Bundle bundle) {
        if (bundle == null) {
            view().backToPreviousActivity();
            return;
        }

        taskId = bundle.getString("task_id");
    }

    protected void getTaskDetails() {
        // The response is stored before verifyTaskStage because getCurrentStage and the render
        // helpers read the field, not the argument. A failure only shows an error; the loop is
        // still scheduled, so the next tick retries.
        Api().getBookingDetails(taskId, new SimpleCallback<GetTaskDetailsResponseModel>() {
            @Override
            public void onSuccess(GetTaskDetailsResponseModel data) {
                taskDetailResponse = data;
                verifyTaskStage(taskDetailResponse);
                view().hideLoadingContentShimmer();
            }

            @Override
            public void onFailure(NetworkError error) {
                view().hideProgress();
                // A null API error means no server error body came back, so it is reported as a
                // connection problem.
                if (error.getApiError() != null) {
                    view().showError(ErrorMessageHelper.getErrorMessageFromErrorResponse(getContext(), error.getApiError()));
                } else {
                    view().showError(getString(R.string.message_connection_error));
                }
            }
        });
    }

    /**
     * The stage comes from the stored response. Stages not listed are ignored and leave the
     * previous render on screen. Terminal stages stop polling so their dialog appears once, and
     * processResponse runs first so the details behind the dialog are current; a timeout shows its
     * dialog without rendering.
     */
    protected void verifyTaskStage(GetTaskDetailsResponseModel taskDetailResponse) {
        int taskStatus = getCurrentStage();
        switch (taskStatus) {
            case Consts.TASK_FINDING_BIKER: // finding biker
            case Consts.TASK_BIKER_ASSIGN: // waiting for biker
            case Consts.TASK_PICKED_UP:
            case Consts.TASK_DROPPED_OFF:
            case Consts.TASK_BIKER_BIDDING:
                processResponse(taskDetailResponse);
                break;
            case Consts.TASK_TIME_OUT: // Nobody accept jobs
                view().showTimeoutDialog();
                stopRepeatingTask();
                break;
            case Consts.TASK_BIKER_CANCELLED: // Request rejected by biker
                processResponse(taskDetailResponse);
                view().showBikerCancelTaskDialog();
                stopRepeatingTask();
                break;
            case Consts.TASK_CONSUMER_CANCELLED:
                processResponse(taskDetailResponse);
                stopRepeatingTask();
                break;
            case Consts.TASK_COMPLETED: // Job completed
                processResponse(taskDetailResponse);
                stopRepeatingTask();
                // Polling is already stopped here, so the completion callback fires once for this
                // task.
                view().updateTaskCompleted(taskDetailResponse.getTask().getTaskId());
                break;
            case Consts.TASK_OPERATOR_CANCELLED:
                processResponse(taskDetailResponse);
                view().showOperatorCancelTaskDialog();
                stopRepeatingTask();
                break;
        }
    }

    /**
     * Point statuses are adjusted first because renderTaskPoints and renderTaskPointsOnMap read
     * the same objects. The cancel button appears only while finding a biker or waiting for an
     * assigned one.
     */
    private void processResponse(GetTaskDetailsResponseModel taskDetailResponse) {
        setOngoingPointsStatusWorkaround();
        TaskModel taskDetail = taskDetailResponse.getTask();
        String taskCreationTimeGMT = TimeConverterUtil.convertUTCtoGMT(taskDetail.getCreateAt());

        view().setActionBarTitle(taskDetail.getBookingCode(), taskCreationTimeGMT);
        view().showReportIssueIcon();

        renderTaskTypeTitle(taskDetail);
        renderBikerEta(taskDetail);

        renderBikerInfo(taskDetailResponse);

        //invoice detail
        view().displayTaskCreatingDate(taskCreationTimeGMT);

        renderPaymentDetails(taskDetail);
        renderTaskPoints(taskDetail);
        renderTaskPointsOnMap();
        renderAddonsServices(taskDetail);
        renderTaskNote(taskDetail);

        boolean showCancel = taskDetail.getStage() == Consts.TASK_BIKER_ASSIGN || taskDetail.getStage() == Consts.TASK_FINDING_BIKER;
        view().showCancelButton(showCancel);
    }

    /**
     * With an assigned biker the view gets the biker details and a map marker; without one it
     * shows the searching state and may post the tutorial.
     */
    protected void renderBikerInfo(GetTaskDetailsResponseModel taskDetailResponse) {
        // show biker info
        if (taskDetailResponse.getBiker() != null) {
            view().displayBikerDetails(taskDetailResponse.getBiker(), taskDetailResponse.shouldDisplayCallButton());
            renderBikerMarker(taskDetailResponse.getBiker());

        } else {
            view().displaySearchingForBiker();
            showTutorial();
        }
    }

    private void renderBikerMarker(BikerModel biker) {
        Double lat = biker.getLat();
        Double lng = biker.getLng();
        // The marker is only sent when both coordinates are present; otherwise no marker call is
        // made for this poll.
        if (lat != null && lng != null) {
            LatLng bikerLocation = new LatLng(lat, lng);
            int bearing = biker.getBearing();

            view().showBikerMarkerOnMaps(bikerLocation, bearing);
        }
    }

    /**
     * Shown only if neither the in-memory flag nor the stored preference is set, and posted 200 ms
     * later on a fresh Handler.
     */
    private void showTutorial() {
        //if not shown
        if (!isTutorialShown && !PreferenceHelper.isGoMessengerStatusTutorialShown()) {
            isTutorialShown = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view().showBookingGuaranteedTutorial();
                }
            }, 200);
        }
    }

    private void renderTaskPoints(TaskModel taskDetail) {
        // The pickup comes first in the list; the third argument is true once a biker is assigned.
        view().displayTripPoints(getAllTripPoints(), taskDetail, taskDetailResponse.getBiker() != null);
    }

    private void renderAddonsServices(TaskModel taskDetail) {
        // Cancelled tasks hide the add-on section even when add-ons exist; otherwise the add-on
        // count is formatted into the label, so three add-ons fill the placeholder with 3.
        if (isCancelled()) {
            view().hideAddonLayout();
        } else if (taskDetail.getAddons() != null && !taskDetail.getAddons().isEmpty()) {
            String addonText = String.format(getString(R.string.text_additional_services_selected), taskDetail.getAddons().size());
            view().displayAddonLabel(addonText);
        } else {
            view().hideAddonLayout();
        }
    }

    private void renderTaskNote(TaskModel taskDetail) {
        if (isCancelled()) {
            view().hideNoteLayout();
        } else if (!TextUtils.isEmpty(taskDetail.getNoteToBiker())) {
            view().displayNoteToBiker(taskDetail.getNoteToBiker());
        } else {
            view().hideNoteLayout();
        }
    }

    @Override
    public void onTripFareInfoClick() {
        // Guards a click that arrives before the first poll has stored a response.
        if (taskDetailResponse == null) {
            return;
        }

        view().showTripFareDialog(taskDetailResponse.getTask());
    }

    @Override
    public void onAddOnInfoClick() {
        if (taskDetailResponse == null) {
            return;
        }

        view().showAddonScreen(taskDetailResponse.getTask().getAddons());
    }

    @Override
    public void onCancelButtonClick() {
        AnalyticsTracker.getInstance().trackBookingEvent("Event_Cancel_Booking_Clicked", getServiceType(), null, null);
        // Default to avoid error when either finding or waiting for biker. this method is only for that 2 stages
        int messageID = 0;
        int drawableResID = 0;

        // Message and image are chosen by stage; for any stage other than finding or assigned,
        // both stay 0 and are passed to the dialog as they are.
        if (getCurrentStage() == Consts.TASK_FINDING_BIKER) {
            messageID = R.string.text_confirm_cancelling_booking;
            drawableResID = R.drawable.img_cancel_finding;

        } else if (getCurrentStage() == Consts.TASK_BIKER_ASSIGN) {
            messageID = R.string.text_confirm_cancelling_request;
            drawableResID = R.drawable.img_cancel_biker;
        }

        view().showConsumerCancelBikerDialog(messageID, drawableResID);
    }

    @Override
    public void onUserConfirmBookingCancellation() {
        // Captured before the request so the success branch acts on the stage the user confirmed
        // in, not on a stage a later poll may store.
        final int currentStage = getCurrentStage();
        String event;

        if (currentStage == Consts.TASK_FINDING_BIKER) {
            //on Finding biker
            event = "Event_Cancel_Finding_Biker_Confirmed";
        } else {
            //on Waiting biker / other
            event = "Event_Cancel_Booking_Confirmed";
        }
        AnalyticsTracker.getInstance().trackBookingEvent(event, getServiceType(), null, null);

        view().showProgress();
        // The task id sent comes from the last response, not from the taskId field.
        Api().cancelTaskDetails(taskDetailResponse.getTask().getTaskId(), new SimpleCallback<GetTaskDetailsResponseModel>() {
            @Override
            public void onSuccess(GetTaskDetailsResponseModel data) {
                // Only the Handler's removeCallbacks ends polling, so the posted status check
                // stays scheduled after this call.
                cancelCallBack();
                view().hideProgress();

                // Finding or bidding restores the previous screen; other stages, such as an
                // assigned biker, open the cancel-reason screen.
                if (currentStage == Consts.TASK_FINDING_BIKER || currentStage == Consts.TASK_BIKER_BIDDING) {
                    view().restorePreviousStage();
                } else {
                    view().showCustomerCancelReasonActivity(taskDetailResponse.getTask().getTaskId(), getServiceType());
                }
            }


            @Override
            public void onFailure(NetworkError error) {
                view().hideProgress();

                if (error.getApiError() != null) {
                    // Each error code is looked up as a string resource named "message_" plus the
                    // code, so a code of 12 looks up message_12, and each message is shown in
                    // turn.
                    for (int i = 0; i < error.getApiError().getMessage().size(); i++) {
                        String messageCode = "message_" + error.getApiError().getMessage().get(i).getCode();
                        int resourceID = ResourceUtil.getStringId(getContext(), messageCode);
                        view().showError(getString(resourceID));
                    }
                } else {
                    view().showError(getString(R.string.message_connection_error));
                }
            }
        });
    }

    @Override
    public void onUserSkipBookingCancellation() {
        String event;
        if (getCurrentStage() == Consts.TASK_FINDING_BIKER) {
            //on Finding biker
            event = "Event_Cancel_Finding_Biker_Closed";
        } else {
            //on Waiting biker / other
            event = "Event_Cancel_Booking_Closed";
        }
        AnalyticsTracker.getInstance().trackBookingEvent(event, getServiceType(), null, null);
    }

    @Override
    public void onBikerCallClick() {
        AnalyticsTracker.getInstance().trackCallBikerButton(taskDetailResponse.getTask().getAssignedAt());
        AnalyticsTracker.getInstance().trackBookingEvent("Event_Contact_Biker_Clicked", getServiceType(), null, null);
        Uri number;
        // While finding a biker there is no biker contact, so the stored support number is dialled
        // instead.
        if (getCurrentStage() == Consts.TASK_FINDING_BIKER) {
            number = Uri.parse("tel:"
                    + PreferenceHelper.getSupportCallNum());
        } else {
            number = Uri.parse("tel:"
                    + taskDetailResponse.getBiker().getContactNumber());
        }
        view().callBiker(number);
    }

    @Override
    public void onReportIssueClick() {
        view().startReportIssueActivity(taskId);
    }

    @Override
    public void startRepeatingTask() {
        stopRepeatingTask();
        statusChecker.run();
    }

    @Override
    public void stopRepeatingTask() {
        cancelCallBack();
        handler.removeCallbacks(statusChecker);
    }

    @Override
    public void retryBooking() {

        view().showProgress();

        Api().retryTask(taskId, false, new SimpleCallback<BookResponseModel>() {
            @Override
            public void onSuccess(BookResponseModel data) {
                view().clearMap();
                view().hideProgress();

                // The retry creates a new task, so later polls and reports use this id. On failure
                // polling restarts, so the stage's dialog is shown again.
                taskId = String.valueOf(data.getTaskId());

                startRepeatingTask();
            }

            @Override
            public void onFailure(NetworkError error) {
                view().hideProgress();
                if (error.getApiError() != null) {
                    view().showError(ErrorMessageHelper.getErrorMessageFromErrorResponse(getContext(), error.getApiError()));
                } else {
                    view().showError(getString(R.string.message_connection_error));
                }
                startRepeatingTask();
            }
        });
    }

    @Override
    public int getServiceType() {
        if (taskDetailResponse != null && taskDetailResponse.getTask() != null) {
            return taskDetailResponse.getTask().getTaskType();
        } else {
            return 0;
        }
    }

    @Override
    public void onTutorialFinished() {
        PreferenceHelper.setGoMessengerStatusTutorialShown(true);
    }

    @Override
    public void cancelCallBack() {
        Api().cancelRequests();
    }

    /**
     * Requires a stored response that has a task.
     */
    private int getCurrentStage() {
        return taskDetailResponse.getTask().getStage();
    }

    /**
     * Empty here, so the task type title only appears where a subclass fills this in.
     */
    protected void renderTaskTypeTitle(TaskModel taskDetail) {

    }

    /**
     * The ETA adds the total time, in seconds, to the creation time in milliseconds; a 600 second
     * total on a task created at 10:00 shows 10:10 in the locale time format.
     */
    protected void renderBikerEta(TaskModel taskDetail) {
        // Display Biker ETA *only* when assigning
        if (taskDetail.getStage() == Consts.TASK_FINDING_BIKER) {
            long estimatedMillis = (taskDetail.getTotalTime() * 1000) + TimeConverterUtil.convertUTCtoGMTMillis(taskDetail.getCreateAt());
            Calendar etaCalendar = Calendar.getInstance();
            etaCalendar.setTimeInMillis(estimatedMillis);
            SimpleDateFormat format = new SimpleDateFormat(TimeConverterUtil.getTimeFormatWithLocale(), Locale.getDefault());
            view().displayBikerEta(format.format(etaCalendar.getTime()));
        } else {
            view().hideBikerEta();
        }
    }

    /**
     * Cash shows the payee name or a generic cash label, card shows the last digits with the brand
     * icon, and wallet shows the wallet label with the merchant name, or "-" when no user info is
     * stored. Any other method type leaves the payment row as it was.
     */
    private void renderPaymentDetails(TaskModel taskDetail) {
        if (isCancelled()) {
            view().hidePaymentDetails();
            return;
        }

        String price = SupportUtils.getDisplayAmount(taskDetail.getPayAmount(), getString(R.string.text_baht_symbol));
        PaymentDetailModel paymentDetailModel = taskDetail.getPaymentDetail();
        switch (paymentDetailModel.getPaymentMethodType()) {
            case 1://Cash
                String cashHolder = paymentDetailModel.getPayeeName();
                if (cashHolder == null || cashHolder.isEmpty()) {
                    cashHolder = getString(R.string.text_cash);
                }
                view().showPaymentDetails(cashHolder, R.drawable.ic_cash, price);
                break;
            case 2://Card
                view().showPaymentDetails(paymentDetailModel.getLastDigits(),
                        PaymentManager.getCardBrandDrawable(paymentDetailModel.getBrand(), true), price);
                break;
            case 3: //Wallet
                String wallet =
                        PreferenceHelper.getUserInfo() != null ? PreferenceHelper.getUserInfo().getMerchantName() : "-";
                view().showPaymentDetails(String.format("%s - %s", getString(R.string.text_wallet), wallet),
                        R.drawable.ic_gopay,
                        price);
                break;
        }
    }

    /**
     * A missing response counts as cancelled, so the render helpers hide their sections before any
     * data exists.
     */
    private boolean isCancelled() {
        return taskDetailResponse == null || getCurrentStage() == Consts.TASK_BIKER_CANCELLED || getCurrentStage() == Consts.TASK_CONSUMER_CANCELLED || getCurrentStage() == Consts.TASK_OPERATOR_CANCELLED;
    }

    /**
     * Advances point statuses locally: an ongoing pickup becomes complete, a pending pickup
     * becomes ongoing, and otherwise ongoing drop-offs become complete and the first pending one
     * becomes ongoing. With an ongoing pickup and two pending drop-offs, the pickup ends complete,
     * the first drop-off ongoing and the second still pending.
     */
    private void setOngoingPointsStatusWorkaround() {
        // Nothing to do while finding a biker or when the task is cancelled
        if (getCurrentStage() == Consts.TASK_FINDING_BIKER || isCancelled()) {
            return;
        }

        // Point status 2 becomes 1, and the first point with status 0 becomes 2
        if (taskDetailResponse.getFrom().getStatus() == Consts.TASK_POINT_STATUS_ONGOING) {
            taskDetailResponse.getFrom().setStatus(Consts.TASK_POINT_STATUS_COMPLETE);
        }

        if (taskDetailResponse.getFrom().getStatus() == Consts.TASK_POINT_STATUS_PENDING) {
            taskDetailResponse.getFrom().setStatus(Consts.TASK_POINT_STATUS_ONGOING);

        } else {
            // The loop stops at the first pending drop-off, so later points keep their server
            // statuses.
            for (int i = 0; i < taskDetailResponse.getTo().size(); i++) {
                if (taskDetailResponse.getTo().get(i).getStatus() == Consts.TASK_POINT_STATUS_ONGOING) {
                    taskDetailResponse.getTo().get(i).setStatus(Consts.TASK_POINT_STATUS_COMPLETE);
                }

                if (taskDetailResponse.getTo().get(i).getStatus() == Consts.TASK_POINT_STATUS_PENDING) {
                    taskDetailResponse.getTo().get(i).setStatus(Consts.TASK_POINT_STATUS_ONGOING);
                    break;
                }
            }
        }
    }

    private ArrayList<TaskPointModel> getAllTripPoints() {
        ArrayList<TaskPointModel> taskPoints = new ArrayList<>();
        taskPoints.add(taskDetailResponse.getFrom());
        taskPoints.addAll(taskDetailResponse.getTo());
        return taskPoints;
    }

    /**
     * Skipped for finished stages. Drop-offs without both coordinates are left out, and nothing
     * reaches the map unless the pickup has coordinates and at least one drop-off remains.
     */
    protected void renderTaskPointsOnMap() {

        if (!shouldRenderMap()) {
            return;
        }
        previousStage = taskDetailResponse.getTask().getStage();

        LatLng pickupPoint = null;
        ArrayList<LatLng> dropoffPoints = new ArrayList<>();

        Double pickupLat = taskDetailResponse.getFrom().getTaskPointLat();
        Double pickupLng = taskDetailResponse.getFrom().getTaskPointLng();
        if (pickupLat != null && pickupLng != null) {
            pickupPoint = new LatLng(pickupLat, pickupLng);
        }

        for (int i = 0; i < taskDetailResponse.getTo().size(); i++) {
            TaskPointModel dropoffModel = taskDetailResponse.getTo().get(i);
            Double dropoffLat = dropoffModel.getTaskPointLat();
            Double dropoffLng = dropoffModel.getTaskPointLng();
            if (dropoffLat != null && dropoffLng != null) {
                LatLng dropoffPoint = new LatLng(dropoffLat, dropoffLng);
                dropoffPoints.add(dropoffPoint);
            }
        }

        if (pickupPoint != null && dropoffPoints.size() > 0) {
            view().showMapTaskPoints(pickupPoint, dropoffPoints);
        }
    }

    private boolean shouldRenderMap() {
        // render only for active tasks
        return !isHistoryTask();
    }

    /**
     * A task counts as history when it is cancelled by anyone, completed or timed out.
     */
    private boolean isHistoryTask() {
        TaskModel task = taskDetailResponse.getTask();
        if (taskDetailResponse == null && task == null) {
            return false;
        }
        int stage = task.getStage();
        return stage == Consts.TASK_BIKER_CANCELLED
                || stage == Consts.TASK_CONSUMER_CANCELLED
                || stage == Consts.TASK_COMPLETED
                || stage == Consts.TASK_OPERATOR_CANCELLED
                || stage == Consts.TASK_TIME_OUT;
    }

}
