/*
 * Declares the contract for listing past tasks before reporting an issue. Presenter extends
 * BasePresenter; it fetches past tasks and builds an Intent from a Context and a booking number.
 * View extends BaseView and can refresh the list, show a no-task state or follow an Intent. Model
 * declares no members.
 */
package com.jalvanex.consumer.mvp.contracts;

import android.content.Context;
import android.content.Intent;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;
import com.jalvanex.consumer.mvp.models.TaskModel;

import java.util.ArrayList;

public interface ReportIssueListMvp {
    interface View extends BaseView {

        /**
         * Accepts any Intent, such as one returned by Presenter.getIntent.
         */
        void redirectIntent(Intent intent);

        void refreshList(ArrayList<TaskModel> tasks);

        void showNoTask();
    }

    interface Presenter extends BasePresenter {
        Intent getIntent(Context context, String bookingNumber);

        void fetchPastTasks();
    }

    interface Model {

    }
}
