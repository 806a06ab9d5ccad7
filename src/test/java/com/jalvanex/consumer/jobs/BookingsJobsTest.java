/*
 * Robolectric tests that drive the consumer app's booking screens against an in-process backend,
 * checking its views and the Intents it starts. Each test books tasks for the signed-in account
 * and moves them through stages until COMPLETED. It then launches the home or bookings screen and
 * finds rows and rating pages through helpers. Screens fill their lists and pages only after
 * loading, so every helper polls with TestApp.idleUntil instead of reading views at once. setUp
 * gives each test a fresh backend reference, a device position and a signed-in account, which the
 * helpers read.
 */
package com.jalvanex.consumer.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.TestApp;
import com.jalvanex.consumer.mvp.models.TaskModel;
import com.jalvanex.consumer.mvp.models.TaskReportModel;
import com.jalvanex.consumer.ui.activities.BikerListActivity;
import com.jalvanex.consumer.ui.activities.BookingListActivity;
import com.jalvanex.consumer.ui.activities.GoMessengerActivity;
import com.jalvanex.consumer.ui.activities.GoMessengerHistoryStatusActivity;
import com.jalvanex.consumer.ui.activities.GoRideActivity;
import com.jalvanex.consumer.ui.activities.MainActivity;
import com.jalvanex.consumer.ui.activities.RateBikerActivity;
import com.jalvanex.consumer.ui.activities.ReportIssueActivity;
import com.jalvanex.consumer.ui.activities.TripDetailsActivity;
import com.jalvanex.consumer.ui.fragments.BookingListFragment;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.jalvanex.consumer.utils.SupportUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Accounts;
import backend.Backend;
import backend.Tasks;

