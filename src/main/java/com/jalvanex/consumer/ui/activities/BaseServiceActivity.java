/*
 * Runs the booking screen for one service: a map with a pick-up/drop-off card at the top and a
 * sliding bottom card whose fragment and action button follow the booking stage held by the
 * presenter. onCreate reads the ServiceModel from the launch intent, attaches or creates the
 * presenter, binds the views and lets the presenter initialise. The presenter then drives the
 * screen through view callbacks such as updateScreenStageCardView, the map drawing methods and the
 * dialog builders. Button clicks, map touches, activity results and DialogHelper button callbacks
 * go back to the presenter as calls. Most view methods read presenter.getCurrentStage() instead of
 * taking the stage as an argument, and the fragment fields, shouldAnimateCard and the
 * handler-posted fade runnables are state shared across these calls.
 */
package com.jalvanex.consumer.ui.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.directions.route.Route;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.core.BookingViewModel;
import com.jalvanex.consumer.mvp.contracts.BaseServiceMvp;
import com.jalvanex.consumer.mvp.models.AddressModel;
import com.jalvanex.consumer.mvp.models.BikerModel;
import com.jalvanex.consumer.mvp.models.CommonResponseModel;
import com.jalvanex.consumer.mvp.models.GetTaskDetailsResponseModel;
import com.jalvanex.consumer.mvp.models.GoogleGeoCodeResponseModel;
import com.jalvanex.consumer.mvp.models.NearbyBikerModel;
import com.jalvanex.consumer.mvp.models.PaymentProfile;
import com.jalvanex.consumer.mvp.models.ServiceModel;
import com.jalvanex.consumer.mvp.presenters.BaseServicePresenter;
import com.jalvanex.consumer.ui.fragments.BikerDetailsFragment;
import com.jalvanex.consumer.ui.fragments.BookingFareDetailsFragment;
import com.jalvanex.consumer.ui.fragments.CardViewFragment;
import com.jalvanex.consumer.ui.fragments.CheckFareFragment;
import com.jalvanex.consumer.ui.fragments.ErrorMessageCardFragment;
import com.jalvanex.consumer.ui.fragments.PickUpDropOffFragment;
import com.jalvanex.consumer.ui.widgets.JalvanexMapFragment;
import com.jalvanex.consumer.ui.widgets.TouchableWrapper;
import com.jalvanex.consumer.utils.AnalyticsTracker;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.DialogHelper;
import com.jalvanex.consumer.utils.ErrorMessageHelper;
import com.jalvanex.consumer.utils.LeanplumVariables;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.jalvanex.consumer.utils.PresenterHolder;
import com.jalvanex.consumer.utils.ResourceUtil;
import com.jalvanex.consumer.utils.SupportUtils;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.compat.GeoDataClient;
import com.google.android.libraries.places.compat.Place;
import com.google.android.libraries.places.compat.PlaceBufferResponse;
import com.google.android.libraries.places.compat.Places;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;

import org.parceler.Parcels;

/**
 * Base Service Activity.
 * Contains PickUp,DropOff and CheckFare Fragments
 */
