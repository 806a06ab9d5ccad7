/*
 * Presenter for a hail booking screen, built on BaseServicePresenter. On start it looks for an
 * ongoing task of its own type and resumes polling it, closes the screen if a ride-type task is
 * ongoing, and otherwise sets up the map and fragments. When a booking is created it saves the
 * drop-off address in preferences, and later restores it to prefill the next booking and request a
 * fare. One fare error code switches the screen to stage -4, where stations are shown in addition
 * to the base cases.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.contracts.GoHailMvp;
import com.jalvanex.consumer.mvp.models.AddressModel;
import com.jalvanex.consumer.mvp.models.CheckTaskFareResponseModel;
import com.jalvanex.consumer.mvp.models.CommonResponseModel;
import com.jalvanex.consumer.mvp.models.GetNearbyResponseModel;
import com.jalvanex.consumer.mvp.models.GetOngoingResponseModel;
import com.jalvanex.consumer.mvp.models.GetTaskDetailsResponseModel;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.ErrorMessageHelper;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class GoHailPresenter extends BaseServicePresenter implements GoHailMvp.Presenter {
    /**
     * Task point id of the first drop-off, taken from the task details.
     */
    private String dropOffPlaceId;
    /**
     * Delay in milliseconds before the tips dialog is posted.
     */
    private final int GOWIN_DIALOG_DELAY = 500;

    public GoHailPresenter(GoHailMvp.View view, Context context) {
        super(view, Consts.GOHAIL_SERVICE_TYPE, context);
    }

    @Override
    public void checkOnGoingTask(Bundle savedInstanceState) {
        view().showProgress();
        // A task id saved in the instance state means the task is already known, so the base class
        // restores it without asking the server.
        if (savedInstanceState == null || savedInstanceState.getString("TASK_ID_EXTRA") == null) {
            Map<String, Integer> queryMap = new HashMap<>();
            // The task_type query limits the request to tasks of this screen's service type.
            queryMap.put("task_type", getServiceType());
            Api().getOnGoingTasks(queryMap, new SimpleCallback<GetOngoingResponseModel>() {
                @Override
                public void onSuccess(final GetOngoingResponseModel object) {
                    view().hideProgress();
                    if (object.getTask() != null && object.getTask().size() > 0) {
                        // The loop does not stop at the first match. A hail task sets the id and
                        // starts polling, while a ride task closes this screen with a cancelled
                        // result.
                        for (int i = 0; i < object.getTask().size(); i++) {
                            int taskType = object.getTask().get(i).getTaskType();
                            String taskId = object.getTask().get(i).getTaskId();
                            if (taskType == Consts.GOHAIL_SERVICE_TYPE) {
                                setTaskId(taskId);
                                startRepeatingTask();
                            } else if (taskType == Consts.GORIDE_SERVICE_TYPE) {
                                ((GoHailMvp.View) view()).setResultCancelledAndFinish();
                            }
                        }
                    } else {
                        // No ongoing task, so the screen is prepared for a new booking.
                        view().hideProgress();
                        view().panToCurrentLocation();
                        view().initFragments();
                    }
                }

                @Override
                public void onFailure(NetworkError networkError) {
                    view().hideProgress();
                    // The API error is passed on as is, even when it is null.
                    view().showErrorPopup(0, networkError.getApiError());
                }
            });
        } else {
            super.checkOnGoingTask(savedInstanceState);
        }
    }

    @Override
    public void processTaskFareInfo(final CheckTaskFareResponseModel taskFareResponseModel) {
        super.processTaskFareInfo(taskFareResponseModel);
        showTipsDialog();
    }

    @Override
    public void taskFareErrorHandling(NetworkError networkError) {
        String title = getString(R.string.title_information);
        if (networkError.getApiError() != null) {
            // The first message's code is tracked only when the message list is non-empty; the
            // same guard comes before the no-coverage check below.
            if (networkError.getApiError().getMessage() != null && networkError.getApiError().getMessage().size() > 0)
                trackSubDistrict(networkError.getApiError().getMessage().get(0).getCode());
            // Hidden for every server error, before deciding which card to show.
            view().showMyCurrentLocationAndBikerLayout(false);
            // Code "1000622" gets the no-coverage card; every other code gets a generic card that
            // includes the code.
            if (networkError.getApiError().getMessage() != null && networkError.getApiError().getMessage().size() > 0 && networkError.getApiError().getMessage().get(0).getCode().equals("1000622"))
                updateGoHailNoCoverageError(networkError.getApiError());
            else {
                String description = ErrorMessageHelper.getErrorMessageWithCode(networkError.getApiError());
                showErrorMessageCard(title, description, false);
            }
        } else {
            showErrorMessageCard(title, getString(R.string.message_connection_error), true);
        }
    }

    private void updateGoHailNoCoverageError(CommonResponseModel apiError) {
        String message = ErrorMessageHelper.getErrorMessageFromErrorResponse(null, apiError);
        ((GoHailMvp.View) view()).initGoHailNoCoverageErrorCard(message, mBookingViewModel.getFeatureRequestModel());
        // shouldShowStations also checks stage -4, so stations become visible in this state, and
        // the map is then redrawn for it.
        updateCurrentStage(-4);
        updateBookingRequestMapView();
    }

    @Override
    public void verifyTaskDetailsResponse(GetTaskDetailsResponseModel taskDetailsResponseModel) {
        super.verifyTaskDetailsResponse(taskDetailsResponseModel);
        if (taskDetailsResponseModel.getTo() != null && taskDetailsResponseModel.getTo().size() > 0) {
            // Only the first destination point is kept, stored as a string.
            dropOffPlaceId = String.valueOf(taskDetailsResponseModel.getTo().get(0).getTaskPointId());
        }
    }

    @Override
    public void createBooking() {
        super.createBooking();
        // Saved after the base booking call, so that onPickupDropOffFragmentReady can prefill this
        // drop-off next time.
        String addressJson = new Gson().toJson(mBookingViewModel.getDropoffAddress());
        if (addressJson != null) {
            PreferenceHelper.setGoHailLastDropoffAddress(addressJson);
        }
    }

    public void onPickupDropOffFragmentReady() {
        // When a saved address exists it becomes the drop-off and a fare is requested; otherwise
        // the user is sent to pick an address.
        String addressJson = PreferenceHelper.getGoHailLastDropoffAddress();
        if (addressJson != null) {
            AddressModel addressModel = new Gson().fromJson(addressJson, AddressModel.class);
            mBookingViewModel.setDropoffAddress(addressModel);
            ((GoHailMvp.View) view()).updateDropOffAddress(addressModel);
            fetchTaskFare();
        } else {
            ((GoHailMvp.View) view()).goToAddressPicker();
        }
    }

    private void showTipsDialog() {
        // The flag is read but not set here.
        if (!PreferenceHelper.isGoWinTipShowed()) {
            // new Handler() binds to the calling thread's looper, so the dialog call runs there
            // after GOWIN_DIALOG_DELAY (500) ms.
            Handler handler = new Handler();
            handler.postDelayed(() -> ((GoHailMvp.View) view()).showGoWinTipsDialog(), GOWIN_DIALOG_DELAY);
        }
    }

    @Override
    boolean shouldShowStations() {
        // Shows stations in every case the base class allows, plus stage -4 set by the no-coverage
        // error.
        return super.shouldShowStations() || getCurrentStage() == -4;
    }

    @Override
    public void processNearbyObjects(GetNearbyResponseModel getNearbyResponseModel) {
        super.processNearbyObjects(getNearbyResponseModel);
        // Stations from the same nearby response are handled after the base processing.
        processStationsResponse(getNearbyResponseModel);
    }

    public void processStationsResponse(GetNearbyResponseModel getNearbyResponseModel) {
        // A missing or empty station list is ignored, even when stations should be shown.
        if (getNearbyResponseModel.getStation() != null && getNearbyResponseModel.getStation().size() > 0) {
            if (shouldShowStations()) {
                ((GoHailMvp.View) view()).updateStationLocation(getNearbyResponseModel.getStation());
            }
        }
    }

    public String getDropOffPlaceId() {
        return dropOffPlaceId;
    }
}
