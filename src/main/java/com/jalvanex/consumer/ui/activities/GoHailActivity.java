/*
 * Runs the hail-style booking screen on top of BaseServiceActivity, with a GoHailPresenter
 * deciding the stage and this view redrawing for it. Each stage change arrives in
 * updateScreenStageCardView, which swaps the fragments in the top and bottom containers and then
 * calls setBookingButtonAction to fit the main button to that stage. The presenter's current stage
 * is the shared state: the button actions, the options menu and the trip-details fragment all read
 * it. initFragments starts the flow at SCREEN_INT. Later button taps, permission results and the
 * QR scan result feed back into the presenter.
 */
package com.jalvanex.consumer.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.contracts.BaseServiceMvp;
import com.jalvanex.consumer.mvp.contracts.GoHailMvp;
import com.jalvanex.consumer.mvp.models.AddressModel;
import com.jalvanex.consumer.mvp.models.FeatureRequestModel;
import com.jalvanex.consumer.mvp.models.GetTaskDetailsResponseModel;
import com.jalvanex.consumer.mvp.models.ServiceModel;
import com.jalvanex.consumer.mvp.models.StationModel;
import com.jalvanex.consumer.mvp.presenters.GoHailPresenter;
import com.jalvanex.consumer.ui.fragments.CardViewFragment;
import com.jalvanex.consumer.ui.fragments.CheckFareFragment;
import com.jalvanex.consumer.ui.fragments.GoWinNoCoverageFragment;
import com.jalvanex.consumer.ui.fragments.GoWinTripDetailsFragment;
import com.jalvanex.consumer.ui.fragments.PickUpDropOffFragment;
import com.jalvanex.consumer.utils.AnalyticsTracker;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.DialogHelper;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.jalvanex.consumer.utils.ResourceUtil;
import com.jalvanex.consumer.utils.SupportUtils;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;

public class GoHailActivity extends BaseServiceActivity implements GoHailMvp.View {
    /**
     * Stage value for the no-coverage case. No switch case here matches it, so
     * updateScreenStageCardView sends it to the default branch, which only animates in the card
     * that initGoHailNoCoverageErrorCard has already loaded.
     */
    public static final int GO_HAIL_NO_COVERAGE = -4;
    /**
     * Request code for the QR scanner. onActivityResult only acts on results that carry this code.
     */
    private static final int REQUEST_QR = 1005;
    /**
     * Rebuilt on each trip stage (picked up, dropped off and the rest) and kept so later status
     * and biker-detail updates reach the card now shown.
     */
    private GoWinTripDetailsFragment goWinTripDetailsFragment;

    @Override
    public void setPresenter() {
        if (presenter != null) {
            presenter.attachView(this);
        } else {
            presenter = new GoHailPresenter(this, this);
        }
    }

