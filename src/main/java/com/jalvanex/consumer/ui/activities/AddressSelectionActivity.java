/*
 * Lets the user pick a pick-up or drop-off address from two tabs in a non-swipeable pager: a map
 * picker at index 0 and a Foursquare search at index 1, both under one search field in the
 * toolbar. Typed text is debounced by 500 ms and sent to the map page, and to the Foursquare page
 * only while that page is showing; a submitted query goes to both. The presenter gets the launch
 * extras, picks the toolbar mode and handles the chosen address, which is returned to the caller
 * as Gson JSON under "ADDRESS_MODEL" with RESULT_OK. A GoogleApiClient for the location API is
 * built in onCreate and torn down in onDestroy.
 */
package com.jalvanex.consumer.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.analytics.AnalyticsEventName;
import com.jalvanex.consumer.databinding.AddressPickerBinding;
import com.jalvanex.consumer.mvp.contracts.AddressSelectionMvp;
import com.jalvanex.consumer.mvp.models.AddressModel;
import com.jalvanex.consumer.mvp.models.GetAccountInfoResponseModel;
import com.jalvanex.consumer.mvp.presenters.AddressSelectionPresenter;
import com.jalvanex.consumer.ui.adapters.AddressPickerPagerAdapter;
import com.jalvanex.consumer.ui.fragments.FourSquareFragment;
import com.jalvanex.consumer.ui.fragments.MapAddressPickerFragment;
import com.jalvanex.consumer.ui.widgets.CustomSearchEt;
import com.jalvanex.consumer.utils.AnalyticsTracker;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.CrashlyticsHelper;
import com.jalvanex.consumer.utils.DialogHelper;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.jalvanex.consumer.utils.PresenterHolder;
import com.jalvanex.consumer.utils.ScreenUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.parceler.Parcels;

public class AddressSelectionActivity extends BaseActivity implements AddressSelectionMvp.View,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        DialogHelper.DialogListener {

    private final static String TAG = AddressSelectionActivity.class.getSimpleName();
    /**
     * These request codes tell onPositiveButtonClicked which dialog was answered.
     */
    private static final int GOOGLE_CLIENT_API_CONNECTION_FAIL = 231;
    private static final int CHANGE_ADDRESS_CONFIRMATION_REQUEST_CODE = 212;

    /**
     * Built with the tab count, so its pages line up with the tabs; index 0 is cast to the map
     * fragment and index 1 to the Foursquare fragment throughout.
     */
    public AddressPickerPagerAdapter adapter;

    private AddressPickerBinding binding;

    protected AddressSelectionMvp.Presenter presenter;
    /**
     * Holds the field's live Editable rather than a copy, so the runnable reads whatever text is
     * there when it fires, not when the key was pressed.
     */
    private Editable mEditable;
    private static final long QUERY_DELAY_MILLI_SECONDS = 500l;
    private Handler mQueryHandler = new Handler();
    /**
     * Text is trimmed before dispatch; nothing is sent if no edit has happened yet.
     */
    private Runnable mQueryRunnable = new Runnable() {
        @Override
        public void run() {
            if (mEditable != null) {
                onQueryChanged(mEditable.toString().trim());
            }
        }
    };

    // map explorer related
    protected MapAddressPickerFragment mapAddressPickerFragment;

    GoogleApiClient mGoogleApiClient;

