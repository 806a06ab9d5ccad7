/*
 * Base activity for map screens that need the device location. onCreate builds a GoogleApiClient
 * for LocationServices and connects it only when Play services are available. onConnected starts
 * fused location updates, and each result goes to onLocationChanged, which subclasses override.
 * Updates need fine or coarse permission: checkPermission requests it, and a later grant restarts
 * updates through onRequestPermissionsResult. onDestroy removes the updates callback and
 * disconnects the client.
 */
package com.jalvanex.consumer.ui.activities;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.DialogHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public class BaseMapActivity extends BaseActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Built in onCreate through initialize and disconnected in onDestroy, so it is non-null for
     * the activity's whole lifetime.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Kept so that unintialize can remove the updates. It stays null until updates have actually
     * started.
     */
    private LocationCallback mLocationCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after BaseActivity's teardown and stops location updates and the client connection.
        unintialize();

    }

    public GoogleApiClient getGoogleApiClient(){
        return mGoogleApiClient;
    }


    protected void getLastKnownLocation(Context context,OnSuccessListener<Location> locationOnSuccessListener){
        getLastKnownLocation(context,locationOnSuccessListener,null);
    }
    /**
     * Does nothing without fine or coarse location permission. The failure listener is attached to a
     * separate getLastLocation call, so success and failure come from two different requests.
     */
    protected void getLastKnownLocation(Context context,OnSuccessListener<Location> locationOnSuccessListener,OnFailureListener failureListener){
        if (!isPermissionGranted()) return;
        LocationServices.getFusedLocationProviderClient(context)
                .getLastLocation().addOnSuccessListener(locationOnSuccessListener);
        if (failureListener != null)
            LocationServices.getFusedLocationProviderClient(context)
                    .getLastLocation().addOnFailureListener(failureListener);

    }


    /**
     * Returns silently without permission. Each call creates a new callback that forwards every
     * result to onLocationChanged, on the looper of the calling thread, and uses the shared
     * request from getLocationRequest.
     */
    private void startLocationUpdates() {
        if (!isPermissionGranted()) return;
        mLocationCallback = new LocationCallback(){
            @Override public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                onLocationChanged(locationResult);
            }
        };
        LocationServices.getFusedLocationProviderClient(this)
                .requestLocationUpdates(
                        getLocationRequest(),
                        mLocationCallback, Looper.myLooper());
    }

    /**
     * Either fine or coarse permission is enough, matching the check in startLocationUpdates and
     * getLastKnownLocation.
     */
    public boolean isPermissionGranted(){
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==  PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==  PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true on API below 23 or when either location permission is held. Otherwise it
     * returns false and a permission request is under way, with the outcome arriving in
     * onRequestPermissionsResult. When a rationale should be shown, a dialog comes first: Settings
     * requests the permissions, and Close finishes the activity.
     */
    protected boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(getBaseContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getBaseContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(BaseMapActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    DialogHelper.getInstance().showAlert(BaseMapActivity.this, Consts.LOCATION_PERMISSION_REQUEST_CODE, getString(R.string.title_sorry), getString(R.string.text_location_permission), false, getString(R.string.text_settings), getString(R.string.button_close), new DialogHelper.DialogListener() {
                        @Override
                        public void onPositiveButtonClicked(DialogHelper helper, DialogInterface dialog, int which, int value) {
                            helper.closeDialog();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                ActivityCompat.requestPermissions(BaseMapActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.INTERNET}, Consts.LOCATION_PERMISSION_REQUEST_CODE);
                        }

                        @Override
                        public void onNegativeButtonClicked(DialogHelper helper, DialogInterface dialog, int which, int value) {
                            finish();
                            helper.closeDialog();
                        }
                    });
                    return false;
                } else {
                    ActivityCompat.requestPermissions(BaseMapActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.INTERNET}, Consts.LOCATION_PERMISSION_REQUEST_CODE);
                    return false;
                }
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Uses the base context for the client. checkPlayServices may show Google's resolution dialog,
     * in which case the client is left unconnected. A successful connect leads to onConnected and
     * then to location updates.
     */
    public void initialize() {
        mGoogleApiClient = new GoogleApiClient.Builder(getBaseContext())
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();

        if (checkPlayServices() && mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }


    public void unintialize() {
        // Only removes the callback if updates were started; otherwise there is nothing
        // registered.
        if (mLocationCallback != null)
            LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(mLocationCallback);
        mGoogleApiClient.disconnect();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Silently starts nothing if permission is not yet granted; onRequestPermissionsResult
        // covers a later grant.
        startLocationUpdates();
    }

    /**
     * A location grant that arrives after the client connected starts the updates that onConnected
     * had to skip.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is not inspected here; startLocationUpdates' own permission check covers a
        // denial.
        if (requestCode == Consts.LOCATION_PERMISSION_REQUEST_CODE && mGoogleApiClient.isConnected()) {
            startLocationUpdates();
        }
    }

    /**
     * Suspension is not acted on, so no reconnect or update restart happens here.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Hook for subclasses. It is called for every fused result, and a result may hold more than
     * one location.
     */
    public void onLocationChanged(LocationResult location) {

    }

    /**
     * Empty, so results, including the location-settings dialog outcome started by
     * checkGPSEnabled, reach only subclasses that override this.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * A failed connection is not reported or retried, so location updates simply never start.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }
}
