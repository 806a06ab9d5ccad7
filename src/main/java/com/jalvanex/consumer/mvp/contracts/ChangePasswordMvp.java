/*
 * Declares a change password screen. The presenter checks both raw password strings and reports
 * each missing one through its own view call. It sends a ResetPasswordRequestModel and confirms
 * with displaySuccessfulMessage.
 */
package com.jalvanex.consumer.mvp.contracts;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;
import com.jalvanex.consumer.mvp.models.ResetPasswordRequestModel;

public interface ChangePasswordMvp {

    interface View extends BaseView {

        void showCurrentPasswordMandatory();

        void showNewPasswordMandatory();

        void displaySuccessfulMessage();
    }

    interface Presenter extends BasePresenter {

        /**
         * Takes plain strings. updatePassword below takes the built request model, so validation
         * can happen before any request exists.
         */
        void onPasswordSubmit(String oldPassword, String newPassword);

        void updatePassword(ResetPasswordRequestModel resetPasswordRequestModel);
    }

    interface Model {

    }
}
