/*
 * Runs the SMS code check for a profile edit and reports success back to the screen that opened
 * it. The edit request arrives as a Parcels-wrapped extra and goes to the presenter in onCreate,
 * before the receiver, toolbar and views are set up. initView then asks the presenter for the
 * first code. A code can be typed or can arrive by a broadcast with action "SmsListener". That
 * broadcast writes into the same field, so either way the TextWatcher passes the text to the
 * presenter. A RESULT_OK from CompleteEditProfileActivity makes this screen return RESULT_OK and
 * finish.
 */
package com.jalvanex.consumer.ui.activities;

import android.app.Activity;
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
import com.jalvanex.consumer.listener.EditTextFocusChangeListener;
import com.jalvanex.consumer.mvp.contracts.EditProfileOTPMvp;
import com.jalvanex.consumer.mvp.models.EditProfileRequestModel;
import com.jalvanex.consumer.mvp.presenters.EditProfileOTPPresenter;
import com.jalvanex.consumer.utils.ScreenUtils;

import org.parceler.Parcels;

public class EditProfileOTPActivity extends BaseActivity implements EditProfileOTPMvp.View, EditTextFocusChangeListener.onFocusChangeListener {
    /**
     * Key that startActivity writes the wrapped request under and onCreate reads it back from, so
     * both must use the same value.
     */
    private static String ACCOUNT_INFO_EXTRA = "ACCOUNT_INFO_EXTRA";
    private ActivityVerifySmsBinding binding;
    private EditProfileOTPMvp.Presenter presenter;
    private EditTextFocusChangeListener mEditTextFocusChangeListener;

    /*
     * Get code by TextWatcher
     */
    private TextWatcher verifySmsTechWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(final CharSequence s, int start, int before, int count) {
            // Runs on every change to the field, including the setText from the receiver, and
            // passes the whole current text each time; judging whether the code is complete is
            // left to the presenter.
            presenter.verifyVerificationCode(s);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /*
     * Get code by broadcast receiver
     */
    private BroadcastReceiver smsMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            final Bundle bundle = intent.getExtras();
            // A broadcast without extras is ignored; if the bundle lacks
            // "SMS_VERIFICATION_CODE_EXTRA", getString returns null and that null is what goes to
            // setText.
            if (binding.etVerificationCode != null && bundle != null) {
                binding.etVerificationCode.setText(bundle.getString("SMS_VERIFICATION_CODE_EXTRA"));
            }
        }
    };

    /**
     * Started for result with EditProfileActivity.REQUEST_EDIT_PROFILE_OTP, so the RESULT_OK set
     * in finishWithSuccess reaches the caller's onActivityResult under that code.
     */
    public static void startActivity(Activity activity, EditProfileRequestModel requestModel) {
        Intent intent = new Intent(activity, EditProfileOTPActivity.class);
        intent.putExtra(ACCOUNT_INFO_EXTRA, Parcels.wrap(requestModel));
        activity.startActivityForResult(intent, EditProfileActivity.REQUEST_EDIT_PROFILE_OTP);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVerifySmsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The presenter must exist before setRequestModel here and before initView, which calls
        // getVerificationCode on it.
        setPresenter();
        EditProfileRequestModel requestModel = Parcels.unwrap(getIntent().getParcelableExtra(ACCOUNT_INFO_EXTRA));
        presenter.setRequestModel(requestModel);
        // RECEIVER_NOT_EXPORTED limits this receiver to broadcasts from this app; the registration
        // is paired with unregisterReceiver in onDestroy.
        ContextCompat.registerReceiver(this, smsMessageReceiver, new IntentFilter("SmsListener"), ContextCompat.RECEIVER_NOT_EXPORTED);

        initToolbar();
        initView();
        // onResume calls setUserState too, so on first launch it runs twice: once here and once
        // when onResume follows onCreate.
        presenter.setUserState();
    }

    private void initToolbar() {
        this.setSupportActionBar(binding.customActionBar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
        }
        binding.customActionBar.tvAbTitle.setText(getString(R.string.dialog_title_verify_phone));
    }

    public void initView() {
        binding.etVerificationCode.addTextChangedListener(verifySmsTechWatcher);
        // The listener calls back into onFocusChange on this activity. It is kept in a field so
        // onDestroy can clear focus.
        mEditTextFocusChangeListener = new EditTextFocusChangeListener(this, binding.etVerificationCode);
        // The first request passes false, and the resend button passes true; the presenter decides
        // what the flag changes.
        presenter.getVerificationCode(false);

        binding.btnResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getVerificationCode(true);
            }
        });
    }

    @Override
    public void finishWithSuccess() {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void startCompleteProfileActivity() {
        CompleteEditProfileActivity.startActivity(this);
    }

    @Override
    public void showError(String mss) {
        Toast.makeText(this, mss, Toast.LENGTH_LONG).show();
    }

    @Override
    public void setPresenter() {
        // On a fresh onCreate the field is still null, so a new presenter is built; attachView
        // runs only if setPresenter is called again on this instance.
        if (presenter != null) {
            presenter.attachView(this);
        } else {
            presenter = new EditProfileOTPPresenter(this, this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.setUserState();
    }

    @Override
    public void onDestroy() {
        if (smsMessageReceiver != null) {
            unregisterReceiver(smsMessageReceiver);
        }

        if (mEditTextFocusChangeListener != null) {
            mEditTextFocusChangeListener.clearFocus();
        }
        // Pending presenter callbacks are cancelled before super.onDestroy so they do not reach a
        // destroyed view.
        presenter.cancelCallBack();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The keyboard is hidden on toolbar Up before the default handling runs.
            ScreenUtils.hideSoftKeyboard(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFocusChange(View view, boolean isFocus) {
        presenter.onTextInputFocusChanged(view, isFocus);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CompleteEditProfileActivity.REQUEST_COMPLETE_EDIT_PROFILE:
                // Only RESULT_OK from the complete-profile screen passes through; any other result
                // leaves this screen open.
                if (resultCode == RESULT_OK) {
                    finishWithSuccess();
                }
                break;
            default:
                break;
        }
    }
}
