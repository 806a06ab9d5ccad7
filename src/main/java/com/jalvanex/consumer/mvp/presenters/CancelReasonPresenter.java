/*
 * Runs the cancel-reason screen. initViewWithBundle must run first: it stores the task id from the
 * bundle and starts loading the reasons for the task type, or closes the screen if there is no id.
 * The list request either fills the view or closes the screen when no reasons come back.
 * submitBookingFeedback sends the chosen feedback against the stored task id and closes the screen
 * whether the call succeeds or fails.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;
import android.os.Bundle;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.CancelReasonMvp;
import com.jalvanex.consumer.mvp.models.BookingFeedbackModel;
import com.jalvanex.consumer.mvp.models.CancelReasonResponseModel;
import com.jalvanex.consumer.mvp.models.CommonResponseModel;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.ErrorMessageHelper;

public class CancelReasonPresenter extends BasePresenterImpl<CancelReasonMvp.View>
  implements CancelReasonMvp.Presenter {

  private String taskId;

  public CancelReasonPresenter(CancelReasonMvp.View view, Context mContext) {
    super(view, mContext);
  }

  @Override public void cancelCallBack() {
    Api().cancelRequests();
  }

  /**
   * A missing task id closes the screen at once. If the task type extra is absent, Bundle.getInt
   * falls back to 0.
   */
  @Override public void initViewWithBundle(Bundle bundle) {
    if (bundle.getString("TASK_ID_EXTRA") != null) {
      view().showProgress();
      this.taskId = bundle.getString("TASK_ID_EXTRA");
      int taskType = bundle.getInt("TASK_TYPE_EXTRA");
      fetchCancelReasons(taskType);
    } else {
      view().finishActivity();
    }
  }

  /**
   * Progress was shown by initViewWithBundle and is hidden here on both success and failure.
   */
  @Override public void fetchCancelReasons(int tripType) {
    Api().fetchCancelReasons(Consts.FEEDBACK_TYPE_CANCEL_REASON, tripType, new SimpleCallback<CancelReasonResponseModel>() {
      @Override public void onSuccess(CancelReasonResponseModel model) {
        view().hideProgress();
        if (model.getItems() != null && model.getItems().size() > 0) {
          view().displayReasonLists(model.getItems());
        } else {
          CancelReasonPresenter.this.onFinish();
        }
      }

      @Override public void onFailure(NetworkError error) {
        view().hideProgress();
        if (error.getApiError() != null) {
          view().showError(
            ErrorMessageHelper.getErrorMessageFromErrorResponse(getContext(), error.getApiError()));
        } else {
          // No API error body means the request never got a server answer, so a generic connection
          // message is shown.
          view().showError(getString(R.string.message_connection_error));
        }
      }
    });
  }

  @Override public void submitBookingFeedback(BookingFeedbackModel bookingFeedbackModel) {
    view().showProgress();
    // Uses the task id stored by initViewWithBundle, so this relies on that call having set it.
    Api().submitBookingFeedback(this.getTaskId(), bookingFeedbackModel, new SimpleCallback<CommonResponseModel>() {
      @Override public void onSuccess(CommonResponseModel commonResponseModel) {
        view().hideProgress();
        CancelReasonPresenter.this.onFinish();
      }

      @Override public void onFailure(NetworkError error) {
        view().hideProgress();
        if (error.getApiError() != null) {
          view().showError(
            ErrorMessageHelper.getErrorMessageFromErrorResponse(getContext(), error.getApiError()));
        } else {
          view().showError(getString(R.string.message_connection_error));
        }
        // Unlike a failed reason fetch, a failed submission still closes the screen after the
        // error is shown.
        CancelReasonPresenter.this.onFinish();
      }
    });
  }

  @Override public void onFinish() {
    view().finishActivity();
  }

  String getTaskId() {
    return taskId;
  }
}
