/*
 * Robolectric journeys for the hail, shopping-list and generic service screens, each reached
 * through the services menu fragment the way the home screen reaches it. Every test starts from a
 * fresh TestApp backend with a signed-in account and a fixed device position. It then drives the
 * screen through answered address pickers, pressed buttons and child screens whose results are
 * handed back with receiveResult. Assertions check the tasks the backend recorded and their
 * stages, not only what the screen shows. tearDown lets pending work settle so one test's
 * background work does not leak into the next.
 */
package com.jalvanex.consumer.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.TestApp;
import com.jalvanex.consumer.mvp.models.AddressModel;
import com.jalvanex.consumer.mvp.models.ServiceModel;
import com.jalvanex.consumer.ui.activities.AddressSelectionActivity;
import com.jalvanex.consumer.ui.activities.GoBuyActivity;
import com.jalvanex.consumer.ui.activities.GoHailActivity;
import com.jalvanex.consumer.ui.activities.GoServiceActivity;
import com.jalvanex.consumer.ui.activities.QrScannerActivity;
import com.jalvanex.consumer.ui.activities.RateBikerActivity;
import com.jalvanex.consumer.ui.activities.ShopListActivity;
import com.jalvanex.consumer.ui.fragments.ServicesMenuFragment;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Accounts;
import backend.Backend;
import backend.Catalog;
import backend.Tasks;
import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

