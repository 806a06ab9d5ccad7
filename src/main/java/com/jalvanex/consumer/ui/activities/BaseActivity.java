/*
 * Base screen for the app's activities. It logs lifecycle steps, colours the status bar, runs
 * fragment transactions, shows loading, error and notification dialogs, and checks Play services
 * and location settings. On every resume it registers a receiver for "ALERT_NOTIFICATION"
 * broadcasts and passes their extras to broadCastNotification, which subclasses can override.
 * Subclasses opt in through getStateName, which is reported to AnalyticsTracker on each resume,
 * and getPresenters, whose presenters are detached and removed from PresenterHolder once the
 * activity is finishing. getLocationRequest builds one cached request that checkGPSEnabled and
 * BaseMapActivity's location updates both use.
 */
package com.jalvanex.consumer.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.contracts.LoadingView;
import com.jalvanex.consumer.ui.fragments.BaseFragment;
import com.jalvanex.consumer.utils.AnalyticsTracker;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.DialogHelper;
import com.jalvanex.consumer.utils.LoadingHelper;
import com.jalvanex.consumer.utils.PresenterHolder;
import com.jalvanex.consumer.utils.SupportUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import timber.log.Timber;

public abstract class BaseActivity extends AppLevelActivity implements LoadingView {

    /**
     * Receiver for in-app alert broadcasts. It is replaced on each onResume and unregistered in
     * onDestroy, so it stays registered while the activity is paused or stopped.
     */
    private BroadcastReceiver mReceiver;

    protected String getScreenName() {
        return null;
    }

    /**
     * Passed to AnalyticsTracker.setAnalyticState on every resume. Null unless a subclass
     * overrides it.
     */
    protected String getStateName() {
        return null;
    }

    /**
     * Presenter classes, used as keys into PresenterHolder, that onDestroy detaches and removes
     * when the activity is finishing. Null means there is nothing to tear down.
     */
    protected Class[] getPresenters(){
        return null;
    }

    /**
     * Does nothing once the activity is finishing or destroyed. With remove true only the fragment
     * is removed, and container and backStateKey are ignored. Otherwise the container's content is
     * replaced and the fragment is tagged with backStateKey. args is used as the back-stack entry
     * name. commitAllowingStateLoss avoids an exception when this runs after state is saved, but
     * the change can then be lost on restore.
     */
    public void loadFragment(int container, BaseFragment fragment, String backStateKey, boolean addToBackStack, String args, boolean remove) {
        if (isActive()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (remove)
                transaction.remove(fragment) ;
            else transaction.replace(container, fragment, backStateKey);

            if (addToBackStack) transaction.addToBackStack(args);

            transaction.commitAllowingStateLoss();

        }
    }

    public void loadFragment(int container, BaseFragment fragment, String backStateKey, boolean addToBackStack, String args) {
        loadFragment(container,fragment,backStateKey,addToBackStack,args,false);
    }

    public void removeFragment(int container, BaseFragment fragment, String backStateKey, boolean addToBackStack, String args) {
        loadFragment(container,fragment,backStateKey,addToBackStack,args,true);
    }

    public void showArrowInActionbar(boolean show){
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(show);
    }

    /**
     * Returns true only when Play services report SUCCESS. In every other case it returns false.
     * If the activity is still active and the error is one the user can resolve, it also shows
     * Google's resolution dialog with request code 1021.
     */
    public boolean checkPlayServices() {
        final int PLAY_SERVICES_RESOLUTION_REQUEST = 1021;

        final GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        final int result = googleApiAvailability.isGooglePlayServicesAvailable(this);

        if (result != ConnectionResult.SUCCESS) {
            if (isActive() && googleApiAvailability.isUserResolvableError(result)) {
                googleApiAvailability.getErrorDialog(this, result, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            }

            return false;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes this screen rather than navigating to a parent. super is still
        // called, and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("onCreate %s", toString());

        // Status bar colouring needs API 21 or later. setStatusBarColor only takes effect when
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so the flag is added first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.colorPrimaryDark));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Timber.d("onStart %s", toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        final IntentFilter pushNotificationResponse = new IntentFilter("ALERT_NOTIFICATION");
        // Drop the receiver from an earlier resume so only one stays registered
        if (mReceiver != null)
            unregisterReceiver(mReceiver);
        // Reads both string extras, either of which may be null, and hands them to
        // broadCastNotification, which a subclass may override.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final String pushResponse = intent.getStringExtra("NOTIFICATION_EXTRA");
                final String actionType = intent.getStringExtra("NOTIFICATION_ACTION_EXTRA");
                broadCastNotification(pushResponse, actionType);
            }
        };
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        ContextCompat.registerReceiver(this, mReceiver, pushNotificationResponse,
                ContextCompat.RECEIVER_NOT_EXPORTED);
        Timber.d("onResume %s", toString());
        // Reported on each resume, so returning to a screen re-reports its state. The value is
        // null when getStateName is not overridden.
        AnalyticsTracker.getInstance().setAnalyticState(getStateName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        Timber.d("onPause %s", toString());
    }

