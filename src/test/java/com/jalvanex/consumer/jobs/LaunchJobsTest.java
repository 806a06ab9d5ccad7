/*
 * Robolectric tests that start the app from its launcher entry and check where it leads, based on
 * how the backend is set up. With no account, it goes to the sign-in landing screen once the
 * service list is stored. With an account, it goes to the home screen, whose grid lists the
 * configured services in order. With the backend's forceUpdate flag set, it stops at an update
 * dialog. Each test changes the backend first, then calls launchFromLauncher, idles the looper and
 * inspects the screens.
 */
package com.jalvanex.consumer.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.TestApp;
import com.jalvanex.consumer.mvp.models.ServiceModel;
import com.jalvanex.consumer.ui.activities.LoginLandingActivity;
import com.jalvanex.consumer.ui.activities.MainActivity;
import com.jalvanex.consumer.ui.activities.SplashActivity;
import com.jalvanex.consumer.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * J1: the launcher screen fetches the configuration and routes to sign-in, to the home screen
 * with the configured services, or stops at the update dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchJobsTest {

    /**
     * Fetched again in setUp for each test. Any change to its config or accounts must be made
     * before launchFromLauncher, because the launch reads it.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestApp.backend();
        TestApp.deviceAt(13.7563, 100.5018);
    }

    @After
    public void tearDown() {
        // Runs after every test, failed ones included, as JUnit's @After guarantees.
        TestApp.settle();
    }

    @Test
    public void launchWithoutAccountOpensSignInLanding() {
        Activity splash = launchFromLauncher();
        assertTrue(splash instanceof SplashActivity);

        // The next screen is looked for only after one second of idle time, so the splash screen
        // can hand off first.
        TestApp.idleFor(1000);
        LoginLandingActivity landing = TestApp.follow(LoginLandingActivity.class);

        assertTrue(splash.isFinishing());
        // Even on the sign-in path, every service in the backend config must already be stored in
        // preferences. The check compares counts only.
        assertEquals(backend.config().services.size(), PreferenceHelper.getServiceList().size());
        assertTrue(TestApp.textsOn(landing).contains(landing.getString(R.string.text_email)));
    }

    @Test
    public void launchWithAccountOpensHomeWithConfiguredServices() {
        TestApp.signIn(backend, "Ann Lee", "ann@example.com", "0812345678");
        // One service is dropped from the config before launch, so the expected grid below has
        // five names. This shows the grid follows the config rather than a fixed list.
        backend.config().services.remove(backend.config().service(3));
        launchFromLauncher();

        TestApp.idleFor(1000);
        MainActivity main = TestApp.follow(MainActivity.class);
        GridView grid = TestApp.view(main, R.id.serviceGridView);
        // The adapter is filled after the screen opens. Without this wait the loop below would
        // read zero items and the failure would point at the list instead of the timing.
        TestApp.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);

        List<String> shown = new ArrayList<>();
        ListAdapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            shown.add(((ServiceModel) adapter.getItem(i)).getServiceName());
        }
        // List equality compares element by element, so the services must appear in exactly this
        // order.
        assertEquals(List.of("GoRide", "GoMessenger", "GoMart", "GoWin", "GoMerchant"), shown);
        assertTrue(TestApp.textsOn(main).contains("GoRide"));
    }

    @Test
    public void forcedUpdateShowsUpdateDialogAndGoesNoFurther() {
        TestApp.signIn(backend, "Ann Lee", "ann@example.com", "0812345678");
        backend.config().forceUpdate = true;
        Activity splash = launchFromLauncher();

        TestApp.idleFor(1000);
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(R.string.message_new_update),
                ((TextView) dialog.findViewById(R.id.tv_dialog_msg)).getText().toString());
        TestApp.idleFor(1000);
        // An extra second of idling passes first, so a screen started late would still be caught
        // here. Null means nothing was started after the dialog.
        assertNull(shadowOf(TestApp.application()).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    /** Starts the activity the launcher would: the package's MAIN/LAUNCHER entry. */
    private Activity launchFromLauncher() {
        // The class name is resolved from the package's launch intent instead of being written
        // out. The test then follows whichever activity is declared as the entry point.
        Intent intent = TestApp.application().getPackageManager()
                .getLaunchIntentForPackage(TestApp.application().getPackageName());
        try {
            // asSubclass throws ClassCastException if the resolved class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // setup() drives the activity through create, start and resume, so it is on screen
            // before the test idles.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // The checked exception is rethrown as an AssertionError, so a missing class fails the
            // test and no test method has to declare it.
            throw new AssertionError(e);
        }
    }
}