    /**
     * Each short overload passes null for the arguments it lacks. So startActivity(ctx, model)
     * ends up as setServiceExtra(intent, model, null, null, null).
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
        Intent intent = new Intent(context, GoHailActivity.class);
        context.startActivity(setServiceExtra(intent, serviceModel, bookingId, taskType, null));
    }

    /**
     * context must really be an Activity, because it is cast to one to get a result back; a plain
     * application context throws ClassCastException here.
     */
    public static void startActivityForResult(Context context, int requestCode,
                                              ServiceModel serviceModel, String bookingId,
                                              String taskType) {
        Intent intent = new Intent(context, GoHailActivity.class);
        intent = setServiceExtra(intent, serviceModel, bookingId, taskType, null);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public static void startActivityWithFlag(Context context, ServiceModel serviceModel,
                                             String bookingId, int flags) {
        Intent gohailIntent = new Intent(context, GoHailActivity.class);
        // The booking id goes into setServiceExtra's last slot and the booking/task-type slots
        // stay null, unlike the other launchers, which pass it third.
        gohailIntent = setServiceExtra(gohailIntent, serviceModel, null, null, bookingId);
        gohailIntent.setFlags(flags);
        // From Jelly Bean on, the launch goes through SupportUtils.startActivityWithStack; older
        // releases fall back to a plain startActivity with the same flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            SupportUtils.startActivityWithStack(context, gohailIntent);
        } else {
            context.startActivity(gohailIntent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        updateToolbarTitle(getString(R.string.title_go_ride_at_win));
    }

    @Override
    public void updateScreenStageCardView(int stage) {
        slidingLayout.setCoveredFadeColor(
                ContextCompat.getColor(this, android.R.color.transparent));
        dragView.setVisibility(View.VISIBLE);

        switch (stage) {
            default:
                animateAndDisplayCard();
                return;

            case FAIL_TO_CHECK_FARE:
                // go hail error
                if (errorMessageCardFragment != null) {
                    showMyCurrentLocationAndBikerLayout(true);
                    loadFragment(R.id.bottom_fragment, errorMessageCardFragment, null,
                            false, null);
                    setBookingButtonAction(errorMessageCardFragment);
                    setupCardView(errorMessageCardFragment);
                }
                break;

            // stages 1 and 9 close the open dialog, 1, 9 and 3 drop the pickup/drop off card,
            // all of them then show the trip details
            case BIKER_ASSIGNED:
            case BIKER_BIDDING:
                DialogHelper.getInstance().closeDialog();
            case PICKED_UP:
                if (pickUpDropOffFragment != null && pickUpDropOffFragment.isAdded()) {
                    removeFragment(R.id.top_fragment, pickUpDropOffFragment, null, false, null);
                }
            case DROPPED_OFF:
                // Every trip stage stops the station location checks and builds a fresh
                // trip-details card. Only DROPPED_OFF hides its check-fare button: for PICKED_UP,
                // stage != DROPPED_OFF is true, so the button shows.
                presenter.stopCheckStationLocation();
                goWinTripDetailsFragment = new GoWinTripDetailsFragment();
                goWinTripDetailsFragment.setShowCheckFareButton(stage != DROPPED_OFF);
                loadFragment(R.id.bottom_fragment, goWinTripDetailsFragment, null, false, null);
                setBookingButtonAction(goWinTripDetailsFragment);
                setupCardView(goWinTripDetailsFragment);
                mapFragment.animateToStartAndEndPoints();
                break;

            case ADDRESS_SELECTED:
                // fare fetched
                updateToolbarTitle(getString(R.string.title_go_ride_at_win));
                // The pickup/drop-off fragment is loaded back into the top slot but its container
                // is hidden. The bottom card then gets a CheckFareFragment built from the
                // presenter's service type and booking view model.
                loadFragment(R.id.top_fragment, pickUpDropOffFragment, null, false, null);
                topFragment.setVisibility(View.GONE);
                checkFareFragment = new CheckFareFragment().newInstance(presenter.getServiceType(),
                        presenter.getBookingViewModel());
                loadFragment(R.id.bottom_fragment, checkFareFragment, null, false, null);
                setBookingButtonAction(checkFareFragment);
                setupCardView(checkFareFragment);
                mapFragment.animateToStartAndEndPoints();
                AnalyticsTracker.getInstance().setAnalyticStateWithEventType(
                        "State_Service_Ready_Booking", presenter.getServiceType(), null);
                break;

            case SCREEN_INT:
                // choose pickup and drop off location
                getLastKnownLocation(this, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        presenter.onUserCurrentLocationChange(location);
                    }
                });
                pickUpDropOffFragment = new PickUpDropOffFragment().newInstance(serviceModel);
                loadFragment(R.id.top_fragment, pickUpDropOffFragment, null, false, null);
                dragView.setVisibility(View.GONE);
                bookBikerButton.setVisibility(View.GONE);
                // With the drag card hidden, the biker count/location layout gets a bottom margin
                // of card_title_padding so it doesn't sit flush against the screen edge.
                // requestLayout applies the new margin.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bikerCountAndLocationLayout.getLayoutParams();
                params.bottomMargin = (int) getResources().getDimension(R.dimen.card_title_padding);
                bikerCountAndLocationLayout.requestLayout();

                // The presenter is told once the pickup/drop-off fragment reports that it has
                // initialised, so it can go on with that fragment ready.
                pickUpDropOffFragment.setOnFragmentInitListener(new PickUpDropOffFragment.OnInitListener() {
                    @Override
                    public void onInit() {
                        ((GoHailPresenter) presenter).onPickupDropOffFragmentReady();
                    }
                });

                break;
        }
        animateAndDisplayCard();
    }