    @Override
    protected void onStop() {
        super.onStop();
        Timber.d("onStop %s", toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered by the last onResume.
        if (mReceiver != null)
            unregisterReceiver(mReceiver);

        // Runs only on a real finish, not on a configuration change, so presenters survive
        // rotation inside PresenterHolder. For each listed class the held instance is detached
        // with detachView(true) and then removed. A class with no held instance is skipped.
        if (isFinishing()){
            if (getPresenters() == null) return;
            for (Class presenter : getPresenters()){
                BasePresenter presenterInstance = PresenterHolder.getInstance().getPresenter(presenter);
                if (presenterInstance != null){
                    presenterInstance.detachView(true);
                    PresenterHolder.getInstance().remove(presenter);
                }
            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with ViewPump so that layout inflation for this activity goes
        // through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));

    }

    @Override
    public void showProgress() {
        // Skipped while finishing so no loading indicator is attached to a closing screen.
        // LoadingHelper is a single shared instance.
        if (isFinishing()) return;
        LoadingHelper.getInstance().displayLoading(this);
    }

    @Override
    public void hideProgress() {
        if (isFinishing()) return;

        LoadingHelper.getInstance().hideLoading();
    }

    public void setActionBarTitle(String title, boolean isHome) {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setHomeButtonEnabled(isHome);
            actionBar.setDisplayHomeAsUpEnabled(isHome);
        }
    }

    /**
     * Swaps the standard title for the app_action_bar_item layout. The title text is only set when
     * it is non-null and non-empty; otherwise the layout's own text stays.
     */
    public void useCustomActionBar(String title) {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setCustomView(R.layout.app_action_bar_item);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);

            if (title != null && !title.isEmpty()) {
                ((TextView) actionBar.getCustomView().findViewById(R.id.tv_action_bar_title)).setText(title);
            }
        }
    }

    /**
     * Shows a non-cancelable alert with the "sorry" title, the resId message and a single OK
     * button, using dialog code -1. When no listener is given, a default one closes the dialog on
     * OK and ignores the negative button.
     */
    protected void showErrorPopUp(@StringRes int resId,
                                  @Nullable DialogHelper.DialogListener listener){
        DialogHelper.getInstance().showAlert(BaseActivity.this, -1,
                getString(R.string.title_sorry), getString(resId), false,
                getString(android.R.string.ok), null,listener == null ?
                        new DialogHelper.DialogListener() {
                    @Override
                    public void onPositiveButtonClicked(DialogHelper helper, DialogInterface dialog, int which, int value) {
                        helper.closeDialog();
                    }

                    @Override
                    public void onNegativeButtonClicked(DialogHelper helper, DialogInterface dialog, int which, int value) {

                    }

        }: listener);
    }

    /**
     * Shows a received push notification as an alert, unless it is a referral success notification.
     * Subclasses may override this to handle notifications differently.
     * @param notificationResponse the notification message
     * @param actionType the notification action type
     */
    public void broadCastNotification(final String notificationResponse, final String actionType) {
        // Returns early so that no alert is attached to a window that is closing.
        if (BaseActivity.this.isFinishing()) return;

        if (isShowReferralBroadcast(actionType))
            return;

        DialogHelper.getInstance().showAlert(BaseActivity.this,
                                             DialogHelper.DEFAULT_DIALOG_CODE,
                                             getString(android.R.string.dialog_alert_title),
                                             notificationResponse,
                                             false,
                                             getString(R.string.button_ok), null, new DialogHelper.DialogListener() {

                    @Override
                    public void onPositiveButtonClicked(DialogHelper helper, DialogInterface dialog, int which, int value) {
                        // OK first navigates according to actionType and then closes the dialog.
                        // The negative button only closes it.
                        SupportUtils.notificationNavigation(BaseActivity.this, actionType);
                        helper.closeDialog();
                    }

                    @Override
                    public void onNegativeButtonClicked(DialogHelper helper, DialogInterface dialog, int which, int value) {
                        helper.closeDialog();
                    }
                });
    }

    private boolean isShowReferralBroadcast(String actionType) {
        // A null actionType gives false, so the alert is shown.
        if (actionType != null && actionType.equals("REFERRED_SUCCESS_HOME")) {
            return true;
        }
        return false;
    }

    /**
     * isDestroyed exists only from API 17. On older devices only the finishing state is checked.
     */
    public boolean isActive() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return !(isFinishing() || isDestroyed());
        } else {
            return !isFinishing();
        }
    }

    private LocationRequest mLocationRequest;

    /**
     * Built lazily and cached per activity instance, with high accuracy, a 10000 ms interval and a
     * 5000 ms fastest interval. Changing it affects both checkGPSEnabled and BaseMapActivity's
     * update requests.
     */
    protected LocationRequest getLocationRequest() {
        if (mLocationRequest == null) {
            mLocationRequest = new LocationRequest();
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            mLocationRequest.setInterval(10000);
            mLocationRequest.setFastestInterval(5000);
        }
        return mLocationRequest;
    }

    /**
     * Asks the settings client whether the device's location settings satisfy
     * getLocationRequest(); success is not handled here. The failure listener is scoped to this
     * activity. Only RESOLUTION_REQUIRED is acted on, by starting the system dialog; its outcome
     * comes back through onActivityResult with REQUEST_CHECK_LOCATION_SETTINGS. Other status codes
     * are ignored.
     */
    protected void checkGPSEnabled() {
        final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(getLocationRequest());

        final SettingsClient client = LocationServices.getSettingsClient(this);
        final Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                int statusCode = ((ApiException) e).getStatusCode();
                switch (statusCode) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Ask the user to turn on location settings
                        try {
                            ((ResolvableApiException) e).startResolutionForResult(BaseActivity.this, Consts.REQUEST_CHECK_LOCATION_SETTINGS);
                        } catch (IntentSender.SendIntentException ignored) {
                        }
                        break;
                }
            }
        });
    }
}
