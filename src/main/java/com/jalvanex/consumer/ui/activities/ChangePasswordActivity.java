/*
 * Screen where a signed-in user changes their password by entering the current and the new one.
 * The button hands both raw strings to the presenter, which decides whether to mark a field as
 * mandatory, report an error or confirm success. Both the success alert and the error alert use
 * this activity as their listener, and the request code given to each alert decides whether its
 * button reaches onPositiveButtonClicked.
 */
package com.jalvanex.consumer.ui.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.databinding.ActivityChangePasswordBinding;
import com.jalvanex.consumer.mvp.contracts.ChangePasswordMvp;
import com.jalvanex.consumer.mvp.presenters.ChangePasswordPresenter;
import com.jalvanex.consumer.utils.DialogHelper;
import com.jalvanex.consumer.utils.PresenterHolder;

public class ChangePasswordActivity extends BaseActivity implements ChangePasswordMvp.View,
        DialogHelper.DialogListener {
    /**
     * Request code for the success alert; its positive button is the path by which the screen
     * closes itself.
     */
    private static int PASSWORD_CHANGE_REQUEST_CODE = 142;
    ChangePasswordMvp.Presenter presenter;
    private ActivityChangePasswordBinding binding;

    @Override
    protected Class[] getPresenters() {
        return new Class[]{ChangePasswordMvp.Presenter.class};
    }

    /**
     * Reuses a presenter kept by PresenterHolder and attaches this view to it; otherwise a new
     * presenter is created.
     */
    @Override
    public void setPresenter() {
        presenter = PresenterHolder.getInstance().getPresenter(ChangePasswordMvp.Presenter.class);
        if (presenter != null)
            presenter.attachView(this);
        else
            presenter = new ChangePasswordPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangePasswordBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setPresenter();
        initViews();
    }

    private void initViews() {
        setSupportActionBar(binding.customActionBar.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
        }

        // The title is upper-cased with the device's default locale, so letter mapping can differ
        // between languages.
        binding.customActionBar.tvAbTitle.setText(getString(R.string.button_change_password).toUpperCase());
        binding.btnChangePassword.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The field text is passed exactly as typed, without trimming, so checking
                        // for blank or invalid input is left to the presenter.
                        String oldPass = binding.etCurrentPassword.getText().toString();
                        String newPass = binding.etNewPassword.getText().toString();
                        presenter.onPasswordSubmit(oldPass, newPass);
                    }
                });
    }

    @Override
    public void displaySuccessfulMessage() {
        // The success alert shows a single OK button, since the negative label is null; pressing
        // it leads to onPositiveButtonClicked, which closes this screen.
        DialogHelper.getInstance().showAlert(this, PASSWORD_CHANGE_REQUEST_CODE,
                getString(R.string.title_information),
                getString(R.string.message_password_changed),
                false,
                getString(R.string.button_ok),
                null,
                this);
    }

    @Override
    public void showCurrentPasswordMandatory() {
        // setError marks the field and shows the mandatory-field message on it; the message stays
        // until the user edits the field or another error replaces it.
        binding.etCurrentPassword.setError(getString(R.string.text_mandatory_field));
    }

    @Override
    public void showNewPasswordMandatory() {
        binding.etNewPassword.setError(getString(R.string.text_mandatory_field));
    }

    @Override
    public void showError(String error) {
        // SIMPLE_OK: the alert's button only closes it and never reaches this screen's listener,
        // so confirming an error leaves the screen open.
        DialogHelper.getInstance().showAlert(this, DialogHelper.SIMPLE_OK,
                getString(R.string.title_sorry),
                error,
                false,
                getString(R.string.button_ok),
                null,
                this);
    }

    /**
     * The request code is not checked: any alert that reaches this listener closes itself and then
     * ends the activity.
     */
    @Override
    public void onPositiveButtonClicked(DialogHelper dialog, DialogInterface dialogInterface, int position, int REQ) {
        dialog.closeDialog();
        finish();
    }

    @Override
    public void onNegativeButtonClicked(DialogHelper dialog, DialogInterface dialogInterface, int position, int REQ) {

    }
}
