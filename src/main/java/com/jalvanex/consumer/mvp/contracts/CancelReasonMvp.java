/*
 * Declares a cancel reason screen. The presenter reads a Bundle, fetches reasons for an int mode,
 * and hands them to displayReasonLists. It then submits a BookingFeedbackModel and finishes
 * through the view.
 */
package com.jalvanex.consumer.mvp.contracts;

import android.os.Bundle;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;
import com.jalvanex.consumer.mvp.models.BookingFeedbackModel;
import com.jalvanex.consumer.mvp.models.CancelReasonModel;

import java.util.ArrayList;

public interface CancelReasonMvp {

    interface View extends BaseView {

        void finishActivity();

        void displayReasonLists(ArrayList<CancelReasonModel> cancelReasonModelArrayList);
    }

    interface Presenter extends BasePresenter {

        void initViewWithBundle(Bundle bundle);

        void fetchCancelReasons(int mode);

        void submitBookingFeedback(BookingFeedbackModel bookingFeedbackModel);

        void onFinish();
    }

    interface Model {

    }
}
