/*
 * Declares the contract for rating a single task. View extends BaseView; it shows task, fare,
 * address, biker and feedback-category details and expands the rating options. Presenter extends
 * BasePresenter; it collects the rating, category id and comment into a RatingRequestModel,
 * submits it and fetches booking details by task id. Model declares no members.
 */
package com.jalvanex.consumer.mvp.contracts;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;
import com.jalvanex.consumer.mvp.models.BikerModel;
import com.jalvanex.consumer.mvp.models.FeedbackCategoryModel;
import com.jalvanex.consumer.mvp.models.RatingRequestModel;
import com.jalvanex.consumer.mvp.models.TaskModel;

import java.util.ArrayList;

public interface RateBikerFragmentMvp {
    interface View extends BaseView {
        void initViews();

        void expandRatingOption();

        /**
         * Title and feedback arrive as ints, while the task and address details arrive as Strings.
         */
        void displayRatingTitle(int title);

        void displayRatingFeedback(int feedback);

        void displayDismissButton(boolean show);

        void onSubmitRatingSuccess();

        void displayTaskInfo(String taskId, String date);

        void displayFareDetails(String fare);

        void displayServiceType(String title);

        void displayAddress(String from, String to);

        void displayBikerDetails(BikerModel taskDetailBiker);

        /**
         * Takes the whole TaskModel rather than formatted strings, so the view decides which
         * fields to read.
         */
        void displayFareBreakdown(TaskModel taskDetails);

        void displayFeedBackList(ArrayList<FeedbackCategoryModel> feedBackCategories);
    }

    interface Presenter extends BasePresenter {
        void onSubmitRating();

        /**
         * The rating comes in two forms: an int here and a double through onRatingChanged.
         */
        void onUpdateRating(int rating);

        void onUpdateCategoryId(int id);

        void onUpdateComment(String comment);

        /**
         * Takes a task status String and a flag for whether the task is the latest one.
         */
        void initData(String task_status, boolean isLatestTask);

        /**
         * Returns the request model, so a caller can read the rating, category and comment
         * collected so far.
         */
        RatingRequestModel getRatingRequestModel();

        void onRatingChanged(double rating);

        void fetchBookingDetails(String taskId);
    }

    interface Model {

    }
}
