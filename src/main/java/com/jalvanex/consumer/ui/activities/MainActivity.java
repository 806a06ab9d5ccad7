/*
 * Hosts the home screen: a toolbar with a booking badge, a navigation drawer, and
 * ServicesMenuFragment as the main content, all driven by a MainScreenMvp presenter that is reused
 * from PresenterHolder or created new. onCreate builds the views, then asks the presenter for user
 * info and rating tasks. Every onResume refreshes the booking count, unread inbox, user info and
 * referral notification. The presenter answers through the view methods, which update the badge
 * and drawer counters, the nav header, the rating screen and a referral dialog. New intents and
 * activity results are passed on to the services fragment, and a REFERRED_SUCCESS_HOME broadcast
 * goes to the presenter instead of the base handling.
 */
package com.jalvanex.consumer.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.analytics.AnalyticsStateName;
import com.jalvanex.consumer.databinding.ActivityMainBinding;
import com.jalvanex.consumer.mvp.contracts.MainScreenMvp;
import com.jalvanex.consumer.mvp.models.GetAccountInfoResponseModel;
import com.jalvanex.consumer.mvp.presenters.MainScreenPresenter;
import com.jalvanex.consumer.ui.fragments.ServicesMenuFragment;
import com.jalvanex.consumer.utils.DialogHelper;
import com.jalvanex.consumer.utils.LeanplumVariables;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.jalvanex.consumer.utils.PresenterHolder;
import com.jalvanex.consumer.utils.ResourceUtil;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

public class MainActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener, MainScreenMvp.View {

    private static final int BOOKING_MENU_ID = 99;
    MainScreenMvp.Presenter presenter;
    /**
     * Badge text in the toolbar menu; it is set in onCreateOptionsMenu and stays null until the
     * options menu has been built.
     */
    TextView bookingCountMenuText;
    /**
     * Counter text inside the drawer's booking item; it is set in initViews.
     */
    TextView bookingCountDrawerText;
    ActionBarDrawerToggle toggle;
    /**
     * Created once in initViews; later intents, activity results and nav-header data are all
     * forwarded to this same instance.
     */
    ServicesMenuFragment servicesMenuFragment;
    private ActivityMainBinding binding;

    @Override
    protected String getStateName() {
        return AnalyticsStateName.ServicesHome;
    }

    @Override
    protected Class[] getPresenters() {
        return new Class[]{MainScreenMvp.Presenter.class};
    }

    @Override
    public void setPresenter() {
        presenter = PresenterHolder.getInstance().getPresenter(MainScreenMvp.Presenter.class);
        if (presenter != null) {
            presenter.attachView(this);
        } else {
            presenter = new MainScreenPresenter(this, this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter must exist before initViews and the fetch calls below, since both reach
        // it.
        setPresenter();
        initViews();
        // User info is requested only after initViews has created servicesMenuFragment, because
        // setupNavHeader calls into that fragment.
        presenter.fetchUserInfo();
        presenter.fetchRatingTasks();

    }

    private void initViews() {
        // The toolbar must be installed first, or getSupportActionBar would have no bar to
        // configure.
        setSupportActionBar(binding.appBarMain.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
        }

        toggle = new ActionBarDrawerToggle(this, binding.drawerLayout,
                binding.appBarMain.toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        // With the drawer indicator off, the toolbar shows the ic_menu drawable and its taps go to
        // the listener set below rather than to the toggle's own handling.
        toggle.setDrawerIndicatorEnabled(false);
        toggle.setHomeAsUpIndicator(R.drawable.ic_menu);
        if (binding.drawerLayout != null) {
            binding.drawerLayout.addDrawerListener(toggle);
            toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isDrawerVisible is also true for a partly open drawer, so a tap during a
                    // slide closes it.
                    if (binding.drawerLayout.isDrawerVisible(GravityCompat.START)) {
                        binding.drawerLayout.closeDrawer(GravityCompat.START);
                    } else {
                        binding.drawerLayout.openDrawer(GravityCompat.START);
                    }
                }
            });

        }

        // Aligns the toggle with the drawer's current open or closed state after setup.
        toggle.syncState();

        if (binding.navView != null) {
            binding.navView.setNavigationItemSelectedListener(this);
            // The menu is cleared before inflating so that the drawer items are never added twice.
            binding.navView.getMenu().clear();
            binding.navView.inflateMenu(R.menu.drawer);
            //Booking Counter menu in navigation view
            MenuItem bookingMenuItem = binding.navView.getMenu().findItem(R.id.nav_booking);
            // The booking item's action view holds the counter that updateBookingCount and
            // noBookingCount later change.
            View bookingFrame = bookingMenuItem.getActionView();
            bookingCountDrawerText = bookingFrame.findViewById(R.id.tvw_ongoing_counter);
            //show goPay menu according to PreferenceHelper.isGoPayEnabled
            binding.navView.getMenu().findItem(R.id.nav_payment).setVisible(PreferenceHelper.isGoPayEnabled());
        }

        servicesMenuFragment = new ServicesMenuFragment();
        loadFragment(R.id.fragment_container, servicesMenuFragment, null, false, null);

    }


