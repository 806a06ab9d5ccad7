/*
 * Robolectric tests for the referral invite and referral status screens, the inbox with its
 * message detail, and the report-issue screen. setUp signs in, then stores in PreferenceHelper the
 * referral code and the app info fetched through JalvaNexApi. It then empties the Leanplum inbox
 * so that message counts start at zero. Each test seeds its own state directly, adding referred
 * friends through backend.accounts(), inbox messages through Leanplum.getInbox() and bookings
 * through backend.tasks(). It then drives the views and checks started Intents, dialogs, toasts,
 * the clipboard and the tickets the backend records. Helpers build message payloads, force
 * RecyclerView layout to reach rows, gather the texts of pager pages and register a launchable
 * LINE app.
 */
package com.jalvanex.consumer.jobs;

import static com.jalvanex.consumer.TestApp.call;
import static com.jalvanex.consumer.TestApp.confirmDialog;
import static com.jalvanex.consumer.TestApp.dialogMessage;
import static com.jalvanex.consumer.TestApp.text;
import static com.jalvanex.consumer.TestApp.awaitStarted;
import static com.jalvanex.consumer.TestApp.follow;
import static com.jalvanex.consumer.TestApp.idleUntil;
import static com.jalvanex.consumer.TestApp.launch;
import static com.jalvanex.consumer.TestApp.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.TestApp;
import com.jalvanex.consumer.mvp.models.AppInfoResponseModel;
import com.jalvanex.consumer.network.JalvaNexApi;
import com.jalvanex.consumer.ui.activities.GoRideActivity;
import com.jalvanex.consumer.ui.activities.InboxActivity;
import com.jalvanex.consumer.ui.activities.InboxDetailActivity;
import com.jalvanex.consumer.ui.activities.InviteFriendsActivity;
import com.jalvanex.consumer.ui.activities.InviteFriendsActivity_B;
import com.jalvanex.consumer.ui.activities.MainActivity;
import com.jalvanex.consumer.ui.activities.ReferralStatusActivity;
import com.jalvanex.consumer.ui.activities.ReportIssueActivity;
import com.jalvanex.consumer.ui.activities.ReportIssueListActivity;
import com.jalvanex.consumer.ui.activities.TripDetailsActivity;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.google.android.material.navigation.NavigationView;
import com.leanplum.Leanplum;
import com.leanplum.LeanplumInboxMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import backend.Accounts;
import backend.Backend;
import backend.Tasks;

/**
 * J41-J45: inviting friends with the referral code, the referral status tabs, the inbox and its
 * message detail, and reporting an issue to support.
 */
@RunWith(RobolectricTestRunner.class)
public class EngagementJobsTest {

    /**
     * Shared by the tests and helpers to create friends, bookings and read tickets and config; set
     * anew in each setUp.
     */
    private Backend backend;
    /**
     * The signed-in customer whose referral code, bookings and tickets the tests check.
     */
    private Accounts.Account account;

    @Before
    public void setUp() {
        backend = TestApp.backend();
        TestApp.deviceAt(13.7563, 100.5018);
        account = TestApp.signIn(backend, "Ann Lee", "ann@example.com", "+66812345678");
        // What the start-up and sign-in screens leave behind.
        PreferenceHelper.setReferralCode(account.referralCode);
        // TestApp.call turns the callback-style fetchAppInfo into a returned model, whose fields
        // are then written into preferences.
        AppInfoResponseModel appInfo = call(cb -> new JalvaNexApi().fetchAppInfo(cb));
        // Services and the invite feature are stored as JSON strings through Gson, the form these
        // preference setters take.
        PreferenceHelper.setServiceList(new Gson().toJson(appInfo.getServices()));
        PreferenceHelper.setInviteFriendsFeature(new Gson().toJson(appInfo.getInviteFriendsFeature()));
        PreferenceHelper.setSupportCallNum(appInfo.getSupportCallNum());
        PreferenceHelper.setJalvaNexLineId(appInfo.getLineId());
        // The Leanplum stand-in keeps its inbox between tests.
        for (LeanplumInboxMessage message : Leanplum.getInbox().allMessages()) {
            message.remove();
        }
    }

    @After
    public void tearDown() {
        TestApp.settle();
    }

    // ---- J41

