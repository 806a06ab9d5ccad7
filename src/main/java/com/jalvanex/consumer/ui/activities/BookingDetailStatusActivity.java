/*
 * Shows the status of one booking: a map with pickup, drop-off and biker markers under a sliding
 * card that lists the biker, trip points, payment, add-ons and a note. The activity is the passive
 * view of an MVP pair. onCreate gets or creates the presenter and hands it the intent extras, then
 * initViews asks it to fetch the task, and from then on the presenter drives the screen by calling
 * the display, hide and dialog methods here. The presenter's repeating task is started in onResume
 * and stopped in onPause and onDestroy, so it runs only while the screen is in the foreground.
 * User actions are forwarded to the presenter, and the screen closes through
 * backToPreviousActivity or restorePreviousStage, each returning RESULT_OK with an
 * ACTION_REQUEST_DATA extra that tells the caller how the screen ended.
 */
package com.jalvanex.consumer.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.directions.route.Route;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.contracts.BookingDetailStatusMvp;
import com.jalvanex.consumer.mvp.models.AddOnModel;
import com.jalvanex.consumer.mvp.models.BikerModel;
import com.jalvanex.consumer.mvp.models.TaskModel;
import com.jalvanex.consumer.mvp.models.TaskPointModel;
import com.jalvanex.consumer.mvp.presenters.BookingDetailStatusPresenter;
import com.jalvanex.consumer.ui.adapters.TaskPointsAdapter;
import com.jalvanex.consumer.ui.widgets.JalvanexMapFragment;
import com.jalvanex.consumer.ui.widgets.NestedScrollableViewHelper;
import com.jalvanex.consumer.ui.widgets.TouchableWrapper;
import com.jalvanex.consumer.utils.AnalyticsTracker;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.DialogHelper;
import com.jalvanex.consumer.utils.PresenterHolder;
import com.jalvanex.consumer.utils.ResourceUtil;
import com.jalvanex.consumer.utils.TutorialHelper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.joanfuentes.hintcase.HintCase;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;

/**
 * Acts as the MVP view and also as the listener for the map fragment, map touches and the sliding
 * panel; several of those listener callbacks are left empty further down.
 */
