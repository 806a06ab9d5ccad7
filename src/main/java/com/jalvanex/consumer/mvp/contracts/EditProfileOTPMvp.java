/*
 * Contracts for the one-time-code step of a profile edit. The Presenter takes an
 * EditProfileRequestModel through setRequestModel, requests and verifies a verification code, and
 * submits the update. The View can finish with success or open the complete-profile screen.
 */
package com.jalvanex.consumer.mvp.contracts;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;
import com.jalvanex.consumer.mvp.models.EditProfileRequestModel;

public interface EditProfileOTPMvp {

    interface View extends BaseView {
        void finishWithSuccess();

        void startCompleteProfileActivity();
    }

    interface Presenter extends BasePresenter {

        void getVerificationCode(boolean isFirst);

        void onTextInputFocusChanged(android.view.View view, boolean hasFocus);

        void verifyVerificationCode(CharSequence verificationCode);

        void setRequestModel(EditProfileRequestModel requestModel);

        EditProfileRequestModel getEditProfileRequestModel();

        void updateProfile(EditProfileRequestModel requestModel);

    }

    interface Model {

    }
}
