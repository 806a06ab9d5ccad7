/*
 * Declares the contract for reporting an issue on a task. View extends BaseView and shows the
 * booking number, task lists, install and support prompts, a submit dialog, success and failure
 * results, and trip-detail navigation. Presenter extends BasePresenter; it submits tickets,
 * fetches past tasks and task details, and reads a Bundle to check for an ongoing task. Model
 * declares no members.
 */
package com.jalvanex.consumer.mvp.contracts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;
import com.jalvanex.consumer.mvp.models.TaskModel;

import java.util.ArrayList;

public interface ReportIssueMvp {
    interface View extends BaseView {

        void setBookingNumber(String bookingNumber);

        void refreshList(ArrayList<TaskModel> tasks);

        void showNoTask();

        /**
         * The install prompt and openLineIntent are two separate outcomes that the presenter
         * chooses between in lineButtonClicked.
         */
        void promptDialogToInstallLine();

        void openLineIntent(Intent intent);

        void contactSupport();

        /**
         * The description is an int, and the booking number is a String passed along with it.
         */
        void showReportSubmitDialog(int description, String bookingNumber);

        void reportSuccessFul();

        void reportFailed();

        void redirectToTripDetailActivity(String bookingNumber);

        void disableTripDetailsView();

        void hideViewAllButton();
    }

    interface Presenter extends BasePresenter {
        /**
         * The submit mode is an int, and the host and booking number are Strings, in that order.
         */
        void submitReportTicket(int submitMode, String host, String bookingNumber);

        void lineButtonClicked(Context context);

        void fetchPastTasks();

        void getTaskDetail(String taskId);

        void checkIsOnGoingTask(Bundle bundle);
    }

    interface Model {

    }
}
