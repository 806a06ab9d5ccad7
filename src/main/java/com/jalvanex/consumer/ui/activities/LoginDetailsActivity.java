/*
 * Collects a login account in one of three modes: phone number with a country picker, email, or
 * email plus password with forgot-password. The presenter chooses the mode from the launch extras.
 * Each init method attaches the shared text watcher and a focus listener to its own field, so the
 * confirm button follows that field's content. Confirm and forgot-password clicks go to the
 * presenter, which uses the view methods below to read input and to move on. It can go to sign-up,
 * to login, to SMS verification, or show the completion fragment. The selected country name code
 * and phone code are kept in the presenter and updated from the picker result.
 */
package com.jalvanex.consumer.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.facebook.login.LoginManager;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.databinding.ActivityLoginDetailsBinding;
import com.jalvanex.consumer.gcm.RegistrationIntentService;
import com.jalvanex.consumer.listener.EditTextFocusChangeListener;
import com.jalvanex.consumer.mvp.contracts.LoginDetailsMvp;
import com.jalvanex.consumer.mvp.models.Country;
import com.jalvanex.consumer.mvp.models.RegisterRequestModel;
import com.jalvanex.consumer.mvp.presenters.LoginDetailsPresenter;
import com.jalvanex.consumer.ui.fragments.RegisterCompleteFragment;
import com.jalvanex.consumer.ui.widgets.CountryPickerView;
import com.jalvanex.consumer.utils.DialogHelper;
import com.jalvanex.consumer.utils.PresenterHolder;
import com.jalvanex.consumer.utils.ScreenUtils;
import com.jalvanex.consumer.utils.SupportUtils;

import org.parceler.Parcels;

public class LoginDetailsActivity extends BaseActivity implements LoginDetailsMvp.View, EditTextFocusChangeListener.onFocusChangeListener {

    private LoginDetailsMvp.Presenter presenter;
    private EditTextFocusChangeListener mEditTextFocusChangeListener;
    private ActivityLoginDetailsBinding binding;

