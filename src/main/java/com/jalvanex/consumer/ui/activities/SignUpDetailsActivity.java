/*
 * Collects sign-up details in one of three modes (social account, email or phone) and hands
 * validation and registration to a SignUpDetailsMvp presenter. onCreate fetches or builds the
 * presenter, gives it the intent extras, and fills in default country codes. Each of the three
 * init*SignUpView methods sets up one mode: it hides the inputs that mode does not use and
 * attaches text watchers that keep the sign-up button enabled only while the visible mandatory
 * fields hold text. Submitting calls onFormSubmit; validateFormComplete then sends every field's
 * text to updateRegisterModel, and updateRegisterModelComplete chooses SMS verification or direct
 * registration. A country chosen in the picker activity comes back through onActivityResult and is
 * stored in the presenter.
 */
package com.jalvanex.consumer.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.databinding.ActivitySignUpDetailsBinding;
import com.jalvanex.consumer.gcm.RegistrationIntentService;
import com.jalvanex.consumer.listener.EditTextFocusChangeListener;
import com.jalvanex.consumer.mvp.contracts.SignUpDetailsMvp;
import com.jalvanex.consumer.mvp.models.Country;
import com.jalvanex.consumer.mvp.presenters.SignUpDetailsPresenter;
import com.jalvanex.consumer.ui.fragments.RegisterCompleteFragment;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.jalvanex.consumer.utils.PresenterHolder;
import com.jalvanex.consumer.utils.ScreenUtils;
import com.jalvanex.consumer.utils.SupportUtils;
import com.jalvanex.consumer.utils.TextViewLinkHandler;

import org.parceler.Parcels;

/**
 * This activity will
 * 1. Check the mode of sign up, if it is from Social Media
 * hide the password field and show values for selected fields
 * from the social account into respective views.
 * Validate and register the customer accordingly
 */