/**
 * J25, J27, J28 and J29: rating the rider of finished trips, the bookings list with its ongoing,
 * history and report tabs, a past trip's details and a merchant's riders of a day.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingsJobsTest {

    /**
     * Fresh from TestApp.backend() in each setUp; helpers use it to book, advance and look up
     * tasks, and the tests read rider names from its catalog.
     */
    private Backend backend;
    /**
     * The signed-in customer: every booking the helpers make belongs to it, and the merchant test
     * switches its merchant flags on before opening the bookings list.
     */
    private Accounts.Account account;

    @Before
    public void setUp() {
        backend = TestApp.backend();
        // The device sits at the same point every helper booking starts from.
        TestApp.deviceAt(13.7563, 100.5018);
        account = TestApp.signIn(backend, "Ann Lee", "ann@example.com", "0812345678");
    }

    @After
    public void tearDown() {
        TestApp.settle();
    }

    // ---- J25

    @Test
    public void eachFinishedTripIsRatedOnItsOwnPage() {
        // Both trips are finished after the home screen was first opened, so the second home
        // launch leads straight to the rating screen.
        RateBikerActivity rate = ratingFromHome(booked(1), booked(2));

        // A null previous task means any page that shows a non-empty booking code will do.
        View page = currentPage(rate, null);
        // The task is found from the booking code on the page, so the test does not depend on
        // which of the two trips the screen puts first.
        Tasks.Task first = taskShownOn(page);
        assertTrue(TestApp.textsOn(rate).contains(backend.catalog().rider(first.riderId).name));
        // Two stars: the page asks what could be better.
        ((RatingBar) page.findViewById(R.id.rating_bar)).setRating(2);
        // A low rating shows the feedback section, which a five-star rating elsewhere in this test
        // never needs.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ev_low_rating_layout).getVisibility());
        assertEquals(rate.getString(R.string.text_what_could_be_improve),
                ((TextView) page.findViewById(R.id.tv_feedback_title)).getText().toString());
        ((AdapterView<?>) page.findViewById(R.id.gv_feedback_list)).performItemClick(null, 1, 1);
        ((EditText) page.findViewById(R.id.et_comment)).setText("Too fast on the highway");
        page.findViewById(R.id.btn_submit).performClick();
        // Submitting reaches the backend only later, so the test waits until the task itself holds
        // the two-star rating.
        TestApp.idleUntil(() -> first.rating == 2);
        assertEquals(2, first.ratingCategory);
        assertEquals("Too fast on the highway", first.ratingComment);

        // Passing the first task makes the helper wait until the pager has moved to a page with a
        // different booking code.
        page = currentPage(rate, first);
        Tasks.Task second = taskShownOn(page);
        ((RatingBar) page.findViewById(R.id.rating_bar)).setRating(5);
        page.findViewById(R.id.btn_submit).performClick();
        // Submitting the last remaining page closes the rating screen.
        TestApp.idleUntil(rate::isFinishing);
        assertEquals(5, second.rating);
        // Both are rated on the server, so the home screen asks no more.
        TestApp.launch(MainActivity.class);
        TestApp.idleFor(1000);
        // No started activity means the home screen found no trip left to rate.
        assertNull(shadowOf(TestApp.application()).getNextStartedActivity());
    }

    @Test
    public void ratingCannotBeSentWithoutStars() {
        Tasks.Task ride = booked(1);
        RateBikerActivity rate = ratingFromHome(ride);

        View page = currentPage(rate, null);
        View submit = page.findViewById(R.id.btn_submit);
        // With zero stars the submit button stays disabled, and no dismiss button is offered.
        assertFalse(submit.isEnabled());
        assertEquals(View.GONE, page.findViewById(R.id.btn_dismiss).getVisibility());
        ((RatingBar) page.findViewById(R.id.rating_bar)).setRating(3);
        assertTrue(submit.isEnabled());
        ((RatingBar) page.findViewById(R.id.rating_bar)).setRating(0);
        assertFalse(submit.isEnabled());
        // Nothing was sent, so the backend task still has its initial rating of 0.
        assertEquals(0, ride.rating);
    }

    // ---- J27

    @Test
    public void bookingsResumeOngoingTasksAndOpenPastOnes() {
        // These two bookings are never advanced, so they stay ongoing; type 1 resumes
        // GoRideActivity and type 2 resumes GoMessengerActivity.
        Tasks.Task ride = backend.tasks().book(account, 1, 13.7563, 100.5018, 13.7460, 100.5330);
        Tasks.Task parcel = backend.tasks().book(account, 2, 13.7563, 100.5018, 13.7280, 100.5320);
        Tasks.Task pastRide = finished(1);
        Tasks.Task pastParcel = finished(2);
        BookingListActivity bookings = openBookings();

        // The "o" tab must hold exactly the two unfinished bookings and not the two finished ones.
        ListView ongoing = list(bookings, "o", 2);
        click(ongoing, ride);
        Intent resumed = TestApp.awaitStarted();
        assertEquals(GoRideActivity.class.getName(), resumed.getComponent().getClassName());
        assertEquals(String.valueOf(ride.id), resumed.getStringExtra("TASK_ID_EXTRA"));
        click(ongoing, parcel);
        resumed = TestApp.awaitStarted();
        assertEquals(GoMessengerActivity.class.getName(), resumed.getComponent().getClassName());
        assertEquals(String.valueOf(parcel.id), resumed.getStringExtra("TASK_ID_EXTRA"));

        ListView history = list(bookings, "h", 2);
        click(history, pastRide);
        Intent details = TestApp.awaitStarted();
        assertEquals(TripDetailsActivity.class.getName(), details.getComponent().getClassName());
        // History screens take the id under "task_id", while the resumed screens above take it
        // under "TASK_ID_EXTRA".
        assertEquals(String.valueOf(pastRide.id), details.getStringExtra("task_id"));
        click(history, pastParcel);
        details = TestApp.awaitStarted();
        assertEquals(GoMessengerHistoryStatusActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(String.valueOf(pastParcel.id), details.getStringExtra("task_id"));
        // A customer who is not a merchant has no report tab.
        assertEquals(2, ((TabLayout) TestApp.view(bookings, R.id.tabLayout)).getTabCount());
    }

    // ---- J28

    @Test
    public void pastTripShowsItsDetailsAndOffersReportIssue() {
        Tasks.Task ride = finished(1);
        // The bookings list is opened only after the trip is finished, so the history tab holds
        // exactly this one row.
        ListView history = list(openBookings(), "h", 1);
        click(history, ride);
        TripDetailsActivity trip = TestApp.follow(TripDetailsActivity.class);

        // The details load after the screen starts, so the test waits until the booking code
        // appears before reading the other texts.
        TestApp.idleUntil(() -> TestApp.textsOn(trip).contains(ride.bookingCode()));
        List<String> texts = TestApp.textsOn(trip);
        assertTrue(texts.contains("Siam Square"));
        assertTrue(texts.contains("Lumphini Park"));
        assertTrue(texts.contains(backend.catalog().rider(ride.riderId).name));
        // The expected fare is formatted with the same helper and baht symbol the screen uses, so
        // formatting differences cannot break the match.
        assertTrue(texts.contains(SupportUtils.getDisplayAmount(ride.fare.pay(),
                trip.getString(R.string.text_baht_symbol))));

        shadowOf(trip).clickMenuItem(R.id.menu_report_issue);
        Intent report = TestApp.awaitStarted();
        assertEquals(ReportIssueActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(String.valueOf(ride.id), report.getStringExtra("TASK_ID_EXTRA"));
    }

    @Test
    public void pastMessengerTaskShowsItsStatusAndOffersReportIssue() {
        Tasks.Task parcel = finished(2);
        ListView history = list(openBookings(), "h", 1);
        click(history, parcel);
        GoMessengerHistoryStatusActivity status = TestApp.follow(GoMessengerHistoryStatusActivity.class);

        String rider = backend.catalog().rider(parcel.riderId).name;
        // The status screen fills in after loading; the rider's name is the sign that it has.
        TestApp.idleUntil(() -> TestApp.textsOn(status).contains(rider));
        assertTrue(TestApp.textsOn(status).contains(SupportUtils.getDisplayAmount(parcel.fare.pay(),
                status.getString(R.string.text_baht_symbol))));

        shadowOf(status).clickMenuItem(R.id.menu_report_issue);
        Intent report = TestApp.awaitStarted();
        assertEquals(ReportIssueActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(String.valueOf(parcel.id), report.getStringExtra("TASK_ID_EXTRA"));
    }

    // ---- J29

    @Test
    public void merchantReportDayListsItsRiders() {
        // The merchant flags are set on the account object before the bookings list opens, which
        // is what adds the third tab.
        account.merchant = true;
        account.merchantName = "Central Kitchen";
        // Two parcels at once, so two riders take them.
        Tasks.Task first = booked(2);
        // Advancing once before the second parcel is booked lets the first be taken by one rider,
        // so the second goes to another.
        backend.tasks().advance(first.id);
        Tasks.Task second = finished(2);
        finish(first);
        BookingListActivity bookings = openBookings();

        TabLayout tabs = TestApp.view(bookings, R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        // Tab index 2 is the merchant report tab, after ongoing and history.
        tabs.getTabAt(2).select();
        // Both parcels were dropped on the same day, so the "r" tab holds a single day row whose
        // drop total is 2.
        ListView report = list(bookings, "r", 1);
        TaskReportModel day = (TaskReportModel) report.getAdapter().getItem(0);
        assertEquals(2, day.getTotal_drop());
        report.performItemClick(null, 0, 0);

        // Clicking the day row opens the list of riders who worked that day.
        BikerListActivity riders = TestApp.follow(BikerListActivity.class);
        TestApp.idleFor(100);
        List<String> texts = TestApp.textsOn(riders);
        assertTrue(texts.contains(backend.catalog().rider(first.riderId).name));
        assertTrue(texts.contains(backend.catalog().rider(second.riderId).name));
        assertFalse(texts.contains("00-00-0000"));
    }

    // ---- helpers

    /** A booking of the account from Siam Square to Lumphini Park, still finding a rider. */
    private Tasks.Task booked(int type) {
        Tasks.Task task = backend.tasks().book(account, type, 13.7563, 100.5018, 13.7310, 100.5415);
        task.from.address = "Siam Square";
        task.to.get(0).address = "Lumphini Park";
        return task;
    }

    /** Its rider takes the booking and moves it on until it is completed. */
    private Tasks.Task finish(Tasks.Task task) {
        // The stage is read afresh from the backend on every pass, and advance is called until it
        // reads COMPLETED; a task that is already completed comes back unchanged.
        while (backend.tasks().get(task.id).stage != Tasks.COMPLETED) {
            backend.tasks().advance(task.id);
        }
        return task;
    }

    private Tasks.Task finished(int type) {
        return finish(booked(type));
    }

    /**
     * The rating screen the home screen opens for the given trips, finished since the user last
     * opened it.
     */
    private RateBikerActivity ratingFromHome(Tasks.Task... trips) {
        // The first launch is closed at once, and the trips finish only after it, so they count as
        // finished since home was last opened when it launches again.
        TestApp.launch(MainActivity.class).finish();
        for (Tasks.Task trip : trips) {
            finish(trip);
        }
        TestApp.launch(MainActivity.class);
        return TestApp.follow(RateBikerActivity.class);
    }

    /** The rating page showing, once it has loaded a task other than the one given. */
    private static View currentPage(RateBikerActivity rate, Tasks.Task previous) {
        ViewPager pager = TestApp.view(rate, R.id.vp_rating);
        // A one-slot array carries the page out of the polling lambda, which can only capture
        // effectively final locals.
        View[] page = new View[1];
        TestApp.idleUntil(() -> {
            // Keeps waiting while the pager has no adapter or no pages yet.
            if (pager.getAdapter() == null || pager.getAdapter().getCount() == 0) {
                return false;
            }
            page[0] = ((Fragment) ((FragmentStatePagerAdapter) pager.getAdapter())
                    .getItem(pager.getCurrentItem())).getView();
            // The fragment may not have created its view yet, in which case the poll is repeated.
            if (page[0] == null) {
                return false;
            }
            String code = ((TextView) page[0].findViewById(R.id.tv_task_id)).getText().toString();
            // Done only once a code is shown and, when a previous task is given, it is no longer
            // that task's code.
            return !code.isEmpty() && (previous == null || !previous.bookingCode().equals(code));
        });
        return page[0];
    }

    private Tasks.Task taskShownOn(View page) {
        String code = ((TextView) page.findViewById(R.id.tv_task_id)).getText().toString();
        // Scans every backend task for the displayed code and fails the test with the code if none
        // matches.
        for (Tasks.Task task : backend.tasks().all()) {
            if (task.bookingCode().equals(code)) {
                return task;
            }
        }
        throw new AssertionError("no task " + code);
    }

    /** The bookings list as the home screen's drawer opens it. */
    private BookingListActivity openBookings() {
        MainActivity main = TestApp.launch(MainActivity.class);
        // Waits until the home screen has stored the user info and service 2 in preferences before
        // using the drawer.
        TestApp.idleUntil(() -> PreferenceHelper.getUserInfo() != null && PreferenceHelper.getService(2) != null);
        ((NavigationView) TestApp.view(main, R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_booking, 0);
        Intent next;
        // The home screen may start other activities first; Robolectric only records started
        // Intents, so they are skipped until the bookings one appears, and that Intent is then
        // launched by hand.
        do {
            next = TestApp.awaitStarted();
        } while (!BookingListActivity.class.getName().equals(next.getComponent().getClassName()));
        return TestApp.launch(BookingListActivity.class, next);
    }

    /** The list of the tab of the given type, once it holds the given number of rows. */
    private static ListView list(BookingListActivity bookings, String type, int rows) {
        ListView[] list = new ListView[1];
        TestApp.idleUntil(() -> {
            // Scans all fragments for the list fragment whose "type" argument matches; the poll
            // ends only when that list's adapter holds exactly the given number of rows.
            for (Fragment fragment : bookings.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof BookingListFragment && fragment.getView() != null
                        && type.equals(fragment.getArguments().getString("type"))) {
                    list[0] = fragment.getView().findViewById(R.id.lv_task_list);
                }
            }
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getCount() == rows;
        });
        return list[0];
    }

    private static void click(AdapterView<?> list, Tasks.Task task) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are matched by comparing the task id as a string with the row model's task id;
            // the row's position is passed as both position and id, and a task with no row fails
            // the test.
            if (String.valueOf(task.id).equals(((TaskModel) list.getAdapter().getItem(i)).getTaskId())) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("task " + task.id + " not listed");
    }
}
