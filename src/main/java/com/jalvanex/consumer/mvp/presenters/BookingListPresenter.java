/*
 * Loads three lists for the bookings screen, the ongoing tasks, the booking history and the daily
 * task report, and routes a tapped item to the matching screen. Each fetch shows progress, calls
 * one API method and hides progress, then shows an empty state or refreshes the list. Any failure
 * shows the same connection error, whether or not the server sent an error body. The redirect
 * methods choose a screen from the task type and pass the task id, plus a ServiceModel for ongoing
 * tasks.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.BookingListMVP;
import com.jalvanex.consumer.mvp.models.GetHistoryResponseModel;
import com.jalvanex.consumer.mvp.models.GetOngoingResponseModel;
import com.jalvanex.consumer.mvp.models.GetTaskReportResponseModel;
import com.jalvanex.consumer.mvp.models.ServiceModel;
import com.jalvanex.consumer.mvp.models.TaskModel;
import com.jalvanex.consumer.mvp.models.TaskReportModel;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.PreferenceHelper;

import java.util.HashMap;
import java.util.Map;

public class BookingListPresenter extends BasePresenterImpl<BookingListMVP.View> implements BookingListMVP.Presenter {

    public BookingListPresenter(BookingListMVP.View view, Context context) {
        super(view, context);
    }

    @Override
    public void fetchOngoingTask() {
        view().showProgress();
        Api().getOnGoingTasks(new SimpleCallback<GetOngoingResponseModel>() {
            @Override
            public void onSuccess(GetOngoingResponseModel data) {
                view().hideProgress();
                // The ongoing list is judged empty by its count field, while the history and
                // report lists are checked for null or no entries.
                if (data.getCount() == 0) {
                    view().showNoOnGoingTask();
                } else {
                    view().refreshOngoingList(data.getTask());
                }
            }

            @Override
            public void onFailure(NetworkError error) {
                view().hideProgress();
                view().showError(getString(R.string.message_connection_error));
            }
        });
    }

    @Override
    public void fetchHistoryTask() {
        Map<String, Object> optionalParameters = new HashMap<>();
        // The history query is sent with the optional parameter "type" set to "h".
        optionalParameters.put("type", "h");

        view().showProgress();
        Api().getBookingHistory(optionalParameters, new SimpleCallback<GetHistoryResponseModel>() {
            @Override
            public void onSuccess(GetHistoryResponseModel data) {
                view().hideProgress();
                if (data.getTask() == null || data.getTask().size() == 0) {
                    view().showNoHistoryTask();
                } else {
                    view().refreshHistoryList(data.getTask());
                }
            }

            @Override
            public void onFailure(NetworkError error) {
                view().hideProgress();
                view().showError(getString(R.string.message_connection_error));
            }
        });
    }

    @Override
    public void fetchReportTask() {
        view().showProgress();
        Api().getTaskCompletion(new SimpleCallback<GetTaskReportResponseModel>() {
            @Override
            public void onSuccess(GetTaskReportResponseModel data) {
                view().hideProgress();
                // An empty report reuses the history empty state rather than one of its own.
                if (data.getDays() == null || data.getDays().size() == 0) {
                    view().showNoHistoryTask();
                } else {
                    view().refreshTaskReportList(data.getDays());
                }
            }

            @Override
            public void onFailure(NetworkError error) {
                view().hideProgress();
                view().showError(getString(R.string.message_connection_error));
            }
        });
    }

    @Override
    public void redirectToOngoingActivity(TaskModel taskModel) {

        // The ServiceModel is looked up from stored preferences by task type; four known types get
        // their own screens and every other type opens the generic service screen.
        ServiceModel serviceModel = PreferenceHelper.getService(taskModel.getTaskType());
        String taskId = taskModel.getTaskId();

        switch (taskModel.getTaskType()) {

            case Consts.GORIDE_SERVICE_TYPE:
                view().launchGoRideActivity(serviceModel, taskId);
                break;

            case Consts.GOMESSENGER_SERVICE_TYPE:
                view().launchGoMessengerActivity(serviceModel, taskId);
                break;

            case Consts.GOBUY_SERVICE_TYPE:
                view().launchGoBuyActivity(serviceModel, taskId);
                break;

            case Consts.GOHAIL_SERVICE_TYPE:
                view().launchGoHailActivity(serviceModel, taskId);
                break;

            default:
                view().launchGoServiceActivity(serviceModel, taskId);
                break;
        }
    }

    @Override
    public void redirectToHistoryActivity(TaskModel taskModel) {

        PreferenceHelper.getService(taskModel.getTaskType());

        int taskType = taskModel.getTaskType();
        String taskId = taskModel.getTaskId();

        // Only the messenger type has its own history screen; every other type shares one.
        if (taskType != Consts.GOMESSENGER_SERVICE_TYPE) {
            view().launchHistoryActivity(taskId);
        } else {
            view().launchGoMessengerHistoryActivity(taskId);
        }

    }

    @Override
    public void redirectToTaskReportActivity(TaskReportModel taskReportModel) {
        // The report row's date and its per-biker list go to the biker list screen.
        view().launchBikerListActivity(taskReportModel.getDate(), taskReportModel.getIndividual_bikers());
    }

    @Override
    public void cancelCallBack() {
        Api().cancelRequests();
    }
}