    /**
     * Shared by whichever field the active mode registered it on. An empty field disables confirm,
     * and one or more characters enable it. It reacts only to edits, so the button's state before
     * the first keystroke comes from the layout.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence inputText, int start, int before, int count) {
            if (inputText.length() == 0)
                enableButtonConfirm(false);
            else
                enableButtonConfirm(true);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setPresenter();
        // The extras may be null when the activity is started without any.
        presenter.initView(getIntent().getExtras());
        // Seeds the presenter with the country the picker widget shows now, so a number can be
        // checked before the user opens the picker.
        presenter.setSelectedCountryCode(binding.ccp.getCountry().getNameCode());
        presenter.setSelectedCountryPhoneCode(binding.ccp.getCountry().getPhoneCode());
        setSupportActionBar(binding.customActionBar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
        }
        setupView();
    }

    @Override
    protected String getStateName() {
        return null;
    }

    private void setupView() {

        binding.ccp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker on the current selection; the result comes back through
                // onActivityResult under the same request code.
                CountryCodePickerActivity.launchActivity(LoginDetailsActivity.this, presenter.getSelectedCountryCode(), CountryPickerView.REQUEST_CODE_COUNTRY_PICKER);
            }
        });

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onConfirmClicked();
            }
        });

        binding.btnForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScreenUtils.hideSoftKeyboard(LoginDetailsActivity.this);
                presenter.forgotPasswordClicked();
            }
        });

    }

    @Override
    public void setPresenter() {
        presenter = PresenterHolder.getInstance().getPresenter(LoginDetailsMvp.Presenter.class);
        if(presenter != null){
            presenter.attachView(this);
        }
        else{
            presenter = new LoginDetailsPresenter(this,this);
        }
    }

    @Override
    public String getAccount() {
        // Chosen by visibility. A visible phone layout gives the raw typed number without its
        // country code. Otherwise a visible email field gives the email, and if neither is visible
        // the result is null.
        if (binding.layoutEdittextPhone.getVisibility() == View.VISIBLE) {
            return binding.etPhone.getText().toString();
        } else if (binding.etEmail.getVisibility() == View.VISIBLE) {
            return binding.etEmail.getText().toString();
        }
        return null;
    }

    @Override
    public void showError(String errorMessage) {
        if (isActive()) {
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void clearInputTextFocus() {
        // Requires one of the init methods to have created the listener; onDestroy checks for null
        // before calling this.
        mEditTextFocusChangeListener.clearFocus();
    }

    @Override
    public void initPhoneLoginDetail() {
        binding.customActionBar.tvAbTitle.setText(getString(R.string.text_phone_no));
        binding.tvLabelLoginDetails.setText(getString(R.string.message_please_enter_number));
        // These visibilities are what getAccount and checkForExistence test to tell phone mode
        // from email mode.
        binding.layoutEdittextPhone.setVisibility(View.VISIBLE);
        binding.etEmail.setVisibility(View.GONE);
        binding.etPhone.addTextChangedListener(mTextWatcher);
        mEditTextFocusChangeListener = new EditTextFocusChangeListener(this, binding.etPhone);
        binding.etPhone.requestFocus();
    }

    @Override
    public void initEmailLoginDetail() {
        // Unlike the phone mode, no visibilities are changed here; the watcher and focus listener
        // go on the email field.
        binding.customActionBar.tvAbTitle.setText(getString(R.string.text_email));
        binding.etEmail.addTextChangedListener(mTextWatcher);
        mEditTextFocusChangeListener = new EditTextFocusChangeListener(this, binding.etEmail);
        binding.etEmail.requestFocus();
    }

    @Override
    public void initEmailPasswordLoginDetails(String emailValue) {
        binding.customActionBar.tvAbTitle.setText(getString(R.string.button_login));
        // The known email is shown but locked. The watcher goes on the password field only, so
        // confirm tracks the password.
        binding.etEmail.setText(emailValue);
        binding.etEmail.setEnabled(false);

        binding.etPassword.setVisibility(View.VISIBLE);
        binding.btnForgetPassword.setVisibility(View.VISIBLE);
        binding.btnConfirm.setText(getString(R.string.button_login));

        binding.etPassword.addTextChangedListener(mTextWatcher);
        mEditTextFocusChangeListener = new EditTextFocusChangeListener(this, binding.etPassword);
        binding.etPassword.requestFocus();
    }

    @Override
    public void enableButtonConfirm(boolean enable) {
        // The button's state is changed only when it differs from the requested one.
        if (enable) {
            if (!binding.btnConfirm.isEnabled())
                binding.btnConfirm.setEnabled(true);
        } else {
            if (binding.btnConfirm.isEnabled())
                binding.btnConfirm.setEnabled(false);
        }
    }

    @Override
    public void showInvalidPhone(String message) {
        binding.etPhone.setError(message);
    }

    @Override
    public void showInvalidEmail(String message) {
        binding.etEmail.setError(message);
    }

    @Override
    public void startActivityIntent(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void noAccountExist(RegisterRequestModel model) {
        // The presenter builds the next screen's intent; startActivityIntent is the view method
        // that launches an intent.
        presenter.getSignUpDetailsIntent(this, model);
    }

    @Override
    public void emailAccountExist(String email) {
        presenter.getLogInDetailsIntent(this, email);
    }

    @Override
    public void phoneNumberExist(String phoneNumber) {
        presenter.getVerifySMSCodeIntent(this, phoneNumber);
    }

    @Override
    public void startRegistrationService() {
        // The GCM registration service is started only when Google Play services are available;
        // otherwise nothing is registered.
        if (SupportUtils.isGooglePlayServicesAvailable(this)) {
            // Start IntentService to register this application with GCM.
            Intent intent = new Intent(this, RegistrationIntentService.class);
            startService(intent);
        }
    }

    @Override
    public void loginSuccess() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // The action bar is hidden first so the completion fragment fills the login container
        // alone.
        loadFragment(R.id.layout_login_details_container,
                new RegisterCompleteFragment(),
                null, false, null);
    }

    @Override
    public void displayAccountNotExist(String error) {
        binding.etEmail.setError(error);
        binding.etEmail.requestFocus();
    }

    @Override
    public void displayInvalidPassword(String error) {
        binding.etPassword.setError(error);
        binding.etPassword.requestFocus();
    }

    @Override
    public void checkForExistence() {
        // Phone mode builds a full number from the selected country code and the typed digits. It
        // uses SupportUtils.getFullThaiPhoneNumber when the presenter holds no code. Email mode
        // sends only the email, and each branch passes null for the other kind of account.
        if (binding.layoutEdittextPhone.getVisibility() == View.VISIBLE) {
            String phoneWithCode;
            String countryCode = presenter.getSelectedCountryCode();
            if (countryCode == null) {
                phoneWithCode = SupportUtils.getFullThaiPhoneNumber(binding.etPhone.getText().toString());
            } else {
                phoneWithCode = SupportUtils.getFullPhoneNumber(countryCode, binding.etPhone.getText().toString());
            }
            presenter.checkAccountExistence("phone",
                    phoneWithCode,
                    null);
        } else {
            presenter.checkAccountExistence("email",
                    null,
                    binding.etEmail.getText().toString());
        }
    }

    @Override
    public void proceedToLogin() {
        // The password must be stored in the presenter before login() is called.
        presenter.setLoginPassword(binding.etPassword.getText().toString());
        presenter.login();
    }

    @Override
    public void resetPasswordSuccess() {
        DialogHelper messageDialog = DialogHelper.getInstance();
        // A single close button with no listener, so the dialog only informs.
        messageDialog.showAlert(this,
                DialogHelper.SIMPLE_OK,
                getString(R.string.dialog_title_information),
                getString(R.string.message_recover_password_email_sent),
                true,
                getString(R.string.button_close),
                null,
                null);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // On the up button the keyboard is hidden and any Facebook login session is logged out.
        // Exceptions are only printed, so default handling still runs.
        switch (item.getItemId()) {
            case android.R.id.home:
                ScreenUtils.hideSoftKeyboard(this);
                try {
                    LoginManager.getInstance().logOut();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return super.onOptionsItemSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        try {
            // Back also logs out of Facebook, and errors are printed rather than blocking
            // navigation.
            LoginManager.getInstance().logOut();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Focus is cleared only if a mode set up the listener; the presenter's callbacks are then
        // cancelled before super.onDestroy.
        if (mEditTextFocusChangeListener != null)
            clearInputTextFocus();
        presenter.cancelCallBack();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including return from the country picker or a later screen.
        presenter.setUserState();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        presenter.onTextInputFocusChanged(v, hasFocus);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data and an unwrapped country changes anything, and a cancelled
        // picker keeps the previous selection. The widget and both presenter codes are updated
        // together, so the next checkForExistence uses the new code.
        if (requestCode == CountryPickerView.REQUEST_CODE_COUNTRY_PICKER && resultCode == RESULT_OK) {
            if (data != null) {
                Country country = Parcels.unwrap(data.getParcelableExtra("EXTRA_COUNTRY"));
                if (country != null) {
                    binding.ccp.setCountry(country);
                    presenter.setSelectedCountryCode(country.getNameCode());
                    presenter.setSelectedCountryPhoneCode(country.getPhoneCode());
                }
            }
        }
    }

}
