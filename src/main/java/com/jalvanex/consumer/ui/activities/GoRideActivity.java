/*
 * Runs the ride booking screen on top of BaseServiceActivity with a GoRidePresenter, which is
 * reused from PresenterHolder when one is held there. Most of the stage handling is left to the
 * superclass. This class adds only the initial-stage setup: a location lookup and loading the
 * pickup/drop-off fragment. initFragments starts the flow at SCREEN_INT. Permission grants and
 * station updates are passed to the presenter and the map. A cancelled result hands back the error
 * message as a string resource id.
 */
package com.jalvanex.consumer.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.contracts.BaseServiceMvp;
import com.jalvanex.consumer.mvp.contracts.GoRideMvp;
import com.jalvanex.consumer.mvp.models.ServiceModel;
import com.jalvanex.consumer.mvp.models.StationModel;
import com.jalvanex.consumer.mvp.presenters.GoRidePresenter;
import com.jalvanex.consumer.ui.fragments.PickUpDropOffFragment;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.PresenterHolder;
import com.jalvanex.consumer.utils.SupportUtils;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;

public class GoRideActivity extends BaseServiceActivity implements GoRideMvp.View {

    /**
     * The overloads fill missing arguments with null, in the same way as GoHailActivity's
     * launchers.
     */
    public static void startActivity(Context context, ServiceModel serviceModel) {
        startActivity(context, serviceModel, null);
    }

    public static void startActivity(Context context, ServiceModel serviceModel,
                                     String bookingId) {
        startActivity(context, serviceModel, bookingId, null);
    }

    public static void startActivity(Context context, ServiceModel serviceModel, String bookingId,
                                     String taskType) {
        Intent intent = new Intent(context, GoRideActivity.class);
        context.startActivity(setServiceExtra(intent, serviceModel, bookingId, taskType, null));
    }

    /**
     * context must be an Activity, since it is cast to one to receive the result.
     */
    public static void startActivityForResult(Context context, int requestCode,
                                              ServiceModel serviceModel,
                                              String bookingId, String taskType) {
        Intent intent = new Intent(context, GoRideActivity.class);
        intent = setServiceExtra(intent, serviceModel, bookingId, taskType, null);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public static void startActivityWithFlag(Context context, ServiceModel serviceModel,
                                             String bookingId, int flags) {
        Intent goRideIntent = new Intent(context, GoRideActivity.class);
        // As in the hail launcher, the booking id takes setServiceExtra's last slot, and on Jelly
        // Bean and later the start goes through SupportUtils.startActivityWithStack.
        goRideIntent = setServiceExtra(goRideIntent, serviceModel, null, null, bookingId);
        goRideIntent.setFlags(flags);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            SupportUtils.startActivityWithStack(context, goRideIntent);
        } else {
            context.startActivity(goRideIntent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected Class[] getPresenters() {
        return new Class[]{BaseServiceMvp.Presenter.class, GoRideMvp.Presenter.class};
    }

    @Override
    public void setPresenter() {
        presenter = PresenterHolder.getInstance().getPresenter(GoRideMvp.Presenter.class);
        if (presenter != null) {
            presenter.attachView(this);
        } else {
            presenter = new GoRidePresenter(this, this);
        }
    }

    @Override
    public void initFragments() {
        slidingLayout.setCoveredFadeColor(ContextCompat.getColor(this, android.R.color.transparent));
        slidingLayout.setEnabled(false);
        presenter.updateCurrentStage(SCREEN_INT);
    }

    @Override
    public void updateScreenStageCardView(int stage) {
        super.updateScreenStageCardView(stage);
        if (stage == SCREEN_INT) {
            getLastKnownLocation(this, new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    // Unlike the hail screen's initial stage, a null last-known location isn't
                    // passed to the presenter.
                    if (location != null) {
                        presenter.onUserCurrentLocationChange(location);
                    }
                }
            });
            pickUpDropOffFragment = new PickUpDropOffFragment().newInstance(serviceModel);
            loadFragment(R.id.top_fragment, pickUpDropOffFragment, null, false, null);
        }
    }

    @Override
    public void updateStationLocation(ArrayList<StationModel> stationModels) {
        if (mapFragment != null && mapFragment.isAdded()) {
            mapFragment.updateStationLocation(stationModels);
        }
    }

    @Override
    public void setResultCancelledAndFinish() {
        // Hands the ride-specific message back as a string resource id with RESULT_CANCELED, for
        // the caller to resolve and show.
        Intent data = new Intent();
        data.putExtra("ERROR_MESSAGE", R.string.text_popup_error_no_go_ride);
        setResult(Activity.RESULT_CANCELED, data);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case Consts.LOCATION_PERMISSION_REQUEST_CODE:
                // Only a location-permission result whose first entry was granted leads to a
                // location lookup; an empty result is treated as denied.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getLastKnownLocation(this, new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            if (location != null) {
                                presenter.onUserCurrentLocationChange(location);
                            }
                        }
                    });
                }
                break;
        }
    }
}
