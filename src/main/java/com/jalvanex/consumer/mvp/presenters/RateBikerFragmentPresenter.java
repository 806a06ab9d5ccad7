/*
 * Drives the screen for rating one finished booking. initData resets the rating request, sets up
 * the view and loads the booking, whose response fills in the biker, service, address, fare and a
 * fixed feedback list. The star rating, category and comment are all written into one
 * RatingRequestModel held here, and onSubmitRating posts it for the stored task id. initData must
 * run before any onUpdate call or submit, because it creates that model and stores the id. The
 * task kept from the load is used only for analytics on submit.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.RateBikerFragmentMvp;
import com.jalvanex.consumer.mvp.models.CommonResponseModel;
import com.jalvanex.consumer.mvp.models.FeedbackCategoryModel;
import com.jalvanex.consumer.mvp.models.GetTaskDetailsResponseModel;
import com.jalvanex.consumer.mvp.models.RatingRequestModel;
import com.jalvanex.consumer.mvp.models.TaskModel;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.utils.AnalyticsTracker;
import com.jalvanex.consumer.utils.ErrorMessageHelper;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.jalvanex.consumer.utils.SupportUtils;
import com.jalvanex.consumer.utils.TimeConverterUtil;

import java.util.ArrayList;

public class RateBikerFragmentPresenter extends BasePresenterImpl<RateBikerFragmentMvp.View> implements
    RateBikerFragmentMvp.Presenter {
    /**
     * Task id set by initData and used for both the details request and the rating submit.
     */
    private String mTaskId;
    private RatingRequestModel ratingRequestModel;
    /**
     * Task from the last successful details load; stays null if the load failed or has not
     * returned, in which case submit skips its analytics events.
     */
    private TaskModel taskDetails;

    public RateBikerFragmentPresenter(RateBikerFragmentMvp.View view, Context context) {
        super(view, context);
    }

    @Override
    public void cancelCallBack() {
        Api().cancelRequests();
    }

    @Override
    public void initData(String taskId, boolean isFromHistory) {
        // A fresh request object on each call, so a repeated initData drops any rating, category
        // or comment chosen before.
        ratingRequestModel = new RatingRequestModel();
        mTaskId = taskId;
        view().initViews();
        view().displayDismissButton(isFromHistory);
        fetchBookingDetails(getTaskId());
    }

    @Override
    public void fetchBookingDetails(String taskId) {
        view().showProgress();
        // A null or empty id skips the network call and shows the load error; progress was already
        // shown above, so it is hidden in that branch too.
        if (taskId != null && !taskId.isEmpty()) {
            Api().getBookingDetails(taskId, new SimpleCallback<GetTaskDetailsResponseModel>() {
                @Override
                public void onSuccess(GetTaskDetailsResponseModel response) {
                    view().hideProgress();
                    taskDetails = response.getTask();
                    // The biker block is optional, but the task is not checked, so the remaining
                    // steps expect getTask() to be non-null.
                    if (response.getBiker() != null)
                        view().displayBikerDetails(response.getBiker());
                    view().displayServiceType(response.getTask().getTaskTypeDesc());
                    view().displayTaskInfo(response.getTask().getBookingCode(), TimeConverterUtil
                        .convertUTCtoGMT(response.getTask().getCreateAt()));
                    processAddressResponse(response);
                    processTaskFareDetails(response.getTask());
                    processFeedbackCategoryList();
                }

                @Override
                public void onFailure(NetworkError error) {
                    view().hideProgress();
                    // An API error body gives a server message through ErrorMessageHelper;
                    // otherwise the generic connection message is used.
                    if (error.getApiError() != null)
                        view().showError(ErrorMessageHelper
                            .getErrorMessageFromErrorResponse(getContext(), error.getApiError()));
                    else
                        view().showError(getString(R.string.message_connection_error));

                }
            });
        } else {
            view().hideProgress();
            view().showError(getString(R.string.message_load_booking_error));
        }
    }

    /**
     * A missing side is passed as null, so the view always gets both names in one call; only the
     * first drop-off entry is shown even when several exist.
     */
    private void processAddressResponse(GetTaskDetailsResponseModel bookingInfo) {
        String pickingDisplayName = null, dropOfDisplayName = null;
        if (bookingInfo.getFrom() != null) {
            pickingDisplayName = bookingInfo.getFrom().getDisplayName();
        }
        if (bookingInfo.getTo() != null) {
            dropOfDisplayName = bookingInfo.getTo().get(0).getDisplayName();
        }
        view().displayAddress(pickingDisplayName, dropOfDisplayName);
    }

    String getTaskId() {
        return mTaskId;
    }

    private void processTaskFareDetails(TaskModel taskModel) {
        // Records the rate-screen analytics state with the task type before the fare is shown.
        AnalyticsTracker.getInstance().setAnalyticStateWithEventType("State_Service_Rate_Biker",
            taskModel.getTaskType(), null);
        // The pay amount is formatted together with the currency symbol string resource.
        view().displayFareDetails(SupportUtils
            .getDisplayAmount(taskModel.getPayAmount(), getString(R.string.text_baht_symbol)));
        view().displayFareBreakdown(taskModel);
    }

    private void processFeedbackCategoryList() {
        // Categories are fixed ids 1 to 4 with local labels, not fetched; the chosen id reaches
        // the request through onUpdateCategoryId.
        ArrayList<FeedbackCategoryModel> feedbackCategoryModels = new ArrayList<>();
        feedbackCategoryModels.add(new FeedbackCategoryModel(1, getString(R.string.text_reason_service)));
        feedbackCategoryModels.add(new FeedbackCategoryModel(2, getString(R.string.text_reason_driving)));
        feedbackCategoryModels.add(new FeedbackCategoryModel(3, getString(R.string.text_reason_navigation)));
        feedbackCategoryModels.add(new FeedbackCategoryModel(4, getString(R.string.text_reason_other)));
        view().displayFeedBackList(feedbackCategoryModels);
    }

    @Override
    public void onRatingChanged(double rating) {
        // The cast truncates, so partial stars round down: 4.5 becomes 4 and gets the good label,
        // while 0.5 becomes 0 and keeps the opening prompt.
        int wholeRating = (int) rating;
        int ratingFeedBack = R.string.text_how_was_your_trip;
        // Values outside 0 to 5 match no case and keep the default prompt set above.
        switch (wholeRating) {
            case 0:
                ratingFeedBack = R.string.text_how_was_your_trip;
                break;
            case 1:
                ratingFeedBack = R.string.text_rating_terrible;
                break;
            case 2:
                ratingFeedBack = R.string.text_rating_bad;
                break;
            case 3:
                ratingFeedBack = R.string.text_rating_ok;
                break;
            case 4:
                ratingFeedBack = R.string.text_rating_good;
                break;
            case 5:
                ratingFeedBack = R.string.text_rating_excellent;
                break;
        }
        view().displayRatingFeedback(ratingFeedBack);
        // Only a full five gets the what-went-well title; every lower value, including 0, gets the
        // what-could-be-improved title.
        if (wholeRating == 5)
            view().displayRatingTitle(R.string.text_what_did_biker_do_well);
        else
            view().displayRatingTitle(R.string.text_what_could_be_improve);

        // Tests the raw value, so 0.5 still expands the options even though 0 is what gets stored.
        if (rating > 0)
            view().expandRatingOption();

        // The truncated whole number is the value sent with the submit.
        onUpdateRating(wholeRating);
    }

    @Override
    public void onUpdateComment(String comment) {
        getRatingRequestModel().setComment(comment);
    }

    @Override
    public void onUpdateCategoryId(int categoryId) {
        getRatingRequestModel().setCategoryId(categoryId);
    }

    @Override
    public void onUpdateRating(int rating) {
        getRatingRequestModel().setRating(rating);
    }

    @Override
    public void onSubmitRating() {
        view().showProgress();
        // The click event is tracked only if details loaded; the submit itself goes ahead either
        // way.
        if (taskDetails != null)
            AnalyticsTracker.getInstance()
                .trackBookingEvent("Event_Submit_Rating_Clicked", taskDetails.getTaskType(),
                    null, null);

        Api().addRating(getTaskId(), getRatingRequestModel(), new SimpleCallback<CommonResponseModel>() {
            @Override
            public void onSuccess(CommonResponseModel response) {
                if (taskDetails != null) {
                    AnalyticsTracker.getInstance()
                        .trackBookingCompleted(taskDetails.getTaskType(), taskDetails.getPayAmount(),
                            taskDetails.getCurrency());
                }
                // Stores the current UTC time as the last-seen rating time, and only on success.
                PreferenceHelper.setLastSeenRating(TimeConverterUtil.getCurrentDateLongUTCFormat());
                view().hideProgress();
                view().onSubmitRatingSuccess();

            }

            @Override
            public void onFailure(NetworkError error) {
                view().hideProgress();
                // With an API error the message is shown and onSubmitRatingSuccess is still
                // called; with a connection error only the message is shown, and the stored
                // request stays as entered.
                if (error.getApiError() != null) {
                    view().showError(ErrorMessageHelper
                        .getErrorMessageFromErrorResponse(getContext(), error.getApiError()));
                    view().onSubmitRatingSuccess();
                } else {
                    view().showError(getString(R.string.message_connection_error));

                }
            }
        });

    }

    @Override
    public RatingRequestModel getRatingRequestModel() {
        return ratingRequestModel;
    }
}