    @Override
    public void initBikerDetailsFragment(GetTaskDetailsResponseModel responseModel) {
        goWinTripDetailsFragment.setResponseModel(responseModel, presenter.getCurrentStage());
    }

    @Override
    public void updateStatus(String status) {
        if (goWinTripDetailsFragment != null) {
            goWinTripDetailsFragment.updateStatus(status);
        }
    }

    @Override
    public void setBookingButtonAction(CardViewFragment cardViewFragment) {
        int stage = presenter.getCurrentStage();

        switch (stage) {
            case DROPPED_OFF:
                setBookBikerButton(View.GONE, R.color.black, R.string.button_cancel, null);
                break;

            case PICKED_UP:
                setBookBikerButton(View.VISIBLE, R.color.green, R.string.button_scan_and_pay,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The task id is read on tap, before the location lookup, and
                                // checked together with the location once the lookup returns.
                                final String taskId = presenter.getTaskId();
                                getLastKnownLocation(GoHailActivity.this, new OnSuccessListener<Location>() {
                                    @Override
                                    public void onSuccess(Location location) {
                                        String locationId = ((GoHailPresenter) presenter).getDropOffPlaceId();
                                        // The scanner opens only with a task id, a location and a
                                        // drop-off place id. getDropOffPlaceId must not return
                                        // null, or isEmpty throws.
                                        if (taskId != null && location != null && !locationId.isEmpty()) {
                                            QrScannerActivity.startActivityForResult(
                                                    GoHailActivity.this, taskId, location, locationId,
                                                    REQUEST_QR);
                                        }
                                    }
                                });
                            }
                        });
                break;