public class SignUpDetailsActivity extends BaseActivity implements SignUpDetailsMvp.View,
        EditTextFocusChangeListener.onFocusChangeListener {

    /**
     * Request code that onActivityResult matches to recognise the country picker's reply; replies
     * under any other code are ignored there.
     */
    private static final int COUNTRY_PICKER_REQUEST_CODE = 998;

    private ActivitySignUpDetailsBinding binding;
    /**
     * Assigned in setPresenter, either reused from PresenterHolder with this view attached or
     * newly built; onCreate calls setPresenter before any other use of the presenter.
     */
    private SignUpDetailsMvp.Presenter presenter;
    /**
     * Set only by the init*SignUpView methods, so clearInputFocus and showSuccessFragment expect
     * one of those to have run; onDestroy checks it for null first.
     */
    private EditTextFocusChangeListener mEditTextFocusChangeListener;

    /**
     * Watches phone and email. Each change first disables sign up, so a change that passes neither
     * check below leaves it off. It is re-enabled when every visible mandatory field is filled and
     * the changed text is non-empty or the phone field is shown.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            enableButtonConfirm(false);
            // Example: in email mode with user name and password filled, typing 5 into phone gives
            // length 1 and isFieldFilled true, so the button turns on. Deleting that digit gives
            // length 0; the phone input is visible, but isFieldFilled now fails on the empty
            // phone, so the button stays off.
            if (s.length() > 0 && isFieldFilled()) {
                enableButtonConfirm(true);
            } else if (binding.etPhone.getVisibility() == View.VISIBLE
                    && isFieldFilled()) {
                enableButtonConfirm(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Watches user name and password. Unlike textWatcher, it has no phone fallback: emptying the
     * changed field always disables sign up, and otherwise the button follows isFieldFilled.
     */
    private TextWatcher mandatoryFieldWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                if (isFieldFilled()) {
                    binding.btnSignup.setEnabled(true);
                } else {
                    binding.btnSignup.setEnabled(false);
                }
            } else {
                binding.btnSignup.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected String getStateName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySignUpDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setPresenter();
        setSupportActionBar(binding.customActionBar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
        }
        // Only a null code is filled from the picker view's current country, so a country code the
        // presenter already holds is not overwritten here.
        presenter.initView(getIntent().getExtras());
        if (presenter.getSelectedCountryCode() == null) {
            presenter.setSelectedCountryCode(binding.ccp.getCountry().getNameCode());
        }
        if (presenter.getSelectedPhoneCode() == null) {
            presenter.setSelectedCountryPhoneCode(binding.ccp.getCountry().getPhoneCode());
        }
        presenter.getTermsAndConditionsLink(this);
        setupView();

    }

    private void setupView() {
        binding.ccp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the presenter's current country code along; the chosen country returns in
                // onActivityResult under COUNTRY_PICKER_REQUEST_CODE.
                CountryCodePickerActivity.launchActivity(SignUpDetailsActivity.this,
                        presenter.getSelectedCountryCode(), COUNTRY_PICKER_REQUEST_CODE);
            }
        });
        binding.btnSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScreenUtils.hideSoftKeyboard(SignUpDetailsActivity.this);
                presenter.onFormSubmit();
            }
        });
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void setPresenter() {
        // A presenter kept in PresenterHolder is reattached to this new activity instance;
        // otherwise a new one is built, with this activity passed for both constructor arguments.
        presenter = PresenterHolder.getInstance().getPresenter(SignUpDetailsMvp.Presenter.class);
        if (presenter != null) {
            presenter.attachView(this);
        } else {
            presenter = new SignUpDetailsPresenter(this, this);
        }
    }

    @Override
    public void initSocialMediaSignUpView(String userName, String email, String
            socialMedia) {
        // Social sign-up has no password. User name and email are prefilled only when the account
        // supplied non-empty values.
        binding.etPassword.setVisibility(View.GONE);
        presenter.getSpannableString(this, socialMedia);

        if (userName != null && !userName.isEmpty()) {
            binding.etUserName.setText(userName);
        }
        if (email != null && !email.isEmpty()) {
            binding.etEmail.setText(email);
        }

        binding.etUserName.addTextChangedListener(mandatoryFieldWatcher);
        // The phone layout stays visible only when OTP login is on. When it is hidden,
        // getPhoneNumber returns null and isFieldFilled skips the phone check.
        if (PreferenceHelper.isToggleLoginByOtp()) {
            binding.etPhone.addTextChangedListener(textWatcher);
        } else {
            binding.layoutEdittextPhone.setVisibility(View.GONE);
        }
        binding.etPhone.addTextChangedListener(textWatcher);
        binding.etEmail.addTextChangedListener(textWatcher);
        // The focus listener gets only the inputs this mode uses, with this activity as its
        // listener, so focus changes reach onFocusChange.
        mEditTextFocusChangeListener =
                new EditTextFocusChangeListener(this, binding.etUserName, binding.etPhone,
                        binding.etEmail, binding.etReferrerCode);
    }

    @Override
    public void initEmailSignUpView(String socialMedia) {
        // Email mode hides the email input, so getEmail returns null. User name, password and,
        // when OTP login is on, phone are required.
        binding.etEmail.setVisibility(View.GONE);
        presenter.getSpannableString(this, socialMedia);
        binding.etUserName.addTextChangedListener(mandatoryFieldWatcher);
        if (PreferenceHelper.isToggleLoginByOtp()) {
            binding.etPhone.addTextChangedListener(textWatcher);
        } else {
            binding.layoutEdittextPhone.setVisibility(View.GONE);
        }
        binding.etPassword.addTextChangedListener(mandatoryFieldWatcher);
        mEditTextFocusChangeListener =
                new EditTextFocusChangeListener(this, binding.etUserName, binding.etPhone,
                        binding.etPassword, binding.etReferrerCode);
    }

    @Override
    public void initPhoneSignUpView(String socialMedia) {
        // Phone mode hides both password and the phone layout, which leaves user name as the only
        // field isFieldFilled requires; email is watched by textWatcher.
        binding.etPassword.setVisibility(View.GONE);
        binding.layoutEdittextPhone.setVisibility(View.GONE);
        presenter.getSpannableString(this, socialMedia);
        binding.etUserName.addTextChangedListener(mandatoryFieldWatcher);
        binding.etEmail.addTextChangedListener(textWatcher);
        mEditTextFocusChangeListener =
                new EditTextFocusChangeListener(this, binding.etUserName, binding.etEmail,
                        binding.etReferrerCode);
    }

    /**
     * Returns false at the first visible mandatory field that is empty; hidden inputs are skipped,
     * and email and referrer code are never checked. Phone is judged by its layout's visibility,
     * because the modes hide that layout rather than the input itself. Example: in phone mode with
     * user name ann, the result is true even when every other field is empty.
     */
    private boolean isFieldFilled() {
        if (binding.etUserName.getVisibility() == View.VISIBLE) {
            if (binding.etUserName.getText().toString().isEmpty()) {
                return false;
            }
        }
        if (binding.etPassword.getVisibility() == View.VISIBLE) {
            if (binding.etPassword.getText().toString().isEmpty()) {
                return false;
            }
        }
        if (binding.layoutEdittextPhone.getVisibility() == View.VISIBLE) {
            if (binding.etPhone.getText().toString().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void enableButtonConfirm(boolean isEnable) {
        // Changes the button only when its state differs from the requested one, so repeated calls
        // on every keystroke leave an unchanged button alone.
        if (isEnable) {
            if (!binding.btnSignup.isEnabled()) {
                binding.btnSignup.setEnabled(true);
            }
        } else {
            if (binding.btnSignup.isEnabled()) {
                binding.btnSignup.setEnabled(false);
            }
        }
    }

    @Override
    public void clearInputFocus() {
        mEditTextFocusChangeListener.clearFocus();
    }

    /**
     * Like getEmail and getPassword, this returns null rather than an empty string when the
     * current mode hides the input.
     */
    @Override
    public String getPhoneNumber() {
        if (binding.layoutEdittextPhone.getVisibility() == View.VISIBLE) {
            return binding.etPhone.getText().toString();
        }
        return null;
    }

    @Override
    public String getEmail() {
        if (binding.etEmail.getVisibility() == View.VISIBLE) {
            return binding.etEmail.getText().toString();
        }
        return null;
    }

    @Override
    public String getPassword() {
        if (binding.etPassword.getVisibility() == View.VISIBLE) {
            return binding.etPassword.getText().toString();
        }
        return null;
    }

    @Override
    public void initSignUpToolbarView(String headline) {
        binding.customActionBar.tvAbTitle.setText(headline);
    }

    @Override
    public void initTnC(String tnc) {
        // The terms text is parsed as HTML, and the movement method set next lets the links inside
        // it respond to taps.
        binding.tvwTnc.setText(SupportUtils.fromHtml(tnc));
        binding.tvwTnc.setMovementMethod(TextViewLinkHandler.getInstance());
    }

    @Override
    public void prefillReferralCode(String code) {
        // The code is announced in a toast and also written into the referrer field.
        Toast.makeText(this, String.format(getString(R.string.message_referral_auto_fill), code),
                Toast.LENGTH_LONG).show();
        binding.etReferrerCode.setText(code);
    }

    @Override
    public void updateTextLabel(SpannableString string) {
        binding.tvwSignUpLabel.setText(string);
    }

    @Override
    public void showInvalidPhone(String message) {
        // Each showInvalid* method moves focus to its input before setting the error, so the error
        // is shown on that field.
        binding.etPhone.requestFocus();
        binding.etPhone.setError(message);
    }

    @Override
    public void showInvalidEmail(String message) {
        binding.etEmail.requestFocus();
        binding.etEmail.setError(message);
    }

    @Override
    public void showInvalidReferrerCode(String message) {
        binding.etReferrerCode.requestFocus();
        binding.etReferrerCode.setError(message);
    }

    @Override
    public void showInvalidPassword(String message) {
        binding.etPassword.requestFocus();
        binding.etPassword.setError(message);
    }

    @Override
    public void validateFormComplete() {
        // After focus is cleared, the text of every input is sent, including inputs the mode
        // hides. Hidden fields therefore arrive as their current, usually empty, text rather than
        // the null the getters return.
        clearInputFocus();
        presenter.updateRegisterModel(binding.etUserName.getText().toString(),
                binding.etPhone.getText().toString(),
                binding.etEmail.getText().toString(),
                binding.etPassword.getText().toString(),
                binding.etReferrerCode.getText().toString());
    }

    @Override
    public void updateRegisterModelComplete() {
        // With OTP login on, the presenter gets this activity to set up SMS verification, and
        // redirectToVerifySMSActivity starts any intent it is handed. Otherwise registration runs
        // straight away. Progress is hidden right after either call.
        if (PreferenceHelper.isToggleLoginByOtp()) {
            presenter.getVerifySMSCodeIntent(this);
        } else {
            presenter.register();
        }
        hideProgress();
    }

    @Override
    public void redirectToVerifySMSActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button also hides the keyboard; the base class still handles the item.
        if (item.getItemId() == android.R.id.home) {
            ScreenUtils.hideSoftKeyboard(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.setUserState();
    }

    @Override
    public void onDestroy() {
        // Focus is cleared only when a mode created the listener; cancelCallBack runs before the
        // base class's teardown.
        if (mEditTextFocusChangeListener != null) {
            clearInputFocus();
        }
        presenter.cancelCallBack();
        super.onDestroy();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Forwards each focus change, together with the view concerned, to the presenter.
        presenter.onTextInputFocusChanged(v, hasFocus);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK reply from the country picker is handled, so a cancelled picker, a missing
        // intent or an empty unwrapped value leaves the current country. The picker view and both
        // presenter codes are updated together so they stay in step.
        if (requestCode == COUNTRY_PICKER_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                Parcelable parcel = data.getParcelableExtra("EXTRA_COUNTRY");
                Country selectedCountry = Parcels.unwrap(parcel);
                if (selectedCountry != null) {
                    binding.ccp.setCountry(selectedCountry);
                    presenter.setSelectedCountryCode(selectedCountry.getNameCode());
                    presenter.setSelectedCountryPhoneCode(selectedCountry.getPhoneCode());
                }
            }
        }
    }

    /**
     * Starts the registration service only when Google Play Services
     * is available on this device.
     **/
    @Override
    public void startRegistrationService() {
        if (SupportUtils.isGooglePlayServicesAvailable(this)) {
            Intent intent = new Intent(this, RegistrationIntentService.class);
            startService(intent);
        }
    }

    @Override
    public void showSuccessFragment() {
        // Clears focus and hides the toolbar, then loads RegisterCompleteFragment into
        // layout_signup_details_container.
        mEditTextFocusChangeListener.clearFocus();

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        loadFragment(R.id.layout_signup_details_container, new RegisterCompleteFragment(), null,
                false, null);
    }
}
