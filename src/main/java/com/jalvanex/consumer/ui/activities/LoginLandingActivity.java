/*
 * Shows the sign-in choices (Facebook, phone and email) and passes each choice to a
 * LoginLandingMvp presenter. That presenter is reused from PresenterHolder when one is held there,
 * and is created otherwise. A Facebook login result comes back through onActivityResult to the
 * presenter's callback manager. callBackSuccess and loginSuccess are the view side of the
 * contract: the first asks the presenter to log in, and the second shows RegisterCompleteFragment.
 * A Leanplum variables handler reveals the LINE login row, and onDestroy removes that handler and
 * cancels the presenter's callback.
 */
package com.jalvanex.consumer.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.facebook.login.LoginManager;
import com.jalvanex.consumer.JalvaNexApplication;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.analytics.AnalyticsEventName;
import com.jalvanex.consumer.databinding.ActivityLoginLandingBinding;
import com.jalvanex.consumer.gcm.RegistrationIntentService;
import com.jalvanex.consumer.mvp.contracts.LoginLandingMvp;
import com.jalvanex.consumer.mvp.presenters.LoginLandingPresenter;
import com.jalvanex.consumer.ui.fragments.RegisterCompleteFragment;
import com.jalvanex.consumer.utils.AnalyticsTracker;
import com.jalvanex.consumer.utils.LeanplumVariables;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.jalvanex.consumer.utils.PresenterHolder;
import com.jalvanex.consumer.utils.SupportUtils;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.leanplum.Leanplum;
import com.leanplum.callbacks.VariablesChangedCallback;

import java.util.Arrays;

public class LoginLandingActivity extends BaseActivity implements LoginLandingMvp.View {

    /**
     * Assigned in setPresenter during onCreate; the click handlers, callBackSuccess and onDestroy
     * all dereference it without a check.
     */
    protected LoginLandingMvp.Presenter presenter;
    private ActivityLoginLandingBinding binding;
    private VariablesChangedCallback variablesChangedCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginLandingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setPresenter();
        // Registered right after the presenter exists, so its callback manager is in place before
        // any Facebook result can reach onActivityResult.
        presenter.registerFacebookCallback(this);
        variablesChangedCallback = new VariablesChangedCallback() {
            @Override
            public void variablesChanged() {
                // This handler only ever makes the row visible; the row's starting visibility
                // comes from the layout.
                if(LeanplumVariables.getLineLoginEnabled())
                    binding.rlLineLogin.setVisibility(View.VISIBLE);
            }
        };
        // The callback is kept in a field so the very same instance can be removed in onDestroy,
        // leaving Leanplum with no reference to a destroyed activity.
        Leanplum.addVariablesChangedHandler(variablesChangedCallback);
        setupView();

    }

    @Override
    public void setPresenter() {
        // A held presenter outlives the activity, so it is re-attached to this view rather than
        // replaced.
        presenter = PresenterHolder.getInstance().getPresenter(LoginLandingMvp.Presenter.class);
        if (presenter != null) {
            presenter.attachView(this);
        } else {
            // No held presenter exists, so a new one is built with this activity passed both as
            // context and as view.
            presenter = new LoginLandingPresenter(this, this);
        }
    }

    @Override
    protected String getStateName() {
        return "Screen_JalvaNex_Main";
    }


    @Override
    public void showError(final String message) {
        if (isActive()) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void setupView() {
        // With the OTP login toggle off, the phone row is removed from the layout and its click
        // listener below can never fire.
        if(!PreferenceHelper.isToggleLoginByOtp()){
            binding.rlPhoneSignIn.setVisibility(View.GONE);
        }
        binding.rlFacebookSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logging out first drops any cached Facebook session, so the login runs again
                // with the listed read permissions.
                LoginManager.getInstance().logOut();
                LoginManager.getInstance().logInWithReadPermissions(LoginLandingActivity.this,
                        Arrays.asList("public_profile", "email", "user_friends"));
                AnalyticsTracker.getInstance().trackLoginEvent(AnalyticsEventName.Event_Login_Start,
                        "Facebook", null);

            }
        });

        binding.rlPhoneSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsTracker.getInstance().trackLoginEvent(AnalyticsEventName.Event_Login_Start,
                        "Phone", null);
                presenter.getPhoneLoginIntent(LoginLandingActivity.this);
            }
        });

        binding.rlEmailSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsTracker.getInstance().trackLoginEvent(AnalyticsEventName.Event_Login_Start,
                        "Email", null);
                presenter.getEmailLoginIntent(LoginLandingActivity.this);

            }
        });

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Ignores results that arrive while the activity is not active, so no login follows on a
        // screen that is going away.
        if (isActive()) {
            // The callback manager may be absent; only when it exists does the Facebook SDK get
            // the result it waits for.
            if (presenter != null && presenter.getCallBackManager() != null) {

                presenter.getCallBackManager().onActivityResult(requestCode, resultCode, data);
            }

        }

    }

    @Override
    public void startRegistrationService() {
        // Start IntentService to register this application for push messages.
        if (SupportUtils.isGooglePlayServicesAvailable(this)) {
            Intent intent = new Intent(this, RegistrationIntentService.class);
            startService(intent);
        }
    }

    @Override
    public void callBackSuccess() {
        // The presenter's login step runs only while the screen is active, so a late callback
        // after leaving does nothing.
        if (isActive()) {
            presenter.login();
        }
    }

    @Override
    public void loginSuccess() {
        RegisterCompleteFragment fragment = new RegisterCompleteFragment();
        loadFragment(R.id.layout_login_landing_container, fragment, null, false, null);

    }


    @Override
    public void proceedToSignUp() {
        presenter.getSignUpDetailsIntent(this);
    }

    @Override
    public void startActivityIntent(final Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        presenter.cancelCallBack();
        Leanplum.removeVariablesChangedHandler(variablesChangedCallback);
        super.onDestroy();
    }

    /**
     * Any failure, such as a cast error or a missing tracker, is printed and swallowed, so screen
     * tracking cannot stop the activity from resuming.
     */
    private void googleAnalytics() {
        try {
            JalvaNexApplication application = (JalvaNexApplication) getApplication();
            Tracker tracker = application.getDefaultTracker();
            tracker.setScreenName("SCREEN_LOGIN");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());

        } catch (final Exception e) {
            e.printStackTrace();
        }


    }
    @Override
    public void onResume() {
        googleAnalytics();
        super.onResume();
    }

}
