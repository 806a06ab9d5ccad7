/*
 * Runs the landing login screen. A Facebook sign-in fills a login model and a registration model
 * side by side, an API login posts that login model, and intents lead to the email or phone screen
 * or to sign-up. registerFacebookCallback must run before getCallBackManager returns a manager.
 * Its success handler recreates both models, then fetches the Graph profile to add email and name
 * before calling callBackSuccess. When login gets code 1000320, the view is sent to sign-up, and
 * getSignUpDetailsIntent serializes the registration model built from Facebook data.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.LoginLandingMvp;
import com.jalvanex.consumer.mvp.models.FacebookModel;
import com.jalvanex.consumer.mvp.models.LoginRequestModel;
import com.jalvanex.consumer.mvp.models.LoginResponseModel;
import com.jalvanex.consumer.mvp.models.RegisterRequestModel;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.ui.activities.LoginDetailsActivity;
import com.jalvanex.consumer.ui.activities.SignUpDetailsActivity;
import com.jalvanex.consumer.utils.AnalyticsTracker;
import com.jalvanex.consumer.utils.ErrorMessageHelper;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.google.gson.Gson;

import io.branch.referral.Branch;

import org.json.JSONObject;

public class LoginLandingPresenter extends BasePresenterImpl<LoginLandingMvp.View> implements LoginLandingMvp.Presenter {

    /**
     * Both models are null until initRequestModel runs. Each Facebook success replaces them, which
     * drops the data of any earlier attempt.
     */
    private LoginRequestModel loginRequestModel;
    private RegisterRequestModel registerRequestModel;
    /**
     * Created by registerFacebookCallback. getCallBackManager returns null before that.
     */
    private CallbackManager callbackManager;

    public LoginLandingPresenter(LoginLandingMvp.View view, Context context) {
        super(view, context);

    }

    @Override
    public void registerFacebookCallback(final Activity activity) {

        // A new manager is made on each call, and the LoginManager callback below is bound to it.
        callbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // Must come first, because the setters below write into the fresh models.
                        initRequestModel();

                        loginRequestModel.setFacebookId(loginResult.getAccessToken().getUserId());
                        loginRequestModel.setFacebookToken(loginResult.getAccessToken().getToken());

                        registerRequestModel.setFacebookId(loginResult.getAccessToken().getUserId());
                        registerRequestModel.setFacebookToken(loginResult.getAccessToken().getToken());

                        String photoUrl = String.format("http://graph.facebook.com/%s/picture?type=normal", loginRequestModel.getFacebookId());
                        registerRequestModel.setPhotoUrl(photoUrl);
                        loginRequestModel.setPhotoUrl(photoUrl);

                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(JSONObject object, GraphResponse response) {

                                        // On a Graph error only the message is shown, and
                                        // callBackSuccess is not called. The models keep the id,
                                        // token and photo but get no email or name.
                                        if (response.getError() != null) {
                                            // handle error
                                            view().showError(getString(R.string.message_facebook_login_error));
                                        } else {

                                            // Gson maps the Graph JSON onto FacebookModel. The
                                            // email goes into both models, but the name goes only
                                            // into the registration model.
                                            FacebookModel facebookModel = new Gson().fromJson(object.toString(), FacebookModel.class);
                                            loginRequestModel.setEmail(facebookModel.getEmail());
                                            registerRequestModel.setEmail(facebookModel.getEmail());
                                            registerRequestModel.setName(facebookModel.getName());
                                            view().callBackSuccess();

                                        }

                                    }
                                });

                        Bundle parameters = new Bundle();
                        // Asks the Graph request for these profile fields. The callback above runs
                        // once executeAsync completes, after onSuccess has returned.
                        parameters.putString("fields", "id,name,email,link");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException error) {
                        view().showError(getString(R.string.message_facebook_login_error));
                    }

                });

    }


    @Override
    public void initRequestModel() {
        this.registerRequestModel = new RegisterRequestModel();
        this.loginRequestModel = new LoginRequestModel();
    }

    @Override
    public CallbackManager getCallBackManager() {
        return callbackManager;
    }

    @Override
    public void login() {
        view().showProgress();

        Api().login(loginRequestModel, new SimpleCallback<LoginResponseModel>() {
            @Override
            public void onSuccess(LoginResponseModel model) {
                // A Facebook id is checked before a Line id. When both are null, no login state is
                // recorded.
                if(loginRequestModel.getFacebookId() != null){
                    AnalyticsTracker.getInstance().setLoginState("Screen_Login_Successful", "Facebook");
                }else if(loginRequestModel.getLineId() != null){
                    AnalyticsTracker.getInstance().setLoginState("Screen_Login_Successful", "Line");
                }

                PreferenceHelper.setHashKey(model.getHashkey());
                PreferenceHelper.setReferralCode(model.getReferralCode());
                PreferenceHelper.setUserName(model.getMemberName());
                // The Facebook id, email and Line id are stored even when they are null.
                PreferenceHelper.setFacebookId(loginRequestModel.getFacebookId());
                PreferenceHelper.setUserEmail(loginRequestModel.getEmail());
                PreferenceHelper.setLineId(loginRequestModel.getLineId());
                PreferenceHelper.setGoPayEnabled(model.isGoPayEnabled());

                // The photo URL is stored only when it is non-empty, so a blank value leaves any
                // stored photo as it was.
                if (loginRequestModel.getPhotoUrl() != null && !loginRequestModel.getPhotoUrl().isEmpty()) {
                    PreferenceHelper.setProfilePhotoUrl(loginRequestModel.getPhotoUrl());
                }

                // Branch identity is read from preferences, so it must follow setReferralCode.
                Branch.getInstance().setIdentity(PreferenceHelper.getReferralCode());

                AnalyticsTracker.getInstance().setUser(PreferenceHelper.getReferralCode(), model.getMemberName(), loginRequestModel.getEmail(), loginRequestModel.getPhone());


                view().startRegistrationService();
                view().loginSuccess();
                view().hideProgress();
            }

            @Override
            public void onFailure(NetworkError error) {

                if (error.getApiError() != null) {
                    // Each message code is handled in turn. 1000320 sends the view to sign-up
                    // instead of showing an error, and every other code shows text built from the
                    // whole API error, so several unknown codes show it several times.
                    for (int x = 0; x < error.getApiError().getMessage().size(); x++) {
                        String errorCode = error.getApiError().getMessage().get(x).getCode();
                        switch (errorCode) {
                            case "1000320":
                                view().proceedToSignUp();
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
    public void cancelCallBack() {
        Api().cancelRequests();
    }

    @Override
    public void getEmailLoginIntent(Activity activity) {
        Intent intent = new Intent(activity, LoginDetailsActivity.class);
        // IS_EMAIL selects email or phone mode in the details screen. With no LOGIN_MODEL it opens
        // in account-entry mode.
        intent.putExtra("IS_EMAIL", true);
        view().startActivityIntent(intent);
    }

    @Override
    public void getPhoneLoginIntent(Activity activity) {
        Intent intent = new Intent(activity, LoginDetailsActivity.class);
        intent.putExtra("IS_EMAIL", false);
        view().startActivityIntent(intent);
    }

    @Override
    public void getSignUpDetailsIntent(Activity activity) {
        Intent intent = new Intent(activity, SignUpDetailsActivity.class);
        // Serializes the registration model that a Facebook success filled in. No IS_EMAIL extra
        // is added here, unlike the details screen's sign-up intent.
        intent.putExtra("REGISTER_MODEL", new Gson().toJson(registerRequestModel));
        view().startActivityIntent(intent);
    }

}
