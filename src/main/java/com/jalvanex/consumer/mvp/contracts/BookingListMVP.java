/*
 * Declares the booking list contracts: ongoing, history and report tabs each have a fetch, a
 * refresh and an empty-state call. The presenter's redirect methods receive whole task models. The
 * view's launch methods take a task id, plus a ServiceModel for ongoing bookings or a biker list
 * for launchBikerListActivity. The presenter picks the launch method and extracts those values.
 * Model declares no members.
 */
package com.jalvanex.consumer.mvp.contracts;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;
import com.jalvanex.consumer.mvp.models.IndividualBikerModel;
import com.jalvanex.consumer.mvp.models.ServiceModel;
import com.jalvanex.consumer.mvp.models.TaskModel;
import com.jalvanex.consumer.mvp.models.TaskReportModel;

import java.util.ArrayList;

public interface BookingListMVP {

    interface View extends BaseView {

        void refreshOngoingList(ArrayList<TaskModel> ongoingTaskList);

        void refreshHistoryList(ArrayList<TaskModel> historyTaskList);

        void launchGoServiceActivity(ServiceModel serviceModel, String taskId);

        void launchGoBuyActivity(ServiceModel serviceModel, String taskId);

        void launchGoHailActivity(ServiceModel serviceModel, String taskId);

        /**
         * The two history launchers take only a task id, unlike the ongoing launchers, which also
         * take a ServiceModel.
         */
        void launchHistoryActivity(String taskId);

        void showNoOnGoingTask();

        void showNoHistoryTask();

        void launchGoMessengerActivity(ServiceModel serviceModel, String taskId);

        void launchGoMessengerHistoryActivity(String taskId);

        void launchGoRideActivity(ServiceModel serviceModel, String taskId);

        void refreshTaskReportList(ArrayList<TaskReportModel> taskReportModel);

        void launchBikerListActivity(String taskId, ArrayList<IndividualBikerModel> biker);

    }

    interface Presenter extends BasePresenter {

        void fetchOngoingTask();

        void fetchHistoryTask();

        void fetchReportTask();

        void redirectToOngoingActivity(TaskModel task);

        void redirectToHistoryActivity(TaskModel task);

        void redirectToTaskReportActivity(TaskReportModel task);


    }

    interface Model {

    }
}