            case ADDRESS_SELECTED:
                setBookBikerButton(View.VISIBLE, R.color.blue_header_primary, R.string.button_go_win,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Without a booking view model, the button shows an error pop-up
                                // whose positive button closes this screen instead of booking.
                                if (presenter.getBookingViewModel() == null) {
                                    showErrorPopUp(R.string.text_unexpected_error,
                                            new DialogHelper.DialogListener() {
                                                @Override
                                                public void onPositiveButtonClicked
                                                        (DialogHelper helper, DialogInterface dialog,
                                                         int id, int requestCode) {
                                                    if (dialog != null) {
                                                        dialog.dismiss();
                                                    }
                                                    finish();
                                                }

                                                @Override
                                                public void onNegativeButtonClicked
                                                        (DialogHelper helper, DialogInterface dialog,
                                                         int id, int requestCode) {
                                                }
                                            });
                                } else {
                                    // The tip flag is set before the booking request is sent.
                                    PreferenceHelper.setGoWinTipShow(true);
                                    presenter.createBooking();
                                }
                            }
                        });
                break;

            case FAIL_TO_CHECK_FARE:
                setBookBikerButton(View.VISIBLE, R.color.colorSecondary, R.string.text_check_fare,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Lets the user retry the fare lookup after it failed, with no
                                // other state reset.
                                presenter.fetchTaskFare();
                            }
                        });
                break;

            default:
                break;
        }
    }

    @Override
    protected Class[] getPresenters() {
        return new Class[]{BaseServiceMvp.Presenter.class, GoHailMvp.Presenter.class};
    }

    @Override
    public void initFragments() {
        slidingLayout.setCoveredFadeColor(ContextCompat.getColor(this, android.R.color.transparent));
        slidingLayout.setEnabled(false);
        presenter.updateCurrentStage(SCREEN_INT);
    }

    @Override
    public void initGoHailNoCoverageErrorCard(String message, FeatureRequestModel featureRequest) {
        // The card is loaded here; the stage that follows (GO_HAIL_NO_COVERAGE) only animates it in.
        GoWinNoCoverageFragment noCoverageFragment = new GoWinNoCoverageFragment().newInstance(message, featureRequest);
        noCoverageFragment.setShowCheckFareButton(false);
        showMyCurrentLocationAndBikerLayout(true);
        loadFragment(R.id.bottom_fragment, noCoverageFragment, null, false, null);
        setupCardView(noCoverageFragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_QR && resultCode == RESULT_OK && data != null) {
            if (data.hasExtra("PIN_CODE") && presenter.getTaskId() == null) {
                showErrorPopUp(R.string.text_unexpected_error,
                        new DialogHelper.DialogListener() {
                            @Override
                            public void onPositiveButtonClicked
                                    (DialogHelper helper, DialogInterface dialog,
                                     int id, int requestCode) {
                                dialog.dismiss();
                                finish();
                            }

                            @Override
                            public void onNegativeButtonClicked
                                    (DialogHelper helper, DialogInterface dialog,
                                     int id, int requestCode) {}
                });
            }
        }
    }

    @Override
    public void updateStationLocation(ArrayList<StationModel> stationModels) {
        mapFragment.updateStationLocation(stationModels);
    }

    @Override
    public void goToAddressPicker() {
        pickUpDropOffFragment.selectDropOffAddressPicker();
    }

    @Override
    public void updateDropOffAddress(AddressModel addressModel) {
        pickUpDropOffFragment.setDropOffAddress(addressModel);
    }

    @Override
    public void setResultCancelledAndFinish() {
        // The error message goes back as a string resource id (an int), not text, so the caller
        // must look it up. RESULT_CANCELED tells a caller that used startActivityForResult that no
        // ride took place.
        Intent data = new Intent();
        data.putExtra("ERROR_MESSAGE", R.string.text_popup_error_no_go_win);
        setResult(Activity.RESULT_CANCELED, data);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case Consts.LOCATION_PERMISSION_REQUEST_CODE:
                // An empty grantResults array (the request was interrupted) is treated as denied.
                // On a grant, the last known location is fetched and passed on only if it isn't
                // null.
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

    @Override
    public void showGoWinTipsDialog() {
        View viewInflated = View.inflate(this, R.layout.dialog_fully_custom, null);
        TextView buttonPrimary = viewInflated.findViewById(R.id.btn_dialog_primary);
        TextView buttonTertiary = viewInflated.findViewById(R.id.btn_dialog_tertiary);
        TextView dialogTitle = viewInflated.findViewById(R.id.tv_dialog_title);
        TextView dialogMessage = viewInflated.findViewById(R.id.tv_dialog_msg);
        ImageView icon = viewInflated.findViewById(R.id.iv_dialog_icon);

        icon.setVisibility(View.VISIBLE);
        icon.setImageResource(R.drawable.img_confirm_on_bike);

        dialogTitle.setText(getString(R.string.dialog_title_attention));
        dialogMessage.setText(R.string.message_go_now_tip);

        buttonPrimary.setVisibility(View.GONE);

        buttonTertiary.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        buttonTertiary.setText(getString(R.string.button_i_got_it));
        buttonTertiary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.getInstance().closeDialog();
            }
        });

        DialogHelper.getInstance().showCustomDialog(this, DialogHelper.DEFAULT_DIALOG_CODE, viewInflated,
                false, null, null, null,
                ResourceUtil.getStyleId(this, "transparentBackgroundDialog"),
                false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        if (presenter.getCurrentStage() == PICKED_UP) {
            menu.findItem(R.id.menu_gowin_cancel).setVisible(true);
        } else {
            menu.findItem(R.id.menu_gowin_cancel).setVisible(false);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_gowin_cancel) {
            showConsumerCancelBikerDialog();
        }
        return super.onOptionsItemSelected(item);
    }
}
