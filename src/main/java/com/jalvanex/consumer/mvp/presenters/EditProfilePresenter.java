/*
 * Drives an edit-profile screen. It validates name, phone and email against the account info
 * passed in through initInfoModel, then asks the server whether the new phone or email is already
 * taken. Depending on the result it either saves the profile or sends the user to an OTP screen.
 * The stored account info and the selected country code and phone code are shared state read by
 * the validators, the change check and the save request, so initInfoModel must run before
 * validateEmail, isInfoChanged, mandatoryFieldCheck or checkAccountExistence. Each network call
 * shows progress first and hides it in both its success and failure callbacks.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.EditProfileMvp;
import com.jalvanex.consumer.mvp.models.CommonResponseModel;
import com.jalvanex.consumer.mvp.models.EditProfileRequestModel;
import com.jalvanex.consumer.mvp.models.GetAccountInfoResponseModel;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.utils.ErrorMessageHelper;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.jalvanex.consumer.utils.SupportUtils;

public class EditProfilePresenter extends BasePresenterImpl<EditProfileMvp.View> implements EditProfileMvp.Presenter {
    /**
     * Account as loaded before editing; the form input is compared with it to decide what is
     * required and what has changed.
     */
    private GetAccountInfoResponseModel accountInfoResponseModel;
    /**
     * ISO country code picked by the user; while it is null, validatePhone falls back to its fixed
     * default country.
     */
    private String selectedCountryCode;
    private String selectedCountryPhoneCode;

    public EditProfilePresenter(EditProfileMvp.View view, Context context) {
        super(view, context);
    }

    @Override
    public void cancelCallBack() {
        Api().cancelRequests();
    }

    @Override
    public void checkAccountExistence(final String name, final String phone, final String email) {
        view().showProgress();
        Api().checkAccountExistence(phone, email, new SimpleCallback<CommonResponseModel>() {
            @Override
            public void onSuccess(CommonResponseModel object) {
                // Built from the form values plus the selected country codes, so both setters
                // should run before validateForm reaches this point.
                EditProfileRequestModel editProfileRequestModel = new EditProfileRequestModel(name, phone, selectedCountryCode, selectedCountryPhoneCode, email);
                // An unchanged phone is saved directly. A changed phone goes to the OTP screen
                // only while the OTP-login toggle is on; otherwise it is saved directly too.
                if (accountInfoResponseModel.getPhone() != null && accountInfoResponseModel.getPhone().equals(phone)) {
                    updateProfile(editProfileRequestModel);
                } else {
                    if (!PreferenceHelper.isToggleLoginByOtp()) {
                        updateProfile(editProfileRequestModel);
                    } else {
                        proceedToOtpScreen(editProfileRequestModel);
                    }
                }
                view().hideProgress();
            }

            @Override
            public void onFailure(NetworkError networkError) {
                if (networkError.getApiError() != null) {
                    // Only the code of the first message is read. It decides whether the error
                    // appears under the email field, under the phone field, or as a general error.
                    String responseCode = networkError.getApiError().getMessage().get(0).getCode();
                    switch (responseCode) {
                        case "1001100":
                            view().showEmailError(ErrorMessageHelper.getErrorMessageFromErrorResponse(getContext(), networkError.getApiError()));
                            break;
                        case "1001200":
                            view().showPhoneError(ErrorMessageHelper.getErrorMessageFromErrorResponse(getContext(), networkError.getApiError()));
                            break;
                        default:
                            view().showError(ErrorMessageHelper.getErrorMessageFromErrorResponse(getContext(), networkError.getApiError()));
                    }
                } else {
                    // No API error body means no server answer came back, so a generic connection
                    // message is shown.
                    view().showError(getString(R.string.message_connection_error));
                }
                view().hideProgress();
            }
        });
    }

    @Override
    public void updateProfile(EditProfileRequestModel editProfileRequestModel) {
        view().showProgress();
        Api().editProfile(editProfileRequestModel, new SimpleCallback<CommonResponseModel>() {
            @Override
            public void onSuccess(CommonResponseModel object) {
                view().finishWithSuccess();
                view().hideProgress();
            }

            @Override
            public void onFailure(NetworkError networkError) {
                if (networkError.getApiError() != null) {
                    // Unlike checkAccountExistence, this shows the raw text of the first message
                    // rather than a message built by ErrorMessageHelper.
                    String message = networkError.getApiError().getMessage().get(0).getMsg();
                    view().showError(message);
                } else {
                    view().showError(getString(R.string.message_connection_error));
                }
                view().hideProgress();
            }
        });
    }

    @Override
    public boolean validatePhone(String phoneNo) {
        // With the OTP-login toggle off the phone is not checked at all, so even an empty number
        // passes.
        if (PreferenceHelper.isToggleLoginByOtp()) {
            // With no country chosen, the number is checked against "TH".
            if (selectedCountryCode == null) {
                // Default country
                return !phoneNo.isEmpty() && SupportUtils.isValidPhoneNumber("th".toUpperCase(), phoneNo);
            }
            return !phoneNo.isEmpty() && SupportUtils.isValidPhoneNumber(selectedCountryCode, phoneNo);
        }
        return true;
    }

    @Override
    public boolean validateEmail(String email) {
        if (accountInfoResponseModel.getEmail() == null || accountInfoResponseModel.getEmail().isEmpty()) {
            return email.isEmpty() || SupportUtils.isEmail(email);
        } else {
            //cannot set email to empty
            if (email.isEmpty()) {
                return false;
            }
            return SupportUtils.isEmail(email);
        }
    }

    @Override
    public boolean validateName(String name) {
        return !name.isEmpty();
    }

    @Override
    public void validateForm(String name, String phoneNo, String email) {
        // The checks short-circuit on the first failure, so handleError runs each validator again
        // to flag every failing field at once.
        if (!validatePhone(phoneNo) || !validateEmail(email) || !validateName(name)) {
            handleError(name, phoneNo, email);
        } else {
            checkAccountExistence(name, phoneNo, email);
        }
    }

    private void proceedToOtpScreen(EditProfileRequestModel editProfileRequestModel) {
        view().startOTPActivity(editProfileRequestModel);
    }

    private void handleError(String name, String phoneNo, String email) {
        if (!validatePhone(phoneNo)) {
            view().showPhoneError(getString(R.string.message_1001510));
        }
        if (!validateEmail(email)) {
            view().showEmailError(getString(R.string.message_1001500));
        }
        if (!validateName(name)) {
            view().showNameError(getString(R.string.message_fill_up_name));
        }
    }

    @Override
    public boolean isInfoChanged(String name, String phone, String email) {
        // && binds tighter than ||, so this reads as: a stored email exists and differs from the
        // input, or there is no stored email and the input is non-empty. A phone change counts
        // only while the OTP-login toggle is on.
        boolean emailChanged = accountInfoResponseModel.getEmail() != null && !accountInfoResponseModel.getEmail().equals(email) ||
                accountInfoResponseModel.getEmail() == null && !email.isEmpty();
        // Clearing a field is not a change. For example, stored name "Ann" with input "" gives
        // false, while input "Bo" gives true; the phone below follows the same rule.
        boolean nameChanged = accountInfoResponseModel.getName() != null && !accountInfoResponseModel.getName().equals(name) && !name.isEmpty();
        boolean phoneChanged = PreferenceHelper.isToggleLoginByOtp() && accountInfoResponseModel.getPhone() != null && !accountInfoResponseModel.getPhone().equals(phone) && !phone.isEmpty();
        return emailChanged || nameChanged || phoneChanged;
    }

    @Override
    public void mandatoryFieldCheck(String name, String phone, String email) {
        // Runs before the three independent checks below, each of which may flag one field.
        view().initTextFieldError();

        if (name.isEmpty()) {
            view().showNameError(getString(R.string.message_fill_up_name));
        }

        if (PreferenceHelper.isToggleLoginByOtp() && phone.isEmpty()) {
            view().showPhoneError(getString(R.string.message_please_enter_number));
        }

        // Email is mandatory only when the account already had a non-empty one, which matches
        // validateEmail.
        if (accountInfoResponseModel.getEmail() != null && !accountInfoResponseModel.getEmail().isEmpty() && email.isEmpty()) {
            view().showEmailError(getString(R.string.text_enter_your_email_address));
        }
    }

    @Override
    public void initInfoModel(GetAccountInfoResponseModel infoResponseModel) {
        this.accountInfoResponseModel = infoResponseModel;
    }

    @Override
    public void fetchUserProfile() {
        view().showProgress();
        Api().getUserInfo(new SimpleCallback<GetAccountInfoResponseModel>() {
            @Override
            public void onSuccess(GetAccountInfoResponseModel object) {
                view().hideProgress();
                // The loaded account is only handed to the view and not stored here;
                // accountInfoResponseModel stays unset until initInfoModel is called.
                view().initView(object);
            }

            @Override
            public void onFailure(NetworkError networkError) {
                view().hideProgress();
                if (networkError.getApiError() != null) {
                    view().failToFetchProfileError(ErrorMessageHelper.getErrorMessageFromErrorResponse(getContext(), networkError.getApiError()));
                } else {
                    view().failToFetchProfileError(getString(R.string.message_connection_error));
                }
            }
        });
    }

    @Override
    public void setSelectedCountryCode(String countryIso) {
        // Read by validatePhone and copied into the edit request built in checkAccountExistence.
        this.selectedCountryCode = countryIso;
    }

    @Override
    public String getSelectedCountryCode() {
        return this.selectedCountryCode;
    }

    @Override
    public void setSelectedCountryPhoneCode(String selectedCountryPhoneCode) {
        this.selectedCountryPhoneCode = selectedCountryPhoneCode;
    }

}
