/*
 * Launch screen that converts stored preferences, starts push registration when Play Services is
 * available, and after a one-second delay checks the SMS, location and phone-state permissions
 * before fetching app info. Whether or not permissions are granted, the fetch goes ahead only if
 * GPS is on; otherwise a location settings dialog is shown. SplashPresenter then calls back into
 * this view to show update, maintenance, announcement or error dialogs, or to navigate to sign up,
 * the main screen, a notification target or a deep link. Every dialog reports to
 * onPositiveButtonClicked, which branches on the request code the dialog was shown with.
 */
package com.jalvanex.consumer.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;

import butterknife.ButterKnife;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.gcm.RegistrationIntentService;
import com.jalvanex.consumer.mvp.contracts.SplashMvp;
import com.jalvanex.consumer.mvp.presenters.SplashPresenter;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.DialogHelper;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.jalvanex.consumer.utils.PresenterHolder;
import com.jalvanex.consumer.utils.SupportUtils;

/**
 * This is the launch activity of the application.
 */
public class SplashActivity extends BaseActivity
        implements DialogHelper.DialogListener, SplashMvp.View {

    /**
     * Reused from PresenterHolder or created in setPresenter; onCreate sets it before onNewIntent
     * and onDestroy use it.
     */
    SplashPresenter mSplashPresenter;

    /**
     * The runnable is posted from onStart with a one-second delay and removed in onDestroy. It
     * starts the permission check only while isActive reports true.
     */
    Handler handler = new Handler();
    Runnable fetchAppInfoRunnable = new Runnable() {
        @Override
        public void run() {
            if (isActive()) {
                SplashActivityPermissionsDispatcher.fetchAppInfoWithPermissionCheck(
                        SplashActivity
                        .this);
            }
        }
    };

    @Override
    protected String getStateName() {
        return "Screen_Splash";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setPresenter();
        setContentView(R.layout.splash_screen);
        ButterKnife.bind(this);

        PreferenceHelper.convertSharePreferences();

        // Starts the registration service only when Play Services is available.
        if (SupportUtils.isGooglePlayServicesAvailable(this, false)) {
            startService(new Intent(this, RegistrationIntentService.class));
        }

        // The launching intent goes to the presenter at once; later intents reach it through
        // onNewIntent.
        mSplashPresenter.onNewIntent(getIntent());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again each time the screen comes back to the foreground, so the delayed
        // fetch is posted again then.
        handler.postDelayed(fetchAppInfoRunnable, 1000);
    }

    @Override
    public void fetchAppInfo() {
        fetchAppInfoWithGpsEnabled();
    }

    /**
     * Called by the dispatcher when a requested permission is refused. The fetch still goes ahead,
     * so continuing does not depend on permissions.
     */
    void permissionDenied() {
        fetchAppInfoWithGpsEnabled();
    }

    /**
     * GPS is required: when it is off, the location dialog is shown and nothing is fetched. That
     * dialog's OK opens location settings, and on return onStart schedules the fetch again.
     */
    private void fetchAppInfoWithGpsEnabled() {
        if (!SupportUtils.isGPSEnabled(this)) {
            showLocationSettingsAlert();
        } else {
            mSplashPresenter.onFetchAppInfo();
        }
    }

    /**
     * Keeps the newest intent and passes it on to the presenter.
     *
     * @param newIntent New Intent
     */
    @Override
    public void onNewIntent(Intent newIntent) {
        setIntent(newIntent);
        mSplashPresenter.onNewIntent(newIntent);
    }

    /**
     * Logs the screen density bucket name at error level, or the raw dpi value for densities not
     * listed.
     */
    private void checkScreen() {

        int density = getResources().getDisplayMetrics().densityDpi;
        switch (density) {
            case DisplayMetrics.DENSITY_LOW:
                Log.e("screen resolution", "ldpi");
                break;

            case DisplayMetrics.DENSITY_MEDIUM:
                Log.e("screen resolution", "mdpi");
                break;

            case DisplayMetrics.DENSITY_TV:
                Log.e("screen resolution", "tv");
                break;

            case DisplayMetrics.DENSITY_HIGH:
                Log.e("screen resolution", "hdpi");
                break;

            case DisplayMetrics.DENSITY_420:
                Log.e("screen resolution", "420");
                break;

            case DisplayMetrics.DENSITY_560:
                Log.e("screen resolution", "560");
                break;

            case DisplayMetrics.DENSITY_XHIGH:
                Log.e("screen resolution", "xhdpi");
                break;

            case DisplayMetrics.DENSITY_XXHIGH:
                Log.e("screen resolution", "xxhdpi");
                break;

            case DisplayMetrics.DENSITY_XXXHIGH:
                Log.e("screen resolution", "xxxhdpi");
                break;

            default:
                Log.e("screen resolution", String.valueOf(getResources().getDisplayMetrics()
                        .densityDpi));
        }
    }

    @Override
    public void showAppUpdateDialog() {
        // This dialog cannot be cancelled; its OK opens the store page for this package.
        DialogHelper.getInstance().showAlert(this, Consts.VERSION_UPDATE_DIALOG_REQUEST_CODE, getString(android.R.string
                .dialog_alert_title), getString(R.string.message_new_update), false,
                getString(R.string.button_ok), null, this);
    }

    @Override
    public void showSystemMaintenance() {
        DialogHelper.getInstance().showAlert(this, Consts.SIMPLE_DIALOG_REQUEST_CODE, getString(android.R.string
                .dialog_alert_title), getString(R.string.message_server_maintenance),
                false, getString(R.string.button_ok), null, this);
    }

    @Override
    public void showAnnouncementView(final String announcementMessage) {
        // When the screen was launched by a notification tap, the announcement is skipped and
        // redirectApp runs at once; otherwise OK on the announcement calls redirectApp.
        if (getIntent().getAction() != null && getIntent().getAction().equalsIgnoreCase
                ("NOTIFICATION_CLICKED")) {
            mSplashPresenter.redirectApp();
        } else {
            DialogHelper.getInstance().showAlert(this, Consts.ANNOUNEMENT_DIALOG_REQUEST_CODE,
                    getString(R.string.dialog_title_announcement), announcementMessage,
                    false, getString(R.string.button_ok), null, this);
        }
    }

    @Override
    public void showLocationSettingsAlert() {
        // Any open dialog is closed first, so only the location prompt remains.
        DialogHelper.getInstance().closeDialog();

        String title = getString(R.string.message_location_setting_title);
        String message = getString(R.string.message_location_setting);
        String positiveButton = getString(android.R.string.ok);

        DialogHelper.getInstance().showAlert(this, Consts.LOCATION_SERVICE_DIALOG_REQUEST_CODE, title, message, false,
                positiveButton, null, this);
    }

    @Override
    public void openSignUpScreen() {
        startActivity(new Intent(this, LoginLandingActivity.class));
    }

    @Override
    public void redirectToMainActivity(String type, String url) {
        Intent intent = new Intent(this, MainActivity.class);
        // A non-null type marks a notification launch: type and url travel as extras with action
        // NOTIFICATION_CLICKED, and CLEAR_TOP removes any activities above an existing
        // MainActivity in the task. The splash screen finishes in either case.
        if (type != null) {

            intent.putExtra("NOTIFICATION_EXTRA", type);
            intent.putExtra("NOTIFICATION_ACTION_EXTRA", url);
            intent.setAction("NOTIFICATION_CLICKED");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        startActivity(intent);
        finishCurrentActivity();
    }

    @Override
    public void redirectNotificationIntent(String notificationMessage) {
        SupportUtils.notificationNavigation(this, notificationMessage);
        finishCurrentActivity();
    }


    @Override
    public void openMainScreen() {
        // Does not navigate itself; it passes the current intent's extras and action to the
        // presenter.
        mSplashPresenter.onNotificationIntentAction(getIntent().getExtras(),
                getIntent().getAction());
    }

    @Override
    public void openDeepLinkUri(Uri deepLinkUri) {
        SupportUtils.openDeepLinkUri(this, deepLinkUri);
    }

    @Override
    public void finishCurrentActivity() {
        finish();
    }

    @Override
    public void onNegativeButtonClicked(DialogHelper helper, DialogInterface
            dialog, int which, int requestCode) {
    }

    @Override
    public void onPositiveButtonClicked(DialogHelper helper, DialogInterface
            dialog, int which, int requestCode) {
        // The maintenance dialog and both error dialogs from showError share
        // SIMPLE_DIALOG_REQUEST_CODE, so OK on any of them finishes the splash screen.
        switch (requestCode) {
            case Consts.SIMPLE_DIALOG_REQUEST_CODE:
                //server maintenance dialog
                finish();
                helper.closeDialog();
                break;

            case Consts.VERSION_UPDATE_DIALOG_REQUEST_CODE:
                //app update dialog
                String appPackageName = getPackageName();
                // The market: scheme targets the store app. If no activity handles it, the same
                // page opens over HTTPS instead. The splash screen finishes either way.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://details?id=" + appPackageName)));
                    finish();
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
                            ("https://play.google.com/store/apps/details?id=" +
                                    appPackageName)));
                    finish();
                }
                helper.closeDialog();
                break;

            case Consts.ANNOUNEMENT_DIALOG_REQUEST_CODE:
                //announcement dialog
                helper.closeDialog();
                mSplashPresenter.redirectApp();
                break;

            case Consts.LOCATION_SERVICE_DIALOG_REQUEST_CODE:
                //location setting dialog
                helper.closeDialog();
                // Opens location settings without finishing this screen; the fetch is scheduled
                // again when onStart runs on return.
                startActivity(new Intent(android.provider.Settings
                        .ACTION_LOCATION_SOURCE_SETTINGS));
                break;
        }
    }

    @Override
    protected Class[] getPresenters() {
        return new Class[]{SplashPresenter.class};
    }

    @Override
    public void setPresenter() {
        mSplashPresenter = PresenterHolder.getInstance().getPresenter(SplashPresenter.class);
        if (mSplashPresenter != null) {
            mSplashPresenter.attachView(this);
        } else {
            mSplashPresenter = new SplashPresenter(this, this);
        }
    }

    /**
     * Ignores the given error message.
     * Without network a no-internet message is shown,
     * otherwise a connection failure message.
     */
    @Override
    public void showError(String error) {
        if (SupportUtils.isNetworkAvailable(this)) {
            DialogHelper.getInstance().showAlert(this, Consts.SIMPLE_DIALOG_REQUEST_CODE, getString(android.R.string
                    .dialog_alert_title), getString(R.string.message_fail_connect),
                    false, getString(R.string.button_ok), null, this);
        } else {
            DialogHelper.getInstance().showAlert(this, Consts.SIMPLE_DIALOG_REQUEST_CODE, getString(android.R.string
                    .dialog_alert_title), getString(R.string.message_connect_internet),
                    false, getString(R.string.button_ok), null, this);
        }
    }

    @Override
    public void onDestroy() {
        // Removes the delayed fetch so it cannot run after destruction, then cancels presenter
        // callbacks before the base class's teardown.
        handler.removeCallbacks(fetchAppInfoRunnable);
        mSplashPresenter.cancelCallBack();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[]
            permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go to the dispatcher, which continues with fetchAppInfo or falls back to
        // permissionDenied.
        SplashActivityPermissionsDispatcher.onRequestPermissionsResult(this,
                requestCode, grantResults);
    }
}