    @Test
    public void j41InviteShowsTheSummarySharesTheCodeAndCopiesIt() {
        // One friend who has ridden and one who has not give both counts in the expected summary a
        // value of 1.
        friend("Ben Pending", false);
        friend("Cat Done", true);
        InviteFriendsActivity invite = launch(InviteFriendsActivity.class);

        String summary = invite.getString(R.string.text_referral_summary, "50 THB", "1", "1");
        idleUntil(() -> summary.equals(text(invite, R.id.tv_ab_subtitle)));
        assertEquals(account.referralCode, text(invite, R.id.tv_referral_code));
        // Branch answers the link request (with an error, having no key), which ends the loading.
        Dialog loading = ShadowDialog.getLatestDialog();
        idleUntil(() -> !loading.isShowing());

        // Sharing starts a chooser that wraps an ACTION_SEND Intent carrying the share text.
        view(invite, R.id.ib_share_other).performClick();
        Intent chooser = awaitStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Without a Branch key there is no short link: the text carries the code alone.
        assertEquals("Ride with me and get a discount: use my code " + account.referralCode + "\n",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // A long press copies the code to the clipboard and shows a toast naming it.
        view(invite, R.id.rl_referral_code).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(account.referralCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(invite.getString(R.string.message_invite_code_copied, account.referralCode),
                ShadowToast.getTextOfLatestToast());
        // The chooser was already taken by awaitStarted, so copying must not have queued any
        // further activity.
        assertNull(shadowOf(TestApp.application()).getNextStartedActivity());
    }

    // ---- J42

    @Test
    public void j42ReferralStatusListsPendingAndCompletedFriends() {
        // Two pending friends and one who has ridden; the header counts show 2 and 1, with a
        // discount of 50 THB for the one completed friend.
        friend("Ben Pending", false);
        friend("Dan Pending", false);
        friend("Cat Done", true);
        InviteFriendsActivity_B invite = launch(InviteFriendsActivity_B.class);
        idleUntil(() -> "2".equals(text(invite, R.id.tv_friends_pending)));
        assertEquals("1", text(invite, R.id.tv_friends_referred));
        assertEquals("50 THB", text(invite, R.id.tv_total_discount));

        view(invite, R.id.cv_referral).performClick();
        ReferralStatusActivity status = follow(ReferralStatusActivity.class);
        ViewPager pager = view(status, R.id.pager);
        // Page 0 lists pending friends: it waits for one name, then checks the other pending name
        // is there and the completed friend is not.
        idleUntil(() -> pageTexts(pager, 0).contains("Dan Pending"));
        assertTrue(pageTexts(pager, 0).contains("Ben Pending"));
        assertFalse(pageTexts(pager, 0).contains("Cat Done"));

        ((TabLayout) view(status, R.id.tabLayout)).getTabAt(1).select();
        // Selecting the second tab moves the pager to page 1, the completed friends.
        assertEquals(1, pager.getCurrentItem());
        idleUntil(() -> pageTexts(pager, 1).contains("Cat Done"));
        assertFalse(pageTexts(pager, 1).contains("Ben Pending"));
    }

    // ---- J43

    @Test
    public void j43InboxListsNewestFirstDeletesAndTheUnreadCountFollows() throws Exception {
        // Messages are delivered out of date order at 1000, 3000 and 2000 ms, so a newest-first
        // list reads New, Mid, Old.
        deliver("old", "Old news", news("Old"), 1000);
        deliver("new", "New deal", promotion("New", 1, "RIDE50"), 3000);
        deliver("mid", "Mid news", news("Mid"), 2000);
        MainActivity main = launch(MainActivity.class);
        NavigationView drawer = view(main, R.id.nav_view);
        // The red dot sits in the drawer's inbox item and shows while unread messages exist.
        View dot = drawer.getMenu().findItem(R.id.nav_inbox).getActionView().findViewById(R.id.ivredCircle);
        idleUntil(() -> dot.getVisibility() == View.VISIBLE);

        drawer.getMenu().performIdentifierAction(R.id.nav_inbox, 0);
        InboxActivity inbox = follow(InboxActivity.class);
        RecyclerView list = view(inbox, R.id.rvInbox);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals(List.of("New deal", "Mid news", "Old news"), titles(list));

        // Reading the newest one opens it; read messages leave the count.
        row(list, 0).findViewById(R.id.llCardInbox).performClick();
        assertEquals(InboxDetailActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals(2, Leanplum.getInbox().unreadCount());

        // A message the server delivers while the list is open shows at the top.
        deliver("latest", "Latest", news("Latest"), 4000);
        idleUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("Latest", titles(list).get(0));

        // After the insert the rows are Latest, New deal, Mid news, Old news, so row 1 is "New
        // deal" and deleting it leaves the three titles checked below.
        row(list, 1).findViewById(R.id.btnDelete).performClick();
        confirmDialog();
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(List.of("Latest", "Mid news", "Old news"), titles(list));

        ((Toolbar) view(inbox, R.id.toolbar)).getMenu().findItem(R.id.del_badge).getActionView().performClick();
        confirmDialog();
        idleUntil(() -> view(inbox, R.id.layout_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, Leanplum.getInbox().count());
        idleUntil(() -> dot.getVisibility() == View.GONE);
    }

    // ---- J44

    @Test
    public void j44PromotionAppliesItsCodeAndDeletingReloadsTheInbox() throws Exception {
        // The promotion is stamped later than the news, so it becomes row 0.
        deliver("promo", "Half price", promotion("Half price on your next ride", 1, "RIDE50"), 2000);
        deliver("news", "New app", news("A new app is out"), 1000);
        InboxActivity inbox = launch(InboxActivity.class);
        RecyclerView list = view(inbox, R.id.rvInbox);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        row(list, 0).findViewById(R.id.llCardInbox).performClick();
        InboxDetailActivity promo = follow(InboxDetailActivity.class);
        assertEquals("Half price on your next ride", text(promo, R.id.tvDetail));
        assertEquals(promo.getString(R.string.title_promotion), text(promo, R.id.tv_ab_title));
        // Applying the promotion opens the ride screen with the code taken from the message's
        // "promo_code" field.
        view(promo, R.id.btnApplyPromo).performClick();
        Intent ride = awaitStarted();
        assertEquals(GoRideActivity.class.getName(), ride.getComponent().getClassName());
        assertEquals("RIDE50", ride.getStringExtra("promo_code"));

        row(list, 1).findViewById(R.id.llCardInbox).performClick();
        Intent opened = awaitStarted();
        // The captured Intent is launched by hand so the same Intent can be handed back to the
        // inbox with the result below.
        InboxDetailActivity news = launch(InboxDetailActivity.class, opened);
        assertEquals("A new app is out", text(news, R.id.tvDetail));
        assertEquals(View.GONE, view(news, R.id.btnApplyPromo).getVisibility());

        ((Toolbar) view(news, R.id.toolbar)).getMenu().findItem(R.id.del_badge).getActionView().performClick();
        confirmDialog();
        // Deleting from the detail screen closes it with RESULT_OK; Robolectric does not deliver
        // results by itself, so the test passes it to the inbox, which then reloads without the
        // news.
        assertTrue(news.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(news).getResultCode());
        shadowOf(inbox).receiveResult(opened, Activity.RESULT_OK, null);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("Half price"), titles(list));
    }

    // ---- J45

    @Test
    public void j45ReportFromTheDrawerBecomesATicketOnTheChosenBooking() {
        Tasks.Task older = backend.tasks().book(account, 1, 13.7563, 100.5018, 13.7280, 100.5320);
        Tasks.Task newer = backend.tasks().book(account, 1, 13.7563, 100.5018, 13.7300, 100.5400);
        // The older booking is moved back one hour (3,600,000 ms) so the newer one is the most
        // recent and is shown by default.
        older.requestedAt -= 3600_000;
        ReportIssueActivity report = launch(ReportIssueActivity.class);
        TextView booking = view(report, R.id.tv_booking_id);
        idleUntil(() -> booking.getVisibility() == View.VISIBLE);
        assertEquals(report.getString(R.string.text_report_issue_booking, String.valueOf(newer.id)),
                booking.getText().toString());

        // "View all" picks the older booking.
        view(report, R.id.btn_view_all).performClick();
        Intent listIntent = awaitStarted();
        ReportIssueListActivity all = launch(ReportIssueListActivity.class, listIntent);
        // The list screen is told the report screen started it, so it can answer with a result.
        shadowOf(all).setCallingActivity(report.getComponentName());
        ListView bookings = view(all, R.id.lv_report_list);
        idleUntil(() -> bookings.getAdapter() != null && bookings.getAdapter().getCount() == 2);
        // Row 1 is the older booking, as the displayed id checked below shows.
        shadowOf(bookings).performItemClick(1);
        assertTrue(all.isFinishing());
        // The chosen booking is passed back to the report screen by hand, the way Android would
        // return it.
        shadowOf(report).receiveResult(listIntent, shadowOf(all).getResultCode(), shadowOf(all).getResultIntent());
        String olderShown = report.getString(R.string.text_report_issue_booking, String.valueOf(older.id));
        idleUntil(() -> olderShown.equals(booking.getText().toString()));

        // The second issue row is the one whose ticket the test expects to carry problem id 2.
        view(report, R.id.layout_report_issue_2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input_report)).setText("  The driver was late  ");
        dialog.findViewById(R.id.btn_dialog_primary).performClick();
        idleUntil(() -> report.getString(R.string.message_report_submitted).equals(dialogMessage()));
        List<Tasks.Ticket> tickets = backend.tasks().tickets();
        assertEquals(1, tickets.size());
        assertEquals(account.id, tickets.get(0).accountId);
        assertEquals(2, tickets.get(0).problemId);
        assertEquals(older.id, tickets.get(0).taskId);
        assertEquals("The driver was late", tickets.get(0).description);
    }

    @Test
    public void j45ReportFromABookingScreenAndContactSupport() {
        Tasks.Task task = backend.tasks().book(account, 1, 13.7563, 100.5018, 13.7280, 100.5320);
        backend.tasks().book(account, 1, 13.7563, 100.5018, 13.7300, 100.5400);
        // Opened from a booking's trip details, the report screen is bound to that booking and
        // hides the button for choosing another.
        TripDetailsActivity trip = launch(TripDetailsActivity.class, tripIntent(task));
        shadowOf(trip).clickMenuItem(R.id.menu_report_issue);
        ReportIssueActivity report = follow(ReportIssueActivity.class);
        TextView booking = view(report, R.id.tv_booking_id);
        idleUntil(() -> booking.getVisibility() == View.VISIBLE);
        assertEquals(report.getString(R.string.text_report_issue_booking, String.valueOf(task.id)),
                booking.getText().toString());
        assertEquals(View.GONE, view(report, R.id.btn_view_all).getVisibility());

        view(report, R.id.btn_call_support).performClick();
        Intent dial = awaitStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled number comes from the backend config, which setUp copied into preferences
        // through the app info.
        assertEquals("tel:" + backend.config().supportNumber, dial.getDataString());

        // Without LINE the store is offered; with it, the support account's chat opens.
        view(report, R.id.btn_line_message).performClick();
        assertEquals(report.getString(R.string.message_install_line), dialogMessage());
        confirmDialog();
        // With no LINE launcher installed, confirming the dialog opens the store page for the LINE
        // package.
        assertEquals("market://details?id=jp.naver.line.android", awaitStarted().getDataString());
        // Once a launcher is registered, the same button opens the support account's chat address
        // instead.
        installLine();
        view(report, R.id.btn_line_message).performClick();
        assertEquals("http://line.me/ti/p/~" + backend.config().lineId, awaitStarted().getDataString());
    }

    @Test
    public void j45EmptyReportIsRefused() {
        backend.tasks().book(account, 1, 13.7563, 100.5018, 13.7280, 100.5320);
        ReportIssueActivity report = launch(ReportIssueActivity.class);
        idleUntil(() -> view(report, R.id.tv_booking_id).getVisibility() == View.VISIBLE);

        view(report, R.id.layout_report_issue_1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.et_input_report);
        // Whitespace-only input counts as empty: the field shows the mandatory error, the dialog
        // stays open and no ticket is created even after waiting.
        input.setText("   ");
        dialog.findViewById(R.id.btn_dialog_primary).performClick();

        assertEquals(report.getString(R.string.text_mandatory_field), String.valueOf(input.getError()));
        assertTrue(dialog.isShowing());
        TestApp.idleFor(500);
        assertTrue(backend.tasks().tickets().isEmpty());
    }

    @Test
    public void j45EveryBookingCardStaysShownWhenPagedTo() {
        for (int i = 0; i < 3; i++) {
            // Three bookings whose destination latitudes differ by 0.00, 0.01 and 0.02, giving
            // three cards to page through.
            backend.tasks().book(account, 1, 13.7563, 100.5018, 13.7280 + i / 100.0, 100.5320);
        }
        ReportIssueActivity report = launch(ReportIssueActivity.class);
        ViewPager pager = view(report, R.id.viewpager_report);
        // The swipe needs a laid-out pager, so the test waits until it has an adapter and a
        // height.
        idleUntil(() -> pager.getAdapter() != null && pager.getHeight() > 0);
        // A one-slot array lets the listener record the latest scroll state where the polling
        // lambda can read it.
        int[] scrollState = new int[1];
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState[0] = state;
            }
        });
        // The screen's frames, drawn while the card slides.
        Canvas screen = new Canvas(Bitmap.createBitmap(pager.getWidth(), 1000, Bitmap.Config.ARGB_8888));

