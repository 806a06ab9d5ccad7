/*
 * Verification screen for a phone number. The code can come from typing or from an in-app
 * "SmsListener" broadcast, and each change to the field is passed to the presenter for checking.
 * The presenter is reused from PresenterHolder when one is held, and it receives the launch
 * extras. It also drives the view through the contract methods: setting up the input, showing
 * errors, starting registration and showing the success fragment. onDestroy unregisters the
 * receiver and cancels the presenter's callbacks.
 */
package com.jalvanex.consumer.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.databinding.ActivityVerifySmsBinding;
import com.jalvanex.consumer.gcm.RegistrationIntentService;
import com.jalvanex.consumer.listener.EditTextFocusChangeListener;
import com.jalvanex.consumer.mvp.contracts.VerifySmsMvp;
import com.jalvanex.consumer.mvp.presenters.VerifySmsPresenter;
import com.jalvanex.consumer.ui.fragments.RegisterCompleteFragment;
import com.jalvanex.consumer.utils.PresenterHolder;
import com.jalvanex.consumer.utils.ScreenUtils;
import com.jalvanex.consumer.utils.SupportUtils;

public class VerifySmsActivity extends BaseActivity implements VerifySmsMvp.View, EditTextFocusChangeListener.onFocusChangeListener {

    private VerifySmsMvp.Presenter presenter;
    private EditTextFocusChangeListener mEditTextFocusChangeListener;
    private ActivityVerifySmsBinding binding;

    /**
     * Fills the code field from the broadcast's "SMS_VERIFICATION_CODE_EXTRA". Because setText
     * fires the text watcher, a received code is checked right away.
     */
    private BroadcastReceiver smsMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (binding.etVerificationCode != null && bundle != null) {
                binding.etVerificationCode.setText(bundle.getString("SMS_VERIFICATION_CODE_EXTRA"));
            }
        }
    };

    private TextWatcher verifySmsTechWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every edit, including text set by the SMS receiver, so the presenter sees
            // each partial code.
            presenter.verifyVerificationCode(s);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVerifySmsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setPresenter();
        // RECEIVER_NOT_EXPORTED means broadcasts from other apps are not delivered to this
        // receiver. onDestroy removes it.
        ContextCompat.registerReceiver(this, smsMessageReceiver, new IntentFilter("SmsListener"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        //Set the custom toolbar
        setSupportActionBar(binding.customActionBar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
        }
        // The presenter gets the launch extras, which may be null.
        presenter.initView(getIntent().getExtras());
    }

    @Override
    public void initView() {
        binding.customActionBar.tvAbTitle.setText(getString(R.string.dialog_title_verify_phone));
        binding.etVerificationCode.addTextChangedListener(verifySmsTechWatcher);
        // Reports focus changes on the code field to onFocusChange, which passes them to the
        // presenter. showSuccessFragment and onDestroy use it to clear focus.
        mEditTextFocusChangeListener = new EditTextFocusChangeListener(this, binding.etVerificationCode);
        // false asks for the first code, and the resend button below asks again with true.
        presenter.getVerificationCode(false);
        binding.btnResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getVerificationCode(true);
            }
        });
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void setPresenter() {
        // Reuses the presenter kept in PresenterHolder and reattaches this view; otherwise a new
        // one is built.
        presenter = PresenterHolder.getInstance().getPresenter(VerifySmsMvp.Presenter.class);
        if (presenter != null) {
            presenter.attachView(this);
        } else {
            presenter = new VerifySmsPresenter(this, this);
        }
    }

    @Override
    public void startRegistrationService() {
        // If Google Play Services are unavailable, registration is skipped without any notice.
        if (SupportUtils.isGooglePlayServicesAvailable(this)) {
            // Start IntentService to register this application with GCM.
            Intent intent = new Intent(this, RegistrationIntentService.class);
            startService(intent);
        }
    }

    @Override
    public void showSuccessFragment() {
        // Clears focus and hides the action bar before the completion fragment takes over the
        // container, so the success page appears without the toolbar.
        mEditTextFocusChangeListener.clearFocus();
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        loadFragment(R.id.layout_verify_sms_container, new RegisterCompleteFragment(), null, false, null);
    }

    @Override
    public void showVerificationCodeError(String errorMessage) {
        // Focus is requested first, so the error is shown on the field the user is looking at.
        binding.etVerificationCode.requestFocus();
        binding.etVerificationCode.setError(errorMessage);
    }

    @Override
    protected String getStateName() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Unregisters the SMS receiver and clears the input focus.
     */
    @Override
    public void onDestroy() {
        if (null != smsMessageReceiver) {
            // Pairs with the registration in onCreate.
            unregisterReceiver(smsMessageReceiver);
        }
        if (null != mEditTextFocusChangeListener) {
            mEditTextFocusChangeListener.clearFocus();
        }
        // Cancels the presenter's pending callbacks before the activity is destroyed.
        presenter.cancelCallBack();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            //Hide keyboard before navigating back
            ScreenUtils.hideSoftKeyboard(this);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        presenter.onTextInputFocusChanged(view, hasFocus);
    }
}
