/*
 * Checks the password form and sends the change request. onPasswordSubmit checks the current
 * password first and then the new one, stopping at the first empty field, so only one "mandatory"
 * prompt is shown at a time. Once both are present, updatePassword wraps them in a request model,
 * shows progress and reports either success or an error message to the view.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.ChangePasswordMvp;
import com.jalvanex.consumer.mvp.models.CommonResponseModel;
import com.jalvanex.consumer.mvp.models.ResetPasswordRequestModel;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.utils.ErrorMessageHelper;

public class ChangePasswordPresenter extends BasePresenterImpl<ChangePasswordMvp.View> implements
  ChangePasswordMvp.Presenter {

  public ChangePasswordPresenter(ChangePasswordMvp.View view, Context mContext) {
    super(view, mContext);
  }

  @Override public void onPasswordSubmit(String currentPassword, String newPassword) {
    // A null or empty current password stops here, so the new password is not checked until this
    // one is filled in.
    if (currentPassword == null || currentPassword.isEmpty()) {
      view().showCurrentPasswordMandatory();
      return;
    }
    if (newPassword == null || newPassword.isEmpty()) {
      view().showNewPasswordMandatory();
      return;
    }
    // This is the only point where both values are known to be non-empty.
    updatePassword(new ResetPasswordRequestModel(currentPassword, newPassword));
  }

  @Override public void updatePassword(ResetPasswordRequestModel resetPasswordRequestModel) {
    view().showProgress();
    Api().resetPassword(resetPasswordRequestModel, new SimpleCallback<CommonResponseModel>() {
      @Override public void onSuccess(CommonResponseModel model) {
        view().hideProgress();
        view().displaySuccessfulMessage();
      }

      @Override public void onFailure(NetworkError error) {
        view().hideProgress();
        // A server error body is turned into a readable message. Without one, the request failed
        // before a reply came, so the connection message is shown.
        if (error.getApiError() != null) {
          view().showError(
            ErrorMessageHelper.getErrorMessageFromErrorResponse(getContext(), error.getApiError()));
        } else {
          view().showError(getString(R.string.message_connection_error));
        }
      }
    });
  }

  @Override public void cancelCallBack() {
    Api().cancelRequests();
  }
}