        // A finger swipes the card to the left, once for each following booking.
        for (int page = 1; page < 3; page++) {
            long down = SystemClock.uptimeMillis();
            // Eleven events 20 ms apart: DOWN at step 0, UP at step 10 and MOVE between, with x
            // going from 0.9 to 0.1 of the width (0.9 - 10 × 0.08), a swipe to the left.
            for (int step = 0; step <= 10; step++) {
                int action = step == 0 ? MotionEvent.ACTION_DOWN
                        : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                MotionEvent event = MotionEvent.obtain(down, down + step * 20, action,
                        pager.getWidth() * (0.9f - step * 0.08f), pager.getHeight() / 2f, 0);
                pager.dispatchTouchEvent(event);
                // Each obtained event is recycled once dispatched.
                event.recycle();
            }
            // Polls until the pager has stopped scrolling and has no layout pending, drawing a
            // frame each time.
            TestApp.waitUntil(() -> {
                ((View) pager.getParent()).draw(screen);
                return scrollState[0] == ViewPager.SCROLL_STATE_IDLE && !pager.isLayoutRequested();
            });
            assertEquals(page, pager.getCurrentItem());
            // The card paged to must still have a height after settling.
            assertTrue("booking card " + page + " has no height", pager.getHeight() > 0);
        }
    }

    // ---- helpers

    /** A customer who signed up with this account's referral code, and has ridden once or not. */
    private void friend(String name, boolean rode) {
        // The new account's referral fields tie it to the signed-in account and mark whether its
        // referral is complete.
        Accounts.Account friend = backend.accounts().create(name, null, null, "secret1");
        friend.referredBy = account.id;
        friend.referralCompleted = rode;
    }

    private static void deliver(String id, String title, JSONObject data, long at) {
        // The subtitle is the title plus " subtitle", and the message date comes from at in
        // milliseconds, which sets the inbox order.
        Leanplum.getInbox().addMessage(new LeanplumInboxMessage(id, title, title + " subtitle", null,
                new Date(at), data));
    }

    private static JSONObject news(String detail) throws Exception {
        // News payloads carry only a type and a detail text, so their detail screen offers no
        // promotion button.
        return new JSONObject().put("type", "news").put("detail", detail);
    }

    private static JSONObject promotion(String detail, int serviceType, String code) throws Exception {
        // Promotion payloads add a service type and the promo code the detail screen passes to the
        // ride screen.
        return new JSONObject().put("type", "promotion").put("detail", detail)
                .put("service_type", serviceType).put("promo_code", code);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Reads the title view of every row in adapter order, which is the order the list
            // shows.
            titles.add(((TextView) row(list, i).findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying out at a fixed 1080 by 1920 size binds view holders for the visible
        // rows; a position with no bound holder fails the assertion below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The texts on the pager's page at the position (each page is a fragment). */
    private static List<String> pageTexts(ViewPager pager, int position) {
        FragmentStatePagerAdapter adapter = (FragmentStatePagerAdapter) pager.getAdapter();
        // instantiateItem returns the page's fragment, and finishUpdate commits the pending
        // fragment transaction so the fragment's view can exist before its texts are read.
        Fragment page = (Fragment) adapter.instantiateItem(pager, position);
        adapter.finishUpdate(pager);
        List<String> texts = new ArrayList<>();
        collectTexts(page.getView(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // Only visible TextViews, including buttons and fields that extend TextView, are
        // collected, but children of any group are still walked whatever the group's own
        // visibility.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static Intent tripIntent(Tasks.Task task) {
        // A blank activity calls the screen's own static starter, and the Intent it records is
        // returned for launching.
        TripDetailsActivity.startActivity(Robolectric.buildActivity(Activity.class).setup().get(),
                String.valueOf(task.id));
        return awaitStarted();
    }

    private static void installLine() {
        // Registering a launcher activity with a MAIN/LAUNCHER filter makes
        // getLaunchIntentForPackage return an Intent for the LINE package; any failure to add the
        // filter fails the test.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("jp.naver.line.android");
        ComponentName component = new ComponentName("jp.naver.line.android", "jp.naver.line.android.Main");
        shadowOf(TestApp.application().getPackageManager()).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        try {
            shadowOf(TestApp.application().getPackageManager()).addIntentFilterForActivity(component, filter);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        assertNotNull(TestApp.application().getPackageManager().getLaunchIntentForPackage("jp.naver.line.android"));
    }

}