/**
 * J14 GoHail (hail at a stand, pay the drop-off by QR or PIN), J15 GoBuy (shopping list) and J17
 * the other services, each opened from the home grid as the service menu opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class HailBuyServiceJobsTest {

    /**
     * Device position set in setUp; the PIN test also books its hail from this point.
     */
    private static final double HERE_LAT = 13.7563;
    private static final double HERE_LNG = 100.5018;
    /**
     * Drop-off shared by several tests; its latitude 13.7456 is what the hail test later finds in
     * the booked task's first drop-off.
     */
    private static final AddressModel SIAM = new AddressModel("siam", "Siam Square", "Rama I Rd", 13.7456, 100.5341, 1);

    /**
     * Both fields are replaced in setUp, so each test sees only the tasks it creates.
     */
    private Backend backend;
    private Accounts.Account account;

    @Before
    public void setUp() {
        // The backend must exist before signIn, which registers the account on it; the device
        // position is set last, before any screen asks for it.
        backend = TestApp.backend();
        account = TestApp.signIn(backend, "Ann Lee", "ann@example.com", "0812345678");
        TestApp.deviceAt(HERE_LAT, HERE_LNG);
    }

    @After
    public void tearDown() {
        TestApp.settle();
    }

    @Test
    public void goHailBooksAtTheStandAndPaysTheDropOffWithTheScannedCode() {
        // No drop-off is stored, so opening the hail screen starts the address picker that choose
        // answers.
        GoHailActivity hail = openService("GoWin", GoHailActivity.class);

        // No earlier drop-off: the picker opens; the place chosen is priced and the tips shown.
        choose(hail, SIAM);
        // The button shows the hail label only once the chosen drop-off has been priced.
        awaitButton(hail, R.string.button_go_win);
        // Gives the tip dialog time to appear; shownDialogSaying returns null while it is not
        // showing.
        TestApp.idleFor(600);
        shownDialogSaying(hail.getString(R.string.message_go_now_tip)).findViewById(R.id.btn_dialog_tertiary)
                .performClick();

        TestApp.press(hail, R.id.btn_book);
        // Booking is asynchronous, so the test polls the backend until exactly one task exists.
        TestApp.idleUntil(() -> backend.tasks().all().size() == 1);
        Tasks.Task task = backend.tasks().all().get(0);
        // Type 6 is the service id the home grid maps to GoHailActivity.
        assertEquals(6, task.type);
        assertEquals(13.7456, task.to.get(0).lat, 1e-6);

        // Two advances move the task to the picked-up stage, which turns the same button into
        // scan-and-pay.
        backend.tasks().advance(task.id);
        backend.tasks().advance(task.id);
        awaitButton(hail, R.string.button_scan_and_pay);
        assertTrue(TestApp.textsOn(hail).contains("On the way"));

        // The same btn_book now starts the scanner instead of booking.
        TestApp.press(hail, R.id.btn_book);
        Intent scan = TestApp.awaitStarted();
        QrScannerActivity scanner = TestApp.launch(QrScannerActivity.class, scan);
        // A Result carrying the task's own hail code goes straight to the scanner view's callback,
        // as if a camera had read it; the callback must return true.
        Result code = new Result();
        code.setContents(task.hailCode);
        assertTrue(scannerView(scanner).onBarcodeScanned(code));
        // A matching code completes the task on the backend and closes the scanner.
        TestApp.idleUntil(scanner::isFinishing);
        assertEquals(Tasks.COMPLETED, backend.tasks().get(task.id).stage);
        // The scanner's result code and intent are handed to the hail screen by hand so it can
        // react to the payment.
        shadowOf(hail).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        // After payment the hail screen closes itself and starts the rating screen.
        TestApp.waitUntil(hail::isFinishing);
        assertEquals(RateBikerActivity.class.getName(), TestApp.awaitStarted().getComponent().getClassName());
        assertTrue(hail.isFinishing());
    }

    @Test
    public void goHailPinOfOtherLengthSendsNothingAndFourCharactersPay() {
        // The hail is booked directly on the backend and moved to picked-up, so the screen opens
        // straight into the paying state.
        Tasks.Task task = backend.tasks().book(account, 6, HERE_LAT, HERE_LNG, 13.7456, 100.5341);
        backend.tasks().advance(task.id);
        backend.tasks().advance(task.id);

        // The ongoing hail is resumed at "picked up".
        GoHailActivity hail = openService("GoWin", GoHailActivity.class);
        awaitButton(hail, R.string.button_scan_and_pay);
        TestApp.press(hail, R.id.btn_book);
        QrScannerActivity scanner = TestApp.follow(QrScannerActivity.class);

        // Switches the scanner to typed entry. There is no submit button, so typing alone triggers
        // payment.
        TestApp.view(scanner, R.id.btn_enter_pin).performClick();
        EditText pin = TestApp.view(scanner, R.id.et_hail_code);
        // Three characters, one short of the four the test's name calls for. After a second of
        // idling the scanner is still open and the task is still picked up.
        pin.setText(task.hailCode.substring(0, 3));
        TestApp.idleFor(1000);
        assertFalse(scanner.isFinishing());
        assertEquals(Tasks.PICKED_UP, backend.tasks().get(task.id).stage);

        // With the full code typed, the scanner pays, reports RESULT_OK and the task completes.
        pin.setText(task.hailCode);
        TestApp.idleUntil(scanner::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals(Tasks.COMPLETED, backend.tasks().get(task.id).stage);
    }

    @Test
    public void goHailReusesTheLastDropOffAndShowsTheNoCoverageCard() {
        // A stored last drop-off, as Gson JSON, replaces the picker; this one lies outside the
        // served area.
        PreferenceHelper.setGoHailLastDropoffAddress(new Gson().toJson(
                new AddressModel("far", "Sattahip", "Sukhumvit Rd", 12.66, 100.90, 3)));

        GoHailActivity hail = openService("GoWin", GoHailActivity.class);

        // The no-coverage card appears and names the stored place, and nothing is booked.
        TestApp.idleUntil(() -> TestApp.textsOn(hail).contains(hail.getString(R.string.message_1000622)));
        assertTrue(TestApp.textsOn(hail).contains("Sattahip"));
        assertTrue(backend.tasks().all().isEmpty());

        // "Notify me" asks for the service at that drop-off.
        TestApp.press(hail, R.id.btn_notify_me);
        // Once the request is sent, the success layout replaces the notify button.
        TestApp.idleUntil(() -> TestApp.view(hail, R.id.ll_notified_success).isShown());
        assertFalse(TestApp.view(hail, R.id.btn_notify_me).isShown());
        // The request carries the hail service type and the stored drop-off's coordinates, 12.66
        // and 100.90.
        Catalog.FeatureRequest request = backend.catalog().featureRequests.get(0);
        assertEquals(6, request.serviceType);
        assertEquals(12.66, request.lat, 1e-6);
        assertEquals(100.90, request.lng, 1e-6);
    }

    @Test
    public void goBuySendsTheShoppingListWithTheBooking() {
        GoBuyActivity buy = openService("GoBuy", GoBuyActivity.class);
        // GoBuy opens no picker by itself; the drop-off row must be tapped.
        TestApp.idleUntil(() -> TestApp.view(buy, R.id.rl_drop_off).isShown());
        TestApp.view(buy, R.id.rl_drop_off).performClick();
        choose(buy, SIAM);
        awaitButton(buy, R.string.button_book_biker);

        // No order yet: "Book" opens the shopping list instead of booking.
        TestApp.press(buy, R.id.btn_book);
        // The started intent is kept so the list screen's result can be delivered back against it.
        Intent listIntent = TestApp.awaitStarted();
        ShopListActivity list = TestApp.launch(ShopListActivity.class, listIntent);
        // Two lines joined by a newline; the booked task must carry them unchanged.
        TestApp.<EditText>view(list, R.id.et_input).setText("2 bottles of water\n1 bread");
        TestApp.view(list, R.id.btn_submit).performClick();
        assertTrue(list.isFinishing());
        shadowOf(buy).receiveResult(listIntent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // Returning the list alone books nothing; a second press of btn_book is needed.
        assertTrue(backend.tasks().all().isEmpty());

        TestApp.press(buy, R.id.btn_book);
        TestApp.idleUntil(() -> backend.tasks().all().size() == 1);
        Tasks.Task task = backend.tasks().all().get(0);
        // Type 3 is the service id the home grid maps to GoBuyActivity.
        assertEquals(3, task.type);
        assertEquals("2 bottles of water\n1 bread", task.orderDescription);
    }

    @Test
    public void goBuyRefusesAnEmptyShoppingList() {
        GoBuyActivity buy = openService("GoBuy", GoBuyActivity.class);
        // Waits until the cart view exists before tapping its header, which opens the list.
        TestApp.idleUntil(() -> buy.findViewById(R.id.tvw_cart_content) != null);
        TestApp.view(buy, R.id.ll_task_details_card_label_header).performClick();
        ShopListActivity list = TestApp.follow(ShopListActivity.class);

        // Submitting with nothing typed keeps the list open and puts the mandatory-field error on
        // the input.
        TestApp.view(list, R.id.btn_submit).performClick();

        assertFalse(list.isFinishing());
        assertEquals(list.getString(R.string.text_mandatory_field),
                TestApp.<EditText>view(list, R.id.et_input).getError().toString());
    }

    @Test
    public void otherServiceTakesThePoiAsPickUpAndBooks() {
        // GoMerchant asks for a pick-up and a drop-off; the pick-up chosen is at a merchant's POI.
        GoServiceActivity merchant = openService("GoMerchant", GoServiceActivity.class);
        // Waits until the screen has filled its first location text before the rows are used.
        TestApp.idleUntil(() -> TestApp.textsOn(merchant).contains("Democracy Monument"));
        assertTrue(TestApp.view(merchant, R.id.rl_drop_off).isShown());
        TestApp.view(merchant, R.id.rl_pick_up).performClick();
        // The chosen pick-up sits near the device and matches a merchant POI, whose name then
        // shows on the screen.
        choose(merchant, new AddressModel("kitchen", "12 Ratchadamnoen", "Ratchadamnoen Rd", 13.7560, 100.5030, 1));
        TestApp.view(merchant, R.id.rl_drop_off).performClick();
        choose(merchant, SIAM);
        awaitButton(merchant, R.string.button_book_biker);
        assertTrue(TestApp.textsOn(merchant).contains("Central Kitchen"));

        TestApp.press(merchant, R.id.btn_book);
        TestApp.idleUntil(() -> backend.tasks().all().size() == 1);
        Tasks.Task task = backend.tasks().all().get(0);
        // Type 8 is a service the home grid sends to GoServiceActivity.
        assertEquals(8, task.type);
        // The POI name is put before the picked place's street address in the pick-up sent:
        // "Central Kitchen" plus "12 Ratchadamnoen Rd".
        assertEquals("Central Kitchen, 12 Ratchadamnoen Rd", task.from.address);
    }

    @Test
    public void otherServiceClosedAtBookingShowsTheOutsideHoursDialog() {
        // GoMart needs no pick-up: only the drop-off row is asked for.
        GoServiceActivity mart = openService("GoMart", GoServiceActivity.class);
        TestApp.idleUntil(() -> TestApp.view(mart, R.id.rl_drop_off).isShown());
        assertFalse(TestApp.view(mart, R.id.rl_pick_up).isShown());
        TestApp.view(mart, R.id.rl_drop_off).performClick();
        choose(mart, SIAM);
        awaitButton(mart, R.string.button_book_biker);

        // Service 4 is closed only after the screen has loaded, so the refusal must come from a
        // check made at booking time.
        backend.config().service(4).closed = true;
        TestApp.press(mart, R.id.btn_book);
        String message = "Sorry, GoMart is closed at this time.";
        // A one-element array lets the polling lambda keep the dialog it found, since a lambda
        // cannot assign a local variable.
        Dialog[] alert = new Dialog[1];
        TestApp.idleUntil(() -> (alert[0] = shownDialogSaying(message)) != null);

        // After the dialog's primary button is pressed, the closed message is still found on the
        // screen and no task exists.
        alert[0].findViewById(R.id.btn_dialog_primary).performClick();
        TestApp.idleFor(500);
        assertTrue(TestApp.textsOn(mart).contains(message));
        assertTrue(backend.tasks().all().isEmpty());
    }

    /**
     * The home screen's service menu, then a tap on the service's tile: the screen the menu
     * starts for it, with the extras and request code the menu gives.
     */
    private <T extends Activity> T openService(String serviceName, Class<T> type) {
        // A bare AppCompatActivity hosts the fragment; commitNow attaches it at once, so its view
        // can be read on the next line.
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ServicesMenuFragment menu = new ServicesMenuFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();
        GridView grid = menu.getView().findViewById(R.id.serviceGridView);
        // The grid's adapter is filled asynchronously, so the loop waits for at least one tile.
        TestApp.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        // Clicks every tile whose service name matches, passing the position as both position and
        // id, as a user tap would.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (serviceName.equals(((ServiceModel) grid.getAdapter().getItem(i)).getServiceName())) {
                grid.performItemClick(null, i, i);
            }
        }
        // The screen the menu started is taken up and returned as the given type.
        return TestApp.follow(type);
    }

    /** Answers the address picker the screen opened with the place the user chose there. */
    private static void choose(Activity screen, AddressModel place) {
        // The next started screen must be the address picker; it is answered with RESULT_OK and
        // the place as Gson JSON under ADDRESS_MODEL.
        Intent picker = TestApp.awaitStarted();
        assertEquals(AddressSelectionActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("ADDRESS_MODEL", new Gson().toJson(place)));
        // A short idle lets the screen apply the chosen address before the caller goes on.
        TestApp.idleFor(100);
    }

    private static void awaitButton(Activity screen, int textId) {
        // Polls until btn_book is visible and shows the given label. contentEquals compares the
        // button's CharSequence text with the string.
        TestApp.waitUntil(() -> {
            Button button = screen.findViewById(R.id.btn_book);
            return button.isShown() && screen.getString(textId).contentEquals(button.getText());
        });
    }

    /** The dialog on screen whose message is the given text, or null. */
    private static Dialog shownDialogSaying(String message) {
        // ShadowDialog also lists dialogs that have since been dismissed, so only showing ones are
        // searched for a matching tv_dialog_msg.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = dialog.isShowing() ? dialog.findViewById(R.id.tv_dialog_msg) : null;
            if (text != null && message.contentEquals(text.getText())) {
                return dialog;
            }
        }
        return null;
    }

    private static ZBarScannerView scannerView(QrScannerActivity scanner) {
        ViewGroup frame = TestApp.view(scanner, R.id.content_frame);
        // Only direct children of content_frame are searched; if none is a ZBarScannerView, the
        // test fails with an AssertionError.
        for (int i = 0; i < frame.getChildCount(); i++) {
            View child = frame.getChildAt(i);
            if (child instanceof ZBarScannerView) {
                return (ZBarScannerView) child;
            }
        }
        throw new AssertionError("no scanner view");
    }
}