public class BookingDetailStatusActivity extends BaseMapActivity
        implements BookingDetailStatusMvp.View, JalvanexMapFragment.JalvaNexMapListener, TouchableWrapper.OnMapTouch, SlidingUpPanelLayout.PanelSlideListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingLayout;
    @BindView(R.id.ll_eta_container)
    LinearLayout llEtaContainer;
    @BindView(R.id.ll_main_content)
    LinearLayout llMainContent;
    @BindView(R.id.sfl_loading_go_messenger)
    ShimmerFrameLayout shimmerContentLayout;
    @BindView(R.id.tv_ab_title)
    TextView tvAbTitle;
    @BindView(R.id.tv_ab_subtitle)
    TextView tvAbSubtitle;
    @BindView(R.id.tv_eta_label)
    TextView tvEtaLabel;
    @BindView(R.id.rl_biker_container)
    RelativeLayout llBikerContainer;
    @BindView(R.id.tv_biker_name)
    TextView tvBikerName;
    @BindView(R.id.tv_biker_plate_number)
    TextView tvBikerPlateNumber;
    @BindView(R.id.iv_biker_call)
    ImageView ivBikerCallIcon;
    @BindView(R.id.iv_biker_photo)
    ImageView ivBikerPhoto;
    @BindView(R.id.tv_payment_type)
    TextView tvPaymentType;
    @BindView(R.id.tv_payment_title)
    TextView tvPaymentTitle;
    @BindView(R.id.tv_trip_fare)
    TextView tvTripFare;
    @BindView(R.id.iv_payment_type)
    ImageView ivPaymentType;
    @BindView(R.id.btn_my_current_location)
    ImageView btnMyLocation;
    @BindView(R.id.recycler_points)
    RecyclerView pointsRecyclerView;
    @BindView(R.id.rl_payment_container)
    RelativeLayout rlPaymentContainer;
    @BindView(R.id.tv_addon_title)
    TextView tvAddonTitle;
    @BindView(R.id.tv_note_title)
    TextView tvNoteTitle;
    @BindView(R.id.rl_addon_container)
    RelativeLayout rlAddonContainer;
    @BindView(R.id.ll_note_container)
    LinearLayout llNoteContainer;
    @BindView(R.id.tv_addon_label)
    TextView tvAddonLabel;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.view_line)
    View greyLine;
    @BindView(R.id.btn_cancel_booking)
    Button btnCancelBooking;
    @BindView(R.id.tv_task_creating_time)
    TextView tvTaskCreatedTime;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.iv_addon_info)
    ImageView ivAddonInfo;
    @BindView(R.id.iv_trip_fare_info)
    ImageView ivTripFareInfo;

    /**
     * Assigned in onCreateOptionsMenu, so it stays null until the menu exists; showReportIssueIcon
     * checks for that.
     */
    MenuItem reportIssueItem;

    private JalvanexMapFragment mapFragment;
    TaskPointsAdapter taskPointsAdapter;
    BookingDetailStatusMvp.Presenter presenter;
    /**
     * Kept as a field so resetScrollViewPosition can reattach this same helper after detaching it.
     */
    NestedScrollableViewHelper helper;

    /**
     * Result contract: the caller reads this extra key, which carries ACTION_BACK or
     * ACTION_TASK_CANCELLED. Both exits use RESULT_OK, so the extra is the only thing that tells
     * the two apart.
     */
    public static final String ACTION_REQUEST_DATA = "ACTION_REQUEST_DATA";
    public static final int ACTION_BACK = -1;
    public static final int ACTION_TASK_CANCELLED = -2;
    /**
     * Request code for startActivityForResult; the launching activity matches it in its own result
     * callback.
     */
    public static final int BOOKING_DETAILS_REQUEST_CODE = 34;

    /**
     * Formatted into the searching-for-biker text as the string "45".
     */
    public static final int DEFAULT_ARRIVAL_TIME_MINUTES = 45;

    /**
     * True until the first call to showMapTaskPoints that reaches the map fragment; that call
     * passes true to drawMarkerOnMap and later refreshes pass false.
     */
    private boolean isFirstTime = true;

    /**
     * The context must be an Activity, because it is cast to one for startActivityForResult; any
     * other Context throws ClassCastException.
     */
    public static void launchActivityForResult(Context context, String taskId, boolean isReportIssue) {
        Intent intent = new Intent(context, BookingDetailStatusActivity.class);
        intent.putExtra("task_id", taskId);
        intent.putExtra("REPORT_ISSUE_EXTRA", isReportIssue);
        ((Activity) context).startActivityForResult(intent, BOOKING_DETAILS_REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_detail_status);
        // The presenter is set up before the views are bound, so every later step in onCreate can
        // use it.
        setPresenter();

        Bundle bundle = getIntent().getExtras();
        ButterKnife.bind(this);
        // The extras reach the presenter before initViews asks it to fetch task details, so the
        // fetch can use whatever the presenter reads from them.
        presenter.sendExtraPresenter(bundle);
        // The map is set up before initViews, so markers the presenter draws after the fetch
        // already have a map fragment to draw on.
        initGoogleMap();
        initViews();
    }

    @OnClick(R.id.btn_expand_card)
    public void toggleCard() {
        // Toggles only between the two settled states; a panel in any other state, such as
        // mid-drag, is left as it is.
        if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with stopRepeatingTask in onPause, so the presenter repeats its work only while
        // the activity is resumed.
        presenter.startRepeatingTask();

        if (slidingLayout != null) {
            // When the panel comes back collapsed, the card's scroll view is returned to the top
            // so the next expansion starts from the first item.
            resetScrollViewPosition(slidingLayout.getPanelState());
        }
    }

    @Override
    protected Class[] getPresenters() {
        return new Class[] {BookingDetailStatusMvp.Presenter.class};
    }

    @Override
    public void setPresenter() {
        // A presenter kept in PresenterHolder is reused and gets this activity attached as its
        // view; when none is held, a new BookingDetailStatusPresenter is built with this activity.
        BookingDetailStatusMvp.Presenter mPresenter = PresenterHolder.getInstance().getPresenter(BookingDetailStatusMvp.Presenter.class);
        if (mPresenter != null) {
            presenter = mPresenter;
            presenter.attachView(this);
        } else {
            presenter = new BookingDetailStatusPresenter(this, this);
        }
    }

    @Override
    public void initViews() {
        // Toolbar
        toolbar.setNavigationIcon(R.drawable.ic_close);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
        }

        // Swipe Card
        helper = new NestedScrollableViewHelper();
        // The helper lets the panel work with the nested scroll view inside the card; the same
        // instance is swapped out and back in resetScrollViewPosition.
        slidingLayout.setScrollableViewHelper(helper);
        slidingLayout.addPanelSlideListener(this);

        // Asked before the adapter exists; task points reach the list through displayTripPoints,
        // which needs taskPointsAdapter to be assigned by then.
        presenter.fetchTaskDetails();

        // initialize list of task points
        taskPointsAdapter = new TaskPointsAdapter(this, new ArrayList<>());
        pointsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        pointsRecyclerView.setAdapter(taskPointsAdapter);
        initMyLocationButton();
    }

    private void initMyLocationButton() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) btnMyLocation.getLayoutParams();
        // Lifts the button above the collapsed panel. Each dimension is truncated to an int on its
        // own, so for example 16.5 and 68.7 pixels give a margin of 16 + 68 = 84, not 85.
        layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.activity_vertical_margin)
                + (int) getResources().getDimension(R.dimen.umano_panel_height);
        // Changing the margin alone does not move the view; requestLayout applies the new margin.
        btnMyLocation.requestLayout();
    }

    @Override
    public void initGoogleMap() {
        // The layout's mapFragment must be a JalvanexMapFragment, or this cast throws.
        mapFragment = (JalvanexMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapFragment);
        mapFragment.setListener(this);
        mapFragment.loadMap();
        // Centres the map on the device as soon as the map is set up; this is the same handler the
        // my-location button uses.
        panToCurrentLocation();
    }

    @OnClick(R.id.btn_my_current_location)
    public void panToCurrentLocation() {
        checkGPSEnabled();
        getLastKnownLocation(this, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                // A null last-known location, for example when no fix has been cached yet, leaves
                // the map where it is.
                if (location == null) return;
                if (mapFragment != null) {
                    mapFragment.panToLocation(location);
                }
            }
        });
    }

    @OnClick(R.id.iv_biker_call)
    public void onClickCallBiker() {
        // From Android 6.0 CALL_PHONE is a runtime permission. Without it the request is made and
        // the call resumes in onRequestPermissionsResult. Older versions grant it at install, so
        // the presenter is called at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        Consts.CALL_PERMISSION_REQUEST_CODE);
            } else {
                presenter.onBikerCallClick();
            }
        } else {
            presenter.onBikerCallClick();
        }
    }

    @OnClick(R.id.btn_cancel_booking)
    public void onCancelTripClick(View v) {
        presenter.onCancelButtonClick();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // If request is cancelled, the result arrays are empty.
        if (requestCode == Consts.CALL_PERMISSION_REQUEST_CODE
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Only a granted CALL_PHONE result for this request code continues the call; a denial
            // does nothing more.
            presenter.onBikerCallClick();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // backToPreviousActivity already sets the result and finishes; the break still
                // passes the item on to the superclass.
                backToPreviousActivity();
                break;

            case R.id.menu_report_issue:
                presenter.onReportIssueClick();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setActionBarTitle(String title, String subtitle) {
        tvAbTitle.setText(title);
        tvAbSubtitle.setText(subtitle);
        // The subtitle is shown whenever a title is set, even if the subtitle is empty.
        tvAbSubtitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void showReportIssueIcon() {
        // The item starts hidden in onCreateOptionsMenu, so this is the only place it becomes
        // visible; before the menu exists this call does nothing.
        if (reportIssueItem != null) reportIssueItem.setVisible(true);
    }

    @OnClick(R.id.iv_addon_info)
    public void onAddonInfoClick(View v) {
        presenter.onAddOnInfoClick();
    }

    @OnClick(R.id.iv_trip_fare_info)
    public void onTripFareInfoClick(View v) {
        presenter.onTripFareInfoClick();
    }

    @Override
    public void displayBikerEta(String text) {
        llEtaContainer.setVisibility(View.VISIBLE);
        tvEtaLabel.setText(text);
    }

    @Override
    public void hideBikerEta() {
        llEtaContainer.setVisibility(View.GONE);
    }

    @Override
    public void displayBikerDetails(BikerModel biker, boolean showCallBtn) {
        llBikerContainer.setVisibility(View.VISIBLE);
        // The regular-weight font marks a real biker; displaySearchingForBiker sets the semi-bold
        // one in the same view.
        Typeface font = Typeface.createFromAsset(getAssets(),  "fonts/Kanit-Regular.ttf");
        tvBikerName.setTypeface(font);
        tvBikerName.setText(biker.getFullName());
        // The call icon is hidden first, so a false showCallBtn also hides an icon that
        // displaySearchingForBiker made visible earlier.
        ivBikerCallIcon.setVisibility(View.GONE);

        if (showCallBtn) ivBikerCallIcon.setVisibility(View.VISIBLE);
        tvBikerPlateNumber.setText(biker.getVehiclePlateNumber());
        // TextUtils.isEmpty is true for null or "", so the plate row is hidden when the biker has
        // no plate number.
        tvBikerPlateNumber.setVisibility(
                TextUtils.isEmpty(biker.getVehiclePlateNumber()) ? View.GONE : View.VISIBLE);

        // Glide loads the profile picture in the background and crops it to a circle before
        // putting it in the photo view.
        Glide.with(this)
                .load(biker.getProfilePic())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivBikerPhoto);
    }

    @Override
    public void displaySearchingForBiker() {
        llBikerContainer.setVisibility(View.VISIBLE);
        // The biker container is reused as a placeholder while no biker is assigned, with its own
        // font, image and text.
        Typeface font = Typeface.createFromAsset(getAssets(),  "fonts/Kanit-SemiBold.ttf");
        tvBikerName.setTypeface(font);
        tvBikerName.setText(getString(R.string.text_assigning_biker_now));
        ivBikerCallIcon.setVisibility(View.VISIBLE);
        ivBikerPhoto.setImageResource(R.drawable.ic_finding_biker);
        // Turned off so the explanatory sentence shown in the plate-number view keeps normal
        // casing.
        tvBikerPlateNumber.setAllCaps(false);
        // The format string is filled with DEFAULT_ARRIVAL_TIME_MINUTES, so its first placeholder
        // receives "45".
        tvBikerPlateNumber.setText(String.format(getString(R.string.text_our_customer_service_will_assure_biker), String.valueOf(DEFAULT_ARRIVAL_TIME_MINUTES)));
    }

    @Override
    public void hideBikerLayout() {
        llBikerContainer.setVisibility(View.GONE);
    }

    @Override
    public void displayTaskCreatingDate(String timeAndDate) {
        tvTaskCreatedTime.setText(timeAndDate);
    }

    @Override
    public void displayTripPoints(ArrayList<TaskPointModel> tasks, TaskModel taskModel, boolean shouldSort) {
        // The adapter gets the points together with the task model and the sort flag from the
        // presenter and refreshes its own rows.
        taskPointsAdapter.refreshData(tasks, taskModel, shouldSort);
    }

    @Override
    public void showPaymentDetails(String paymentType, int paymentTypeIcon, String fare) {
        tvPaymentTitle.setVisibility(View.VISIBLE);
        rlPaymentContainer.setVisibility(View.VISIBLE);
        tvPaymentType.setText(paymentType);
        tvTripFare.setText(fare);
        // paymentTypeIcon is a resource id, and Glide loads it into the payment icon like any
        // other source.
        Glide.with(this)
                .load(paymentTypeIcon)
                .into(ivPaymentType);
    }

    @Override
    public void hidePaymentDetails() {
        tvPaymentTitle.setVisibility(View.GONE);
        rlPaymentContainer.setVisibility(View.GONE);
    }

    @Override
    public void showTripFareDialog(TaskModel taskModel) {
        DialogHelper.getInstance().showFareBreakDownDialog(this, taskModel);
    }

    @Override
    public void showAddonScreen(ArrayList<AddOnModel> list) {
        Intent intent = new Intent(this, AddOnResultsActivity.class);
        // The add-on list travels as a JSON string under ADDON_REQUEST_DATA; AddOnResultsActivity
        // has to read it back with the same key and model type.
        intent.putExtra("ADDON_REQUEST_DATA", new Gson().toJson(list));
        startActivity(intent);
    }

    @Override
    public void displayAddonLabel(String text) {
        rlAddonContainer.setVisibility(View.VISIBLE);
        tvAddonTitle.setVisibility(View.VISIBLE);
        tvAddonLabel.setText(text);
    }

    @Override
    public void hideAddonLayout() {
        rlAddonContainer.setVisibility(View.GONE);
        tvAddonTitle.setVisibility(View.GONE);
    }

    @Override
    public void displayNoteToBiker(String note) {
        llNoteContainer.setVisibility(View.VISIBLE);
        tvNoteTitle.setVisibility(View.VISIBLE);
        tvNote.setText(note);
    }

    @Override
    public void hideNoteLayout() {
        llNoteContainer.setVisibility(View.GONE);
        tvNoteTitle.setVisibility(View.GONE);
    }

    @Override
    public void showCancelButton(boolean isVisible) {
        btnCancelBooking.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showConsumerCancelBikerDialog(int dialogMessageId, int imageId) {
        // The same custom dialog layout serves every dialog in this class; each caller fills in
        // title, message, icon and buttons.
        View dialogView = View.inflate(BookingDetailStatusActivity.this, R.layout.dialog_fully_custom, null);

        // Found views
        TextView primaryButton = dialogView.findViewById(R.id.btn_dialog_primary);
        TextView tertiaryButton = dialogView.findViewById(R.id.btn_dialog_tertiary);
        TextView titleTextView = dialogView.findViewById(R.id.tv_dialog_title);
        TextView messageTextView = dialogView.findViewById(R.id.tv_dialog_msg);
        ImageView iconImageView = dialogView.findViewById(R.id.iv_dialog_icon);
        iconImageView.setVisibility(View.VISIBLE);

        titleTextView.setText(getString(R.string.title_confirm_cancel_booking));
        messageTextView.setText(getString(dialogMessageId));
        iconImageView.setImageResource(imageId);

        primaryButton.setText(getString(R.string.button_confirm));
        tertiaryButton.setText(getString(R.string.button_close));

        View.OnClickListener primaryOCL = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter is told about the confirmation before the dialog closes; Close
                // instead reports a skipped cancellation.
                presenter.onUserConfirmBookingCancellation();
                DialogHelper.getInstance().closeDialog();
            }
        };
        primaryButton.setOnClickListener(primaryOCL);

        View.OnClickListener tertiaryOCL = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onUserSkipBookingCancellation();
                DialogHelper.getInstance().closeDialog();
            }
        };
        tertiaryButton.setOnClickListener(tertiaryOCL);

        // Show dialog.
        DialogHelper.getInstance().showCustomDialog(this, DialogHelper.DEFAULT_DIALOG_CODE, dialogView,
                false, null, null, null,
                ResourceUtil.getStyleId(this, "transparentBackgroundDialog"), false);
    }

    @Override
    public void showCustomerCancelReasonActivity(String taskId, int cancellationCount) {
        // Navigation happens only while the activity is still active, so a late presenter callback
        // does not start a screen from a closing activity.
        if (isActive()) {
            // finish() does not end this method, so the cancel-reason screen is still started from
            // this context right after the ACTION_BACK result is set.
            backToPreviousActivity();
            CancelReasonActivity.startActivity(this, taskId, cancellationCount);
        }
    }

    @Override
    public void callBiker(Uri number) {
        // ACTION_CALL places the call directly and needs CALL_PHONE granted; onClickCallBiker
        // checks that before asking the presenter.
        startActivity(new Intent(Intent.ACTION_CALL, number));
    }

    @Override
    public void showBikerCancelTaskDialog() {
        // A biker cancelling shows the same retry dialog that the presenter can request directly.
        showRetryDialog();
    }

    @Override
    public void showOperatorCancelTaskDialog() {
        View dialogView = View.inflate(BookingDetailStatusActivity.this, R.layout.dialog_fully_custom, null);
        // Found views
        TextView primaryButton = dialogView.findViewById(R.id.btn_dialog_primary);
        TextView tertiaryButton = dialogView.findViewById(R.id.btn_dialog_tertiary);
        TextView titleTextView = dialogView.findViewById(R.id.tv_dialog_title);
        TextView messageTextView = dialogView.findViewById(R.id.tv_dialog_msg);

        titleTextView.setText(getString(R.string.title_sorry));
        messageTextView.setText(R.string.message_operator_cancelled_task);

        // Only one button is shown. Its handler records that the user read the dialog and then
        // closes the screen with ACTION_BACK.
        primaryButton.setVisibility(View.GONE);
        tertiaryButton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        tertiaryButton.setText(getString(R.string.button_ok));

        View.OnClickListener tertiaryOCL = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Track user successfully read dialog.
                AnalyticsTracker.getInstance().trackBookingEvent(
                        "Event_Biker_Cancelled_Acked",
                        presenter.getServiceType(),
                        null,
                        null);

                DialogHelper.getInstance().closeDialog();
                backToPreviousActivity();
            }
        };
        tertiaryButton.setOnClickListener(tertiaryOCL);

        // Show dialog.
        DialogHelper.getInstance().showCustomDialog(this, DialogHelper.DEFAULT_DIALOG_CODE, dialogView,
                false, null, null, null,
                ResourceUtil.getStyleId(this, "transparentBackgroundDialog"), false);
    }

    @Override
    public void updateTaskCompleted(String taskId) {
        // The rating screen is started first and this screen then finishes with ACTION_BACK, so
        // the caller learns this screen has ended.
        RateBikerActivity.startActivity(this, taskId);
        backToPreviousActivity();
    }

    @Override
    public void showTimeoutDialog() {
        // A finishing activity can no longer show a dialog, so the call returns early;
        // showRetryDialog does the same.
        if (isFinishing()) return;

        View dialogView = View.inflate(BookingDetailStatusActivity.this, R.layout.dialog_fully_custom, null);
        // Found views
        TextView primaryButton = dialogView.findViewById(R.id.btn_dialog_primary);
        TextView tertiaryButton = dialogView.findViewById(R.id.btn_dialog_tertiary);
        TextView titleTextView = dialogView.findViewById(R.id.tv_dialog_title);
        TextView messageTextView = dialogView.findViewById(R.id.tv_dialog_msg);
        ImageView iconImageView = dialogView.findViewById(R.id.iv_dialog_icon);
        iconImageView.setVisibility(View.VISIBLE);
        // This dialog has no title; the icon and message carry it.
        titleTextView.setVisibility(View.GONE);

        iconImageView.setImageResource(R.drawable.img_fail_to_find);
        messageTextView.setText(getString(R.string.message_no_biker));
        primaryButton.setText(getString(R.string.button_try_again));

        View.OnClickListener primaryOCL = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry booking.
                presenter.retryBooking();

                // The retry is handed to the presenter before the click is tracked and the dialog
                // closes.
                AnalyticsTracker.getInstance().trackBookingEvent(
                        "Event_Retry_Booking_Clicked",
                        presenter.getServiceType(),
                        null,
                        null);
                DialogHelper.getInstance().closeDialog();
            }
        };

        primaryButton.setOnClickListener(primaryOCL);

        tertiaryButton.setText(getString(R.string.button_close));
        View.OnClickListener tertiaryOCL = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.getInstance().trackBookingEvent(
                        "Event_Retry_Booking_Clicked_Closed",
                        presenter.getServiceType(),
                        null,
                        null);
                DialogHelper.getInstance().closeDialog();
                // Closing without a retry returns ACTION_TASK_CANCELLED to the caller instead of
                // ACTION_BACK.
                restorePreviousStage();
            }
        };
        tertiaryButton.setOnClickListener(tertiaryOCL);

        // Show dialog.
        DialogHelper.getInstance().showCustomDialog(this, DialogHelper.DEFAULT_DIALOG_CODE, dialogView,
                false, null, null, null,
                ResourceUtil.getStyleId(this, "transparentBackgroundDialog"), false);
    }

    @Override
    public void showRetryDialog() {
        if (isFinishing()) return;

        View dialogView = View.inflate(this, R.layout.dialog_fully_custom, null);
        TextView primaryButton = dialogView.findViewById(R.id.btn_dialog_primary);
        TextView tertiaryButton = dialogView.findViewById(R.id.btn_dialog_tertiary);
        TextView titleTextView = dialogView.findViewById(R.id.tv_dialog_title);
        TextView messageTextView = dialogView.findViewById(R.id.tv_dialog_msg);
        ImageView iconImageView = dialogView.findViewById(R.id.iv_dialog_icon);
        iconImageView.setVisibility(View.VISIBLE);

        titleTextView.setText(getString(R.string.title_dialog_biker_cancelled));
        iconImageView.setImageResource(R.drawable.img_cancel_biker);
        messageTextView.setText(getString(R.string.text_dialog_biker_cancelled));
        primaryButton.setText(getString(R.string.button_retry));

        View.OnClickListener primaryOCL = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry booking.
                presenter.retryBooking();

                DialogHelper.getInstance().closeDialog();
            }
        };

        primaryButton.setOnClickListener(primaryOCL);

        tertiaryButton.setText(getString(R.string.button_close));
        View.OnClickListener tertiaryOCL = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the timeout dialog, this handler asks to finish with
                // ACTION_TASK_CANCELLED before it closes the dialog, and it tracks no event.
                restorePreviousStage();
                DialogHelper.getInstance().closeDialog();
            }
        };
        tertiaryButton.setOnClickListener(tertiaryOCL);

        // Show dialog.
        DialogHelper.getInstance().showCustomDialog(this, DialogHelper.DEFAULT_DIALOG_CODE, dialogView,
            false, null, null, null,
                ResourceUtil.getStyleId(this, "transparentBackgroundDialog"), false);
    }

    @Override
    public void restorePreviousStage() {
        // Used when the booking did not go ahead: the caller gets ACTION_TASK_CANCELLED (-2) under
        // ACTION_REQUEST_DATA.
        Intent intent = new Intent();
        intent.putExtra(ACTION_REQUEST_DATA, ACTION_TASK_CANCELLED);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void backToPreviousActivity() {
        // The ordinary exit: the caller gets ACTION_BACK (-1). Back, the toolbar close icon, the
        // operator dialog, completion and the cancel-reason flow all finish through here.
        Intent intent = new Intent();
        intent.putExtra(ACTION_REQUEST_DATA, ACTION_BACK);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void startReportIssueActivity(String taskId) {
        // The click is tracked before ReportIssueActivity starts; this screen stays open
        // underneath it.
        AnalyticsTracker.getInstance().trackBookingEvent("Event_Contact_Support_Clicked",
                presenter.getServiceType(), null, null);
        Intent intent = new Intent(this, ReportIssueActivity.class);
        intent.putExtra("TASK_ID_EXTRA", taskId);
        intent.putExtra("REPORT_ISSUE_EXTRA", true);
        startActivity(intent);
    }

    @Override
    public void showBookingGuaranteedTutorial() {
        // The hint is anchored on the biker container; when the user closes it, the presenter is
        // told through onTutorialFinished.
        TutorialHelper.showTutorialRectangular(llBikerContainer,
                R.string.title_booking_guaranteed_tutorial,
                R.string.message_booking_guaranteed_tutorial,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL, true, true,
                new HintCase.OnClosedListener() {
                    @Override
                    public void onClosed() {
                        presenter.onTutorialFinished();
                    }
                });
    }

    /**
     * Left empty, so errors reported by the presenter show nothing on this screen.
     */
    @Override
    public void showError(String message) {

    }

    /**
     * The three routing callbacks are empty, so route results change nothing here.
     */
    @Override
    public void onRoutingStart(LatLng pickupPoint, LatLng dropOffPoint) {

    }

    @Override
    public void onRoutingSuccess(ArrayList<Route> route, int routeIndexing) {

    }

    @Override
    public void onRoutingFailed() {

    }

    @Override
    public void showMapTaskPoints(LatLng pickupPoint, ArrayList<LatLng> dropOffPoint) {
        if (mapFragment != null) {
            // The pickup marker is drawn with isFirstTime, then every drop-off point is drawn with
            // the drop-off icon.
            mapFragment.drawMarkerOnMap(pickupPoint, R.drawable.icon_pickup, isFirstTime);
            mapFragment.drawMultipleMarkerPoints(dropOffPoint, R.drawable.icon_dropoff);

            // Cleared only when the map fragment exists, so the first real draw still gets true.
            isFirstTime = false;
        }
    }

    @Override
    public void showBikerMarkerOnMaps(LatLng bikerLatLng, int bikerIcon) {
        // Called each time the presenter has a new biker position; a null map fragment skips the
        // update.
        if (mapFragment != null) mapFragment.updateBikerMarker(bikerLatLng, bikerIcon);
    }

    @Override
    public void clearMap() {
        if (mapFragment != null) mapFragment.clearMap();
    }

    @Override
    public void showLoadingContentShimmer() {
        // Starts the shimmer placeholder and hides the real content until
        // hideLoadingContentShimmer swaps them back.
        shimmerContentLayout.setVisibility(View.VISIBLE);
        shimmerContentLayout.startShimmer();
        llMainContent.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingContentShimmer() {
        llMainContent.setVisibility(View.VISIBLE);
        shimmerContentLayout.setVisibility(View.GONE);
        // The animation is stopped along with hiding the placeholder, so it does not keep running
        // while invisible.
        shimmerContentLayout.stopShimmer();
    }

    /**
     * The map camera and touch callbacks are empty; moving or zooming the map does not affect this
     * screen.
     */
    @Override
    public void onCameraMoveStarted() {

    }

    @Override
    public void onMapTouch(int action) {

    }

    @Override
    public void onCameraZoomedByUser() {

    }

    @Override
    public void onBackPressed() {
        // The ACTION_BACK result is set before the default back handling runs, so the caller
        // always gets an extra when the user presses back.
        backToPreviousActivity();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.stopRepeatingTask();
    }

    @Override
    public void onDestroy() {
        // Also stopped in onPause, so on a normal teardown the presenter's stop runs twice and has
        // to tolerate a repeat call.
        presenter.stopRepeatingTask();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.report_menu, menu);
        // The report item is stored and hidden until the presenter calls showReportIssueIcon;
        // recreating the menu hides it again.
        reportIssueItem = menu.findItem(R.id.menu_report_issue).setVisible(false);
        // These two menu entries share the report menu resource but are always hidden on this
        // screen.
        menu.findItem(R.id.menu_gowin_cancel).setVisible(false);
        menu.findItem(R.id.menu_service_faq).setVisible(false);
        return true;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        // The line fades as the card opens: an offset of 0 gives alpha 1.0, 0.25 gives 0.75 and a
        // fully expanded 1.0 gives 0.
        if (slideOffset == 0) {
            greyLine.setAlpha(1.0f);
        } else {
            greyLine.setAlpha(1f - slideOffset);
        }
    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        // Only settled states are tracked, so the drag states a swipe passes through do not record
        // extra events.
        if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED || newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
            AnalyticsTracker.getInstance().trackBookingEvent(
                    "Event_Booking_Card_Swiped", presenter.getServiceType(),
                    null, null);
        }
    }

    private void resetScrollViewPosition(final SlidingUpPanelLayout.PanelState panelState) {
        // Only a collapsed panel is reset; an expanded card keeps its scroll position.
        if (panelState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            // Posting defers the reset until the layout's message queue runs it, after work
            // already queued on the view.
            slidingLayout.post(new Runnable() {
                @Override
                public void run() {
                    // Detach the helper while scrolling back to the top, then reattach it.
                    slidingLayout.setScrollableViewHelper(null);
                    mScrollView.setScrollY(0);
                    slidingLayout.setScrollableViewHelper(helper);
                }
            });
        }
    }
}
