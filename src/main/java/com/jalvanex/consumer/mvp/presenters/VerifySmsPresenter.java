/*
 * Presenter for an SMS code screen that finishes either a login or a registration, depending on
 * which request model arrives in the launch bundle. initView decodes that model from JSON into one
 * of two fields, and the field that is set decides where every later call goes.
 * verifyVerificationCode sends the typed code to login or register. Each of these posts the model
 * through Api() and, on success, saves the session in PreferenceHelper, sets the Branch and
 * analytics user and shows the success screen. Failures map server codes to string resources.
 * initView must run first, since the other methods use the model fields without null checks.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalvanex.consumer.JalvaNexApplication;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.analytics.AnalyticsEventName;
import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.VerifySmsMvp;
import com.jalvanex.consumer.mvp.models.CommonResponseModel;
import com.jalvanex.consumer.mvp.models.LoginRequestModel;
import com.jalvanex.consumer.mvp.models.LoginResponseModel;
import com.jalvanex.consumer.mvp.models.RegisterRequestModel;
import com.jalvanex.consumer.mvp.models.RegisterResponseModel;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.utils.AnalyticsTracker;
import com.jalvanex.consumer.utils.ErrorMessageHelper;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.jalvanex.consumer.utils.ResourceUtil;
import com.google.gson.Gson;

import io.branch.referral.Branch;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifySmsPresenter extends BasePresenterImpl<VerifySmsMvp.View> implements VerifySmsMvp.Presenter {

    /**
     * Both fields start null and initView fills at most one of them, so a presenter handles only
     * one flow for its lifetime.
     */
    private RegisterRequestModel mRegisterRequestModel = null;
    private LoginRequestModel mLoginRequestModel = null;

    public VerifySmsPresenter(VerifySmsMvp.View view, Context context) {
        super(view, context);
    }

    @Override
    public void cancelCallBack() {
        Api().cancelRequests();
    }

    @Override
    public void initView(Bundle bundle) {
        // The else-if gives LOGIN_MODEL priority: if both keys are present, the register model is
        // never read.
        if (bundle.get("LOGIN_MODEL") != null) {
            mLoginRequestModel = new Gson().fromJson(bundle.getString("LOGIN_MODEL"), LoginRequestModel.class);

            AnalyticsTracker.getInstance().setAnalyticState("Screen_Login_OTP");

        } else if (bundle.get("REGISTER_MODEL") != null) {
            mRegisterRequestModel = new Gson().fromJson(bundle.getString("REGISTER_MODEL"), RegisterRequestModel.class);

            // The register type, for example the sign-up channel carried in the model, becomes the
            // analytics state for the OTP step.
            AnalyticsTracker.getInstance().setStateRegisterOTP(mRegisterRequestModel.getRegisterType());
        }
        // Gson returns null for a null JSON string, so this also closes the screen when a key
        // exists but holds no string.
        if (mLoginRequestModel == null && mRegisterRequestModel == null) {
            view().finishView();
        } else {
            view().initView();
        }
    }

    @Override
    public void verifyVerificationCode(CharSequence charSequence) {
        // Codes shorter than four characters are ignored, so "123" does nothing and "1234" sends a
        // request; no upper length is enforced here.
        if (charSequence.length() > 3) {
            if (mLoginRequestModel != null) {
                login(charSequence.toString());
            } else if (mRegisterRequestModel != null) {
                register(charSequence.toString());
            }
        }
    }

    @Override
    public void login(String verificationCode) {
        view().showProgress();
        // The code is written into the shared login model, so a retry overwrites the previous
        // attempt's code before the same model is sent again.
        mLoginRequestModel.setVerificationCode(verificationCode);
        Api().login(mLoginRequestModel, new SimpleCallback<LoginResponseModel>() {

            @Override
            public void onSuccess(LoginResponseModel loginResponseModel) {

                AnalyticsTracker.getInstance().trackLoginEvent(AnalyticsEventName.Event_Login_OTP, "Phone", null);
                AnalyticsTracker.getInstance().setLoginState("Screen_Login_Successful", "Phone");

                // Session values are stored before the Branch call because that call reads the
                // referral code back from PreferenceHelper.
                PreferenceHelper.setHashKey(loginResponseModel.getHashkey());
                PreferenceHelper.setReferralCode(loginResponseModel.getReferralCode());
                PreferenceHelper.setUserName(loginResponseModel.getMemberName());
                // Email and phone come from the request model, not the response, so they are what
                // the user submitted.
                PreferenceHelper.setUserEmail(mLoginRequestModel.getEmail());
                PreferenceHelper.setUserPhone(mLoginRequestModel.getPhone());
                PreferenceHelper.setGoPayEnabled(loginResponseModel.isGoPayEnabled());

                Branch.getInstance().setIdentity(PreferenceHelper.getReferralCode());
                AnalyticsTracker.getInstance().setUser(PreferenceHelper.getReferralCode(), loginResponseModel.getMemberName(), mLoginRequestModel.getEmail(), mLoginRequestModel.getPhone());

                view().showSuccessFragment();

                view().hideProgress();
            }

            @Override
            public void onFailure(NetworkError error) {
                // A missing API error body is treated as a connection failure.
                if (error.getApiError() != null) {
                    // Every message in the list is handled, so a response with two messages
                    // produces two error callbacks. Resource names are built as "message_" plus
                    // the code, e.g. code 1001540 looks up message_1001540.
                    for (int i = 0; i < error.getApiError().getMessage().size(); i++) {
                        int stringResId = ResourceUtil.getStringId(JalvaNexApplication.getContext(), "message_" + error.getApiError().getMessage().get(i).getCode());

                        // Only code 1001540 is shown on the code field and tracked as an OTP
                        // failure; other codes show a message built by ErrorMessageHelper from the
                        // whole error.
                        if (error.getApiError().getMessage().get(i).getCode().equals("1001540")) {
                            AnalyticsTracker.getInstance().trackLoginEvent(AnalyticsEventName.Event_Login_OTP, "Phone", "Otp");
                            view().showVerificationCodeError(getString(stringResId));
                        } else {
                            view().showError(ErrorMessageHelper.getErrorMessageFromErrorResponse(getContext(), error.getApiError()));
                        }
                    }
                } else {
                    view().showError(getString(R.string.message_connection_error));
                }

                // Progress is hidden on both branches, after any error has been shown.
                view().hideProgress();
            }
        });
    }

    @Override
    public void getVerificationCode(boolean isResend) {
        // The body holds a single "phone" key; if both models were set, the login phone would
        // replace the register phone, and with neither the map is sent empty.
        Map<String, String> body = new HashMap<>();

        if (mRegisterRequestModel != null) {
            body.put("phone", mRegisterRequestModel.getPhoneNumber());
        }
        if (mLoginRequestModel != null) {
            body.put("phone", mLoginRequestModel.getPhone());
        }

        // The first request runs without a spinner; only a resend tracks an event and shows
        // progress, and the callbacks read the same isResend value.
        if (isResend) {
            AnalyticsTracker.getInstance().trackLeanPlumEvent(AnalyticsEventName.Event_OTP_Resend, null);
            view().showProgress();
        }
        Api().getVerificationCode(body, new SimpleCallback<CommonResponseModel>() {

            @Override
            public void onSuccess(CommonResponseModel response) {


                // A successful send changes nothing on screen besides ending the resend spinner.
                if (isResend) {
                    view().hideProgress();

                }

            }

            @Override
            public void onFailure(NetworkError error) {
                // Progress is hidden before any error is shown, and only if this call started it.
                if (isResend) {
                    view().hideProgress();
                }

                if (error.getApiError() != null) {
                    for (int i = 0; i < error.getApiError().getMessage().size(); i++) {
                        int stringResId = ResourceUtil.getStringId(JalvaNexApplication.getContext(), "message_" + error.getApiError().getMessage().get(i).getCode());

                        switch (error.getApiError().getMessage().get(i).getCode()) {
                            case "1001300":
                                // The message carries a placeholder filled from the server's ref1 value
                                String errorMessage = getString(stringResId);
                                // Every "%s" in the template is replaced, so a template "wait %s"
                                // with ref1 "30" becomes "wait 30".
                                errorMessage = errorMessage.replace("%s", error.getApiError().getMessage().get(i).getRef1());

                                view().showError(errorMessage);
                                break;
                            // Codes other than 1001300 show their resource text unchanged.
                            default:
                                view().showError(getString(stringResId));
                                break;
                        }
                    }
                } else {
                    view().showError(getString(R.string.message_connection_error));
                }
            }
        });
    }

    @Override
    public void register(String verificationCode) {
        view().showProgress();
        // Integer.parseInt throws NumberFormatException on non-digit input such as "12a4", and
        // leading zeros are dropped, so "0123" is sent as 123.
        mRegisterRequestModel.setVerificationCode(Integer.parseInt(verificationCode));
        // The referrer value is copied as a raw Object from Branch's first referring parameters;
        // if reading it throws JSONException, registration continues without it.
        JSONObject params = Branch.getInstance().getFirstReferringParams();
        if(params!=null){
            if(params.has("referrer")){
                try {
                    mRegisterRequestModel.setReferrerSource(params.get("referrer"));
                } catch (JSONException e) {

                    e.printStackTrace();
                }
            }
        }

        Api().register(mRegisterRequestModel, new SimpleCallback<RegisterResponseModel>() {

            @Override
            public void onSuccess(RegisterResponseModel response) {

                // The success path only runs when the response message list is empty; otherwise
                // the spinner is just hidden and no error is shown.
                if (response.getMessage().isEmpty()) {

                    AnalyticsTracker.getInstance().trackRegisterEvent(AnalyticsEventName.Event_Register_OTP, mRegisterRequestModel.getRegisterType(), null);
                    AnalyticsTracker.getInstance().setStateRegisterSuccessful(mRegisterRequestModel.getRegisterType());

                    AnalyticsTracker.getInstance().trackRegistrationComplete(mRegisterRequestModel.getRegisterType());

                    // The identity is set here from the response and set again below from the
                    // stored referral code, which is the same value saved a few lines later.
                    Branch branch = Branch.getInstance();
                    branch.setIdentity(response.getReferralCode());

                    // Records a "register" action in Branch for the new identity.
                    branch.userCompletedAction("register");

                    PreferenceHelper.setHashKey(response.getHashkey());
                    PreferenceHelper.setReferralCode(response.getReferralCode());
                    PreferenceHelper.setUserName(response.getMemberName());
                    PreferenceHelper.setUserEmail(mRegisterRequestModel.getEmail());
                    PreferenceHelper.setUserPhone(mRegisterRequestModel.getPhoneNumber());

                    // Facebook and Line ids are stored only when present, so a missing id leaves
                    // any earlier stored value in place.
                    if (mRegisterRequestModel != null && mRegisterRequestModel.getFacebookId() != null) {
                        PreferenceHelper.setFacebookId(mRegisterRequestModel.getFacebookId());
                    }

                    if (mRegisterRequestModel != null && mRegisterRequestModel.getLineId() != null) {
                        PreferenceHelper.setLineId(mRegisterRequestModel.getLineId());
                    }

                    // An empty photo URL is skipped, like a null one.
                    if (mRegisterRequestModel.getPhotoUrl() != null && !mRegisterRequestModel.getPhotoUrl().isEmpty()) {
                        PreferenceHelper.setProfilePhotoUrl(mRegisterRequestModel.getPhotoUrl());
                    }

                    Branch.getInstance().setIdentity(PreferenceHelper.getReferralCode());
                    AnalyticsTracker.getInstance().setUser(PreferenceHelper.getReferralCode(), response.getMemberName(), mRegisterRequestModel.getEmail(), mRegisterRequestModel.getPhoneNumber());

                    // The registration service starts before the success screen appears.
                    view().startRegistrationService();
                    view().showSuccessFragment();
                }

                view().hideProgress();
            }

            @Override
            public void onFailure(NetworkError error) {

                if (error.getApiError() != null) {
                    for (int i = 0; i < error.getApiError().getMessage().size(); i++) {
                        int stringResId = ResourceUtil.getStringId(getContext(), "message_" + error.getApiError().getMessage().get(i).getCode());
                        // As in login, code 1001540 is shown on the code field and tracked with
                        // the register type; here every other code shows its own resource string.
                        if (error.getApiError().getMessage().get(i).getCode().equals("1001540")) {
                            AnalyticsTracker.getInstance().trackRegisterEvent(AnalyticsEventName.Event_Register_OTP, mRegisterRequestModel.getRegisterType(), "Otp");
                            view().showVerificationCodeError(getString(stringResId));
                        } else {
                            view().showError(getString(stringResId));
                        }
                    }
                } else {
                    view().showError(getString(R.string.message_connection_error));
                }

                // Runs on both error branches, after all messages have been shown.
                view().hideProgress();
            }
        });
    }

    @Override
    public void onTextInputFocusChanged(View v, boolean hasFocus) {
        // Only the verification code field is matched, and its case takes no action, so focus
        // changes currently have no effect.
        switch (v.getId()) {
            case R.id.et_verification_code:
                break;
        }
    }
}
