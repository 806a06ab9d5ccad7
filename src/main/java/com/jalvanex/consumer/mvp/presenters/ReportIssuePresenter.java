/*
 * Backs the issue report screen. It uses the launch bundle to decide whether to show one given
 * task or a list of past tasks, loads them into the view, and submits a ticket for the chosen
 * booking. It also opens a chat link in a messaging app when that app is installed, or asks the
 * view to prompt for the install. Each request shows progress first and hides it in both
 * callbacks.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.ReportIssueMvp;
import com.jalvanex.consumer.mvp.models.CommonResponseModel;
import com.jalvanex.consumer.mvp.models.GetHistoryResponseModel;
import com.jalvanex.consumer.mvp.models.GetTaskDetailsResponseModel;
import com.jalvanex.consumer.mvp.models.ReportTicketRequestModel;
import com.jalvanex.consumer.mvp.models.TaskModel;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.utils.PreferenceHelper;

import java.util.ArrayList;

public class ReportIssuePresenter extends BasePresenterImpl<ReportIssueMvp.View>
    implements ReportIssueMvp.Presenter {

    public ReportIssuePresenter(ReportIssueMvp.View view, Context context) {
        super(view, context);
    }

    @Override
    public void fetchPastTasks() {
        view().showProgress();
        // Sends a fixed string argument here, where the list screen sends null.
        Api().getPastTasks("5", new SimpleCallback<GetHistoryResponseModel>() {
            @Override
            public void onSuccess(GetHistoryResponseModel response) {
                view().hideProgress();

                // A null or empty list shows the no-task state.
                if (response.getTask() != null && response.getTask().size() != 0) {
                    ArrayList<TaskModel> pastTaskArrayList = new ArrayList<>();
                    for (int i = 0; i < response.getTask().size(); i++) {
                        TaskModel info = response.getTask().get(i);
                        pastTaskArrayList.add(info);
                    }

                    view().refreshList(pastTaskArrayList);

                } else
                    view().showNoTask();

            }

            @Override
            public void onFailure(NetworkError error) {
                view().hideProgress();
                view().showError(getString(R.string.message_connection_error));
            }
        });
    }

    @Override
    public void getTaskDetail(String taskId) {
        view().showProgress();
        Api().getBookingDetails(taskId, new SimpleCallback<GetTaskDetailsResponseModel>() {
            @Override
            public void onSuccess(GetTaskDetailsResponseModel response) {
                view().hideProgress();
                // The single task goes through the same refreshList call as the past tasks,
                // wrapped in a one-item list.
                if (response.getTask() == null)
                    view().showNoTask();
                else {
                    ArrayList<TaskModel> taskArrayList = new ArrayList<>();
                    taskArrayList.add(response.getTask());
                    view().refreshList(taskArrayList);
                }
            }

            // Failure hides progress and shows a connection error. The list is left as it was.
            @Override
            public void onFailure(NetworkError error) {
                view().hideProgress();
                view().showError(getString(R.string.message_connection_error));
            }
        });
    }

    @Override
    public void submitReportTicket(int issueType, String bookingId, String issueDescription) {
        view().showProgress();
        // bookingId must be a decimal integer string: Integer.valueOf throws NumberFormatException
        // otherwise, before any request is sent.
        ReportTicketRequestModel reportTicketRequestModel = new ReportTicketRequestModel(issueType, Integer
            .valueOf(bookingId), issueDescription);
        Api().submitReportTicket(reportTicketRequestModel, new SimpleCallback<CommonResponseModel>() {
            @Override
            public void onSuccess(CommonResponseModel response) {
                view().hideProgress();
                view().reportSuccessFul();
            }

            @Override
            public void onFailure(NetworkError error) {
                // All failures end in the same reportFailed call, and the error detail is not
                // used.
                view().hideProgress();
                view().reportFailed();
            }
        });
    }

    @Override
    public void checkIsOnGoingTask(Bundle bundle) {
        // A missing bundle loads the past-task list, and a bundle with a task id loads only that
        // task and hides the view-all button. A bundle without a task id loads no list.
        if (bundle != null) {
            String taskId = bundle.getString("TASK_ID_EXTRA");
            // getBoolean returns false when the key is absent, so the trip details stay enabled by
            // default.
            boolean isAnonymousUser = bundle.getBoolean("REPORT_ISSUE_EXTRA");
            if (taskId != null) {
                getTaskDetail(taskId);
                view().hideViewAllButton();
            }

            if (isAnonymousUser) {
                view().disableTripDetailsView();
            }
        } else {
            fetchPastTasks();
        }

    }

    @Override
    public void lineButtonClicked(Context context) {
        // The presence of the app's launch intent is used to tell whether it is installed.
        if (context.getPackageManager().getLaunchIntentForPackage("jp.naver.line.android") != null) {
            // Appends the id stored in preferences to a fixed URL prefix.
            String lineUrl = "http://line.me/ti/p/~" + PreferenceHelper.getJalvaNexLineId();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(lineUrl));
            view().openLineIntent(intent);
        } else
            view().promptDialogToInstallLine();
    }

    @Override
    public void cancelCallBack() {
        Api().cancelRequests();
    }
}
