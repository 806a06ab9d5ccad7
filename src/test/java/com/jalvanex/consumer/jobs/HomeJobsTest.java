/*
 * Robolectric journeys across the home screen, the launch screen's deep-link routing and push
 * handling. Each test first sets up its situation on the TestApp backend and in preferences:
 * account, booked tasks, stored flags, inbox messages. It then opens MainActivity or
 * SplashActivity and checks the intents started, in the order TestApp.awaitStarted hands them out.
 * Pushes enter by starting the notification extender service with a payload in the push service's
 * JSON shape. That one path covers foreground dialogs, background notifications and tap-through.
 * The drawer test changes Leanplum state and restores it in a finally block.
 */
package com.jalvanex.consumer.jobs;

import static com.jalvanex.consumer.TestApp.dialogMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.iid.InstanceID;
import com.google.android.gms.iid.InstanceIDListenerService;
import com.google.android.material.navigation.NavigationView;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.TestApp;
import com.jalvanex.consumer.gcm.MyInstanceIDListenerService;
import com.jalvanex.consumer.gcm.MyNotificationExtenderService;
import com.jalvanex.consumer.gcm.RegistrationIntentService;
import com.jalvanex.consumer.mvp.models.ServiceModel;
import com.jalvanex.consumer.ui.activities.BaseServiceActivity;
import com.jalvanex.consumer.ui.activities.BookingListActivity;
import com.jalvanex.consumer.ui.activities.EditProfileActivity;
import com.jalvanex.consumer.ui.activities.GoBuyActivity;
import com.jalvanex.consumer.ui.activities.GoHailActivity;
import com.jalvanex.consumer.ui.activities.GoMessengerActivity;
import com.jalvanex.consumer.ui.activities.GoRideActivity;
import com.jalvanex.consumer.ui.activities.GoServiceActivity;
import com.jalvanex.consumer.ui.activities.InboxActivity;
import com.jalvanex.consumer.ui.activities.InviteFriendsActivity;
import com.jalvanex.consumer.ui.activities.InviteFriendsActivity_B;
import com.jalvanex.consumer.ui.activities.LoginLandingActivity;
import com.jalvanex.consumer.ui.activities.MainActivity;
import com.jalvanex.consumer.ui.activities.PaymentLandingActivity;
import com.jalvanex.consumer.ui.activities.RateBikerActivity;
import com.jalvanex.consumer.ui.activities.ReportIssueActivity;
import com.jalvanex.consumer.ui.activities.SettingActivity;
import com.jalvanex.consumer.ui.activities.SplashActivity;
import com.jalvanex.consumer.ui.activities.WebViewActivity;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.leanplum.Leanplum;
import com.leanplum.LeanplumInboxMessage;
import com.onesignal.NotificationOpenedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import backend.Accounts;
import backend.Backend;
import backend.Tasks;

