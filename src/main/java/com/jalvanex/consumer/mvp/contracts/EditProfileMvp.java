/*
 * Pairs a View and a Presenter contract for editing the account's name, email and phone number.
 * The View receives per-field error messages, a GetAccountInfoResponseModel to fill its fields,
 * and an EditProfileRequestModel when the OTP screen is started. The Presenter exposes setters for
 * the selected country ISO and phone codes and boolean validators for each field. It also fetches
 * and stores the account model, compares new input against it, and checks account existence before
 * updating.
 */
package com.jalvanex.consumer.mvp.contracts;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;
import com.jalvanex.consumer.mvp.models.EditProfileRequestModel;
import com.jalvanex.consumer.mvp.models.GetAccountInfoResponseModel;

public interface EditProfileMvp {

    interface View extends BaseView {
        void showNameError(String message);

        void showEmailError(String message);

        void showPhoneError(String message);

        void initView(GetAccountInfoResponseModel accountInfoModel);

        void failToFetchProfileError(String message);

        void finishWithSuccess();

        /**
         * The request model handed over here has the same type that EditProfileOTPMvp.Presenter
         * accepts in setRequestModel and updateProfile.
         */
        void startOTPActivity(EditProfileRequestModel requestModel);

        void initTextFieldError();
    }

    interface Presenter extends BasePresenter {

        void setSelectedCountryCode(String countryIso);

        void setSelectedCountryPhoneCode(String countryPhoneCode);

        String getSelectedCountryCode();

        boolean validateName(String name);

        boolean validateEmail(String email);

        boolean validatePhone(String phone);

        void fetchUserProfile();

        void validateForm(String accountName, String email, String phone);

        boolean isInfoChanged(String name, String email, String phoneNumber);

        void initInfoModel(GetAccountInfoResponseModel accountInfoModel);

        void checkAccountExistence(String email, String phoneNumber, String countryCode);

        void updateProfile(EditProfileRequestModel requestModel);

        /**
         * To validate whether the mandatory field is empty or not.
         */
        void mandatoryFieldCheck(String accountName, String email, String phoneNumber);
    }

    interface Model {

    }
}