    /**
     * Gaining focus asks the map page to show recent searches; losing focus does nothing.
     */
    private View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                if (mapAddressPickerFragment != null) {
                    mapAddressPickerFragment.showRecentSearchResult();
                }
            }
        }
    };


    /**
     * Any editor action, not only search, submits the current text; returning false leaves the
     * event unconsumed, so default handling still runs.
     */
    private TextView.OnEditorActionListener searchListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            onQuerySubmit(v.getText().toString());
            return false;

        }
    };


    /**
     * Each edit cancels the pending query and schedules a new one, so typing "a", "ab", "abc"
     * within 500 ms of each other sends one query, "abc", 500 ms after the last key.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        public void afterTextChanged(Editable editable) {
            mEditable = editable;
            mQueryHandler.removeCallbacks(mQueryRunnable);
            mQueryHandler.postDelayed(mQueryRunnable, QUERY_DELAY_MILLI_SECONDS);

        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    public CustomSearchEt etSearch;

    /**
     * Same as the six-argument launcher with isItemInCart set to false.
     */
    public static void startActivityForResult(Context fromActivity, int taskTYpe, int addressPosition,
                                              ArrayList<AddressModel> addressList, int request) {
        startActivityForResult(fromActivity, taskTYpe, addressPosition, addressList, request, false);
    }

    /**
     * fromActivity is cast to Activity, so a plain non-activity context would fail here. The four
     * extras form the bundle later passed to the presenter in onCreate; the address list is
     * wrapped with Parceler, and the zero transition suppresses the open animation.
     */
    public static void startActivityForResult(Context fromActivity, int taskTYpe, int addressPosition,
                                              ArrayList<AddressModel> addressList, int request, boolean isItemInCart) {
        Intent i = new Intent(fromActivity, AddressSelectionActivity.class);
        i.putExtra("TASK_TYPE_EXTRA", taskTYpe);
        i.putExtra("ADDRESS_POSITION_EXTRA", addressPosition);
        i.putExtra("SELECTED_ADDRESS_EXTRA", Parcels.wrap(addressList));
        i.putExtra("IS_ITEM_IN_CART_EXTRA", isItemInCart);
        ((Activity) fromActivity).startActivityForResult(i, request);
        ((Activity) fromActivity).overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is set before inflation and initView, since setup code calls into it
        // immediately.
        setPresenter();
        binding = AddressPickerBinding.inflate(getLayoutInflater());
        View contentView = binding.getRoot();
        setContentView(contentView);

        // enableAutoManage ties the client to this activity's lifecycle and routes failures to
        // onConnectionFailed; connectClient then connects only when Play services check out.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, 0, this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        connectClient();

        // Extras reach the presenter before initView reads isPickUp and getServiceType from it.
        presenter.sendExtraToPresenter(getIntent().getExtras());
        initView();
    }

    @Override
    public void initView() {
        presenter.onViewInit();
        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        setToolbarSearch();

        if (binding.tabLayout != null) {
            // The map tab is added already selected, and two tabs give the adapter its page count
            // of two.
            binding.tabLayout.addTab(binding.tabLayout.newTab().setIcon(R.drawable.tab_layout_location), true);
            binding.tabLayout.addTab(binding.tabLayout.newTab().setIcon(R.drawable.tab_layout_foursquare));
            binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        }
        adapter = new AddressPickerPagerAdapter(getSupportFragmentManager(), binding.tabLayout.getTabCount());
        binding.fragmentHolder.setAdapter(adapter);
        // A limit of 2 keeps both pages alive, so adapter.getFragment can reach the page that is
        // not showing when queries are forwarded.
        binding.fragmentHolder.setOffscreenPageLimit(2);
        // Swiping is off, so pages change only through tab selection in onTabSelected.
        binding.fragmentHolder.setPagingEnabled(false);

        binding.fragmentHolder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                TabLayout.Tab tab = binding.tabLayout.getTabAt(position);


                if (tab != null) {
                    tab.select();
                }

                if (position == 1) {
                    FourSquareFragment fragment = (FourSquareFragment) adapter.getFragment(1);

                    if (fragment != null && fragment.isAdded()) {
                        fragment.onQueryChanged(getToolbarText());
                    }
                }

                eventTracking(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Selecting a tab hides the keyboard and moves the pager, which then fires onPageSelected
        // above.
        binding.tabLayout.addOnTabSelectedListener(this);

        AnalyticsTracker.getInstance().setAnalyticStateWithEventType(
                "State_Poi_Selection", presenter.getServiceType(),
                AnalyticsEventName.VALUE.getPickUpDropOffBy(presenter.isPickUp()));

        // The QR row is shown only when stored user info exists and supports QR; otherwise it
        // keeps its layout visibility.
        GetAccountInfoResponseModel userInfo = PreferenceHelper.getUserInfo();
        if (userInfo != null) {
            if (userInfo.getSupportQrcode()) {
                binding.rlQrcode.setVisibility(View.VISIBLE);
            }
        }

        binding.btnQrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QrScannerActivity.startActivityForResult(AddressSelectionActivity.this, true, Consts.SCAN_QR);
            }
        });
    }

    /**
     * Page 1 logs the Foursquare tab event and any other position logs the map tab event, both
     * tagged with service type and pick-up or drop-off.
     */
    private void eventTracking(int position) {
        String pickUpDropOffBy = AnalyticsEventName.VALUE.getPickUpDropOffBy(presenter.isPickUp());
        final int service = presenter.getServiceType();

        if (position == 1) {
            AnalyticsTracker.getInstance().trackBookingEvent("Event_Foursquare_Tab_Clicked", service, pickUpDropOffBy, null);
        } else {
            AnalyticsTracker.getInstance().trackBookingEvent("Event_Map_Tab_Clicked", service, pickUpDropOffBy, null);
        }
    }

    /**
     * If Play services are unavailable the client is never connected here; checkPlayServices may
     * already have shown a resolution dialog.
     */
    protected void connectClient() {
        if (checkPlayServices()) {
            // Connecting the client invokes the callbacks.
            if (mGoogleApiClient != null) {
                mGoogleApiClient.connect();
            }
        }
    }

    @Override
    public GoogleApiClient getGoogleApiClient() {
        return mGoogleApiClient;
    }

    @Override
    public boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            if (isActive()) {
                if (googleAPI.isUserResolvableError(result)) {
                    googleAPI.getErrorDialog(this, result, Consts.PLAY_SERVICES_RESOLUTION_REQUEST).show();
                }
            }
            return false;
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops a pending debounced query so it cannot reach the fragments after the screen is
        // left.
        mQueryHandler.removeCallbacks(mQueryRunnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mGoogleApiClient != null) {
            // Auto-manage is released before the explicit disconnect.
            mGoogleApiClient.stopAutoManage(this);
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d(TAG, "connection suspended");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // The alert cannot be cancelled, so the user must press OK, and that closes the dialog and
        // finishes the activity.
        DialogHelper.getInstance().showAlert(this, GOOGLE_CLIENT_API_CONNECTION_FAIL,
                getString(android.R.string.dialog_alert_title), connectionResult.getErrorMessage(), false,
                getString(R.string.button_ok), null, this);
    }

    /**
     * Any failure getting or casting page 0 is logged with the adapter value and ends the
     * activity, and null is returned.
     */
    protected MapAddressPickerFragment getMapFragment() {
        MapAddressPickerFragment mapAddressPickerFragment = null;

        try {
            mapAddressPickerFragment = (MapAddressPickerFragment) adapter.getFragment(0);
        } catch (Exception ex) {
            CrashlyticsHelper.logException(ex, "mAdapter value:" + adapter);
            finish();
        }

        return mapAddressPickerFragment;
    }

    @Override
    public void setToolbarSearch() {
        if (etSearch == null) {
            etSearch = binding.toolbarSearch.getEditText();
        }

        presenter.initSearchToolbar(presenter.isPickUp());
        etSearch.addTextChangedListener(textWatcher);
        etSearch.setOnEditorActionListener(searchListener);
        etSearch.setOnFocusChangeListener(onFocusChangeListener);
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pickUpDropOff = AnalyticsEventName.VALUE.getPickUpDropOffBy
                        (presenter.isPickUp());
                AnalyticsTracker.getInstance().trackBookingEvent("Event_Poi_Search_Bar_Clicked",
                        presenter.getServiceType(), pickUpDropOff, null);
            }
        });
    }

    @Override
    public void initPickUpToolbar() {
        etSearch.setHint(R.string.text_enter_pick_up_point);
        etSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pick_up_circle, 0, 0, 0);
    }

    @Override
    public void initDropOffToolbar() {
        etSearch.setHint(R.string.text_enter_drop_off_point);
        etSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.drop_off_circle, 0, 0, 0);
    }

    /**
     * The map page gets every debounced query. The Foursquare page gets it only while it is the
     * current page, and it catches up in onPageSelected.
     */
    private void onQueryChanged(String text) {
        MapAddressPickerFragment mapAddressPickerFragment = (MapAddressPickerFragment) adapter.getFragment(0);
        if (mapAddressPickerFragment != null && mapAddressPickerFragment.isAdded()) {
            mapAddressPickerFragment.onQueryChange(text);
        }

        FourSquareFragment fourSquareFragment = (FourSquareFragment) adapter.getFragment(1);

        if (binding.fragmentHolder.getCurrentItem() == 1) {
            if (fourSquareFragment != null && fourSquareFragment.isAdded()) {
                fourSquareFragment.onQueryChanged(text);
            }
        }
    }

    /**
     * Unlike typed changes, a submitted query goes to both pages whichever one is showing.
     */
    private void onQuerySubmit(String query) {
        MapAddressPickerFragment mapAddressPickerFragment = (MapAddressPickerFragment) adapter.getFragment(0);
        FourSquareFragment fourSquareFragment = (FourSquareFragment) adapter.getFragment(1);

        if (mapAddressPickerFragment != null && mapAddressPickerFragment.isAdded()) {
            mapAddressPickerFragment.onSubmitTextChanged(query);
        }

        if (fourSquareFragment != null && fourSquareFragment.isAdded()) {
            fourSquareFragment.onQuerySubmit(query);
        }
    }

    @Override
    public void onAddressTextUpdated(String addressText) {
        if (etSearch == null) {
            setToolbarSearch();
        }
        // The watcher is removed while the presenter writes the address text, so that write does
        // not trigger a debounced search.
        etSearch.removeTextChangedListener(textWatcher);
        etSearch.setText(addressText);
        etSearch.addTextChangedListener(textWatcher);
    }

    @Override
    public void showError(String errorMessage) {
    }

    @Override
    public void showAlertBox(String title, String message) {
        DialogHelper.getInstance().showAlert(this, DialogHelper.SIMPLE_OK, title, message, false, getString(android.R.string.ok), null, null);
    }

    @Override
    public void onMapDrag() {
        // Dragging the map takes focus and cursor away from the search field.
        setToolbarFocus(false);
    }

    @Override
    public void setToolbarFocus(boolean flag) {
        if (etSearch == null) {
            setToolbarSearch();
        }

        // On true the field is focused, the cursor goes to the end of the text and the keyboard is
        // requested. On false only the cursor and focus are cleared, and the keyboard is not
        // hidden here.
        if (flag) {
            etSearch.setCursorVisible(true);
            etSearch.requestFocus();
            etSearch.setSelection(etSearch.getText().length());
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);
        } else {
            etSearch.setCursorVisible(false);
            etSearch.clearFocus();
        }
    }

    @Override
    public void showSearchingProgressBar() {
        binding.toolbarSearch.setRefreshing(true);
    }

    @Override
    public void hideSearchingProgressBar() {
        binding.toolbarSearch.setRefreshing(false);
    }

    @Override
    public void returnAddressModelResult(AddressModel addressModel) {
        // The selection goes to the presenter before it is added to the address history.
        presenter.onUserSelectedAddress(addressModel);
        presenter.storeAddressHistory(addressModel);
    }

    @Override
    public void onMapFragmentLoaded() {
        // The map fragment is cached only once and only while the activity is active. The toolbar
        // is focused either way.
        if (mapAddressPickerFragment == null && isActive()) {
            mapAddressPickerFragment = getMapFragment();
        }

        focusToolbarAndDisplaySearchResult();
    }

    @Override
    public void focusToolbarAndDisplaySearchResult() {
        setToolbarFocus(true);
    }

    @Override
    public String getToolbarText() {
        // Assumes setToolbarSearch has already assigned etSearch.
        return etSearch.getText().toString();
    }

    @Override
    public void initProgressCircle(boolean show) {
        binding.toolbarSearch.setProgressBar(show);

    }

    @Override
    public void promptAddressChangeConfirmationDialog() {
        // The primary button confirms the change and the tertiary one cancels. Both route through
        // this activity's listener methods, with request code 212 identifying the dialog.
        View dialogView = View.inflate(this, R.layout.dialog_fully_custom, null);

        TextView btnPrimary = (TextView) dialogView.findViewById(R.id.btn_dialog_primary);
        TextView btnTertiary = (TextView) dialogView.findViewById(R.id.btn_dialog_tertiary);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_dialog_title);
        TextView tvMsg = (TextView) dialogView.findViewById(R.id.tv_dialog_msg);

        tvTitle.setText(getString(R.string.dialog_title_attention));
        tvMsg.setText(getString(R.string.dialog_message_address_changed_confirmation));

        btnPrimary.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        btnPrimary.setText(getString(R.string.button_confirm_change_address));
        btnTertiary.setTextColor(ContextCompat.getColor(this, R.color.black));
        btnTertiary.setText(getString(R.string.button_cancel));

        DialogHelper.getInstance().showCustomDialog(this, CHANGE_ADDRESS_CONFIRMATION_REQUEST_CODE,
                dialogView, false, btnPrimary, btnTertiary, this,
                DialogHelper.TRANS_THEME);

    }

    @Override
    public void passResultToPreviousActivity(AddressModel address) {
        Intent data = new Intent();
        Gson gson = new Gson();
        // The address is sent as a JSON string, so the caller must parse it back with Gson.
        data.putExtra("ADDRESS_MODEL", gson.toJson(address));
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ScreenUtils.hideSoftKeyboard(this);
        binding.fragmentHolder.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public boolean checkAddressIssue(AddressModel addressModel) {
        return presenter.checkAddressIssue(addressModel);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Leaving through the home button sets no result, so the caller sees the default
            // RESULT_CANCELED.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setPresenter() {
        // Reuses a presenter held by PresenterHolder, re-binding it to this instance, and builds a
        // new one only when none is held.
        presenter = PresenterHolder.getInstance().getPresenter(AddressSelectionMvp.Presenter.class);

        if (presenter != null) {
            presenter.attachView(this);
        } else {
            presenter = new AddressSelectionPresenter(this, this);
        }
    }

    @Override
    public void onPositiveButtonClicked(DialogHelper dialogHelper,
            DialogInterface dialog, int dialogButton, int requestCode) {
        // A connection-failure OK closes the dialog and ends the screen. A confirmed address
        // change tells the presenter, finishes, and has the dialog closed by the default branch.
        switch (requestCode) {
            case GOOGLE_CLIENT_API_CONNECTION_FAIL:
                dialogHelper.closeDialog();
                finish();
                break;
            case CHANGE_ADDRESS_CONFIRMATION_REQUEST_CODE:
                presenter.onUserConfirmChangeAddress();
                finish();
                // falls through to close the dialog
            default:
                dialogHelper.closeDialog();
                break;
        }
    }

    @Override
    public void onNegativeButtonClicked(DialogHelper dialogHelper,
            DialogInterface dialog, int dialogButton, int requestCode) {
        // Every negative answer only dismisses the dialog and leaves the screen open.
        dialogHelper.closeDialog();
    }

}