/**
 * J9–J12 and J46–J50: the home screen (services, banners, drawer, badges, rating prompt, referral
 * dialog), deep links and push notifications from arrival to the screen they open.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * A stored localizable message keyed by language; the English value is expected under the
     * default locale and the th value under the th qualifier.
     */
    private static final String REFERRAL = "{\"en\":\"Your friend took a first ride\","
            + "\"th\":\"\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e19\u0e02\u0e2d\u0e07\u0e04\u0e38\u0e13\"}";

    private Backend backend;

    @Before
    public void setUp() {
        // setUp does not sign in, so the logged-out push test can run; every other test calls
        // signIn itself.
        backend = TestApp.backend();
        TestApp.deviceAt(13.7563, 100.5018);
    }

    @After
    public void tearDown() {
        TestApp.settle();
    }

    // ---- J9

    @Test
    public void serviceMenuOpensEachServiceAndBannersTheirTargets() {
        signIn();
        MainActivity main = openHome();
        GridView grid = TestApp.view(main, R.id.serviceGridView);
        // The grid is complete once it has one tile per configured service.
        TestApp.idleUntil(() -> grid.getAdapter().getCount() == backend.config().services.size());

        // Service ids with their own screen; any other id, 8 for instance, is expected to open
        // GoServiceActivity through getOrDefault.
        Map<Integer, Class<?>> screens = Map.of(1, GoRideActivity.class, 2, GoMessengerActivity.class,
                3, GoBuyActivity.class, 6, GoHailActivity.class);
        // Tile i is matched to configured service i, and the ServiceModel extra on the started
        // intent must carry that same id.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            int id = backend.config().services.get(i).id;
            grid.performItemClick(null, i, i);
            Intent next = TestApp.awaitStarted();
            assertEquals(screens.getOrDefault(id, GoServiceActivity.class).getName(),
                    next.getComponent().getClassName());
            assertEquals(id, serviceIn(next).getServiceId());
        }
        // An ordinary account gets no merchant report card.
        assertEquals(View.GONE, TestApp.view(main, R.id.cardReport).getVisibility());

        ViewPager banners = TestApp.view(main, R.id.cover_pager);
        // The pager is ready once it has one child per catalog banner. The first banner opens a
        // web page given in the WEBVIEW_URL extra.
        TestApp.idleUntil(() -> banners.getChildCount() == backend.catalog().banners.size());
        banners.getChildAt(0).performClick();
        Intent page = TestApp.awaitStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://api.rideservice.example/promotions/1", page.getStringExtra("WEBVIEW_URL"));

        // The second banner is a promotion and opens the ride screen with its code.
        banners.getChildAt(1).performClick();
        Intent promo = TestApp.awaitStarted();
        assertEquals(GoRideActivity.class.getName(), promo.getComponent().getClassName());
        assertEquals("RIDE50", promo.getStringExtra("promo_code"));
    }

    @Test
    public void merchantSeesTodaysTaskCompletion() {
        Accounts.Account account = signIn();
        // The merchant fields are set on the signed-in account before the home screen opens and
        // reads them.
        account.merchant = true;
        account.merchantName = "Central Kitchen";
        // Two merchant bookings, one completed, so the card must show 2 drops in total and 1
        // completed.
        Tasks.Task delivered = backend.tasks().book(account, 8, 13.7560, 100.5030, 13.7460, 100.5330);
        backend.tasks().setStage(delivered.id, Tasks.COMPLETED);
        backend.tasks().book(account, 8, 13.7560, 100.5030, 13.7280, 100.5320);
        MainActivity main = openHome();

        View card = TestApp.view(main, R.id.cardReport);
        TestApp.idleUntil(() -> "Central Kitchen".equals(
                ((TextView) TestApp.view(main, R.id.tvPoiName)).getText().toString()));
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("2", ((TextView) TestApp.view(main, R.id.tvTotalDrop)).getText().toString());
        assertEquals("1", ((TextView) TestApp.view(main, R.id.tvCompletedDrop)).getText().toString());
    }

    // ---- J10

    @Test
    public void drawerShowsProfileBadgesAndOpensEachScreen() {
        Accounts.Account account = signIn();
        // Two bookings left open give an ongoing count of 2 in both the drawer and the toolbar.
        backend.tasks().book(account, 1, 13.7563, 100.5018, 13.7460, 100.5330);
        backend.tasks().book(account, 2, 13.7563, 100.5018, 13.7280, 100.5320);
        // nanoTime gives each run's inbox message its own id.
        LeanplumInboxMessage message = new LeanplumInboxMessage("home-" + System.nanoTime(), "Hello",
                "A new deal", null, new Date(), null);
        Leanplum.getInbox().addMessage(message);
        // The configuration the launch screen stored (J1) turns GoPay on.
        PreferenceHelper.setGoPayEnabled(true);
        try {
            // The controller is kept so the test can pause and resume the activity itself.
            ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = awaitProfile(home.get());
            // Back on the home screen (the toolbar is drawn by now): the counters are fetched again.
            home.pause().resume();
            View header = ((NavigationView) TestApp.view(main, R.id.nav_view)).getHeaderView(0);
            assertEquals("ann@example.com", ((TextView) header.findViewById(R.id.tv_user_email)).getText().toString());
            assertEquals(account.phone, ((TextView) header.findViewById(R.id.tv_user_contact)).getText().toString());

            NavigationView drawer = TestApp.view(main, R.id.nav_view);
            TextView drawerCount = drawer.getMenu().findItem(R.id.nav_booking).getActionView()
                    .findViewById(R.id.tvw_ongoing_counter);
            TestApp.idleUntil(() -> "2".equals(drawerCount.getText().toString()));
            TextView toolbarCount = TestApp.view(main, R.id.booking_count);
            assertEquals(View.VISIBLE, toolbarCount.getVisibility());
            assertEquals("2", toolbarCount.getText().toString());
            // The red dot appears on the inbox item because of the unread message added above.
            View dot = drawer.getMenu().findItem(R.id.nav_inbox).getActionView().findViewById(R.id.ivredCircle);
            TestApp.idleUntil(() -> dot.getVisibility() == View.VISIBLE);

            // Parallel arrays: each menu item must be visible and must start the screen at the
            // same index.
            int[] items = {R.id.nav_booking, R.id.nav_payment, R.id.nav_promotion, R.id.nav_setting,
                    R.id.nav_inbox, R.id.nav_report_issues};
            Class<?>[] screens = {BookingListActivity.class, PaymentLandingActivity.class,
                    InviteFriendsActivity.class, SettingActivity.class, InboxActivity.class,
                    ReportIssueActivity.class};
            for (int i = 0; i < items.length; i++) {
                assertTrue(drawer.getMenu().findItem(items[i]).isVisible());
                drawer.getMenu().performIdentifierAction(items[i], 0);
                assertEquals(screens[i].getName(), TestApp.awaitStarted().getComponent().getClassName());
            }
            // Setting the Leanplum variable inviteFriendsType to 1 makes the promotion item open
            // InviteFriendsActivity_B instead.
            Leanplum.receiveVariables(Collections.singletonMap("inviteFriendsType", 1));
            drawer.getMenu().performIdentifierAction(R.id.nav_promotion, 0);
            assertEquals(InviteFriendsActivity_B.class.getName(), TestApp.awaitStarted().getComponent().getClassName());

            header.findViewById(R.id.iv_edit_profile).performClick();
            assertEquals(EditProfileActivity.class.getName(), TestApp.awaitStarted().getComponent().getClassName());
        } finally {
            // Restores the variable to 0 and removes the message so later tests start without
            // them.
            Leanplum.receiveVariables(Collections.singletonMap("inviteFriendsType", 0));
            message.remove();
        }
    }

    // ---- J11

    @Test
    public void completedUnratedBookingsSinceLastCheckOpenRating() {
        Accounts.Account account = signIn();
        // The home screen last checked a minute ago.
        long lastCheck = System.currentTimeMillis() - 60_000;
        // Only tasks finished after this time are candidates.
        PreferenceHelper.setLastSeenRating(lastCheck);
        // Completed before the last check, so it is left out.
        Tasks.Task before = backend.tasks().book(account, 1, 13.7563, 100.5018, 13.7460, 100.5330);
        backend.tasks().setStage(before.id, Tasks.COMPLETED);
        before.finishedAt = lastCheck - 60_000;
        // Already rated, so it is left out.
        Tasks.Task rated = backend.tasks().book(account, 3, 13.7563, 100.5018, 13.7460, 100.5330);
        backend.tasks().setStage(rated.id, Tasks.COMPLETED);
        rated.rating = 5;
        // The only task that is completed, unrated and newer than the check.
        Tasks.Task ride = backend.tasks().book(account, 1, 13.7563, 100.5018, 13.7460, 100.5330);
        backend.tasks().setStage(ride.id, Tasks.COMPLETED);

        openHome();
        Intent rating = TestApp.awaitStarted();
        assertEquals(RateBikerActivity.class.getName(), rating.getComponent().getClassName());
        // Task ids are passed as strings in an ArrayList extra; here the list holds only the
        // ride's id.
        assertEquals(List.of(String.valueOf(ride.id)), rating.getStringArrayListExtra("task_id"));
    }

    // ---- J12

    @Test
    @Config(qualifiers = "th")
    public void storedReferralMessageShowsInDeviceLanguage() {
        signIn();
        PreferenceHelper.setReferralSuccessMessage(REFERRAL);
        openHome();

        // Under the th qualifier the dialog shows the th value of the stored JSON.
        assertEquals("\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e19\u0e02\u0e2d\u0e07\u0e04\u0e38\u0e13",
                dialogMessage());
        // The stored message is cleared once shown, so it is displayed only once.
        assertNull(PreferenceHelper.getReferralSuccessMessage());
    }

    // ---- J46

    @Test
    public void promoLinkOpensServiceWithCodeOverHome() {
        signIn();
        // The link names the ride service (service_type 1) and a promo code.
        launchSplash(new Intent(Intent.ACTION_VIEW,
                Uri.parse("jalvanex://promo?action=applyPromo&service_type=1&promo_code=RIDE50")));

        // The launch screen starts home and the ride screen together; the ride intent carries the
        // code.
        Intent ride = startedTogetherWithHome();
        assertEquals(GoRideActivity.class.getName(), ride.getComponent().getClassName());
        assertEquals("RIDE50", ride.getStringExtra("promo_code"));
        // Once launched, the ride screen confirms the code in a toast.
        TestApp.launch(GoRideActivity.class, ride);
        TestApp.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("RIDE50"));
    }

    @Test
    public void unknownLinkActionLandsOnHome() {
        signIn();
        launchSplash(new Intent(Intent.ACTION_VIEW, Uri.parse("jalvanex://promo?action=somethingNew")));

        // An action the router does not know leads to the home screen alone, with nothing else
        // started after it.
        TestApp.follow(MainActivity.class);
        assertNull(shadowOf(TestApp.application()).getNextStartedActivity());
    }

    // ---- J47

    @Test
    public void pushTokenIsSentWithPlayerIdAndRefreshedOnRequest() throws IOException {
        Accounts.Account account = signIn();
        // A short idle lets the OneSignal player id be stored after sign-in.
        TestApp.idleFor(100);
        String playerId = PreferenceHelper.getOneSignalUserId();
        assertNotNull(playerId);

        Intent start = new Intent(TestApp.application(), RegistrationIntentService.class);
        // handleIntent runs the registration on this thread, and getSentToServer turns true once
        // the server has the token.
        Robolectric.buildIntentService(RegistrationIntentService.class, start).create().handleIntent();
        TestApp.idleUntil(PreferenceHelper::getSentToServer);
        assertEquals(playerId, account.pushPlayerId);
        assertEquals(1, account.deviceTokens.size());

        // A refresh: the new token reaches the server in place of the old one.
        Robolectric.buildService(MyInstanceIDListenerService.class,
                new Intent(InstanceIDListenerService.ACTION_INSTANCE_ID)).create().startCommand(0, 1);
        Intent restarted = shadowOf(TestApp.application()).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), restarted.getComponent().getClassName());
        Robolectric.buildIntentService(RegistrationIntentService.class, restarted).create().handleIntent();
        TestApp.idleUntil(PreferenceHelper::getSentToServer);
        // The refreshed token is added as a second entry, and it equals the current InstanceID
        // token for the app's sender id.
        assertEquals(2, account.deviceTokens.size());
        assertEquals(InstanceID.getInstance(TestApp.application()).getToken(
                TestApp.application().getString(R.string.gcm_defaultSenderId), "GCM", null), account.deviceTokens.get(1));
    }

    // ---- J48

    @Test
    public void referralPushInForegroundShowsCelebration() {
        signIn();
        openHome();

        // localizable_message holds the REFERRAL JSON as a quoted string; with home open it
        // becomes a dialog in the device language.
        push("{\"event_type\":\"REFERRED_SUCCESS_HOME\",\"localizable_message\":" + quote(REFERRAL) + "}",
                "You earned a reward");

        TestApp.idleUntil(() -> "Your friend took a first ride".equals(dialogMessage()));
    }

    @Test
    public void pushInBackgroundPostsColouredNotification() {
        signIn();
        // No screen is open, so the push becomes a system notification.
        push("{\"action_type\":\"OPEN_APP_INBOX\"}", "A new deal is in your inbox");

        NotificationManager manager = (NotificationManager) TestApp.application()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        // The alpha bits are masked off so that only the RGB value of the notification colour is
        // compared.
        assertEquals(0xfb8f3e, posted.get(0).color & 0xffffff);
        assertEquals("A new deal is in your inbox",
                shadowOf(posted.get(0)).getContentText().toString());
    }

    @Test
    public void pushWithActionWhileLoggedOutIsDropped() {
        // Only the login landing screen is open. After idling, the push has produced neither a
        // dialog nor a notification.
        TestApp.launch(LoginLandingActivity.class);
        push("{\"action_type\":\"OPEN_APP_INBOX\"}", "A new deal is in your inbox");

        TestApp.idleFor(500);
        assertNull(dialogMessage());
        NotificationManager manager = (NotificationManager) TestApp.application()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    // ---- J49

    @Test
    public void tapOnPushOpensInboxThroughLaunchScreen() {
        signIn();
        push("{\"action_type\":\"OPEN_APP_INBOX\"}", "A new deal is in your inbox");
        NotificationManager manager = (NotificationManager) TestApp.application()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);

        try {
            // Sending the notification's PendingIntent stands for the user's tap; a cancelled
            // intent fails the test with its cause.
            notification.contentIntent.send();
        } catch (android.app.PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        // The tap passes through OneSignal's opened activity to the launch screen, which receives
        // the NOTIFICATION_CLICKED action.
        TestApp.follow(NotificationOpenedActivity.class);
        SplashActivity splash = TestApp.follow(SplashActivity.class);
        assertEquals("NOTIFICATION_CLICKED", splash.getIntent().getAction());

        // After the launch screen has had time to route, it starts home together with the inbox.
        TestApp.idleFor(1000);
        assertEquals(InboxActivity.class.getName(), startedTogetherWithHome().getComponent().getClassName());
    }

    // ---- J50

    @Test
    public void alertWhileOpenNavigatesOnOk() {
        signIn();
        openHome();

        push("{\"action_type\":\"OPEN_APP_INBOX\"}", "A new deal is in your inbox");
        // With home open the push shows as an in-app alert rather than a notification.
        TestApp.idleUntil(() -> "A new deal is in your inbox".equals(dialogMessage()));
        Dialog alert = ShadowDialog.getLatestDialog();

        // The alert's primary button both starts the inbox and dismisses the alert.
        alert.findViewById(R.id.btn_dialog_primary).performClick();
        assertEquals(InboxActivity.class.getName(), TestApp.awaitStarted().getComponent().getClassName());
        assertFalse(alert.isShowing());
    }

    // ---- helpers

    private Accounts.Account signIn() {
        return TestApp.signIn(backend, "Ann Lee", "ann@example.com", "0812345678");
    }

    /** The home screen as the launch screen opens it, once the profile has arrived. */
    private MainActivity openHome() {
        // Waiting for the profile makes callers' later checks run after the home screen has loaded
        // the account.
        return awaitProfile(TestApp.launch(MainActivity.class));
    }

    private MainActivity awaitProfile(MainActivity main) {
        View header = ((NavigationView) TestApp.view(main, R.id.nav_view)).getHeaderView(0);
        // The profile counts as arrived once the drawer header shows the name that signIn
        // registered.
        TestApp.idleUntil(() -> "Ann Lee".equals(
                ((TextView) header.findViewById(R.id.tv_user_name)).getText().toString()));
        return main;
    }

    /** The launch screen with the given intent, left to fetch the configuration and route. */
    private void launchSplash(Intent intent) {
        // setClass makes the VIEW intent explicit for the launch screen; the one-second idle
        // covers its configuration fetch and routing.
        intent.setClass(TestApp.application(), SplashActivity.class);
        TestApp.launch(SplashActivity.class, intent);
        TestApp.idleFor(1000);
    }

    /** A push as the push service hands it to the app: body and additional data. */
    private void push(String data, String body) {
        // The data is placed under custom.a and the body under alert, the fields the extender
        // service reads from json_payload.
        Intent intent = new Intent(TestApp.application(), MyNotificationExtenderService.class)
                .putExtra("json_payload", "{\"alert\":" + quote(body) + ",\"custom\":{\"a\":" + data + "}}");
        // startCommand delivers the intent to the created service, which handles it as an arriving
        // push.
        Robolectric.buildService(MyNotificationExtenderService.class, intent).create().startCommand(0, 1);
    }

    /**
     * The screens the launch screen starts at once (home, and the one on top of it); the one on
     * top.
     */
    private static Intent startedTogetherWithHome() {
        // The two starts may arrive in either order. One of them must be home, and the other is
        // returned.
        Intent first = TestApp.awaitStarted();
        Intent second = TestApp.awaitStarted();
        boolean homeFirst = MainActivity.class.getName().equals(first.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), (homeFirst ? first : second).getComponent().getClassName());
        return homeFirst ? second : first;
    }

    private static String quote(String text) {
        // JSONObject.quote escapes the text and wraps it in double quotes, so it can be placed as
        // a JSON string value.
        return org.json.JSONObject.quote(text);
    }

    private static ServiceModel serviceIn(Intent intent) {
        // The service extra is a Parceler wrapper, unwrapped back to the ServiceModel the menu
        // sent.
        return Parcels.unwrap(intent.getParcelableExtra(BaseServiceActivity.EXTRA_SERVICE_MODEL));
    }
}