public class BaseServiceActivity extends BaseMapActivity implements BaseServiceMvp.View, JalvanexMapFragment.JalvaNexMapListener, TouchableWrapper.OnMapTouch, DialogHelper.DialogListener {
    /**
     * Key under which setServiceExtra stores the Parcels-wrapped ServiceModel and getServiceModel
     * reads it back, so both sides must use this constant.
     */
    public static final String EXTRA_SERVICE_MODEL = "EXTRA_SERVICE_MODEL";
    public static final String EXTRA_ERROR_MESSAGE = "ERROR_MESSAGE";
    /**
     * Stage codes compared against presenter.getCurrentStage(). The ordering matters:
     * onCreateOptionsMenu treats any stage >= 0 as a live booking (SCREEN_INT -1, ADDRESS_SELECTED
     * -2 and FAIL_TO_CHECK_FARE -3 get the FAQ item instead), and setBookingButtonAction compares
     * against PICKED_UP, so a new stage needs a value that fits these comparisons.
     */
    public static final int SCREEN_INT = -1;
    public static final int FAIL_TO_CHECK_FARE = -3;
    public static final int ADDRESS_SELECTED = -2;
    public static final int FINDING_BIKER = 0;
    public static final int BIKER_ASSIGNED = 1;
    public static final int TIME_OUT = 2;
    public static final int PICKED_UP = 3;
    public static final int BIKER_CANCELLED = 4;
    public static final int CONSUMER_CANCELLED = 5;
    /**
     * DROPPED_OFF is 7, above TASK_COMPLETED (6), so the ">= PICKED_UP" test in
     * setBookingButtonAction counts it together with PICKED_UP (3) and hides the cancel button for
     * both.
     */
    public static final int DROPPED_OFF = 7;
    public static final int TASK_COMPLETED = 6;
    public static final int BIKER_BIDDING = 9;
    /**
     * Durations are in milliseconds. ANIMATION_TIME is the length of every slide, ANIMATION_DELAY
     * is how long after the finger lifts off the map the cards slide back, and both runnables
     * retry every ANIMATION_DELAY / 7 = 100 ms (integer division) while a slide is still running.
     */
    private static final int ANIMATION_TIME = 300;
    private static final int ANIMATION_DELAY = 700;
    private static final int GORIDE_OUT_OF_RANGE_DIALOG = 1000620;
    /**
     * checkFareFragment and bikerDetailsFragment are replaced by fresh instances each time
     * updateScreenStageCardView enters their stage, and errorMessageCardFragment is replaced by
     * initErrorMessageFragment. Callers test for null and isAdded() before use because a field can
     * hold a fragment that is no longer attached.
     */
    public CheckFareFragment checkFareFragment;
    public BookingFareDetailsFragment bookingFareDetailsFragment;
    public BikerDetailsFragment bikerDetailsFragment;
    public PickUpDropOffFragment pickUpDropOffFragment;
    public ErrorMessageCardFragment errorMessageCardFragment;
    public BaseServiceMvp.Presenter presenter;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so the posted fade runnables touch views on the UI thread. onMapTouch removes
     * pending copies before posting, so at most one of each runnable waits in the queue.
     */
    public Handler handler = new Handler();
    protected JalvanexMapFragment mapFragment;
    protected ServiceModel serviceModel;
    /**
     * True while the top and bottom cards are on screen and may be slid out. The fade-out only
     * plays when it is true and clears it, and the fade-in only plays when it is false and sets
     * it, so repeated touches never replay a slide that has already happened.
     */
    protected boolean shouldAnimateCard = false;
    //@formatter:off
    @BindView(R.id.btn_qrcode) Button btnQrcode;
    @BindView(R.id.btn_my_current_location) ImageButton myLocation;
    @BindView(R.id.ll_biker_count_and_location_layout) LinearLayout bikerCountAndLocationLayout;
    @BindView(R.id.fl_map_wrapper) RelativeLayout mapWrapper;
    @BindView(R.id.dragView) LinearLayout dragView;
    @BindView(R.id.top_fragment) LinearLayout topFragment;
    @BindView(R.id.btn_book) Button bookBikerButton;
    @BindView(R.id.tv_ab_title) TextView actionbarTitle;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.rl_biker_count) RelativeLayout bikerCountLayout;
    @BindView(R.id.tv_total_biker_count) TextView bikerCount;
    @BindView(R.id.rl_finding_biker_animation_layout) RelativeLayout rlFindingBikerAnimationLayout;
    @BindView(R.id.tv_label_finding_biker) TextView tvFindingBikerLabel;
    @BindView(R.id.sliding_layout) SlidingUpPanelLayout slidingLayout;
    //@formatter:on
    private YoYo.YoYoString mYoYoFadeInAnimator;
    private YoYo.YoYoString mYoYoFadeOutAnimator;
    /**
     * Posted 100 ms after a finger touches the map. It slides the bottom card, the location button
     * and the biker/location layout down, and the top card up, clearing the map.
     */
    Runnable mFadeOutAnimation = new Runnable() {
        @Override
        public void run() {

            //Allow only one animation at a time
            if ((mYoYoFadeInAnimator != null && mYoYoFadeInAnimator.isRunning())
                    || mYoYoFadeOutAnimator != null && mYoYoFadeOutAnimator.isRunning()) {
                // Reposts itself every 100 ms until neither tracked slide is running, so a
                // fade-out requested in the middle of a fade-in waits for it to finish instead of
                // cutting it off.
                handler.postDelayed(this, ANIMATION_DELAY / 7);
            } else {

                if (shouldAnimateCard) {

                    // Made visible before sliding out because ADDRESS_SELECTED sets the top card
                    // to GONE until the fade-in shows it, and a slide on a gone view would not be
                    // seen.
                    topFragment.setVisibility(View.VISIBLE);

                    mYoYoFadeOutAnimator = YoYo.with(Techniques.SlideOutDown)
                            .duration(ANIMATION_TIME)
                            .playOn(dragView);

                    // The location button is only slid out when visible, so a button hidden by the
                    // finding-biker overlay or a stage change is left alone.
                    if (myLocation.getVisibility() == View.VISIBLE) {
                        mYoYoFadeOutAnimator = YoYo.with(Techniques.SlideOutDown)
                                .duration(ANIMATION_TIME)
                                .playOn(myLocation);
                    }

                    mYoYoFadeOutAnimator = YoYo.with(Techniques.SlideOutDown)
                            .duration(ANIMATION_TIME)
                            .playOn(bikerCountAndLocationLayout);

                    mYoYoFadeOutAnimator = YoYo.with(Techniques.SlideOutUp)
                            .duration(ANIMATION_TIME)
                            .playOn(topFragment);

                    // Records that the cards are now off screen, which is what lets the next
                    // fade-in play.
                    shouldAnimateCard = false;
                }
            }

        }
    };
    /**
     * Posted 700 ms after the finger lifts from the map, and run directly (through a post) by
     * animateAndDisplayCard after every stage change.
     */
    Runnable mFadeInAnimation = new Runnable() {
        @Override
        public void run() {
            //If panel state is set to Hidden then animation doesnt run
            //So time to jab it
            if (slidingLayout.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED) {
                // This runs on every pass, including the 100 ms retries, before the busy check, so
                // the panel is already collapsed by the time the slides start.
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }

            //Allow only one animation at a time
            if ((mYoYoFadeInAnimator != null && mYoYoFadeInAnimator.isRunning())
                    || mYoYoFadeOutAnimator != null && mYoYoFadeOutAnimator.isRunning()) {
                handler.postDelayed(this, ANIMATION_DELAY / 7);
            } else {


                // Only plays when the cards are marked as hidden; animateAndDisplayCard clears the
                // flag first so a stage change always brings the cards in.
                if (!shouldAnimateCard) {

                    // The top card is made visible here because ADDRESS_SELECTED leaves it GONE;
                    // this is the step that first shows the pick-up/drop-off card.
                    topFragment.setVisibility(View.VISIBLE);

                    if (dragView != null) {

                        mYoYoFadeInAnimator = YoYo.with(Techniques.SlideInUp)
                                .duration(ANIMATION_TIME)
                                .playOn(dragView);

                        mYoYoFadeInAnimator = YoYo.with(Techniques.SlideInDown)
                                .duration(ANIMATION_TIME)
                                .playOn(topFragment);

                        mYoYoFadeInAnimator = YoYo.with(Techniques.SlideInUp)
                                .duration(ANIMATION_TIME)
                                .playOn(myLocation);

                        mYoYoFadeInAnimator = YoYo.with(Techniques.SlideInUp)
                                .duration(ANIMATION_TIME)
                                .playOn(bikerCountAndLocationLayout);
                    }

                    // Records that the cards are on screen so the next map touch can slide them
                    // out again.
                    shouldAnimateCard = true;
                }
            }
        }
    };

    /**
     * Declares the single presenter type used by this screen, the same interface that setPresenter
     * looks up in PresenterHolder.
     */
    @Override
    protected Class[] getPresenters() {
        return new Class[]{
                BaseServiceMvp.Presenter.class
        };
    }

    @Override
    public void setPresenter() {
        // Reuses a presenter already held by PresenterHolder and attaches this activity as its
        // view. A new BaseServicePresenter is built, with this activity passed for both arguments,
        // only when none is held.
        presenter = PresenterHolder.getInstance().getPresenter(BaseServiceMvp.Presenter.class);

        if (presenter != null) {
            presenter.attachView(this);
        } else {
            presenter = new BaseServicePresenter(BaseServiceActivity.this, BaseServiceActivity.this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // serviceModel is read from the intent before super.onCreate and the presenter setup run,
        // so it is set before any of them can use it.
        getServiceModel(getIntent());
        super.onCreate(savedInstanceState);
        setPresenter();
        // Order matters: the layout is set and ButterKnife binds the fields before
        // presenter.initView, so the presenter's first view callbacks find bound views. The
        // deep-link promo check receives the full launch intent, and initViews runs last.
        setContentView(R.layout.activity_service_request);
        ButterKnife.bind(this);
        presenter.initView();
        presenter.validateDeepLinkPromoCode(getIntent());
        initViews();
    }

    /**
     * Builds the launch extras: the ServiceModel is always wrapped with Parcels, while the task
     * id, notification title and promo code are added only when non-null, so a reader sees an
     * absent key rather than a null value. The same intent is returned so callers can chain the
     * call.
     */
    protected static Intent setServiceExtra(Intent intent, ServiceModel serviceModel, String taskId, String notificationTitle, String promoCode) {
        intent.putExtra(EXTRA_SERVICE_MODEL, Parcels.wrap(serviceModel));
        if (taskId != null) {
            intent.putExtra("TASK_ID_EXTRA", taskId);
        }
        if (notificationTitle != null) {
            intent.putExtra("NOTIFICATION_EXTRA", notificationTitle);
        }
        if (promoCode != null) {
            intent.putExtra("promo_code", promoCode);
        }
        return intent;
    }

    private void getServiceModel(Intent intent) {
        // The intent must carry EXTRA_SERVICE_MODEL: setQrcodeButton reads
        // serviceModel.getServiceId() without a null check.
        serviceModel = Parcels.unwrap(intent.getParcelableExtra(EXTRA_SERVICE_MODEL));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The biker-location check and the repeating task run only while the screen is in the
        // foreground; onPause stops the repeating task and the station-location check.
        presenter.startCheckBikerLocation();
        presenter.startRepeatingTask();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stopRepeatingTask();
        presenter.stopCheckStationLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancelCallBack is only called here, after super.onDestroy; the stop calls run again so
        // polling is stopped at destruction as well as at pause.
        presenter.cancelCallBack();
        presenter.stopCheckStationLocation();
        presenter.stopRepeatingTask();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    public void initViews() {

        // The toolbar title is shown in the custom actionbarTitle TextView, so the built-in title
        // and logo are turned off.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
        }
        updateToolbarTitle(PreferenceHelper.getScreenTitle());
        // The biker count layout starts GONE and is shown only when the showBikerCount() flag is
        // on; showBikerCountLayout applies the same flag later.
        bikerCountLayout.setVisibility(View.GONE);
        if (LeanplumVariables.showBikerCount()) {
            bikerCountLayout.setVisibility(View.VISIBLE);
        }
        // Without a network the screen still finishes setting up; the user only gets a long toast.
        if (!SupportUtils.isNetworkAvailable(this)) {
            showError(getString(R.string.message_connection_error));
        }
    }


    @Override
    public void updateScreenStageCardView(int currentStage) {
        // Common reset before every stage: the covered area is not dimmed, the bottom card is
        // visible, and the finding-biker overlay is hidden with map touch re-enabled, which
        // FINDING_BIKER then turns back on. Each case swaps fragments, sets up the action button
        // and sizes the card, and animateAndDisplayCard runs at the end.
        slidingLayout.setCoveredFadeColor(ContextCompat.getColor(this, android.R.color.transparent));
        dragView.setVisibility(View.VISIBLE);
        hideFindingBikerAnimation();
        switch (currentStage) {
            case ADDRESS_SELECTED:
                updateToolbarTitle(PreferenceHelper.getScreenTitle());
                setQrcodeButton(View.VISIBLE);
                // ADDRESS_SELECTED: the pick-up/drop-off card goes in the top container but stays
                // GONE until mFadeInAnimation shows it, and a fresh CheckFareFragment built from
                // the presenter's service type and booking view model goes in the bottom
                // container. The button becomes "book", which calls presenter.createBooking.
                loadFragment(R.id.top_fragment, pickUpDropOffFragment, null, false, null);
                topFragment.setVisibility(View.GONE);
                checkFareFragment = new CheckFareFragment().newInstance(presenter.getServiceType(), presenter.getBookingViewModel());
                loadFragment(R.id.bottom_fragment, checkFareFragment, null, false, null);
                setBookingButtonAction(checkFareFragment);
                setupCardView(checkFareFragment);
                // Moves the camera to show both the pick-up and drop-off points.
                mapFragment.animateToStartAndEndPoints();
                break;
            case FAIL_TO_CHECK_FARE:
                // Without a prepared error fragment from initErrorMessageFragment this stage
                // changes no fragments and only runs animateAndDisplayCard.
                if (errorMessageCardFragment != null) {
                    showMyCurrentLocationAndBikerLayout(true);
                    loadFragment(R.id.bottom_fragment, errorMessageCardFragment, null, false, null);
                    setBookingButtonAction(errorMessageCardFragment);
                    setupCardView(errorMessageCardFragment);
                }
                break;
            case SCREEN_INT:
                // SCREEN_INT has no card and no button. The biker/location layout gets a fixed
                // bottom margin from card_title_padding because there is no card header for
                // setupCardView to measure.
                dragView.setVisibility(View.GONE);
                bookBikerButton.setVisibility(View.GONE);
                ((ViewGroup.MarginLayoutParams) bikerCountAndLocationLayout.getLayoutParams()).bottomMargin = (int) getResources().getDimension(R.dimen.card_title_padding);
                bikerCountAndLocationLayout.requestLayout();
                break;
            case FINDING_BIKER:
                // invalidateOptionsMenu rebuilds the menu; FINDING_BIKER is 0, so
                // onCreateOptionsMenu now shows the report-issue item instead of the FAQ.
                updateToolbarTitle(getString(R.string.title_requesting_biker));
                invalidateOptionsMenu();
                dragView.setVisibility(View.GONE);
                setQrcodeButton(View.GONE);
                // All three cards are removed, leaving only the black Cancel button, which opens
                // the cancel confirmation, and the finding-biker overlay with map touch disabled.
                removePickUpDropOffFragment();
                removeCheckFareFragment();
                removeBikerDetailsFragment();
                setBookBikerButton(View.VISIBLE, R.color.black, R.string.button_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showConsumerCancelBikerDialog();
                    }
                });
                AnalyticsTracker.getInstance().setAnalyticStateWithEventType("State_Service_Finding_Biker", presenter.getServiceType(), null);
                showFindingBikerAnimation(true);
                break;
            case BIKER_ASSIGNED:
            case DROPPED_OFF:
            case PICKED_UP:
            case BIKER_BIDDING:
                // For BIKER_BIDDING and BIKER_ASSIGNED, any open DialogHelper dialog is closed
                // before the biker card appears.
                if (currentStage == BIKER_BIDDING) {
                    DialogHelper.getInstance().closeDialog();
                }
                if (currentStage == BIKER_ASSIGNED) {
                    DialogHelper.getInstance().closeDialog();
                }
                // The panel may still be hidden from the finding-biker stage, so it is brought
                // back to collapsed before the biker card is sized.
                resetPanelStateWorkAround();
                presenter.stopCheckStationLocation();
                bikerDetailsFragment = new BikerDetailsFragment();
                // Only BIKER_ASSIGNED shows the action button on the biker card. For PICKED_UP,
                // DROPPED_OFF and BIKER_BIDDING, setBookingButtonAction returns early and
                // setupCardView hides the button.
                bikerDetailsFragment.setShowCheckFareButton(false);
                if (currentStage == BIKER_ASSIGNED) {
                    bikerDetailsFragment.setShowCheckFareButton(true);
                }

                // The pick-up/drop-off card is removed if still attached so the top area is empty
                // while a biker is involved.
                if (pickUpDropOffFragment != null && pickUpDropOffFragment.isAdded()) {
                    removeFragment(R.id.top_fragment, pickUpDropOffFragment, null, false, null);
                }
                loadFragment(R.id.bottom_fragment, bikerDetailsFragment, null, false, null);
                setBookingButtonAction(bikerDetailsFragment);
                setupCardView(bikerDetailsFragment);
                mapFragment.animateToStartAndEndPoints();
                break;
            default:
                // Stages with no case, such as TIME_OUT, BIKER_CANCELLED, CONSUMER_CANCELLED and
                // TASK_COMPLETED, keep the current fragments and only re-run the card animation.
                // The return stops animateAndDisplayCard from running a second time below.
                animateAndDisplayCard();
                return;
        }
        animateAndDisplayCard();
    }

    protected void removeBikerDetailsFragment() {

        // Each remove helper checks for null and isAdded(), so any stage can call it whether or
        // not its fragment was ever loaded.
        if (bikerDetailsFragment != null && bikerDetailsFragment.isAdded()) {
            removeFragment(R.id.bottom_fragment, bikerDetailsFragment, null, false, null);
        }
    }

    protected void removeCheckFareFragment() {
        if (checkFareFragment != null && checkFareFragment.isAdded()) {
            removeFragment(R.id.bottom_fragment, checkFareFragment, null, false, null);
        }
    }

    protected void removePickUpDropOffFragment() {
        if (pickUpDropOffFragment != null && pickUpDropOffFragment.isAdded()) {
            removeFragment(R.id.top_fragment, pickUpDropOffFragment, null, false, null);
        }
    }

    private void resetPanelStateWorkAround() {
        // Only a HIDDEN panel is touched: moving it through EXPANDED and then to COLLAPSED leaves
        // it collapsed and visible again. Panels in any other state are left as they are.
        if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN) {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    /**
     * Show or hide the booking button.
     *
     * @param cardViewFragment (extension)
     *                         by boolean method "isShowCheckFareButton".
     */
    @Override
    public void setBookingButtonAction(CardViewFragment cardViewFragment) {

        // A card that hides the button leaves its text, colour and listener unchanged here; its
        // visibility is settled later in setupCardView.
        if (!cardViewFragment.isShowCheckFareButton()) {
            return;
        }
        // The button follows the presenter's current stage, not the fragment type. For example, an
        // ErrorMessageCardFragment with retry enabled in FAIL_TO_CHECK_FARE gets a "check fare"
        // button that calls presenter.fetchTaskFare.
        switch (presenter.getCurrentStage()) {
            case ADDRESS_SELECTED:
                setBookBikerButton(View.VISIBLE, R.color.colorPrimary, R.string.button_book_biker, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.createBooking();
                    }
                });
                break;
            case FINDING_BIKER:
                setBookBikerButton(View.VISIBLE, R.color.black, R.string.button_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showConsumerCancelBikerDialog();
                    }
                });
                break;
            case FAIL_TO_CHECK_FARE:
                setBookBikerButton(View.VISIBLE, R.color.colorSecondary, R.string.text_check_fare, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.fetchTaskFare();
                    }
                });
                break;
            case BIKER_BIDDING:
                // While bikers are bidding the button is hidden and has no listener.
                setBookBikerButton(View.GONE, R.color.black, R.string.button_cancel, null);
                break;
            case BIKER_ASSIGNED:
            case PICKED_UP:
            case DROPPED_OFF:
                // Worked values: BIKER_ASSIGNED is 1, below PICKED_UP (3), so it gets a visible
                // Cancel button that opens the cancel dialog; PICKED_UP (3) and DROPPED_OFF (7)
                // get a hidden button with no listener.
                if (presenter.getCurrentStage() >= PICKED_UP) {
                    setBookBikerButton(View.GONE, R.color.black, R.string.button_cancel, null);
                } else {
                    setBookBikerButton(View.VISIBLE, R.color.black, R.string.button_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showConsumerCancelBikerDialog();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Setup the size of card view and handle swipe events using GA.
     *
     * @param cardViewFragment (extension)
     *                         <i>getHeaderHeight,getCardHeight</i>
     *                         and set the slidingLayout & dragView height.
     *                         <br><br>
     *                         and sets a {@link View.OnTouchListener} to track events.
     */
    @Override
    public void setupCardView(final CardViewFragment cardViewFragment) {
        // The sizing is posted to the sliding layout, so the fragment measures the button and the
        // panel only after the current call, including the fragment load just made, has finished.
        slidingLayout.post(new Runnable() {
            @Override
            public void run() {
                // The collapsed panel shows the card's header height, while the full card height
                // becomes dragView's height when expanded.
                slidingLayout.setPanelHeight(cardViewFragment.getHeaderHeight(bookBikerButton, slidingLayout));
                SlidingUpPanelLayout.LayoutParams params = new SlidingUpPanelLayout.LayoutParams(SlidingUpPanelLayout.LayoutParams.MATCH_PARENT, cardViewFragment.getCardHeight(bookBikerButton, slidingLayout));

                // A new listener replaces the previous one on every card change. It returns false,
                // so the panel still receives the touch and handles the drag itself.
                slidingLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED ||
                                slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                            // track for GA
                            AnalyticsTracker.getInstance().trackBookingEvent("Event_Booking_Card_Swiped", presenter.getServiceType(), null, null);
                        }
                        return false;
                    }
                });
                dragView.setLayoutParams(params);
                ((ViewGroup.MarginLayoutParams) bikerCountAndLocationLayout.getLayoutParams()).bottomMargin = cardViewFragment.getHeaderHeight(bookBikerButton, slidingLayout);
                bikerCountAndLocationLayout.requestLayout();

                // This runs after setBookBikerButton because it is posted, so the card's flag
                // decides the button's final visibility whatever the stage switch set.
                if (cardViewFragment.isShowCheckFareButton()) {
                    bookBikerButton.setVisibility(View.VISIBLE);
                } else {
                    bookBikerButton.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Sets the animations for card appear/dissappear
     */
    public void animateAndDisplayCard() {
        // Address entry and fare error lock the panel against dragging; the booking stages
        // (finding, assigned, bidding, picked up, dropped off) allow it; any other stage disables
        // the panel. The first two branches clear shouldAnimateCard so the fade-in below always
        // plays; in the last branch the flag keeps its value, so the fade-in only plays if the
        // cards were already marked hidden.
        int currentStage = presenter.getCurrentStage();
        if (currentStage == FAIL_TO_CHECK_FARE ||
                currentStage == ADDRESS_SELECTED) {
            slidingLayout.setTouchEnabled(false);
            slidingLayout.setEnabled(true);
            shouldAnimateCard = false;
        } else {
            if (currentStage == FINDING_BIKER ||
                    currentStage == BIKER_ASSIGNED ||
                    currentStage == PICKED_UP ||
                    currentStage == DROPPED_OFF ||
                    currentStage == BIKER_BIDDING) {
                slidingLayout.setTouchEnabled(true);
                slidingLayout.setEnabled(true);
                shouldAnimateCard = false;
            } else {
                slidingLayout.setEnabled(false);
            }
        }
        // The fade-in goes through mFadeInAnimation, so it collapses the panel and waits for any
        // running slide, after the fragment changes made by the caller.
        slidingLayout.post(new Runnable() {
            @Override
            public void run() {
                mFadeInAnimation.run();
            }
        });
    }

    /**
     * Sets the Qr code button visibility, only for the service with id 5.
     *
     * @param viewVisibility
     */
    public void setQrcodeButton(int viewVisibility) {
        // Only the service with id 5 changes the QR button; for every other service the button
        // keeps the visibility set by the layout.
        if (serviceModel.getServiceId() == 5) {
            btnQrcode.setVisibility(viewVisibility);
        }
    }

    @Override
    public void setBookBikerButton(int viewVisibility, int color, int textId, View.OnClickListener onClickListener) {
        // The button is always re-enabled, even when hidden. A null listener, as used for the
        // hidden states, leaves the button with no action.
        bookBikerButton.setVisibility(viewVisibility);
        bookBikerButton.setBackgroundColor(ContextCompat.getColor(this, color));
        bookBikerButton.setText(textId);
        enableBookingButton(true);
        bookBikerButton.setOnClickListener(onClickListener);
    }

    @Override
    public void setupMap() {
        // The map fragment is found in the layout and told to send its callbacks here. Many
        // methods use mapFragment without a null check, so this must run before them; only the
        // finding-biker overlay methods guard against null.
        mapFragment = ((JalvanexMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapFragment));
        mapFragment.setListener(this);
        mapFragment.loadMap();
    }

    @Override
    public void clearMap() {
        mapFragment.clearMap();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 101 matches the permission request made from the dialog with request 101 in
            // onPositiveButtonClicked. A denied or cancelled request closes the screen.
            case Consts.LOCATION_PERMISSION_REQUEST_CODE:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    setupMap();
                    // setupMap runs first because panToCurrentLocation uses mapFragment; the
                    // nearby fetch then uses the last known location.
                    panToCurrentLocation();
                    getStationAndBikerBasedOnCurrentLocations();
                } else {
                    // permission denied,
                    finishActivity();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void updateBikerLocation(NearbyBikerModel nearbyBikerModel) {
        // The count label and the map markers come from the same NearbyBikerModel, so they
        // describe the same set of bikers.
        bikerCount.setText(String.valueOf(nearbyBikerModel.getTotalCount()));
        mapFragment.updateBikerLocation(nearbyBikerModel.getPositions());
    }

    @Override
    public void updatePoiLocation(ArrayList<LatLng> latLngArrayList, int drawableId) {
        mapFragment.drawMultipleMarkerPoints(latLngArrayList, drawableId);
    }

    @Override
    public void updateCurrentLocationAsPickup(com.jalvanex.consumer.mvp.models.AddressModel addressModel) {
        // The current location only fills an empty pick-up, so an address the user already chose
        // is never replaced.
        if (pickUpDropOffFragment != null && pickUpDropOffFragment.getPickUpAddressModel() == null) {
            pickUpDropOffFragment.setPickUpAddress(addressModel);
        }
    }

    @Override
    public void updateQrcodeAsDropoff(AddressModel addressModel) {
        // A scanned location only fills an empty drop-off; it is stored and its display name shown
        // on the card.
        if (pickUpDropOffFragment != null && pickUpDropOffFragment.getDropoffAddressModel() == null) {
            pickUpDropOffFragment.setDropOffAddress(addressModel);
            pickUpDropOffFragment.showDropOffAddress(addressModel.getDisplayName());
        }
    }

    @Override
    public void onReverseGeoCodeComplete(GoogleGeoCodeResponseModel googleGeoCodeResponseModel) {
        // Two steps fill one AddressModel. First the address components of the first geocode
        // result are scanned; the inner break leaves only the types loop, so the outer loop
        // continues and the last component typed "sublocality_level_2" or
        // "administrative_area_level_2" wins. For example, a level-2 sublocality component
        // followed by a level-2 administrative area component ends with the administrative area's
        // short name.
        final com.jalvanex.consumer.mvp.models.AddressModel addressModel = new com.jalvanex.consumer.mvp.models.AddressModel();
        try {
            for (int i = 0; i < googleGeoCodeResponseModel.results[0].address_components.length; i++) {
                for (int j = 0; j < googleGeoCodeResponseModel.results[0].address_components[i].types.length; j++) {
                    if ("sublocality_level_2".equals(googleGeoCodeResponseModel.results[0].address_components[i].types[j])) {
                        addressModel.setSubLocalityLevel2(googleGeoCodeResponseModel.results[0].address_components[i].short_name);
                        break;
                    } else if ("administrative_area_level_2".equals(googleGeoCodeResponseModel.results[0].address_components[i].types[j])) {
                        addressModel.setSubLocalityLevel2(googleGeoCodeResponseModel.results[0].address_components[i].short_name);
                        break;
                    }
                }
            }

            // The second step looks up the first result's place_id with the Places GeoDataClient
            // and completes the model asynchronously. An empty results array or a missing field
            // throws inside the try, is printed, and nothing reaches the view.
            GeoDataClient mGeoDataClient = Places.getGeoDataClient(this);
            Task<PlaceBufferResponse> result = mGeoDataClient.getPlaceById(googleGeoCodeResponseModel.results[0].place_id);
            result.addOnSuccessListener(new OnSuccessListener<PlaceBufferResponse>() {
                @Override
                public void onSuccess(@NonNull PlaceBufferResponse places) {
                    try {
                        // Only the first place in the buffer is used. The buffer is released in
                        // finally, so it is freed even if reading the name, address or coordinates
                        // throws.
                        final Place p = places.get(0);
                        final String placeId = p.getId();
                        final String addressName = p.getName().toString();
                        final String addressText = p.getAddress().toString();
                        final double latitude = p.getLatLng().latitude;
                        final double longitude = p.getLatLng().longitude;
                        addressModel.updateDetails(placeId, Consts.GOOGLE_REVERSE_GEO_PLACE_TYPE, addressName, addressText, latitude, longitude);
                        // The filled model goes through latLngInfoFetched, which decides whether
                        // it becomes the pick-up or the drop-off.
                        latLngInfoFetched(addressModel);
                    } finally {
                        places.release();
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    if (e instanceof ApiException) {
                        ApiException apiException = (ApiException) e;
                        apiException.getStatusCode();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void latLngInfoFetched(AddressModel addressModel) {
        // Pick-up takes priority: when the pick-up is empty the address fills it and the presenter
        // gets onPickupChanged; otherwise an empty drop-off is filled and onDropOffChanged is
        // sent. For example, with pick-up already set from the current location, a scanned QR
        // location becomes the drop-off. When both are set, or the card or its presenter is
        // missing, the address is dropped.
        if (pickUpDropOffFragment != null && pickUpDropOffFragment.getPresenter() != null && pickUpDropOffFragment.getPickUpAddressModel() == null) {
            updateCurrentLocationAsPickup(addressModel);
            presenter.onPickupChanged(pickUpDropOffFragment.getPickUpDropOffModel());
        } else if (pickUpDropOffFragment != null && pickUpDropOffFragment.getPresenter() != null && pickUpDropOffFragment.getDropoffAddressModel() == null) {
            updateQrcodeAsDropoff(addressModel);
            presenter.onDropOffChanged(pickUpDropOffFragment.getPickUpDropOffModel());
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        super.onConnected(bundle);
        // After the base connection callback, the presenter checks for an ongoing task using all
        // launch extras, including any TASK_ID_EXTRA from setServiceExtra. The nearby search and
        // then the permission check follow.
        presenter.checkOnGoingTask(getIntent().getExtras());
        getStationAndBikerBasedOnCurrentLocations();
        checkPermission();
    }

    @Override
    public void getStationAndBikerBasedOnCurrentLocations() {
        // The nearby stations and bikers are fetched from the last known location only while no
        // pick-up is chosen. A null location is skipped silently, so nothing is shown until a
        // location is available.
        getLastKnownLocation(BaseServiceActivity.this, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                if (location == null) {
                    return;
                }
                if (pickUpDropOffFragment != null && pickUpDropOffFragment.getPickUpAddressModel() == null) {
                    presenter.onFetchNearby(new LatLng(location.getLatitude(), location.getLongitude()));
                }
            }
        });
    }

    @Override
    @OnClick(R.id.btn_my_current_location)
    public void panToCurrentLocation() {
        // The GPS check runs first, and the map pans only when a last known location exists.
        checkGPSEnabled();
        getLastKnownLocation(BaseServiceActivity.this, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                if (location == null) {
                    return;
                }
                mapFragment.panToLocation(location);
            }
        });
    }

    @OnClick(R.id.btn_qrcode)
    public void scanQrcode() {
        // The scan result comes back through onActivityResult under Consts.SCAN_QR.
        QrScannerActivity.startActivityForResult(this, true, Consts.SCAN_QR);
    }

    /**
     * set enable flag for "book" button
     *
     * @param enable
     */
    @Override
    public void enableBookingButton(boolean enable) {
        bookBikerButton.setEnabled(enable);
    }

    @Override
    public void showBikerCountLayout(boolean show) {

        // The showBikerCount() flag overrides the presenter: when it is off the layout stays GONE
        // whatever show asks for.
        if (!LeanplumVariables.showBikerCount()) {
            bikerCountLayout.setVisibility(View.GONE);
            return;
        }
        bikerCountLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateTaskCompleted(ArrayList<String> taskIds) {
        // Polling is stopped before the rating screen opens with the completed task ids, and
        // finish() removes this screen so back does not return to it.
        presenter.stopCheckStationLocation();
        RateBikerActivity.startActivity(this, taskIds);
        finish();
    }

    @Override
    public void drawMarkerOnMap(LatLng markerCoordinates, int drawableId, boolean zoom) {
        mapFragment.drawMarkerOnMap(markerCoordinates, drawableId, zoom);
    }

    @Override
    public void drawPickUp(LatLng pickUpCoordinates, boolean zoom) {
        // The pick-up icon depends on the service type, while the drop-off always uses
        // icon_dropoff.
        drawMarkerOnMap(pickUpCoordinates, SupportUtils.getPickUpIconResourceId(presenter.getServiceType()), zoom);
    }

    @Override
    public void drawDropOff(LatLng dropOffCoordinates, boolean zoom) {
        drawMarkerOnMap(dropOffCoordinates, R.drawable.icon_dropoff, zoom);
    }


    @Override
    public void updateBikerDetails(final BikerModel bikerModel) {
        //Do nothing if fragment is destroyed
        if (bikerDetailsFragment != null) {
            bikerDetailsFragment.updateBikerInfo(bikerModel);
        }
    }

    @Override
    public void updateBikerMarkerMapView(LatLng bikerLocationLatLng, int bikerStage) {
        // Forwards the biker's position and stage so the map fragment can place the biker marker.
        mapFragment.updateBikerMarker(bikerLocationLatLng, bikerStage);
    }

    @Override
    public void updateRouteMapView(LatLng startPoint, LatLng dropOffPoint) {
        // The route is only requested while the activity is not finishing and the map fragment is
        // attached. The progress shown here is hidden in onRoutingSuccess or onRoutingFailed, so
        // every route request must end in one of them.
        if (!isFinishing() && mapFragment.isAdded()) {
            showProgress();
            mapFragment.updateRoute(startPoint, dropOffPoint);
        }
    }

    @Override
    public void updateStatus(String message) {
        // Status text is forwarded only when a biker card has been created; otherwise the message
        // is dropped.
        if (bikerDetailsFragment != null) {
            bikerDetailsFragment.updateStatus(message);
        }
    }

    @Override
    public void onMapTouch(int motionEvent) {

        // Finger down collapses the panel, cancels a pending fade-in and schedules the fade-out
        // 100 ms later; finger up schedules the fade-in ANIMATION_DELAY (700 ms) later. For a 50
        // ms tap, the fade-out still runs at 100 ms and the fade-in at 750 ms, so the cards
        // briefly slide away and come back. SCREEN_INT has no card, so neither runnable is
        // scheduled there.
        switch (motionEvent) {
            case MotionEvent.ACTION_DOWN:
                if (slidingLayout.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }

                handler.removeCallbacks(mFadeInAnimation);
                if (dragView != null && presenter.getCurrentStage() != SCREEN_INT) {
                    handler.removeCallbacks(mFadeOutAnimation);
                    handler.postDelayed(mFadeOutAnimation, 100);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragView != null && presenter.getCurrentStage() != SCREEN_INT) {
                    handler.removeCallbacks(mFadeInAnimation);
                    handler.postDelayed(mFadeInAnimation, ANIMATION_DELAY);
                }
                break;
        }
    }

    @Override
    public void showError(String errorMessage) {
        // Shown as a long toast; the screen state does not change.
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showErrorPopup(int connectionStatusCode, CommonResponseModel responseModel) {
        // This activity is passed as the dialog listener, so the popup's buttons arrive in
        // onPositiveButtonClicked and onNegativeButtonClicked.
        ErrorMessageHelper.displayError(this, connectionStatusCode, responseModel, this);
    }

    @Override
    public void showSnackBar(String errorMessage) {
        // An indefinite snackbar stays until it is dismissed or replaced.
        Snackbar.make(slidingLayout, errorMessage, Snackbar.LENGTH_INDEFINITE).show();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * Booking time off dialog.
     */
    @Override
    public void updateTaskTimeOut() {
        // Nothing is shown while the activity is finishing. "Try again" calls retryBooking(false);
        // "close" calls onNewBookingStage and then onRestorePreviousRequest, in that order, before
        // closing the dialog.
        if (!isFinishing()) {
            View dialogContent = View.inflate(this, R.layout.dialog_fully_custom, null);
            TextView positiveButton = (TextView) dialogContent.findViewById(R.id.btn_dialog_primary);
            TextView negativeButton = (TextView) dialogContent.findViewById(R.id.btn_dialog_tertiary);
            TextView title = (TextView) dialogContent.findViewById(R.id.tv_dialog_title);
            TextView message = (TextView) dialogContent.findViewById(R.id.tv_dialog_msg);
            ImageView dialog_icon = (ImageView) dialogContent.findViewById(R.id.iv_dialog_icon);

            dialog_icon.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);
            dialog_icon.setImageResource(R.drawable.img_fail_to_find);
            message.setText(getString(R.string.message_no_biker));
            positiveButton.setText(getString(R.string.button_try_again));
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.retryBooking(false);
                    AnalyticsTracker.getInstance().trackBookingEvent("Event_Retry_Booking_Clicked", presenter.getServiceType(), null, null);
                    DialogHelper.getInstance().closeDialog();
                }
            });
            negativeButton.setText(getString(R.string.button_close));
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onNewBookingStage();
                    presenter.onRestorePreviousRequest();

                    AnalyticsTracker.getInstance().trackBookingEvent("Event_Retry_Booking_Clicked_Closed", presenter.getServiceType(), null, null);
                    DialogHelper.getInstance().closeDialog();
                }
            });
            DialogHelper.getInstance().showCustomDialog(this, DialogHelper.DEFAULT_DIALOG_CODE, dialogContent, false, null, null, null, ResourceUtil.getStyleId(this, "transparentBackgroundDialog"), false);
        }
    }

    /**
     * Set the View for cancelling BIKER.
     */
    @Override
    public void showConsumerCancelBikerDialog() {
        // The click is logged before the dialog opens. The stage is captured once, so the
        // analytics names on both buttons match the stage at the moment the dialog opened even if
        // it changes while the dialog is up. Stages without a case keep the default texts and the
        // layout's default icon image.
        AnalyticsTracker.getInstance().trackBookingEvent("Event_Cancel_Booking_Clicked", presenter.getServiceType(), null, null);
        View dialogContent = View.inflate(this, R.layout.dialog_fully_custom, null);
        TextView positiveButton = (TextView) dialogContent.findViewById(R.id.btn_dialog_primary);
        TextView negativeButton = (TextView) dialogContent.findViewById(R.id.btn_dialog_tertiary);
        TextView title = (TextView) dialogContent.findViewById(R.id.tv_dialog_title);
        TextView message = (TextView) dialogContent.findViewById(R.id.tv_dialog_msg);
        ImageView dialog_icon = (ImageView) dialogContent.findViewById(R.id.iv_dialog_icon);

        final int currentStage = presenter.getCurrentStage();

        dialog_icon.setVisibility(View.VISIBLE);
        positiveButton.setText(getString(R.string.button_confirm));
        negativeButton.setText(getString(R.string.button_close));
        title.setText(getString(R.string.title_confirm_cancel_booking));
        switch (currentStage) {
            case PICKED_UP:
                dialog_icon.setImageResource(R.drawable.img_cancel_biker);
                message.setText(getString(R.string.message_go_now_cancel_booking));
                positiveButton.setText(getString(R.string.button_confirm_cancel));
                negativeButton.setText(getString(R.string.button_back_to_booking));
                break;
            case BIKER_ASSIGNED:
                dialog_icon.setImageResource(R.drawable.img_cancel_biker);
                message.setText(getString(R.string.text_confirm_cancelling_request));
                break;
            case FINDING_BIKER:
                dialog_icon.setImageResource(R.drawable.img_cancel_finding);
                message.setText(getString(R.string.text_confirm_cancelling_booking));
                break;
        }

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming hands the cancellation to the presenter; the event name is chosen
                // from the captured stage, with FINDING_BIKER logged separately from a cancelled
                // booking.
                presenter.onBookingCancelled();
                String eventName = currentStage == FINDING_BIKER ?
                        "Event_Cancel_Finding_Biker_Confirmed" : "Event_Cancel_Booking_Confirmed";
                AnalyticsTracker.getInstance().trackBookingEvent(eventName, presenter.getServiceType(), null, null);
                DialogHelper.getInstance().closeDialog();
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String eventName = currentStage == FINDING_BIKER ?
                        "Event_Cancel_Finding_Biker_Closed" : "Event_Cancel_Booking_Closed";
                AnalyticsTracker.getInstance().trackBookingEvent(eventName, presenter.getServiceType(), null, null);
                DialogHelper.getInstance().closeDialog();
            }
        });
        DialogHelper.getInstance().showCustomDialog(this, DialogHelper.DEFAULT_DIALOG_CODE, dialogContent, false, null, null, null, ResourceUtil.getStyleId(this, "transparentBackgroundDialog"), false);
    }

    /**
     * Extended search dialog under the biker loading icon.
     *
     * Expands the search for PickUp Biker.
     * @param retryShow
     */
    @Override
    public void showKeepMeNotifiedAlertDialog(boolean retryShow) {
        // Skipped while finishing. The extended wait in minutes comes from PreferenceHelper and is
        // formatted into both the message and the first button, which calls retryBooking(true). A
        // second button calling retryBooking(false) appears only when retryShow is true, and
        // "close" resets to a new booking stage and restores the previous request.
        if (!isFinishing()) {
            View dialogContent = View.inflate(this, R.layout.dialog_fully_custom, null);
            TextView firstBtn = (TextView) dialogContent.findViewById(R.id.btn_dialog_primary);
            TextView SecondBtn = (TextView) dialogContent.findViewById(R.id.btn_dialog_secondary);
            TextView ThirdBtn = (TextView) dialogContent.findViewById(R.id.btn_dialog_tertiary);
            TextView title = (TextView) dialogContent.findViewById(R.id.tv_dialog_title);
            TextView message = (TextView) dialogContent.findViewById(R.id.tv_dialog_msg);
            ImageView dialogIcon = (ImageView) dialogContent.findViewById(R.id.iv_dialog_icon);

            dialogIcon.setVisibility(View.VISIBLE);
            title.setText(getString(R.string.title_sorry));
            dialogIcon.setImageResource(R.drawable.img_dialouge_keep_me_notified);
            message.setText(String.format(getString(R.string.message_keep_me_notified), PreferenceHelper.getExtendedTimeOutMinute()));
            firstBtn.setText(String.format(getString(R.string.button_try_mins), PreferenceHelper.getExtendedTimeOutMinute()));
            firstBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.retryBooking(true);
                    AnalyticsTracker.getInstance().trackBookingEvent("Event_Extend_Search_Clicked", presenter.getServiceType(), null, null);
                    DialogHelper.getInstance().closeDialog();
                }
            });
            if (retryShow) {
                SecondBtn.setVisibility(View.VISIBLE);
                SecondBtn.setText(getString(R.string.button_quick_find));
                SecondBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.retryBooking(false);
                        DialogHelper.getInstance().closeDialog();
                    }
                });
            }
            ThirdBtn.setText(getString(R.string.button_close));
            ThirdBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onNewBookingStage();
                    presenter.onRestorePreviousRequest();

                    AnalyticsTracker.getInstance().trackBookingEvent("Event_Extend_Search_Dont_Clicked", presenter.getServiceType(), null, null);
                    DialogHelper.getInstance().closeDialog();
                }
            });
            DialogHelper.getInstance().showCustomDialog(this, DialogHelper.DEFAULT_DIALOG_CODE, dialogContent, false, null, null, null, ResourceUtil.getStyleId(this, "transparentBackgroundDialog"), false);
        }
    }

    @Override
    public void updateKeepMeNotifiedUI(int minute) {
        // The minute count is formatted into the finding-biker label under the overlay.
        tvFindingBikerLabel.setText(String.format(getString(R.string.text_your_booking_live_min), minute));
    }

    /**
     * Dialog for cancel task from task biker.
     */
    @Override
    public void showBikerCancelTaskDialog() {
        // A single-button notice: the primary button is hidden and the tertiary one is recoloured
        // to serve as OK. OK resets to a new booking stage, restores the previous request and logs
        // the acknowledgement.
        View dialogContent = View.inflate(this, R.layout.dialog_fully_custom, null);
        TextView positiveButton = (TextView) dialogContent.findViewById(R.id.btn_dialog_primary);
        TextView negativeButton = (TextView) dialogContent.findViewById(R.id.btn_dialog_tertiary);
        TextView title = (TextView) dialogContent.findViewById(R.id.tv_dialog_title);
        TextView message = (TextView) dialogContent.findViewById(R.id.tv_dialog_msg);

        title.setText(getString(R.string.title_sorry));
        message.setText(R.string.message_cancel_biker);
        positiveButton.setVisibility(View.GONE);
        negativeButton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        negativeButton.setText(getString(R.string.button_ok));
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onNewBookingStage();
                presenter.onRestorePreviousRequest();
                AnalyticsTracker.getInstance().trackBookingEvent("Event_Biker_Cancelled_Acked", presenter.getServiceType(), null, null);
                DialogHelper.getInstance().closeDialog();
            }
        });
        DialogHelper.getInstance().showCustomDialog(this, DialogHelper.DEFAULT_DIALOG_CODE, dialogContent, false, null, null, null, ResourceUtil.getStyleId(this, "transparentBackgroundDialog"), false);
    }

    /**
     * Dialog for cancel task from operator
     */
    @Override
    public void showOperatorCancelTaskDialog() {
        // Built the same way as the biker-cancel notice, with the operator message; both log the
        // same event name "Event_Biker_Cancelled_Acked".
        View dialogContent = View.inflate(this, R.layout.dialog_fully_custom, null);
        TextView positiveButton = (TextView) dialogContent.findViewById(R.id.btn_dialog_primary);
        TextView negativeButton = (TextView) dialogContent.findViewById(R.id.btn_dialog_tertiary);
        TextView title = (TextView) dialogContent.findViewById(R.id.tv_dialog_title);
        TextView message = (TextView) dialogContent.findViewById(R.id.tv_dialog_msg);

        title.setText(getString(R.string.title_sorry));
        message.setText(R.string.message_operator_cancelled_task);
        positiveButton.setVisibility(View.GONE);
        negativeButton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        negativeButton.setText(getString(R.string.button_ok));
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onNewBookingStage();
                presenter.onRestorePreviousRequest();
                AnalyticsTracker.getInstance().trackBookingEvent("Event_Biker_Cancelled_Acked", presenter.getServiceType(), null, null);
                DialogHelper.getInstance().closeDialog();
            }
        });
        DialogHelper.getInstance().showCustomDialog(this, DialogHelper.DEFAULT_DIALOG_CODE, dialogContent, false, null, null, null, ResourceUtil.getStyleId(this, "transparentBackgroundDialog"), false);
    }

    @Override
    public void displayToastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void startCustomerCancelReasonActivity(String taskId, int taskStatus) {
        // The cancel-reason screen only opens while isActive() is true; otherwise the call has no
        // effect.
        if (isActive()) {
            CancelReasonActivity.startActivity(this, taskId, taskStatus);
        }
    }

    /**
     * Resets the screen back to the service home state.
     */
    @Override
    public void redirectToServiceHome() {
        // The stage is set to SCREEN_INT first so later stage checks see the home stage. The
        // camera move is asynchronous, while clearMap and the title reset run at once, and the
        // nearby fetch repopulates the map from the current location.
        presenter.updateCurrentStage(SCREEN_INT);
        getLastKnownLocation(this, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                if (location != null) {
                    mapFragment.animateToPoints(new LatLng(location.getLatitude(), location.getLongitude()));
                }
            }
        });
        clearMap();
        updateToolbarTitle(PreferenceHelper.getScreenTitle());
        getStationAndBikerBasedOnCurrentLocations();
    }

    /**
     * Action for Invalid Payment.
     *
     * In case of invalid payments user has following three options to do.
     * <i>1. pay by cash
     * 2. update payment methods
     * 3. cancel</i>
     *
     * @param returnCode
     * @param message
     */
    @Override
    public void showPaymentInvalidDialog(int returnCode, String message) {
        // Return code 2 shows a two-button alert, and its positive button (request 119) leads to
        // payment selection. Any other code offers cash, changing the payment method, or cancel.
        if (isActive()) {
            if (returnCode == 2) {
                DialogHelper.getInstance().showAlert(this, Consts.PAYMENT_CHANGE_METHOD_REQUEST, getString(R.string.title_sorry), message, true, getString(R.string.button_update_payment_methods), getString(R.string.button_cancel), this);
            } else {
                // The three-button dialog: cash goes through proceedWithCash, which always creates
                // the booking; updating the payment method only acts while the check-fare card is
                // attached; cancel just closes.
                View dialogContent = View.inflate(this, R.layout.dialog_fully_custom, null);
                TextView firstBtn = (TextView) dialogContent.findViewById(R.id.btn_dialog_primary);
                TextView SecondBtn = (TextView) dialogContent.findViewById(R.id.btn_dialog_secondary);
                TextView ThirdBtn = (TextView) dialogContent.findViewById(R.id.btn_dialog_tertiary);
                TextView title = (TextView) dialogContent.findViewById(R.id.tv_dialog_title);
                TextView messageTv = (TextView) dialogContent.findViewById(R.id.tv_dialog_msg);

                title.setText(getString(R.string.title_sorry));
                messageTv.setText(message);
                firstBtn.setText(getString(R.string.button_pay_by_cash));
                firstBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        proceedWithCash();
                        DialogHelper.getInstance().closeDialog();
                    }
                });
                SecondBtn.setVisibility(View.VISIBLE);
                SecondBtn.setText(getString(R.string.button_update_payment_methods));
                SecondBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectPaymentMethod();
                        DialogHelper.getInstance().closeDialog();
                    }
                });
                ThirdBtn.setText(getString(R.string.button_cancel));
                ThirdBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogHelper.getInstance().closeDialog();
                    }
                });
                DialogHelper.getInstance().showCustomDialog(this, DialogHelper.DEFAULT_DIALOG_CODE, dialogContent, false, null, null, null, ResourceUtil.getStyleId(this, "transparentBackgroundDialog"), false);
            }
        }
    }

    /**
     * Action when card amount is less than the minimum amount
     *
     * @param status
     * @param amount
     */
    @Override
    public void showCardLessThanMinAmountDialog(int status, String amount) {
        // Status 2 offers changing the payment method (request 119). Any other status offers
        // paying by cash instead (request 120).
        if (isActive()) {
            // The amount is formatted into the message; the alert's positive button comes back
            // through onPositiveButtonClicked with the given request code.
            if (status == 2) {
                DialogHelper.getInstance().showAlert(this, Consts.PAYMENT_CHANGE_METHOD_REQUEST, getString(R.string.title_sorry),
                        String.format(getString(R.string.message_amount_should_be_more_than), amount), true, getString(R.string.button_update_payment_methods),
                        getString(R.string.button_cancel), this);
            } else {
                DialogHelper.getInstance().showAlert(this, Consts.PAYMENT_PAY_BY_CASH_REQUEST, getString(R.string.title_sorry),
                        String.format(getString(R.string.message_amount_should_be_more_than), amount), true, getString(R.string.button_pay_by_cash),
                        getString(R.string.button_cancel), this);
            }
        }
    }

    /**
     * Method called when user choose ""PayByCash".
     * <p>
     * pass empty payment profile
     */
    private void proceedWithCash() {
        // The booking is created even when the check-fare card is not attached, in which case
        // updatePaymentViewModel leaves the payment view model unchanged.
        updatePaymentViewModel(new PaymentProfile());
        //CreateBooking once user confirm for pay by cash
        presenter.createBooking();
    }

    /**
     * Informations fragment for booking Review
     *
     * @param requestModel
     */
    @Override
    public void initBookingFareDetailsFragment(GetTaskDetailsResponseModel requestModel) {
        // Unlike updateBookingFareDetailsFragment, there is no null check, so
        // bookingFareDetailsFragment must be set before the presenter calls this.
        bookingFareDetailsFragment.setRequestModel(requestModel);
    }

    @Override
    public void initBikerDetailsFragment(GetTaskDetailsResponseModel responseModel) {
        // bikerDetailsFragment must already exist, which updateScreenStageCardView ensures by
        // creating it in the biker stages; the current stage is passed along with the details.
        bikerDetailsFragment.setResponseModel(responseModel, presenter.getCurrentStage());
    }

    @Override
    public void initErrorMessageFragment(String errorTitle, String errorText, boolean hasRetry) {
        // The fragment is only prepared here; the FAIL_TO_CHECK_FARE case of
        // updateScreenStageCardView loads it, so this must be called before that stage update.
        // hasRetry decides through isShowCheckFareButton whether the "check fare" retry button
        // appears.
        errorMessageCardFragment = new ErrorMessageCardFragment().newInstance(errorTitle, errorText);
        errorMessageCardFragment.setShowCheckFareButton(hasRetry);
    }

    /**
     * After tapping book with default values, show finding biker animation with fade in.
     *
     * @param disableTouchEvents hides the location/biker layout and disables map touch
     */
    @Override
    public void showFindingBikerAnimation(boolean disableTouchEvents) {
        // The overlay fades in over 1000 ms. Map controls are hidden and map touch is disabled
        // only when asked and only once mapFragment exists; before setupMap the overlay appears
        // over a touchable map.
        tvFindingBikerLabel.setText(R.string.message_finding_biker);
        rlFindingBikerAnimationLayout.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.FadeIn)
                .duration(1000)
                .playOn(rlFindingBikerAnimationLayout);
        if (disableTouchEvents && mapFragment != null) {
            showMyCurrentLocationAndBikerLayout(false);
            mapFragment.disableTouch();
        }
    }

    /**
     * Hides the finding biker animation and enables map touch again.
     */
    @Override
    public void hideFindingBikerAnimation() {
        // Called at the start of every updateScreenStageCardView, so the overlay stays visible
        // only in FINDING_BIKER, which shows it again.
        rlFindingBikerAnimationLayout.setVisibility(View.GONE);
        showMyCurrentLocationAndBikerLayout(true);
        if (mapFragment != null) {
            mapFragment.enableTouch();
        }
    }

    @Override
    public void updateBookingFareDetailsFragment(GetTaskDetailsResponseModel requestModel) {
        //Do nothing if fragment is destroyed
        if (bookingFareDetailsFragment != null) {
            bookingFareDetailsFragment.updateFareDetailsInfo(requestModel);
        }
    }

    /**
     * Change the Title of the Toolbar.
     *
     * like from service name to 'requesting Biker'
     *
     * @param actionBarTitle
     */
    @Override
    public void updateToolbarTitle(String actionBarTitle) {
        actionbarTitle.setText(actionBarTitle);
    }

    /**
     * Sets the CardView base layout visibility to gone
     */
    @Override
    public void dismissErrorMessageFragment() {
        // Only the fare-error stage hides the card; in any other stage the call does nothing.
        if (presenter.getCurrentStage() == FAIL_TO_CHECK_FARE) {
            dragView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMyCurrentLocationAndBikerLayout(boolean show) {
        bikerCountAndLocationLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateFareInformation(BookingViewModel requestModel) {
        // Fare details are pushed only while the check-fare card is attached; otherwise the update
        // is dropped.
        if (isCheckFareFragmentActive())
            checkFareFragment.updateFareDetails(requestModel);
    }

    @Override
    public void updatePreRequestInfo(final BookingViewModel requestModel) {
        // Deferred through topFragment.post so it runs on a later pass of the UI loop; the isAdded
        // check skips it if the pick-up/drop-off card is not attached by then.
        topFragment.post(new Runnable() {
            @Override
            public void run() {
                if (pickUpDropOffFragment != null && pickUpDropOffFragment.isAdded()) {

                    pickUpDropOffFragment.setPickUpAddress(requestModel.getPickupAddress());
                    pickUpDropOffFragment.setDropOffAddress(requestModel.getDropoffAddress());
                    // The POI is set only when present, so a missing POI never clears one already
                    // on the card.
                    if (requestModel.getPoiModel() != null) {
                        pickUpDropOffFragment.setPoiAddress(requestModel.getPoiModel());
                    }
                }
            }
        });
    }

    /**
     * Handles the results of address search, payment selection and QR code scan.
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and every branch, including payment and QR scan,
        // needs pickUpDropOffFragment to exist.
        if (resultCode == Activity.RESULT_OK) {

            final Gson gson = new Gson();
            if (pickUpDropOffFragment == null) {
                return;
            }


            switch (requestCode) {
                case Consts.PICK_UP_LOCATION:
                    // Addresses arrive as JSON in "ADDRESS_MODEL" and are parsed with Gson. The
                    // card is updated first and the presenter then gets the combined
                    // pick-up/drop-off model, followed by a GPS check.
                    com.jalvanex.consumer.mvp.models.AddressModel pickupAddress = gson.fromJson(data.getStringExtra("ADDRESS_MODEL"), com.jalvanex.consumer.mvp.models.AddressModel.class);
                    pickUpDropOffFragment.setPickUpAddress(pickupAddress);
                    presenter.onPickupChanged(pickUpDropOffFragment.getPickUpDropOffModel());
                    checkGPSEnabled();
                    break;
                case Consts.DROP_OFF_LOCATION:
                    com.jalvanex.consumer.mvp.models.AddressModel dropOffAddress = gson.fromJson(data.getStringExtra("ADDRESS_MODEL"), com.jalvanex.consumer.mvp.models.AddressModel.class);
                    pickUpDropOffFragment.setDropOffAddress(dropOffAddress);
                    presenter.onDropOffChanged(pickUpDropOffFragment.getPickUpDropOffModel());
                    checkGPSEnabled();
                    break;
                case Consts.PAYMENT_INFO:
                    if (checkFareFragment == null) {
                        return;
                    }
                    // Gson returns null for a missing "PAYMENT_DETAILS" extra, which the null
                    // check skips.
                    PaymentProfile paymentProfile = gson.fromJson(data.getStringExtra("PAYMENT_DETAILS"), PaymentProfile.class);
                    if (paymentProfile != null) {
                        checkFareFragment.updatePaymentViewModel(paymentProfile);
                    }
                    break;
                case Consts.SCAN_QR:

                    // EXTRA_LATLNG is a "lat,lng" string: "1.5,103.8" splits into 1.5 and 103.8. A
                    // value without a comma or with a non-numeric part throws here uncaught. The
                    // reverse geocode result returns through onReverseGeoCodeComplete and then
                    // latLngInfoFetched.
                    String latLong = data.getStringExtra("EXTRA_LATLNG");
                    LatLng latLng = new LatLng(Double.parseDouble(latLong.split(",")[0]), Double.parseDouble(latLong.split(",")[1]));
                    presenter.reverseGeoCode(latLng);
                    break;
            }
        }
    }

    @Override
    public void onPositiveButtonClicked(DialogHelper dialogHelper, DialogInterface dialog, int which, int requestCode) {
        // Routes by the request code given when the dialog was shown. For the location permission,
        // the dialog closes and the runtime request is made on API 23 and above; on older versions
        // nothing is requested.
        switch (requestCode) {
            case Consts.PAYMENT_CHANGE_METHOD_REQUEST:
                selectPaymentMethod();
                dialogHelper.closeDialog();
                break;
            case Consts.PAYMENT_PAY_BY_CASH_REQUEST:
                proceedWithCash();
                dialogHelper.closeDialog();
                break;
            case Consts.LOCATION_PERMISSION_REQUEST_CODE:
                dialogHelper.closeDialog();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.INTERNET"}, Consts.LOCATION_PERMISSION_REQUEST_CODE);
                }
                break;
            case Consts.LOCATION_SERVICE_DIALOG_REQUEST_CODE:
                // Opens the system location settings before closing the dialog.
                Intent myIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                startActivity(myIntent);
                dialogHelper.closeDialog();
                break;
            default:
                dialogHelper.closeDialog();
                break;
        }
    }

    @Override
    public void onNegativeButtonClicked(DialogHelper dialogHelper, DialogInterface dialog, int which, int requestCode) {
        // Every negative button only closes the dialog, so cancelling a payment dialog leaves no
        // booking created.
        dialogHelper.closeDialog();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.report_menu, menu);
        // Worked values: FINDING_BIKER (0) and later stages show "report issue" only; SCREEN_INT,
        // ADDRESS_SELECTED and FAIL_TO_CHECK_FARE hide it and show the FAQ item only when
        // presenter.hasFAQ() is true. The menu is rebuilt when FINDING_BIKER calls
        // invalidateOptionsMenu.
        if (presenter.getCurrentStage() >= 0) {
            menu.findItem(R.id.menu_report_issue).setVisible(true);
            menu.findItem(R.id.menu_service_faq).setVisible(false);
        } else {
            menu.findItem(R.id.menu_report_issue).setVisible(false);
            menu.findItem(R.id.menu_service_faq).setVisible(presenter.hasFAQ());
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_report_issue:
                AnalyticsTracker.getInstance().trackBookingEvent("Event_Contact_Support_Clicked", presenter.getServiceType(), null, null);
                // The report screen receives the presenter's task id; both items still fall
                // through to super.onOptionsItemSelected.
                Intent intent = new Intent(this, ReportIssueActivity.class);
                intent.putExtra("TASK_ID_EXTRA", presenter.getTaskId());
                intent.putExtra("REPORT_ISSUE_EXTRA", true);
                startActivity(intent);
                break;
            case R.id.menu_service_faq:
                presenter.onFAQSelected();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void openURL(String title, String url) {
        // A null or empty title falls back to the text currently in the toolbar.
        SupportUtils.openURL(this, title == null || title.isEmpty() ?
                actionbarTitle.getText().toString() : title, url);
    }

    /**
     * Update the Payment View Model.
     *
     * @param paymentProfile
     */
    @Override
    public void updatePaymentViewModel(PaymentProfile paymentProfile) {
        // Dropped when the check-fare card is not attached.
        if (isCheckFareFragmentActive()) {
            checkFareFragment.updatePaymentViewModel(paymentProfile);
        }
    }

    private void selectPaymentMethod() {
        // The payment picker is opened by the check-fare card, so nothing happens when that card
        // is not attached.
        if (isCheckFareFragmentActive()) {
            checkFareFragment.changePaymentClicked();
        }
    }

    private boolean isCheckFareFragmentActive() {
        // Attached means the field is set and the fragment is still added; a fragment left over
        // from an earlier stage fails the second check.
        return checkFareFragment != null && checkFareFragment.isAdded();
    }

    public void fetchTaskFare() {
        // Public entry point forwarding the fare request to the presenter.
        presenter.fetchTaskFare();
    }

    @Override
    public void initFragments() {

    }

    /**
     * Check whether the {@link PickUpDropOffFragment} is added and has its presenter.
     * @return
     */
    @Override
    public boolean isPickUpDropOffFragmentReady() {
        // Ready requires the card to exist, to have its presenter, and to be attached.
        return pickUpDropOffFragment != null && pickUpDropOffFragment.getPresenter() != null && pickUpDropOffFragment.isAdded();
    }


    @Override
    public void redirectToBookingStatusScreen(String taskId, boolean isOverride) {

    }

    @Override
    public void onRoutingSuccess(ArrayList<Route> routes, int index) {
        // The last argument is true only in FINDING_BIKER. Progress is hidden here, closing the
        // showProgress from updateRouteMapView.
        mapFragment.animateMapAndDrawRoute(routes, index, presenter.getCurrentStage() == FINDING_BIKER);
        hideProgress();
    }

    @Override
    public void onRoutingFailed() {
        // A failed route only clears the progress; the markers drawn in onRoutingStart remain.
        hideProgress();

    }

    @Override
    public void onRoutingStart(LatLng startPoint, LatLng dropOffPoint) {
        // Markers are drawn without zooming; the camera moves when the route arrives in
        // onRoutingSuccess.
        drawPickUp(startPoint, false);
        drawDropOff(dropOffPoint, false);
    }

    /**
     * When user drag the map.
     */
    @Override
    public void onCameraMoveStarted() {
        // Only logged for analytics; the map itself is not changed here.
        AnalyticsTracker.getInstance().trackBookingEvent("Event_Booking_Map_Dragged", presenter.getServiceType(), null, null);

    }

    /**
     * When user zoom the map.
     */
    @Override
    public void onCameraZoomedByUser() {
        // Only logged for analytics, like the drag event.
        AnalyticsTracker.getInstance().trackBookingEvent("Event_Booking_Map_Zoomed", presenter.getServiceType(), null, null);
    }
}
