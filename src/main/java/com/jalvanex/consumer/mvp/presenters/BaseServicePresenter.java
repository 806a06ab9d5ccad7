/*
 * Drives one service booking screen. It keeps a BookingViewModel in step with the pickup and
 * drop-off choices and asks the API for a fare. It then creates, retries, extends or cancels a
 * booking and polls that booking until it ends. Fare responses, errors and polled task stages all
 * pass through updateCurrentStage. That method stores the stage, reports some stages to analytics
 * and tells the view which card to show. One Handler runs two self-rescheduling runnables, one
 * polling task details and one fetching nearby bikers and points of interest, and the current
 * stage decides which nearby objects are drawn and which cancel follow-up appears.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.core.BookingViewModel;
import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.BaseServiceMvp;
import com.jalvanex.consumer.mvp.models.AddressModel;
import com.jalvanex.consumer.mvp.models.BikerModel;
import com.jalvanex.consumer.mvp.models.BookResponseModel;
import com.jalvanex.consumer.mvp.models.BookingRequestModel;
import com.jalvanex.consumer.mvp.models.CheckFareRequestModel;
import com.jalvanex.consumer.mvp.models.CheckTaskFareResponseModel;
import com.jalvanex.consumer.mvp.models.CommonResponseModel;
import com.jalvanex.consumer.mvp.models.GetNearbyResponseModel;
import com.jalvanex.consumer.mvp.models.GetTaskDetailsResponseModel;
import com.jalvanex.consumer.mvp.models.GoogleGeoCodeResponseModel;
import com.jalvanex.consumer.mvp.models.PaymentProfile;
import com.jalvanex.consumer.mvp.models.PickUpDropOffModel;
import com.jalvanex.consumer.mvp.models.PoiModel;
import com.jalvanex.consumer.mvp.models.PreRequestTaskFareDetailsModel;
import com.jalvanex.consumer.mvp.models.ResponseMessageModel;
import com.jalvanex.consumer.mvp.models.ServiceModel;
import com.jalvanex.consumer.mvp.models.TaskModel;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.utils.AnalyticsTracker;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.ErrorMessageHelper;
import com.jalvanex.consumer.utils.GoogleAnalyticsHelper;
import com.jalvanex.consumer.utils.PaymentManager;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.jalvanex.consumer.utils.ResourceUtil;
import com.jalvanex.consumer.utils.SupportUtils;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.maps.model.LatLng;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BaseServicePresenter extends BasePresenterImpl<BaseServiceMvp.View>
        implements BaseServiceMvp.Presenter {

    static final int EXCEED_OPERATION_HOUR_CODE = 1000621;
    /**
     * Holds the in-progress booking state: addresses, fare details, payment profile and POI. Every
     * constructor creates it, and subclasses read it directly.
     */
    protected BookingViewModel       mBookingViewModel;
    /**
     * Set only by the ServiceModel constructor; it stays null when the presenter is built from a
     * bare service id.
     */
    ServiceModel serviceModel;
    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the constructing
     * thread. Both polling runnables run on that thread.
     */
    private final Handler   mHandler    = new Handler();
    /**
     * Read once at construction, so later changes to the stored refresh rate do not change this
     * presenter's task polling period.
     */
    private final int       mInterval   = PreferenceHelper.getRefreshRate();
    private final int       mServiceTypeId;

    private       BroadcastReceiver mReceiver;
    /**
     * Starts at -1 and is reset to -1 after a booking is created. It becomes -2 once fare details
     * are stored and -3 while an error card is shown. The task handlers set it to 0, 1, 6, 9 or
     * the polled task stage.
     */
    private       int               mCurrentStage = -1;
    /**
     * Replaced with a fresh request from the view model on every createBooking call that passes
     * the early checks.
     */
    private BookingRequestModel bookingRequestModel;
    /**
     * Card payments below this amount are stopped in createBooking before any network request.
     */
    private final double      MIN_CARD_FARE = 20.00;

    /**
     * Id of the booking being polled. While it is null or empty, getTaskDetail sends no request.
     */
    protected String taskId;

    /**
     * serviceModel is left null on this path.
     */
    BaseServicePresenter(BaseServiceMvp.View view, int serviceTypeId, Context viewContext) {
        super(view, viewContext);
        mBookingViewModel = new BookingViewModel();
        mBookingViewModel.setServiceType(serviceTypeId);
        bookingRequestModel= new BookingRequestModel();
        this.mServiceTypeId = serviceTypeId;
    }

    /**
     * The service id comes from the given ServiceModel, so it must not be null.
     */
    BaseServicePresenter(BaseServiceMvp.View view, ServiceModel service, Context viewContext) {
        super(view, viewContext);
        serviceModel = service;
        mBookingViewModel = new BookingViewModel();
        mBookingViewModel.setServiceType(serviceModel.getServiceId());
        bookingRequestModel= new BookingRequestModel();
        this.mServiceTypeId = serviceModel.getServiceId();
    }

    /**
     * Delegates with service id 0.
     */
    public BaseServicePresenter(BaseServiceMvp.View view, Context viewContext) {
        this(view, 0, viewContext);
    }

    /**
     * Runs the base setup first, then asks the view to prepare its map and records the
     * view-content and new-booking analytics states for this service id.
     */
    @Override public void initView() {
        super.initView();
        view().setupMap();

        AnalyticsTracker.getInstance().trackViewContent(Integer.toString(this.mServiceTypeId), "service");
        AnalyticsTracker.getInstance().setAnalyticStateWithEventType("State_Services_New_Booking", mServiceTypeId, null);
    }

    @Override public void cancelCallBack() {
        Api().cancelRequests();
    }

    /**
     * A request is sent only while no pickup address is stored, so once a pickup exists, later
     * location updates cause no geocoding.
     */
    @Override public void onUserCurrentLocationChange(Location userLocation) {
        //Reverse geocode, only if pick up address is not available
        if (mBookingViewModel.getPickupAddress() == null && userLocation != null) {
            LatLng latLng = new LatLng(userLocation.getLatitude(), userLocation.getLongitude());
            reverseGeoCode(latLng);
        }
    }

    /**
     * Clears the POI from an earlier fare response, then stores the new pickup.
     * updateBookingRequestMapView reads the address back from the view model, so it must run after
     * setPickupAddress. Then any error card is hidden and a new fare is requested.
     */
    @Override public void onPickupChanged(PickUpDropOffModel pickUpDropOffModel) {
        final AddressModel pickUpAddress = pickUpDropOffModel.getPickUpAddress();
        mBookingViewModel.setPoiModel(null);
        mBookingViewModel.setPickupAddress(pickUpAddress);
        updateBookingRequestMapView();
        view().dismissErrorMessageFragment();
        fetchTaskFare();
    }

    /**
     * Same sequence as onPickupChanged, applied to the drop-off address, including clearing the
     * POI first.
     */
    @Override public void onDropOffChanged(PickUpDropOffModel dropOffIModel) {
        final AddressModel dropOffAddress = dropOffIModel.getDropOffAddress();
        mBookingViewModel.setPoiModel(null);
        mBookingViewModel.setDropoffAddress(dropOffAddress);
        updateBookingRequestMapView();
        view().dismissErrorMessageFragment();
        fetchTaskFare();
    }

    /**
     * Does nothing until the view model says an estimate can be made. On success the progress bar
     * hides at once and the response goes to processTaskFareInfo. On failure the bar hides 500 ms
     * later and the error goes to taskFareErrorHandling.
     */
    @Override public void fetchTaskFare() {
        if (!mBookingViewModel.shouldDoFareEstimation()) {
            return;
        }

        view().showProgress();

        CheckFareRequestModel checkFareRequestModel = mBookingViewModel.getCheckFareRequest();
        Api().getTaskFare(checkFareRequestModel, new SimpleCallback<CheckTaskFareResponseModel>() {
            @Override public void onSuccess(CheckTaskFareResponseModel model) {
                view().hideProgress();
                processTaskFareInfo(model);
            }

            @Override public void onFailure(NetworkError error) {
                delayHideProgressBar();
                taskFareErrorHandling(error);
            }
        });
    }

    /**
     * With an API error, the first message code, if any, goes to trackSubDistrict, the location
     * and biker layout is hidden, and the mapped error text is shown without a retry option. With
     * no API error body, a generic connection message is shown as retryable. Both paths set the
     * stage to -3 through showErrorMessageCard.
     */
    @Override
    public void taskFareErrorHandling(final NetworkError error) {
        String subTitle = getString(R.string.title_information);

        if(error.getApiError() != null) {
            // Only the first message is tracked, when the API error carries one.
            if (error.getApiError().getMessage().size() > 0) {
                ResponseMessageModel msg = error.getApiError().getMessage().get(0);
                trackSubDistrict(msg.getCode());
            }
            view().showMyCurrentLocationAndBikerLayout(false);
            showErrorMessageCard(subTitle , ErrorMessageHelper.getErrorMessageWithCode(error.getApiError()), false);
        } else {
            showErrorMessageCard(subTitle , getString(R.string.message_connection_error), true);
        }
    }

    /**
     * Stores any POI from the response, then refreshes the fare details in place or replaces them.
     * The in-place path runs only when the view model asks for a refresh and the stage is already
     * -2, so the stage change and ready-booking event are not repeated. Otherwise new details are
     * stored, the event is logged with the pickup geohash, and the stage becomes -2.
     */
    @Override
    public void processTaskFareInfo(CheckTaskFareResponseModel model) {
        // A null POI keeps whatever POI is already stored; the pickup and drop-off handlers clear
        // it before requesting.
        if(model.getPoi() != null) {
            mBookingViewModel.setPoiModel(model.getPoi());
        }

        if (mBookingViewModel.shouldRefreshFare() && getCurrentStage() == -2) {
            PreRequestTaskFareDetailsModel previousFareDetails = mBookingViewModel.getPreRequestTaskFareDetailsModel();
            previousFareDetails.refreshFareDetails(model);
            view().updateFareInformation(mBookingViewModel);
        } else {
            PreRequestTaskFareDetailsModel preRequestTaskFareDetailsModel = new PreRequestTaskFareDetailsModel(model);
            mBookingViewModel.setPreRequestTaskFareDetailsModel(preRequestTaskFareDetailsModel);
            AnalyticsTracker.getInstance().setAnalyticStateWithEventType("State_Service_Ready_Booking", getServiceType(), null, mBookingViewModel.getPickupGeohash());
            updateCurrentStage(-2);
        }
    }

    @Override public boolean hasFAQ() {
        return SupportUtils.hasFAQ(getServiceType());
    }

    /**
     * Opens the FAQ address stored for this service, passing a null title.
     */
    @Override public void onFAQSelected() {
        view().openURL(null, PreferenceHelper.getServiceFaqURL(getServiceType()));
    }

    /**
     * With a task id in the extras, the screen resumes that booking by polling it. The progress
     * bar stays up until the first task-details callback hides it. Without an id, a new booking
     * flow starts at the current location.
     */
    @Override public void checkOnGoingTask(Bundle extras) {

        if (extras != null && extras.getString("TASK_ID_EXTRA") != null) {
            setTaskId(extras.getString("TASK_ID_EXTRA"));
            view().showProgress();
            startRepeatingTask();
        } else {
            view().panToCurrentLocation();
            view().initFragments();
        }
    }

    /**
     * Posts on a new Handler rather than mHandler, so stopRepeatingTask and
     * stopCheckStationLocation do not cancel this delayed hide.
     */
    void delayHideProgressBar() {
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                view().hideProgress();
            }
        }, 500);
    }
    /**
     * Every error card sets the stage to -3. Both shouldShowPois and shouldShowStations accept -3,
     * so nearby markers keep updating while the card is shown.
     */
    void showErrorMessageCard(String subTitle, String message, boolean isRetryable) {
        view().initErrorMessageFragment(subTitle, message, isRetryable);
        updateCurrentStage(-3);
    }


    @Override public int getServiceType() {
        return mServiceTypeId;
    }

    /**
     * Checks run in order: with no view model nothing happens, and a card payment below
     * MIN_CARD_FARE shows a dialog with no request sent. Otherwise the button is disabled,
     * analytics are sent and the payment method is saved. On success the new task id is stored and
     * the stage reset to -1, so the first polled stage differs from it and its card is built. On
     * failure the button is re-enabled and polling stops.
     */
    @Override public void createBooking() {
        if (getBookingViewModel() == null) {
            return;
        }

        if(isCardLessThanMinAmount(getBookingViewModel())){
            showCardLessThanMinimumDialog();
            return;
        }

        view().enableBookingButton(false);
        view().showProgress();
        // Fare details must already be stored here, as they are once processTaskFareInfo has run.
        AnalyticsTracker.getInstance().trackCheckout(Integer.toString(getServiceType()), getBookingViewModel().getPreRequestTaskFareDetailsModel().getPayAmt());
        AnalyticsTracker.getInstance().trackBookingEvent("Event_Confirm_Booking_Clicked", getServiceType(), null, null);

        bookingRequestModel = getBookingViewModel().getBookingRequest();
        // Saved before the request result is known, so the payment choice is kept even when
        // booking fails.
        saveLastPaymentMethod(getBookingViewModel().getPaymentViewModel());
        Api().createBooking(bookingRequestModel, new SimpleCallback<BookResponseModel>() {
            @Override public void onSuccess(final BookResponseModel bookTaskResponseModel) {
                view().hideProgress();
                setTaskId(String.valueOf(bookTaskResponseModel.getTaskId()));
                mCurrentStage = -1;
                startRepeatingTask();
            }

            @Override public void onFailure(final NetworkError error) {
                view().hideProgress();
                view().enableBookingButton(true);
                handleBookingFailureResponse(error.getApiError());
                stopRepeatingTask();
            }
        });

    }
    /**
     * True only for card payments whose pay amount is below 20.00. For example, 19.50 by card
     * blocks the booking, 20.00 passes, and non-card payments always pass.
     */
    private boolean isCardLessThanMinAmount(BookingViewModel bookingViewModel) {
        return bookingViewModel.getPaymentViewModel().isPaymentByCard()
                && bookingViewModel.getPreRequestTaskFareDetailsModel().getPayAmt() < MIN_CARD_FARE;
    }

    private void showCardLessThanMinimumDialog() {

        // A DecimalFormat with the default pattern drops trailing zeros, so 20.00 reaches the
        // dialog as "20".
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setDecimalSeparatorAlwaysShown(false);

        view().showCardLessThanMinAmountDialog(getServiceType(), decimalFormat.format(MIN_CARD_FARE));
    }

    /**
     * Asks the API to retry the current task. Only a non-nearby retry resets the stage to -1.
     * After a nearby retry, a stage handler whose stage is unchanged skips rebuilding its card.
     * The returned task id replaces the current one before polling restarts.
     */
    @Override public void retryBooking(final boolean isNearBy) {
        view().showProgress();
        Api().retryTask(getTaskId(), isNearBy, new SimpleCallback<BookResponseModel>() {
            @Override public void onSuccess(BookResponseModel model) {
                view().hideProgress();
                if (!isNearBy) {
                    mCurrentStage = -1;
                }
                setTaskId(String.valueOf(model.getTaskId()));
                startRepeatingTask();

            }

            @Override public void onFailure(NetworkError error) {
                view().hideProgress();
                handleBookingFailureResponse(error.getApiError());
            }
        });
    }

    /**
     * Polling pauses while the extension request is in flight and resumes on success. On failure
     * it stays stopped and the error is shown.
     */
    @Override public void extendTask() {
        view().showProgress();
        stopRepeatingTask();
        Api().extendTask(getTaskId(), new SimpleCallback<CommonResponseModel>() {
            @Override public void onSuccess(CommonResponseModel model) {
                startRepeatingTask();
                view().hideProgress();

            }

            @Override public void onFailure(NetworkError error) {
                view().hideProgress();
                stopRepeatingTask();
                handleBookingFailureResponse(error.getApiError());
            }
        });
    }

    /**
     * Walks the messages in order. The first code starting with "1003" updates the payment
     * profile, shows the payment dialog and returns at once. Each earlier message shows its own
     * error popup carrying the whole model. A null model means there was no API error body, so a
     * connection error is shown.
     */
    void handleBookingFailureResponse(CommonResponseModel model) {
        if (model != null) {
            for (int i = 0; i < model.getMessage().size(); i++) {
                ResponseMessageModel messageModel = model.getMessage().get(i);
                String errorCode = messageModel.getCode();
                // Codes starting with "1003" are credit card payment errors
                if(errorCode.startsWith("1003")){
                    updateInvalidPaymentProfileIfAny();
                    view().showPaymentInvalidDialog(getServiceType(), ErrorMessageHelper.getErrorMessageWithCode(model));
                    return;
                } else {
                    view().showErrorPopup(ErrorMessageHelper.DEFAULT_REQUEST_CODE, model);
                }
            }
        } else {
            view().showError(getString(R.string.message_connection_error));
        }
    }

    /**
     * Acts only when the selected profile's payment method is 2. Its status is set to 0, the view
     * is updated, and the profile is saved as the last selected one.
     */
    private void updateInvalidPaymentProfileIfAny() {
        if(mBookingViewModel != null && mBookingViewModel.getPaymentViewModel() != null){
            PaymentProfile paymentProfile = mBookingViewModel.getPaymentViewModel();
            if(paymentProfile.getPaymentMethod() == 2){
                paymentProfile.setStatus(0);
                view().updatePaymentViewModel(paymentProfile);
                PreferenceHelper.setLastSelectedPaymentProfile(paymentProfile);
            }
        }
    }

    /**
     * Fetches nearby objects only while shouldShowStations allows it and the pickup has non-zero
     * latitude and longitude; a pickup with either value exactly 0 is skipped.
     */
    void setHandlerFetchBikerLocations() {
        if (shouldShowStations() &&
                mBookingViewModel.getPickupAddress() != null &&
                mBookingViewModel.getPickupAddress().getLat() != 0 &&
                mBookingViewModel.getPickupAddress() != null &&
                mBookingViewModel.getPickupAddress().getLng() != 0) {
            LatLng pickUpLatLng = new LatLng(mBookingViewModel.getPickupAddress().getLat(), mBookingViewModel.getPickupAddress().getLng());
            onFetchNearby(pickUpLatLng);
        }
    }

    /**
     * Runs one fetch, then reschedules itself using the map refresh time read fresh on each run.
     * The chain continues until stopCheckStationLocation removes it.
     */
    private final Runnable bikerLocationChecker = new Runnable() {
        @Override
        public void run() {
            setHandlerFetchBikerLocations();
            mHandler.postDelayed(bikerLocationChecker, PreferenceHelper.getMapRefreshTime());
        }
    };

    /**
     * Removes any pending run before running at once, so repeated calls keep a single chain
     * instead of stacking several.
     */
    @Override public void startCheckBikerLocation() {
        stopCheckStationLocation();
        bikerLocationChecker.run();
    }

    @Override public void stopCheckStationLocation() {
        mHandler.removeCallbacks(bikerLocationChecker);
    }

    /**
     * Keeps the same single-chain rule as startCheckBikerLocation; the first poll happens
     * synchronously within this call.
     */
    @Override public void startRepeatingTask() {
        stopRepeatingTask();
        mStatusChecker.run();
    }

    @Override public void stopRepeatingTask() {
        mHandler.removeCallbacks(mStatusChecker);
    }

    /**
     * The finally block schedules the next poll even when getTaskDetail throws, so only
     * stopRepeatingTask ends the chain.
     */
    private final Runnable mStatusChecker = new Runnable() {
        @Override
        public void run() {
            try {
                getTaskDetail();
            } finally {
                mHandler.postDelayed(mStatusChecker, mInterval);
            }
        }
    };

    /**
     * With no task id, no request is sent, yet the runnable keeps rescheduling. Both callbacks
     * hide the progress bar, which ends the spinner that checkOnGoingTask leaves up.
     */
    @Override public void getTaskDetail() {
        if (getTaskId() != null && !getTaskId().isEmpty()) {
            Api().getBookingDetails(getTaskId(), new SimpleCallback<GetTaskDetailsResponseModel>() {
                @Override public void onSuccess(GetTaskDetailsResponseModel getTaskDetailsResponseModel) {
                    view().hideProgress();
                    verifyTaskDetailsResponse(getTaskDetailsResponseModel);
                }

                @Override public void onFailure(NetworkError error) {
                    view().hideProgress();
                    handleBookingFailureResponse(error.getApiError());
                }
            });
        }
    }

    /**
     * Routes a polled task by its stage, ignoring negative stages. The time-out, biker-cancelled
     * and operator-cancelled cases stop polling here, and the completed case stops it inside
     * processTaskCompletedResponse. The consumer-cancelled case only finishes the activity.
     * Unknown stages hit the default case and polling continues.
     */
    @Override
    public void verifyTaskDetailsResponse(GetTaskDetailsResponseModel responseModel) {
        TaskModel taskModel         = responseModel.getTask();
        final int taskStage         = taskModel.getStage();

        if (taskStage >= 0) {
            switch (taskStage) {
                case Consts.TASK_FINDING_BIKER:
                    processTaskFindingBikerResponse(responseModel);
                    break;
                case Consts.TASK_BIKER_ASSIGN:
                    processTaskBikerAssignedResponse(responseModel);
                    break;
                case Consts.TASK_TIME_OUT:
                    processTaskTimeOutResponse();
                    stopRepeatingTask();
                    break;
                case Consts.TASK_PICKED_UP:
                case Consts.TASK_DROPPED_OFF:
                    processTaskPickUpDropOffResponse(responseModel);
                    break;
                case Consts.TASK_BIKER_CANCELLED:
                    updateCurrentStage(taskStage);
                    view().showBikerCancelTaskDialog();
                    stopRepeatingTask();
                    break;
                case Consts.TASK_COMPLETED:
                    processTaskCompletedResponse(taskModel);
                    break;
                case Consts.TASK_OPERATOR_CANCELLED:
                    updateCurrentStage(taskStage);
                    view().showOperatorCancelTaskDialog();
                    stopRepeatingTask();
                    break;
                case Consts.TASK_BIKER_BIDDING:
                    processTaskBikerBiddingResponse(responseModel);
                    break;
                case Consts.TASK_CONSUMER_CANCELLED:
                    view().finishActivity();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The finding stage (0) and its map are set up once, on the first poll that reports it. Every
     * poll then refreshes the keep-me-notified countdown while the task counts as extended.
     */
    @Override public void processTaskFindingBikerResponse(GetTaskDetailsResponseModel responseModel) {
        if (getCurrentStage() != 0) {
            updateCurrentStage(0);
            updateBookingResponseMapView(responseModel);
        }

        TaskModel currentTask = responseModel.getTask();
        if(currentTask != null && validateIsExtendedTask(currentTask)){
            view().updateKeepMeNotifiedUI(responseModel.getTask().getRemainingTimeToExpiredMinutes());
        }

    }

    /**
     * The first poll at stage 9 builds the biker details card and map. Every poll then updates the
     * biker details, and updates status and marker only when the response carries a biker.
     */
    @Override public void processTaskBikerBiddingResponse(GetTaskDetailsResponseModel responseModel) {
        if (getCurrentStage() != 9) {
            updateCurrentStage(9);
            view().initBikerDetailsFragment(responseModel);
            updateBookingResponseMapView(responseModel);
        }
        view().updateBikerDetails(responseModel.getBiker());
        if (getBikerLatLng(responseModel) != null) {
            view().updateStatus(responseModel.getTask().getStatus());
            view().updateBikerMarkerMapView(getBikerLatLng(responseModel), getBikerBearing(responseModel));
        }
    }

    /**
     * The toolbar title updates on every poll. The stage 1 card is built only once a biker is
     * present, so a response at this stage without a biker leaves the stage unchanged until a
     * later poll.
     */
    @Override public void processTaskBikerAssignedResponse(GetTaskDetailsResponseModel responseModel) {
        view().updateToolbarTitle(responseModel.getTask().getBookingCode());
        if (responseModel.getBiker() != null && getCurrentStage() != 1) {
            updateCurrentStage(1);
            view().initBikerDetailsFragment(responseModel);
            updateBookingResponseMapView(responseModel);
        }
        if (getBikerLatLng(responseModel) != null) {
            view().updateStatus(responseModel.getTask().getStatus());
            view().updateBikerMarkerMapView(getBikerLatLng(responseModel), getBikerBearing(responseModel));
        }
    }

    @Override public void processTaskTimeOutResponse() {
        view().updateTaskTimeOut();
    }

    /**
     * Handles both picked-up and dropped-off, comparing against the task's own stage. Moving from
     * picked-up to dropped-off therefore rebuilds the card and map once for each.
     */
    @Override public void processTaskPickUpDropOffResponse(GetTaskDetailsResponseModel responseModel) {
        final int taskStage = responseModel.getTask().getStage();
        view().updateToolbarTitle(responseModel.getTask().getBookingCode());
        if (getCurrentStage() != taskStage) {
            updateCurrentStage(taskStage);
            view().initBikerDetailsFragment(responseModel);
            updateBookingResponseMapView(responseModel);
        }
        if (getBikerLatLng(responseModel) != null) {
            view().updateStatus(responseModel.getTask().getStatus());
            view().updateBikerMarkerMapView(getBikerLatLng(responseModel), getBikerBearing(responseModel));
        }
    }

    /**
     * Polling stops first so no further poll arrives. The completed screen opens once, with a
     * one-element list holding this task's id, guarded by the stage 6 check.
     */
    @Override
    public void processTaskCompletedResponse(TaskModel taskModel) {
        stopRepeatingTask();
        if (getCurrentStage() != 6) {
            updateCurrentStage(6);
            final ArrayList<String> taskIds = new ArrayList<>();
            taskIds.add(taskModel.getTaskId());
            view().updateTaskCompleted(taskIds);
        }
    }

    /**
     * A task counts as extended when its expiry lies further after its request time than the
     * configured total countdown. Example: request at 0 and expiry at 900000 ms against a
     * countdown of 600000 ms gives 900000 > 600000, so true; an expiry at exactly 600000 gives
     * false.
     */
    @Override
    public boolean validateIsExtendedTask(TaskModel task) {
        long taskExpiredTimeMillis = task.getGmtExpiredTimeMillis();
        long taskRequestTimeMillis = task.getGmtRequestTimeMillis();
        long taskTimeDiffMillis = taskExpiredTimeMillis - taskRequestTimeMillis;
        long totalExtendTimeMillis = PreferenceHelper.getTotalCountDownTime();
        return (taskTimeDiffMillis > totalExtendTimeMillis);
    }

    /**
     * Looks up the service name by matching the view model's service type in the stored list,
     * leaving an empty name if none matches. Only code "1000620" sends events. An out-of-coverage
     * event labelled with the name and sub-locality level 2 is sent when that value is non-empty,
     * and one labelled with the pickup coordinates is always sent. The pickup address and its
     * sub-locality must be non-null.
     */
    @Override public void trackSubDistrict(String responseCode){
        ArrayList<ServiceModel>services = PreferenceHelper.getServiceList();
        String serviceName = "";
        for (int i = 0; i <services.size() ; i++) {
            ServiceModel service = services.get(i);
            if(mBookingViewModel.getServiceType() == service.getServiceId()){
                serviceName = service.getServiceName();
                break;
            }

        }
        if(responseCode.equals("1000620")){

            if(!mBookingViewModel.getPickupAddress().getSubLocalityLevel2().isEmpty()) {
                GoogleAnalyticsHelper.trackScreenEvent(new HitBuilders.EventBuilder()
                        .setCategory("out of coverage")
                        .setAction("check fare")
                        .setLabel(serviceName + "|" + mBookingViewModel.getPickupAddress().getSubLocalityLevel2())
                        .build());
            }
            GoogleAnalyticsHelper.trackScreenEvent(new HitBuilders.EventBuilder()
                    .setCategory("out of coverage")
                    .setAction(serviceName)
                    .setLabel(mBookingViewModel.getPickupAddress().getLat() + "," + mBookingViewModel.getPickupAddress().getLng())
                    .build());
        }
    }

    /**
     * Returns early when the intent has no extras or no promo_code extra. Otherwise the code is
     * stored on the view model and shown inside the formatted toast text.
     */
    @Override public void validateDeepLinkPromoCode(Intent intent) {
        if(intent.getExtras() == null || intent.getStringExtra("promo_code") == null) {
            return;
        }

        String promoCodeCampaign = intent.getStringExtra("promo_code");
        mBookingViewModel.setDeepLinkPromoCode(promoCodeCampaign);
        String inviteMessageFormat = getString(R.string.text_promo_code_deep_link);
        String inviteMessage = String.format(inviteMessageFormat, promoCodeCampaign);
        view().displayToastMessage(inviteMessage);

    }

    /**
     * Changes the stage together with its side effects: analytics for stages 1, 3 and 9, and the
     * view's stage card. The direct writes to mCurrentStage in createBooking and retryBooking
     * bypass both.
     */
    @Override public void updateCurrentStage(int stage) {
        mCurrentStage = stage;
        trackEventStage(stage);
        view().updateScreenStageCardView(stage);
    }

    @Override public int getCurrentStage() {
        return mCurrentStage;
    }

    @Override public void trackEventStage(int stage) {
        if(stage == 1 ||
                stage == 3 ||
                stage == 9) {
            AnalyticsTracker.getInstance().setAnalyticStateWithStage("State_Service_Booking_Details", getServiceType(), stage);
        }
    }

    @Override public void saveLastPaymentMethod(PaymentProfile paymentModel) {
        PaymentManager.updateLastPaymentProfile(getServiceType(), paymentModel);
    }

    @Override public BookingViewModel getBookingViewModel() {
        return mBookingViewModel;
    }

    @Override public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * Clearing the id makes later polls skip their request.
     */
    @Override public void onNewBookingStage() {
        setTaskId(null);
    }

    @Override public String getTaskId(){
        return taskId;
    }

    /**
     * Captures the stage before onRestorePreviousRequest can set it to -2, because
     * validateCustomerCancelReason needs the stage the booking was in. Pending requests and
     * polling stop, then the fare screen or service home is restored and the cancel-reason screen
     * may open. The task id is cleared only afterwards, since that screen is given taskId.
     */
    @Override public void onBookingCancelled() {
        view().showProgress();
        Api().cancelTaskDetails(taskId, new SimpleCallback<GetTaskDetailsResponseModel>() {
            @Override public void onSuccess(GetTaskDetailsResponseModel model) {
                int currentStage = getCurrentStage();
                cancelCallBack();
                stopRepeatingTask();
                onRestorePreviousRequest();
                validateCustomerCancelReason(currentStage);
                onNewBookingStage();
                view().hideProgress();
            }
            @Override public void onFailure(NetworkError error) {
                view().hideProgress();
                if(error.getApiError() != null) {
                    for (int i = 0; i < error.getApiError().getMessage().size(); i++) {
                        ResponseMessageModel messageModel = error.getApiError().getMessage().get(i);
                        // Each code becomes a string resource name with the "message_" prefix and
                        // is looked up by name, showing one error per message.
                        String errorCode = "message_" + messageModel.getCode();
                        int resource = ResourceUtil.getStringId(getContext(), errorCode);
                        view().showError(getString(resource));
                    }
                } else {
                    view().showError(getString(R.string.message_connection_error));
                }
            }
        });
    }

    /**
     * Returns to the fare stage (-2) when fare details remain, otherwise to the service home.
     * Either way the nearby-biker refresh restarts, and stage -2 lets shouldShowStations allow
     * fetching.
     */
    @Override public void onRestorePreviousRequest() {
        if(mBookingViewModel!= null && mBookingViewModel.getPreRequestTaskFareDetailsModel() != null) {
            updateCurrentStage(-2);
            view().updatePreRequestInfo(mBookingViewModel);
        } else {
            view().redirectToServiceHome();
        }

        startCheckBikerLocation();
    }

    /**
     * Only stages 1 and 3 open the cancel-reason screen, passing the current task id and service
     * id.
     */
    @Override public void validateCustomerCancelReason(int stage) {
        if (stage == 1 || stage == 3) {
            view().startCustomerCancelReasonActivity(taskId, mServiceTypeId);
        }
    }

    /**
     * Queries the Google Geocoding service with Thai as the result language. Only a response with
     * at least one result reaches the view, and failures are only printed.
     */
    @Override public void reverseGeoCode(final LatLng latLng) {
        Map<String, String> map = new HashMap<>();
        map.put("latlng", latLng.latitude + "," + latLng.longitude);
        map.put("language", "th");
        map.put("sensor", "true");
        Api().getReverseGeoCode(map, "https://maps.googleapis.com/maps/api/geocode/json", new SimpleCallback<GoogleGeoCodeResponseModel>() {
            @Override public void onSuccess(GoogleGeoCodeResponseModel responseModel) {
                if (responseModel.results.length > 0) {
                    view().onReverseGeoCodeComplete(responseModel);
                }
            }

            @Override public void onFailure(NetworkError error) {
                error.getThrowable().printStackTrace();
            }
        });
    }

    /**
     * Failures make no view call.
     */
    @Override public void onFetchNearby(final LatLng latLng) {
        Map<String, Object> map = new HashMap<>();
        map.put("lat", latLng.latitude);
        map.put("lng", latLng.longitude);
        map.put("task_type", getServiceType());
        Api().getStation(map, new SimpleCallback<GetNearbyResponseModel>() {
            @Override public void onSuccess(GetNearbyResponseModel responseModel) {
                processNearbyObjects(responseModel);
            }

            @Override public void onFailure(NetworkError error) {
            }
        });
    }

    @Override
    public void processNearbyObjects(final GetNearbyResponseModel nearbyResponseModel) {
        // This method shows any pois, biker locations.
        processBikersResponse(nearbyResponseModel);
        processPoiResponse(nearbyResponseModel);
    }

    /**
     * Biker markers need both a biker list and a stage that shouldShowStations accepts; otherwise
     * the biker count layout is hidden.
     */
    private void processBikersResponse(GetNearbyResponseModel nearbyResponseModel) {
        if(nearbyResponseModel.getBiker() != null && shouldShowStations()){
            view().updateBikerLocation(nearbyResponseModel.getBiker());
            view().showBikerCountLayout(true);
        } else {
            view().showBikerCountLayout(false);
        }
    }

    /**
     * Points are drawn only when the service has a POI icon, the stage is -1 or -3, and the list
     * is non-empty. A null or empty list makes no view call.
     */
    private void processPoiResponse(GetNearbyResponseModel nearbyResponseModel) {
        ArrayList<PoiModel> poi = nearbyResponseModel.getPoi();

        if(shouldShowPois() && poi != null && poi.size()>0){
            ArrayList<LatLng> poiLocations = new ArrayList<>();
            for(int i = 0 ; i<poi.size(); i++){
                LatLng latLng = new LatLng(poi.get(i).getLat(), poi.get(i).getLng());
                poiLocations.add(latLng);
            }

            view().updatePoiLocation(poiLocations, SupportUtils.getPoiIconResourceId(mServiceTypeId));
        }
    }

    /**
     * Stage -2 is excluded, so POIs are not redrawn while a fare is shown.
     */
    private boolean shouldShowPois() {
        int currentStage = getCurrentStage();
        return SupportUtils.getPoiIconResourceId(mServiceTypeId) >0 && (currentStage == -1 || currentStage == -3);
    }

    /**
     * Allows nearby fetches before and during fare display (-1, -2, -3) and while finding a biker
     * (0).
     */
    boolean shouldShowStations() {
        int currentStage = getCurrentStage();
        return
                currentStage == -2 ||
                        currentStage == -1 ||
                        currentStage == -3 ||
                        currentStage == 0;
    }

    /**
     * Returns null when there is no response or no biker; getBikerBearing uses 0 in the same case.
     */
    private LatLng getBikerLatLng(GetTaskDetailsResponseModel responseModel) {
        if (responseModel == null || responseModel.getBiker() == null) {
            return null;
        }

        double latitude  = responseModel.getBiker().getLat();
        double longitude = responseModel.getBiker().getLng();

        return new LatLng(latitude, longitude);
    }

    private int getBikerBearing(GetTaskDetailsResponseModel responseModel) {
        if (responseModel == null || responseModel.getBiker() == null) {
            return 0;
        }

        return responseModel.getBiker().getBearing();
    }

    // ********** Map Utils ***********
    void updateBookingRequestMapView() {
        // Clears the map, then fetches nearby objects around the pickup and draws a route when
        // both points are set. With only one point, that marker is drawn alone, and a lone
        // drop-off also asks the view for stations and bikers around the current locations.
        LatLng pickUpLatLng = getPickUpPointLatLng();
        LatLng dropOffLatLng = getDropOffPointLatLng();

        view().clearMap();
        if(pickUpLatLng != null )
            onFetchNearby(pickUpLatLng);
        if (pickUpLatLng != null && dropOffLatLng != null) {
            view().updateRouteMapView(pickUpLatLng, dropOffLatLng);
        } else {
            if (pickUpLatLng != null) {
               view().drawPickUp(pickUpLatLng, true);
            }
            if (dropOffLatLng != null) {
                view().drawDropOff(dropOffLatLng, true);
                view().getStationAndBikerBasedOnCurrentLocations();
            }
        }
    }

    /**
     * A confirmed POI takes priority over the confirmed pickup address; null when neither is
     * confirmed.
     */
    LatLng getPickUpPointLatLng() {
        LatLng pickUpLatLng = null;
        if (mBookingViewModel.isPoiConfirm()) {
            Double pickUpLat = mBookingViewModel.getPoiModel().getLat();
            Double pickUpLng = mBookingViewModel.getPoiModel().getLng();
            pickUpLatLng = new LatLng(pickUpLat, pickUpLng);
        } else if (mBookingViewModel.isPickupConfirmed() && mBookingViewModel.getPickupAddress() != null) {
            Double pickUpLat = mBookingViewModel.getPickupAddress().getLat();
            Double pickUpLng = mBookingViewModel.getPickupAddress().getLng();
            pickUpLatLng = new LatLng(pickUpLat, pickUpLng);
        }

        return pickUpLatLng;
    }

    /**
     * Null unless the drop-off is confirmed and an address is stored.
     */
    private LatLng getDropOffPointLatLng() {
        LatLng dropOffLatLng = null;
        if (mBookingViewModel.isDropoffConfirmed() && mBookingViewModel.getDropoffAddress() != null) {
            Double dropOffLat = mBookingViewModel.getDropoffAddress().getLat();
            Double dropOffLng = mBookingViewModel.getDropoffAddress().getLng();
            dropOffLatLng = new LatLng(dropOffLat, dropOffLng);
        }
        return dropOffLatLng;
    }

    /**
     * Needs both ends of the task, and the to list must hold at least one entry, since only its
     * first destination is used. The biker marker is drawn when the biker has a position. The
     * route and a nearby fetch follow only when both ends have coordinates.
     */
    private void updateBookingResponseMapView(GetTaskDetailsResponseModel responseModel) {
        if (responseModel.getTo() == null || responseModel.getFrom() == null) {
            return;
        }
        final Double pickLat = responseModel.getFrom().getTaskPointLat();
        final Double pickLng = responseModel.getFrom().getTaskPointLng();
        final Double dropOffLat = responseModel.getTo().get(0).getTaskPointLat();
        final Double dropOffLng = responseModel.getTo().get(0).getTaskPointLng();

        final BikerModel bikerModel = responseModel.getBiker();

        LatLng bikerLatLng = null;
        if (bikerModel != null) {
            Double bikerLat = responseModel.getBiker().getLat();
            Double bikerLng = responseModel.getBiker().getLng();
            if (bikerLat != null && bikerLng != null) {
                bikerLatLng = new LatLng(bikerLat, bikerLng);
            }
        }

        LatLng pickUpLatLng = null;
        LatLng dropOffLatLng = null;
        if (pickLat != null && pickLng != null) {
            pickUpLatLng = new LatLng(pickLat, pickLng);
        }
        if (dropOffLat != null && dropOffLng != null) {
            dropOffLatLng = new LatLng(dropOffLat, dropOffLng);
        }

        if (bikerLatLng != null) {
            view().updateBikerMarkerMapView(bikerLatLng, getBikerBearing(responseModel));
        }

        if (pickUpLatLng != null && dropOffLatLng != null) {
            view().updateRouteMapView(pickUpLatLng, dropOffLatLng);
            onFetchNearby(pickUpLatLng);
        }

    }

}
