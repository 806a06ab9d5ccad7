/*
 * Loads the user's past tasks so one can be picked for a report, and builds the intent that opens
 * the report screen for the chosen task id.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;
import android.content.Intent;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.ReportIssueListMvp;
import com.jalvanex.consumer.mvp.models.GetHistoryResponseModel;
import com.jalvanex.consumer.mvp.models.TaskModel;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.ui.activities.ReportIssueActivity;

import java.util.ArrayList;

public class ReportIssueListPresenter extends BasePresenterImpl<ReportIssueListMvp.View>
    implements ReportIssueListMvp.Presenter {

    public ReportIssueListPresenter(ReportIssueListMvp.View view, Context context) {
        super(view, context);
    }

    @Override
    public void fetchPastTasks() {
        view().showProgress();
        // Passes null here, unlike the report screen's own fetch, which passes a fixed value.
        Api().getPastTasks(null, new SimpleCallback<GetHistoryResponseModel>() {
            @Override
            public void onSuccess(GetHistoryResponseModel response) {
                view().hideProgress();

                if (response.getTask() != null && response.getTask().size() != 0) {
                    ArrayList<TaskModel> pastTaskArrayList = new ArrayList<>();
                    // Copies the response entries into a new list in the same order before giving
                    // it to the view.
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
                // Every failure, with an API error or not, shows the generic connection message.
                view().showError(getString(R.string.message_connection_error));
            }
        });
    }

    @Override
    public Intent getIntent(Context context, String taskId) {
        // The id travels under TASK_ID_EXTRA, the key ReportIssuePresenter.checkIsOnGoingTask
        // reads to load that one task.
        Intent intent = new Intent(context, ReportIssueActivity.class);
        intent.putExtra("TASK_ID_EXTRA", taskId);
        // The intent is both passed to the view to start and returned to the caller.
        view().redirectIntent(intent);
        return intent;
    }

    @Override
    public void cancelCallBack() {
        Api().cancelRequests();
    }
}
