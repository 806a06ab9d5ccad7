/*
 * Runs the one-time code step of a phone number change during profile editing. setRequestModel
 * must be called first, because sending a code reads the phone number from that model and
 * verifying a code writes the code into it. Entering a long enough code submits the whole edit
 * request, and success moves the user on to the complete-profile screen. Failures are turned into
 * on-screen messages, using a string resource chosen by each server error code.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;
import android.view.View;

import com.jalvanex.consumer.JalvaNexApplication;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.EditProfileOTPMvp;
import com.jalvanex.consumer.mvp.models.CommonResponseModel;
import com.jalvanex.consumer.mvp.models.EditProfileRequestModel;
import com.jalvanex.consumer.mvp.models.ResponseMessageModel;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.utils.AnalyticsTracker;
import com.jalvanex.consumer.utils.ResourceUtil;

import java.util.HashMap;
import java.util.Map;

public class EditProfileOTPPresenter extends BasePresenterImpl<EditProfileOTPMvp.View>
  implements EditProfileOTPMvp.Presenter {

  private EditProfileRequestModel editProfileRequestModel;

  public EditProfileOTPPresenter(EditProfileOTPMvp.View view, Context mContext) {
    super(view, mContext);
  }

  @Override public void cancelCallBack() {
    Api().cancelRequests();
  }

  @Override public void setRequestModel(EditProfileRequestModel editProfileRequestModel) {
    this.editProfileRequestModel = editProfileRequestModel;
  }

  /**
   * Submits once the input is longer than 3 characters: "123" does nothing and "1234" sends the
   * edit. Every later call with four or more characters sends it again.
   */
  @Override public void verifyVerificationCode(CharSequence s) {
    if (s.length() > 3) {
      getEditProfileRequestModel().setVerificationCode(s.toString());
      updateProfile(getEditProfileRequestModel());
    }
  }

  /**
   * Only a resend shows and hides progress and is logged as an event. The first request runs
   * without any progress indicator.
   */
  @Override public void getVerificationCode(final boolean isResend) {
    Map<String, String> phoneMap = new HashMap<>();
    phoneMap.put("phone", getEditProfileRequestModel().getPhone());
    if (isResend) {
      AnalyticsTracker.getInstance().trackEvents("Event_Resend_Code_Clicked");
      view().showProgress();
    }
    Api().getVerificationCode(phoneMap, new SimpleCallback<CommonResponseModel>() {
      @Override public void onSuccess(CommonResponseModel commonResponseModel) {
        if (isResend) {
          view().hideProgress();
        }
      }

      @Override public void onFailure(NetworkError error) {
        if (isResend) {
          view().hideProgress();
        }

        if (error.getApiError() != null) {
          // Each message in the error body is shown separately. Its text comes from a string
          // resource named "message_" followed by the error code, so code X uses the resource
          // "message_X".
          for (int i = 0; i < error.getApiError().getMessage().size(); i++) {
            ResponseMessageModel responseMessage = error.getApiError().getMessage().get(i);
            int message_resource_id = ResourceUtil.getStringId(JalvaNexApplication.getContext(),
              "message_" + responseMessage.getCode());
            String message = getString(message_resource_id);
            // Only for this one code is "%s" in the text replaced by the message's ref1 value.
            if (responseMessage.getCode().equals("1001300")) {
              message = message.replace("%s", responseMessage.getRef1());
            }
            view().showError(message);
          }
        } else {
          view().showError(getString(R.string.message_connection_error));
        }
      }
    });
  }

  @Override public void onTextInputFocusChanged(View v, boolean hasFocus) {
    switch (v.getId()) {
      case R.id.et_verification_code:
      default:
        break;
    }
  }

  @Override public void updateProfile(EditProfileRequestModel editProfileRequestModel) {
    view().showProgress();
    Api().editProfile(editProfileRequestModel, new SimpleCallback<CommonResponseModel>() {
      @Override public void onSuccess(CommonResponseModel commonResponseModel) {
        view().hideProgress();
        view().startCompleteProfileActivity();
      }

      @Override public void onFailure(NetworkError error) {
        view().hideProgress();
        if (error.getApiError() != null) {
          // Only the first message of the error body is shown, and it uses the server text as is,
          // not a resource lookup.
          view().showError(error.getApiError().getMessage().get(0).getMsg());
        } else {
          view().showError(getString(R.string.message_connection_error));
        }
      }
    });
  }

  @Override public EditProfileRequestModel getEditProfileRequestModel() {
    return editProfileRequestModel;
  }

  /**
   * Sets the inherited state name to the label for this OTP step.
   */
  @Override public void setUserState() {
    mStateName = "State_Edit_Phone_OTP";
  }
}
