/*
 * Shows the signed-in account's details and sends each settings row to its screen or link. Edit
 * profile, change password and language open their own screens, and the information rows call the
 * presenter, with openLink opening a titled URL. onCreate asks for the app version once, while
 * onResume asks for the profile each time and displayUserProfile fills it in. Sign out first shows
 * a confirmation alert; its Yes, recognised by SIGN_OUT_CONFIRMATION_REQUEST, calls
 * presenter.onUserLogout, and redirectToSignUp restarts at the landing screen.
 */
package com.jalvanex.consumer.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.databinding.ActivitySettingBinding;
import com.jalvanex.consumer.mvp.contracts.SettingMvp;
import com.jalvanex.consumer.mvp.models.GetAccountInfoResponseModel;
import com.jalvanex.consumer.mvp.presenters.SettingPresenter;
import com.jalvanex.consumer.utils.DialogHelper;
import com.jalvanex.consumer.utils.PresenterHolder;
import com.jalvanex.consumer.utils.SupportUtils;

/**
 * Account settings: the profile (refreshed on every resume, so an edit shows on return), edit
 * profile, change password, language, the information links, the app version and sign out.
 */
public class SettingActivity extends BaseActivity implements SettingMvp.View, DialogHelper.DialogListener {

    /**
     * Identifies the sign-out confirmation in onPositiveButtonClicked.
     */
    static final int SIGN_OUT_CONFIRMATION_REQUEST = 310;

    private SettingMvp.Presenter presenter;
    private ActivitySettingBinding binding;

    @Override
    protected Class[] getPresenters() {
        return new Class[]{SettingMvp.Presenter.class};
    }

    @Override
    public void setPresenter() {
        // A presenter already held by PresenterHolder is reattached to this view; otherwise a new
        // SettingPresenter is built from this activity.
        presenter = PresenterHolder.getInstance().getPresenter(SettingMvp.Presenter.class);
        if (presenter != null)
            presenter.attachView(this);
        else
            presenter = new SettingPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setPresenter();
        initToolbar();
        initViews();
        // Asked once here, unlike the profile, which onResume requests on each return.
        presenter.setAppVersion();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.fetchUserProfile();
    }

    private void initToolbar() {
        setSupportActionBar(binding.customActionBar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.customActionBar.tvAbTitle.setText(getString(R.string.text_settings));
    }

    private void initViews() {
        binding.ibEditProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditProfileActivity.startActivity(SettingActivity.this);
            }
        });

        binding.btnChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, ChangePasswordActivity.class));
            }
        });

        binding.rlLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LanguageSettingActivity.startActivity(SettingActivity.this);
            }
        });

        binding.rlLikeUsFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openFaceBookLink();
            }
        });

        binding.rlPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openPrivacyLink();
            }
        });

        binding.rlTermCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openTermsAndCondition();
            }
        });

        binding.rlWebsite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openWebSiteLink();
            }
        });

        binding.btnSignOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is signed out yet; the user must confirm with Yes, and this activity as
                // listener receives the press.
                DialogHelper.getInstance().showAlert(SettingActivity.this, SIGN_OUT_CONFIRMATION_REQUEST,
                        getString(R.string.dialog_title_confirmation),
                        getString(R.string.message_sign_out_confirmation),
                        true,
                        getString(R.string.button_yes),
                        getString(R.string.button_no),
                        SettingActivity.this);
            }
        });
    }

    @Override
    public void displayUserProfile(GetAccountInfoResponseModel accountInfo) {
        // When isActive() is false or no account data came back, the views keep what they already
        // show.
        if (!isActive() || accountInfo == null) {
            return;
        }
        binding.tvUserName.setText(accountInfo.getName());
        binding.tvUserEmail.setText(accountInfo.getEmail());
        binding.tvUserContact.setText(accountInfo.getPhone());
        // A passwordless account (phone or Facebook sign-in) has no password to change.
        binding.btnChangePassword.setVisibility(accountInfo.isPasswordless() ? View.GONE : View.VISIBLE);
        // With no photo URL the current picture stays; otherwise Glide loads the URL cropped to a
        // circle.
        if (accountInfo.getPhotoUrl() != null && !accountInfo.getPhotoUrl().isEmpty()) {
            Glide.with(this)
                    .load(accountInfo.getPhotoUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(binding.ivProfilePic);
        }
    }

    @Override
    public void displayAppVersion(String versionName) {
        binding.tvAppVer.setText(versionName);
    }

    /**
     * type is the string resource of the link's title.
     */
    @Override
    public void openLink(int type, String linkUrl) {
        // type is a string resource id, resolved here into the title passed with the URL.
        SupportUtils.openURL(this, getString(type), linkUrl);
    }

    @Override
    public void redirectToSignUp() {
        Intent intent = new Intent(this, LoginLandingActivity.class);
        // Signed out: nothing of the signed-in task stays behind the landing screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // Also ends this screen, after the cleared task has been started on the landing screen.
        finish();
    }

    @Override
    public void showError(String error) {
        // Errors here use a dismiss-only alert rather than the toast used by the report screens.
        DialogHelper.getInstance().showAlert(this, DialogHelper.SIMPLE_OK,
                getString(R.string.title_sorry),
                error,
                true,
                getString(R.string.button_ok),
                null,
                null);
    }

    @Override
    public void onPositiveButtonClicked(DialogHelper dialogHelper, DialogInterface dialogInterface, int i, int requestCode) {
        dialogHelper.closeDialog();
        // Only the sign-out alert passes this activity as listener; any other request code just
        // closes the dialog.
        if (requestCode == SIGN_OUT_CONFIRMATION_REQUEST) {
            presenter.onUserLogout();
        }
    }

    @Override
    public void onNegativeButtonClicked(DialogHelper dialogHelper, DialogInterface dialogInterface, int i, int requestCode) {
        dialogHelper.closeDialog();
    }

    @Override
    public void onDestroy() {
        // The presenter's callbacks are cancelled before super.onDestroy runs.
        presenter.cancelCallBack();
        super.onDestroy();
    }
}
