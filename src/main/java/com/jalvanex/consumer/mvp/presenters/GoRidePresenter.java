/*
 * Presenter for a ride booking screen, built on BaseServicePresenter. Its start-up check mirrors
 * the hail screen with the task types swapped. An ongoing ride task resumes polling, an ongoing
 * hail task closes the screen, and no task at all sets up the map and fragments. Stations from
 * nearby responses are shown only inside a Leanplum variables-changed callback, and only when the
 * station-icon variable allows it.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;
import android.os.Bundle;

import com.jalvanex.consumer.mvp.contracts.GoRideMvp;
import com.jalvanex.consumer.mvp.models.GetNearbyResponseModel;
import com.jalvanex.consumer.mvp.models.GetOngoingResponseModel;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.LeanplumVariables;
import com.leanplum.Leanplum;
import com.leanplum.callbacks.VariablesChangedCallback;

import java.util.HashMap;
import java.util.Map;

public class GoRidePresenter extends BaseServicePresenter implements GoRideMvp.Presenter {

    public GoRidePresenter(GoRideMvp.View view, Context context) {
        super(view, Consts.GORIDE_SERVICE_TYPE, context);
    }

    @Override
    public void checkOnGoingTask(Bundle savedInstanceState) {
        view().showProgress();
        // A task id saved in the instance state is restored by the base class without asking the
        // server.
        if (savedInstanceState == null || savedInstanceState.getString("TASK_ID_EXTRA") == null) {
            Map<String, Integer> queryMap = new HashMap<>();
            queryMap.put("task_type", getServiceType());
            Api().getOnGoingTasks(queryMap, new SimpleCallback<GetOngoingResponseModel>() {
                @Override
                public void onSuccess(final GetOngoingResponseModel object) {
                    view().hideProgress();
                    if (object.getTask() != null && object.getTask().size() > 0) {
                        // Every task is visited. A ride task sets the id and starts polling, while
                        // a hail task finishes this screen with a cancelled result.
                        for (int i = 0; i < object.getTask().size(); i++) {
                            int taskType = object.getTask().get(i).getTaskType();
                            String taskId = object.getTask().get(i).getTaskId();
                            if (taskType == Consts.GORIDE_SERVICE_TYPE) {
                                setTaskId(taskId);
                                startRepeatingTask();
                            } else if (taskType == Consts.GOHAIL_SERVICE_TYPE) {
                                ((GoRideMvp.View) view()).setResultCancelledAndFinish();
                            }
                        }
                    } else {
                        // No ongoing task, so the map is centred on the current location and the
                        // booking fragments are set up.
                        view().hideProgress();
                        view().panToCurrentLocation();
                        view().initFragments();
                    }
                }

                @Override
                public void onFailure(NetworkError networkError) {
                    view().hideProgress();
                    // The API error is passed to the popup as is, even when it is null.
                    view().showErrorPopup(0, networkError.getApiError());
                }
            });
        } else {
            super.checkOnGoingTask(savedInstanceState);
        }
    }

    @Override
    public void processNearbyObjects(GetNearbyResponseModel getNearbyResponseModel) {
        super.processNearbyObjects(getNearbyResponseModel);
        processStationsResponse(getNearbyResponseModel);
    }

    public void processStationsResponse(final GetNearbyResponseModel getNearbyResponseModel) {
        // A new one-shot handler is registered for each response; it removes itself on its first
        // callback, so each response is handled at most once.
        Leanplum.addVariablesChangedHandler(new VariablesChangedCallback() {
            @Override
            public void variablesChanged() {
                Leanplum.removeVariablesChangedHandler(this);
                // The captured response is used when the callback runs. Stations appear only if
                // the variable allows it, the list is non-empty, and shouldShowStations agrees at
                // that moment.
                if (LeanplumVariables.showStationIcon() && getNearbyResponseModel.getStation() != null
                        && getNearbyResponseModel.getStation().size() > 0) {
                    if (shouldShowStations()) {
                        ((GoRideMvp.View) view()).updateStationLocation(getNearbyResponseModel.getStation());
                    }
                }
            }
        });
    }
}
