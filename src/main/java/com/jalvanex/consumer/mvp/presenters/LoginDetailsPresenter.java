/*
 * Runs a login screen in one of two modes. Account mode asks for an email or a phone number, as
 * the IS_EMAIL flag picks. Password mode starts when a serialized LOGIN_MODEL comes in the bundle
 * and asks for the password of a known email. initView picks the mode and sets mStateName, which
 * onConfirmClicked and setUserState later compare. In account mode, confirm checks the input and
 * asks the view to check existence, and the checkAccountExistence callbacks tell the view which
 * case applies. The intent builders copy the selected country codes into the next screen's model,
 * and in password mode login posts loginRequestModel and saves the session values.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalvanex.consumer.JalvaNexApplication;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.analytics.AnalyticsEventName;
import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.LoginDetailsMvp;
import com.jalvanex.consumer.mvp.models.CommonResponseModel;
import com.jalvanex.consumer.mvp.models.ForgetPasswordRequestModel;
import com.jalvanex.consumer.mvp.models.LoginRequestModel;
import com.jalvanex.consumer.mvp.models.LoginResponseModel;
import com.jalvanex.consumer.mvp.models.RegisterRequestModel;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.ui.activities.LoginDetailsActivity;
import com.jalvanex.consumer.ui.activities.SignUpDetailsActivity;
import com.jalvanex.consumer.ui.activities.VerifySmsActivity;
import com.jalvanex.consumer.utils.AnalyticsTracker;
import com.jalvanex.consumer.utils.ErrorMessageHelper;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.jalvanex.consumer.utils.ResourceUtil;
import com.jalvanex.consumer.utils.SupportUtils;
import com.google.gson.Gson;

import io.branch.referral.Branch;
import java.util.Locale;

public class LoginDetailsPresenter extends BasePresenterImpl<LoginDetailsMvp.View> implements LoginDetailsMvp.Presenter {

    /**
     * Null in account mode. Only initView sets it, from the LOGIN_MODEL extra, and
     * onConfirmClicked uses its null check to tell the two modes apart. setLoginPassword and
     * forgotPasswordClicked dereference it, so they depend on password mode.
     */
    private LoginRequestModel loginRequestModel = null;
    /**
     * Null until the view calls setSelectedCountryCode. Phone validation reads it, and the intent
     * builders copy it into each outgoing request model.
     */
    private String selectedCountryCode;
    private String selectedCountryPhoneCode;
    /**
     * Read from IS_EMAIL in initView. It picks email or phone validation and is passed on to the
     * sign-up and login-details intents.
     */
    private boolean isEmail;
    public LoginDetailsPresenter(LoginDetailsMvp.View view, Context context) {
        super(view, context);

    }

    @Override
    public void initView(Bundle bundle) {
        // When the extra is absent, the screen defaults to phone mode.
        isEmail = bundle.getBoolean("IS_EMAIL", false);

        // A present LOGIN_MODEL switches the screen to password entry for that email instead of
        // account entry.
        if(bundle.get("LOGIN_MODEL") == null){

            if(isEmail){
                mStateName = "Email";
                view().initEmailLoginDetail();
            }else {
                mStateName = "Phone";
                view().initPhoneLoginDetail();
            }

        }else{
            // This state name matches neither "Email" nor "Phone", so the state-specific analytics
            // in onConfirmClicked and setUserState do nothing in password mode.
            mStateName = "Screen_Login_Email_Form";
            AnalyticsTracker.getInstance().setAnalyticState(mStateName);
            // When the extra comes from getLogInDetailsIntent, the model already holds the email
            // and both country codes. setLoginPassword adds the password later, before login posts
            // it.
            loginRequestModel = new Gson().fromJson(bundle.getString("LOGIN_MODEL"), LoginRequestModel.class);
            view().initEmailPasswordLoginDetails(loginRequestModel.getEmail());
        }
    }

    @Override
    public boolean isFormValid(String account) {

        if (isEmail) {
            return SupportUtils.isEmail(account);
        } else {
            return SupportUtils.isValidPhoneNumber(selectedCountryCode, account);
        }
    }

    @Override
    public void onTextInputFocusChanged(View v, boolean hasFocus) {
    }

    @Override
    public void onConfirmClicked() {
        // client validation for account
        if (!isFormValid(view().getAccount())) {
            // Failed checks send the mode as the third analytics argument, while the passing path
            // below sends null.
            if (isEmail) {
                AnalyticsTracker.getInstance().trackLoginEvent(AnalyticsEventName.Event_Login_Check, "Email", "Email");
                view().showInvalidEmail(getString(R.string.message_1001500));
            } else {
                AnalyticsTracker.getInstance().trackLoginEvent(AnalyticsEventName.Event_Login_Check, "Phone", "Phone");
                view().showInvalidPhone(getString(R.string.message_1001510));
            }
            return;
        }

        view().clearInputTextFocus();
        // A null model means account mode, so the server is asked whether the account exists.
        // Otherwise the password screen goes on to login.
        if (loginRequestModel == null) {
           if(mStateName.equals("Email")){
               AnalyticsTracker.getInstance().trackLoginEvent(AnalyticsEventName.Event_Login_Check, "Email", null);
           }else if(mStateName.equals("Phone")){
               AnalyticsTracker.getInstance().trackLoginEvent(AnalyticsEventName.Event_Login_Check, "Phone", null);
           }

            view().checkForExistence();
        } else {
            view().proceedToLogin();
        }

    }

    @Override
    public void checkAccountExistence(final String register_type, final String phone, final String email) {
        view().showProgress();
        // A successful check means no account exists, so the callback builds a registration draft
        // holding only the type and the matching contact. getSignUpDetailsIntent can complete it
        // with country codes.
        Api().checkAccountExistence(phone, email, new SimpleCallback<CommonResponseModel>() {
            @Override
            public void onSuccess(CommonResponseModel model) {
                // proceed to register
                RegisterRequestModel registerModel = new RegisterRequestModel();

                if (register_type.equals("email")) {
                    registerModel.setRegisterType("e");
                    registerModel.setEmail(email);
                }

                if (register_type.equals("phone")) {
                    registerModel.setRegisterType("p");
                    registerModel.setPhone(phone);
                }

                view().noAccountExist(registerModel);
                view().hideProgress();
            }

            @Override
            public void onFailure(NetworkError error) {
                // check for error type
                if (error.getApiError() != null) {
                    // Each message code in the response is handled in turn. A response that
                    // carries both 1001100 and 1001200 therefore calls both emailAccountExist and
                    // phoneNumberExist.
                    for (int x = 0; x < error.getApiError().getMessage().size(); x++) {
                        String errorCode = error.getApiError().getMessage().get(x).getCode();
                        switch (errorCode) {
                            case "1001100":
                                // if status code 1001100 = email account exist
                                view().emailAccountExist(email);
                                break;
                            case "1001200":
                                // if status code 1001200 = phone account exist
                                view().phoneNumberExist(phone);
                                break;
                            default:
                                // other
                                view().showError(ErrorMessageHelper.getErrorMessageFromErrorResponse(getContext(), error.getApiError()));
                                break;
                        }

                    }
                } else {
                    // With no parsed API error, the failure is reported as a connection error.
                    view().showError(getString(R.string.message_connection_error));
                }

                view().hideProgress();
            }
        });
    }

    @Override
    public void login() {
        view().showProgress();

        Api().login(loginRequestModel, new SimpleCallback<LoginResponseModel>() {
            @Override
            public void onSuccess(LoginResponseModel model) {
                // Success analytics label the login as an email login, and the stored email comes
                // from the request, not the response.
                AnalyticsTracker.getInstance().trackLoginEvent(AnalyticsEventName.Event_Login_Email, "Email", null);
                AnalyticsTracker.getInstance().setLoginState("Screen_Login_Successful", "Email");
                PreferenceHelper.setHashKey(model.getHashkey());
                PreferenceHelper.setReferralCode(model.getReferralCode());
                PreferenceHelper.setUserName(model.getMemberName());
                PreferenceHelper.setUserEmail(loginRequestModel.getEmail());
                PreferenceHelper.setGoPayEnabled(model.isGoPayEnabled());

                // Branch identity is read back from preferences, so it must come after
                // setReferralCode above.
                Branch.getInstance().setIdentity(PreferenceHelper.getReferralCode());

                AnalyticsTracker.getInstance().setUser(PreferenceHelper.getReferralCode(), model.getMemberName(), loginRequestModel.getEmail(), loginRequestModel.getPhone());

                // The view starts its registration service before it is told the login succeeded,
                // and the progress indicator is hidden last.
                view().startRegistrationService();
                view().loginSuccess();
                view().hideProgress();
            }

            @Override
            public void onFailure(NetworkError error) {
                if (error.getApiError() != null) {
                    for (int x = 0; x < error.getApiError().getMessage().size(); x++) {
                        // Builds a resource name from the code and looks up its string id. For
                        // example, code "1000500" becomes "message_1000500". Only the two known
                        // cases below use it.
                        int messageId = ResourceUtil.getStringId(JalvaNexApplication.getContext(), "message_" + error.getApiError().getMessage().get(x).getCode());

                        String errorCode = error.getApiError().getMessage().get(x).getCode();
                        // 1000320 goes to displayAccountNotExist and 1000500 to
                        // displayInvalidPassword, each with the looked-up text and an analytics
                        // event naming the field at fault. Other codes show text built from the
                        // whole API error.
                        switch (errorCode) {
                            case "1000320":
                                AnalyticsTracker.getInstance().trackLoginEvent(AnalyticsEventName.Event_Login_Email, "Email", "Email");
                                view().displayAccountNotExist(getString(messageId));
                                break;
                            case "1000500":
                                AnalyticsTracker.getInstance().trackLoginEvent(AnalyticsEventName.Event_Login_Email, "Email", "Password");
                                view().displayInvalidPassword(getString(messageId));
                                break;
                            default:
                                view().showError(ErrorMessageHelper.getErrorMessageFromErrorResponse(getContext(), error.getApiError()));
                                break;
                        }
                    }
                } else {
                    view().showError(getString(R.string.message_connection_error));
                }

                view().hideProgress();
            }
        });

    }

    @Override
    public void getSignUpDetailsIntent(Activity activity, RegisterRequestModel registerRequestModel) {
        Intent intent = new Intent(activity, SignUpDetailsActivity.class);
        // The caller's model is changed in place to add this screen's country codes before it is
        // serialized into REGISTER_MODEL.
        registerRequestModel.setCountryCode(selectedCountryCode);
        registerRequestModel.setCountryPhoneCode(selectedCountryPhoneCode);
        intent.putExtra("REGISTER_MODEL", new Gson().toJson(registerRequestModel));
        intent.putExtra("IS_EMAIL", isEmail);
        view().startActivityIntent(intent);
    }

    @Override
    public void getVerifySMSCodeIntent(Activity activity, String phoneNumber) {
        // This local shadows the field, so the presenter's own loginRequestModel stays as it was.
        LoginRequestModel loginRequestModel = new LoginRequestModel();
        loginRequestModel.setPhone(phoneNumber);
        loginRequestModel.setCountryPhoneCode(selectedCountryPhoneCode);
        loginRequestModel.setCountryCode(selectedCountryCode);

        Intent intent = new Intent(activity, VerifySmsActivity.class);
        intent.putExtra("LOGIN_MODEL", new Gson().toJson(loginRequestModel));
        view().startActivityIntent(intent);
    }

    @Override
    public void getLogInDetailsIntent(Activity activity, String email) {
        // The model built here carries the email and country codes. initView reads it back as
        // password mode when the extra reaches this presenter, and isEmail travels with it.
        LoginRequestModel loginRequestModel = new LoginRequestModel();
        loginRequestModel.setCountryPhoneCode(selectedCountryPhoneCode);
        loginRequestModel.setCountryCode(selectedCountryCode);
        loginRequestModel.setEmail(email);
        Intent intent = new Intent(activity, LoginDetailsActivity.class);
        intent.putExtra("LOGIN_MODEL", new Gson().toJson(loginRequestModel));
        intent.putExtra("IS_EMAIL", isEmail);
        view().startActivityIntent(intent);
    }

    @Override
    public void setLoginPassword(String password) {
        // In account mode the field is null, so this belongs only to the password screen.
        this.loginRequestModel.setPassword(password);
    }

    @Override
    public void forgotPasswordClicked() {

        AnalyticsTracker.getInstance().trackLeanPlumEvent(AnalyticsEventName.Event_Login_Email_ForgotPassword, null);

        view().showProgress();
        // The reset request uses the email from the password-mode model.
        ForgetPasswordRequestModel model = new ForgetPasswordRequestModel(this.loginRequestModel.getEmail());

        Api().forgotPassword(model, new SimpleCallback<CommonResponseModel>() {
            @Override
            public void onSuccess(CommonResponseModel model) {
                view().resetPasswordSuccess();
                view().hideProgress();
            }

            @Override
            public void onFailure(NetworkError error) {
                // An API error shows its own message; any other failure shows the connection message.
                view().hideProgress();
                error.printStackTrace();
                if (error.getApiError() != null) {
                    view().showError(ErrorMessageHelper.getErrorMessageFromErrorResponse(getContext(), error.getApiError()));
                } else {
                    view().showError(getString(R.string.message_connection_error));
                }
            }
        });
    }

    @Override
    public void cancelCallBack() {
        Api().cancelRequests();
    }

    @Override
    public void setSelectedCountryCode(String selectedCountryCode) {
        // The raw value is kept for validation and intents. Only the copy in the login model is
        // uppercased with Locale.ROOT, so "th" becomes "TH" whatever the device locale.
        this.selectedCountryCode = selectedCountryCode;
        if (loginRequestModel != null) {
            loginRequestModel.setCountryCode(selectedCountryCode.toUpperCase(Locale.ROOT));
        }
    }

    @Override
    public String getSelectedCountryCode() {
        return selectedCountryCode;
    }

    @Override
    public void setSelectedCountryPhoneCode(String selectedCountryPhoneCode) {
        this.selectedCountryPhoneCode = selectedCountryPhoneCode;
        // Keeps an existing password-mode model in step with the chosen country, so login sends
        // the current phone code.
        if (loginRequestModel != null) {
            loginRequestModel.setCountryPhoneCode(selectedCountryPhoneCode);
        }
    }

    @Override
    public void setUserState() {
        // In password mode the state name matches neither branch, so no login state is recorded.
        if(mStateName.equals("Email")){
            AnalyticsTracker.getInstance().setLoginState("Screen_Login", "Email");
        }else if(mStateName.equals("Phone")){
            AnalyticsTracker.getInstance().setLoginState("Screen_Login", "Phone");
        }

    }

}