    @Override
    public void onBackPressed() {
        // The drawer is looked up by id each time; back closes an open drawer first, and otherwise
        // leaves the screen as usual.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer != null) {
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                super.onBackPressed();

            }
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.nav_booking:
                startActivity(new Intent(this, BookingListActivity.class));
                break;
            case R.id.nav_payment:
                startActivity(new Intent(this, PaymentLandingActivity.class));
                break;
            case R.id.nav_promotion:
                // The Leanplum variable picks the invite screen: 0 opens InviteFriendsActivity,
                // and any other value opens InviteFriendsActivity_B.
                startActivity(LeanplumVariables.getInviteFriendsType() == 0?new Intent(this, InviteFriendsActivity.class):
                        new Intent(this, InviteFriendsActivity_B.class));
                break;
            case R.id.nav_setting:
                startActivity(new Intent(getBaseContext(), SettingActivity.class));
                break;
            case R.id.nav_inbox:
                startActivity(new Intent(this, InboxActivity.class));
                break;
            case R.id.nav_report_issues:
                startActivity(new Intent(this, ReportIssueActivity.class));
                break;
        }

        // The drawer closes after any item, including ids with no case above; returning true marks
        // the item as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer != null) {
            drawer.closeDrawer(GravityCompat.START);
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);

        MenuItem menuItem = menu.findItem(R.id.booking_badge);
        menuItem.setActionView(R.layout.booking_item_with_item_count);
        // A custom action view takes its own clicks, so this listener is what makes the badge open
        // the booking list.
        menuItem.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redirectToBooking();
            }
        });
        RelativeLayout bookingMenu = (RelativeLayout) menuItem.getActionView();
        bookingCountMenuText = bookingMenu.findViewById(R.id.booking_count);
        // The badge starts hidden; it stays hidden until updateBookingCount receives a count.
        bookingCountMenuText.setVisibility(View.GONE);

        return super.onCreateOptionsMenu(menu);
    }

    private void rateApp() {
        String app_package_name = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + app_package_name)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("" + app_package_name)));
        }
    }

    @Override
    public void redirectToBooking() {
        startActivity(new Intent(this, BookingListActivity.class));
    }

    @Override
    public void updateBookingCount(int count) {
        // Both counters must exist, so a count that arrives before onCreateOptionsMenu is dropped;
        // for example, a count of 3 then shows "3" in both places.
        if (bookingCountMenuText != null && bookingCountDrawerText != null) {
            bookingCountMenuText.setText(String.valueOf(count));
            bookingCountDrawerText.setText(String.valueOf(count));
            bookingCountMenuText.setVisibility(View.VISIBLE);
            bookingCountDrawerText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void noBookingCount() {
        // Hides both counters together, under the same null rule as updateBookingCount.
        if (bookingCountMenuText != null && bookingCountDrawerText != null) {
            bookingCountMenuText.setVisibility(View.GONE);
            bookingCountDrawerText.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateMenuInboxCounter(int count) {
        // For example, a count of 2 shows the red dot on the inbox item and swaps the toolbar icon
        // to menu_with_noti, while 0 hides the dot and restores ic_menu.
        MenuItem inboxMenuItem = binding.navView.getMenu().findItem(R.id.nav_inbox);
        View actionView = inboxMenuItem.getActionView();
        ImageView navIcon = actionView.findViewById(R.id.ivredCircle);
        navIcon.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        toggle.setHomeAsUpIndicator(count > 0 ? R.drawable.menu_with_noti : R.drawable.ic_menu);
    }

    @Override
    public void showRatingScreen(ArrayList<String> OrderIds) {
        // The rating screen opens only while this activity is active, so a late result does not
        // start it from a screen that is closing.
        if (isActive()) {
            RateBikerActivity.startActivity(this, OrderIds);
        }
    }

    @Override
    public void showReferralSuccessDialog(String msg) {
        // No dialog is built for an activity that is finishing.
        if (isFinishing()) {
            return;
        }
        View successView = View.inflate(this, R.layout.dialog_refer_success, null);
        TextView btmSuccess = successView.findViewById(R.id.btn_dialog_primary);
        TextView txtMsg = successView.findViewById(R.id.tv_dialog_msg);
        txtMsg.setText(msg);
        btmSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DialogHelper.getInstance().closeDialog();
            }
        });
        // The stored referral message is cleared as the dialog showing it is put up.
        PreferenceHelper.setReferralSuccessMessage(null);
        DialogHelper.getInstance().showCustomDialog(
                MainActivity.this, DialogHelper.DEFAULT_DIALOG_CODE, successView, false,
                null, null, null,
                ResourceUtil.getStyleId(MainActivity.this, "transparentBackgroundDialog"),
                false);
    }



    @Override
    public void broadCastNotification(String data, String action) {
        // Only this action string is routed to the presenter; a null or any other action falls
        // through to BaseActivity's handling.
        if (action != null && action.equals("REFERRED_SUCCESS_HOME")) {
            presenter.onFilterReferralNotification(data);
        } else {
            super.broadCastNotification(data, action);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent makes getIntent return the new one when the fragment's presenter
        // validates notifications through this activity.
        setIntent(intent);
        // The fragment must be attached and have a presenter, or the notification check is
        // skipped.
        if(servicesMenuFragment!=null && servicesMenuFragment.isAdded() && servicesMenuFragment.getPresenter()!=null)
            servicesMenuFragment.getPresenter().validateNotifications(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These four refreshes rerun on every return to the screen, so counts and referral state
        // are current after visiting other activities.
        if (presenter != null) {
            presenter.getBookingCount();
            presenter.getUnreadInboxMessage();
            presenter.fetchUserInfo();
            presenter.onRetrieveReferralNotification();
        }
        // The GPS check runs on every resume, whether or not a presenter is present.
        checkGPSEnabled();
    }

    public void setActionBarTitle(String title) {
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(title);
    }

    @Override
    public void setupNavHeader(GetAccountInfoResponseModel userAccount) {
        //setting Nav Header
        View header = binding.navView.getHeaderView(0);
        TextView customerName = header.findViewById(R.id.tv_user_name);
        TextView customerEmail = header.findViewById(R.id.tv_user_email);
        TextView customerPhoneNo = header.findViewById(R.id.tv_user_contact);
        ImageView editProfile = header.findViewById(R.id.iv_edit_profile);

        String name = userAccount.getName();
        String email = userAccount.getEmail();
        String phone = userAccount.getPhone();

        customerName.setText(name);
        customerEmail.setText(email);
        customerPhoneNo.setText(phone);

        editProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditProfileActivity.startActivity(MainActivity.this);
            }
        });

        // Merchant accounts get the task completion view in the services fragment; all other
        // accounts have it hidden.
        if (userAccount.getIs_merchant()) {
            servicesMenuFragment.showTaskCompletion(userAccount);
        } else {
            servicesMenuFragment.hideTaskCompletion();
        }
    }

    @Override
    public void sendErrorReport(Intent intent) {
        startActivity(intent);
    }


    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // Pending presenter callbacks are cancelled before the view is torn down.
        presenter.cancelCallBack();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results reach this activity first and are passed on to the services fragment
        // whenever it exists.
        if(servicesMenuFragment!=null)
            servicesMenuFragment.onActivityResult(requestCode, resultCode, data);
    }

}
