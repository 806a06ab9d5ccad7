/*
 * Robolectric tests that book a ride end to end on the GoRide screen against the in-process
 * backend, with TestApp's worker-thread shadow installed. setUp signs in, places the device and
 * stores the service list from the backend's configuration, as the launch screen would, because
 * opening GoRide reads service 1 from preferences. Screens opened for a result are taken from the
 * caller's shadow (startedForResult) and their results fed back with receiveResult. chooseDropOff
 * skips the address screen by handing back a Gson-encoded AddressModel. The booking's progress is
 * driven from the test by moving the backend task through its stages and waiting, with the clock
 * running, for the screen to catch up.
 */
package com.jalvanex.consumer.jobs;

import static com.jalvanex.consumer.TestApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.TestApp;
import com.jalvanex.consumer.mvp.models.AddressModel;
import com.jalvanex.consumer.mvp.models.AppInfoResponseModel;
import com.jalvanex.consumer.mvp.models.PaymentProfile;
import com.jalvanex.consumer.network.JalvaNexApi;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.ui.activities.AddressSelectionActivity;
import com.jalvanex.consumer.ui.activities.CancelReasonActivity;
import com.jalvanex.consumer.ui.activities.GoRideActivity;
import com.jalvanex.consumer.ui.activities.PaymentBookingOptionsActivity;
import com.jalvanex.consumer.ui.activities.RateBikerActivity;
import com.jalvanex.consumer.ui.activities.WebViewActivity;
import com.jalvanex.consumer.utils.PaymentManager;
import com.jalvanex.consumer.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import backend.Accounts;
import backend.Backend;
import backend.Catalog;
import backend.Payments;
import backend.Places;
import backend.Tasks;

/**
 * Issue 14: booking a ride end to end (J13, J18, J19, J20, J22, J24, J26).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestApp.WorkerThreadFilter.class)
public class RideJobsTest {

    /** The device stands at Democracy Monument, inside the coverage and near riders and a station. */
    private static final double HERE_LAT = 13.7567;
    private static final double HERE_LNG = 100.5018;

    /**
     * Shared with the app for the whole test; tests seed places, cards and tasks in it and read
     * back what was booked.
     */
    private Backend backend;
    private Accounts.Account account;

    @Before
    public void setUp() {
        backend = TestApp.backend();
        account = TestApp.signIn(backend, "Ann Lee", "ann@example.com", "0812345678");
        TestApp.deviceAt(HERE_LAT, HERE_LNG);
        // Needed before any test opens GoRide, since openGoRide and the FAQ test read
        // PreferenceHelper.getService(1).
        loadServices();
    }

    @After
    public void tearDown() {
        TestApp.settle();
    }

    @Test
    public void goRideStartsAtTheCurrentLocationWithNearbyRiders() {
        GoRideActivity ride = openGoRide();

        // The pick-up is filled in later, from the device's position, so the test waits for its
        // address model.
        TestApp.idleUntil(() -> ride.pickUpDropOffFragment != null
                && ride.pickUpDropOffFragment.getPickUpAddressModel() != null);
        assertTrue(TestApp.textsOn(ride).contains("Democracy Monument"));
        // Riders near the pick-up (tagged with their ids) and the stations around it are on the map.
        TestApp.idleUntil(() -> markers(ride, 0.9f).size() == 5 && !markers(ride, 0.8f).isEmpty());
        // Rider markers are tagged with the rider's id as a string.
        assertTrue(markerTags(ride).contains("501"));
        // The rider count label should match the five rider markers found above.
        assertEquals("5", TestApp.<TextView>view(ride, R.id.tv_total_biker_count).getText().toString());
    }

    @Test
    public void goRideResumesTheRideStillOpen() {
        // book leaves a task that is still searching for a rider; opening GoRide again should pick
        // that task up.
        Tasks.Task task = book(openGoRideAtPickUp());

        GoRideActivity again = openGoRide();

        // The presenter keeps the task id as a string, so the backend's id is converted before
        // comparing.
        TestApp.waitUntil(() -> String.valueOf(task.id).equals(again.presenter.getTaskId())
                && again.getString(R.string.title_requesting_biker)
                .equals(TestApp.<TextView>view(again, R.id.tv_ab_title).getText().toString()));
    }

    @Test
    public void addressesComeFromASearchAndFromTheMapPin() {
        GoRideActivity ride = openGoRideAtPickUp();

        // Pick-up: the pin dropped on Khao San Road, named by reverse geocoding.
        AddressSelectionActivity pickUp = pickAddress(ride, R.id.rl_pick_up);
        // The picker's map comes from its MapView, through the same map(Consumer) helper the
        // booking screen's fragment uses.
        GoogleMap pickerMap = map(TestApp.<MapView>view(pickUp, R.id.map)::getMapAsync);
        // The map listens to drags a second after it shows the address already chosen.
        TestApp.idleFor(1500);
        // A camera gesture moves the pin as a drag would, and the address screen names the new
        // position by reverse geocoding.
        pickerMap.performCameraGesture(CameraUpdateFactory.newLatLng(new LatLng(13.7589, 100.4974)));
        TestApp.idleUntil(() -> "Khao San Road".equals(pickUp.getToolbarText()));
        // Choosing the address finishes the picker with the address as its result.
        TestApp.view(pickUp, R.id.layout_select_address).performClick();
        returnResult(ride, pickUp);
        assertEquals("Khao San Road", ride.pickUpDropOffFragment.getPickUpAddressModel().getPrimaryName());

        // Drop-off: typed, chosen from the places the search finds.
        AddressSelectionActivity dropOff = pickAddress(ride, R.id.rl_drop_off);
        // Typing into the search field starts a place search; the idle gives it time to run.
        dropOff.etSearch.setText("paragon");
        TestApp.idleFor(500);
        RecyclerView results = TestApp.view(dropOff, R.id.rv_search);
        // Rows appear only once results come back, so the test waits for the row before tapping
        // it.
        TestApp.idleUntil(() -> rowWithText(results, "Siam Paragon") != null);
        tap(results, rowWithText(results, "Siam Paragon"));
        returnResult(ride, dropOff);
        assertEquals("Siam Paragon", ride.pickUpDropOffFragment.getDropoffAddressModel().getPrimaryName());

        assertTrue(TestApp.textsOn(ride).containsAll(Arrays.asList("Khao San Road", "Siam Paragon")));
    }

    @Test
    public void theFareCardAddsTipPromoAndNoteAndBooks() {
        GoRideActivity ride = openGoRideAtPickUp();
        chooseDropOff(ride, "place-siam-paragon");

        // Each fare-card row opens a one-field dialog; the tip is confirmed first and shown on the
        // card.
        fillFareDialog(ride, R.id.ll_tip_layout, "20");
        TestApp.waitUntil(() -> !TestApp.<TextView>view(ride, R.id.tvw_tip).getText().toString().isEmpty());
        fillFareDialog(ride, R.id.ll_promo_code_layout, "ride50");
        // The typed "ride50" is expected back uppercased as "RIDE50".
        TestApp.waitUntil(() -> "RIDE50".equals(TestApp.<TextView>view(ride, R.id.tvw_promo_code).getText().toString()));
        fillFareDialog(ride, R.id.ll_note_biker_layout, "Blue gate, second floor");
        // Read after tip and promo are applied, so it is the fare the booking must match.
        String fareShown = TestApp.<TextView>view(ride, R.id.tvw_fare).getText().toString();

        TestApp.press(ride, R.id.btn_book);
        TestApp.waitUntil(() -> backend.tasks().all().size() == 1);
        Tasks.Task task = backend.tasks().all().get(0);
        assertEquals(1, task.type);
        // The pick-up is the device's own position, within 1e-4 degrees.
        assertEquals(HERE_LAT, task.from.lat, 1e-4);
        assertEquals(backend.places().place("place-siam-paragon").lat, task.to.get(0).lat, 1e-4);
        assertEquals("RIDE50", task.fare.promoCode);
        assertEquals(20, task.fare.tip, 0);
        assertEquals("Blue gate, second floor", task.notes);
        // The fare shown must contain the whole-number part of what the task says to pay;
        // fareShown is the failure message.
        assertTrue(fareShown, fareShown.contains(String.valueOf((int) task.fare.pay())));
        TestApp.waitUntil(() -> ride.getString(R.string.title_requesting_biker)
                .equals(TestApp.<TextView>view(ride, R.id.tv_ab_title).getText().toString()));
    }

    @Test
    public void aPromoCodeTheServerRefusesIsShownAndNotApplied() {
        GoRideActivity ride = openGoRideAtPickUp();
        chooseDropOff(ride, "place-siam-paragon");
        String fareBefore = TestApp.<TextView>view(ride, R.id.tvw_fare).getText().toString();

        // The server refuses this code: the error appears on the dialog's field and the dialog
        // stays open.
        Dialog dialog = fillFareDialog(ride, R.id.ll_promo_code_layout, "OLDDEAL");
        EditText code = dialog.findViewById(R.id.et_input);
        TestApp.waitUntil(() -> code.getError() != null);

        assertTrue(dialog.isShowing());
        assertEquals("", TestApp.<TextView>view(ride, R.id.tvw_promo_code).getText().toString());
        // A refused code leaves both the promo label and the fare unchanged.
        assertEquals(fareBefore, TestApp.<TextView>view(ride, R.id.tvw_fare).getText().toString());
    }

    @Test
    public void aCardFareUnderTheMinimumIsRefusedBeforeBooking() {
        // A card valid long enough that its expiry cannot get in the way.
        Payments.Card card = backend.payments().addCard(account, "4242", 12, 2040);
        // The card paid the last ride, so the fare card offers it again.
        PaymentManager.updateLastPaymentProfile(1, new PaymentProfile(card.id, 1, 1, "Ann Lee", "4242", "12/40"));
        // The stored last payment profile makes the fare card start on this card.
        GoRideActivity ride = openGoRideAtPickUp();
        chooseDropOff(ride, "place-siam-paragon");
        // The promo lowers the fare below what a card may pay, so booking is refused before
        // anything is sent.
        fillFareDialog(ride, R.id.ll_promo_code_layout, "RIDE50");
        TestApp.waitUntil(() -> "RIDE50".equals(TestApp.<TextView>view(ride, R.id.tvw_promo_code).getText().toString()));

        TestApp.press(ride, R.id.btn_book);

        List<String> texts = new ArrayList<>();
        // The dialog's texts are gathered from its whole view tree, since the message and buttons
        // are separate views.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        // The minimum is filled into the formatted message as "20".
        assertTrue(texts.toString(), texts.contains(String.format(
                ride.getString(R.string.message_amount_should_be_more_than), "20")));
        // The refusal offers paying by cash.
        assertTrue(texts.contains(ride.getString(R.string.button_pay_by_cash)));
        // Gives any booking request time to reach the backend before checking that none did.
        TestApp.idleFor(500);
        assertTrue(backend.tasks().all().isEmpty());
    }

    @Test
    public void aCardChosenForPaymentIsTheOneBookedWith() {
        Payments.Card card = backend.payments().addCard(account, "4242", 12, 2040);
        GoRideActivity ride = openGoRideAtPickUp();
        chooseDropOff(ride, "place-siam-paragon");

        // The payment label opens the options screen for a result.
        TestApp.view(ride, R.id.ll_pay_label_layout).performClick();
        Intent request = startedForResult(ride);
        // Launched by hand from the recorded intent, so the result can later be returned with that
        // intent.
        PaymentBookingOptionsActivity options = TestApp.launch(PaymentBookingOptionsActivity.class, request);
        RecyclerView methods = TestApp.view(options, R.id.rv_payment_options);
        TestApp.waitUntil(() -> rowWithText(methods, "4242") != null);
        // Cash is always listed alongside the card rows.
        assertTrue(TestApp.textsOn(options).contains(options.getString(R.string.text_cash)));
        tap(methods, rowWithText(methods, "4242"));
        returnResult(ride, options);
        assertEquals("4242", TestApp.<TextView>view(ride, R.id.tv_payment_method).getText().toString());

        TestApp.press(ride, R.id.btn_book);
        TestApp.waitUntil(() -> backend.tasks().all().size() == 1);
        assertEquals(Payments.METHOD_CARD, backend.tasks().all().get(0).paymentMethod);
        // Boxed because the task's payment method id is an Integer.
        assertEquals(Integer.valueOf(card.id), backend.tasks().all().get(0).paymentMethodId);
    }

    @Test
    public void theBookingIsTrackedFromFindingARiderToTheRating() {
        GoRideActivity ride = openGoRideAtPickUp();
        Tasks.Task task = book(ride);

        // Each advance moves the task one stage on; the first gives it a rider.
        backend.tasks().advance(task.id);
        Catalog.Rider rider = backend.catalog().rider(backend.tasks().get(task.id).riderId);
        TestApp.waitUntil(() -> TestApp.textsOn(ride).contains(rider.name));
        assertTrue(TestApp.textsOn(ride).contains(rider.plate));
        // Once a rider is assigned, the title shows the task's booking code.
        assertEquals(task.bookingCode(), TestApp.<TextView>view(ride, R.id.tv_ab_title).getText().toString());
        TestApp.view(ride, R.id.btn_call_button).performClick();
        // The call button dials the rider's phone directly with ACTION_CALL.
        Intent call = TestApp.awaitStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + rider.phone, call.getDataString());

        backend.tasks().advance(task.id);
        // The second stage shows "On the way" and hides the book button.
        TestApp.waitUntil(() -> TestApp.textsOn(ride).contains("On the way"));
        assertEquals(View.GONE, TestApp.view(ride, R.id.btn_book).getVisibility());

        backend.tasks().advance(task.id);
        // The third stage ends the ride; the screen starts the rating and finishes.
        Intent rating = awaitStartedWhileTimeRuns();
        assertEquals(RateBikerActivity.class.getName(), rating.getComponent().getClassName());
        // The rating receives the task id as a one-item string list under "task_id".
        assertEquals(Arrays.asList(String.valueOf(task.id)), rating.getStringArrayListExtra("task_id"));
        assertTrue(ride.isFinishing());
    }

    @Test
    public void aSearchThatTimesOutCanBeTriedAgain() {
        GoRideActivity ride = openGoRideAtPickUp();
        Tasks.Task task = book(ride);

        // A timed-out search should bring up a dialog whose primary button is Try again.
        backend.tasks().setStage(task.id, Tasks.TIMED_OUT);
        TestApp.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView tryAgain = ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_primary);
        assertEquals(ride.getString(R.string.button_try_again), tryAgain.getText().toString());
        tryAgain.performClick();

        // Trying again puts the task back to searching on the backend, and the title returns to
        // requesting a rider.
        TestApp.waitUntil(() -> backend.tasks().get(task.id).stage == Tasks.FINDING);
        TestApp.waitUntil(() -> ride.getString(R.string.title_requesting_biker)
                .equals(TestApp.<TextView>view(ride, R.id.tv_ab_title).getText().toString()));
    }

    @Test
    public void aCancelledRideAsksWhyAndSendsTheReason() {
        GoRideActivity ride = openGoRideAtPickUp();
        Tasks.Task task = book(ride);
        // While a rider is being found, Cancel asks first; Close keeps the booking.
        assertEquals(ride.getString(R.string.button_cancel), TestApp.text(ride, R.id.btn_book));
        // While searching, the book button acts as Cancel and asks for confirmation.
        TestApp.press(ride, R.id.btn_book);
        assertEquals(ride.getString(R.string.text_confirm_cancelling_booking), TestApp.dialogMessage());
        // The tertiary button closes the dialog and keeps the booking.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_tertiary).performClick();
        backend.tasks().advance(task.id);
        // After a rider is assigned, the rider details are shown and Cancel is pressed again.
        TestApp.waitUntil(() -> ride.bikerDetailsFragment != null && ride.bikerDetailsFragment.isAdded());

        TestApp.press(ride, R.id.btn_book);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming this time cancels on the backend and starts the cancel reasons screen.
        confirm.findViewById(R.id.btn_dialog_primary).performClick();
        Intent reasons = awaitStartedWhileTimeRuns();
        assertEquals(CancelReasonActivity.class.getName(), reasons.getComponent().getClassName());
        assertEquals(Tasks.CUSTOMER_CANCELLED, backend.tasks().get(task.id).stage);

        CancelReasonActivity why = TestApp.launch(CancelReasonActivity.class, reasons);
        RecyclerView list = TestApp.view(why, R.id.rv_cancel_reason);
        // The reasons offered are the ride's (not a parcel's).
        TestApp.waitUntil(() -> rowWithText(list, "I found another ride") != null);
        // The chosen reason and the typed comment are what the backend should store as the task's
        // feedback.
        tap(list, rowWithText(list, "I booked by mistake"));
        TestApp.<EditText>view(why, R.id.et_comment).setText("Wrong pick-up");
        TestApp.view(why, R.id.btn_submit).performClick();
        TestApp.waitUntil(why::isFinishing);

        JsonObject feedback = backend.tasks().get(task.id).feedback.get(0);
        // The feedback carries the chosen reason's response_id and the comment.
        assertEquals(102, feedback.get("response_id").getAsInt());
        assertEquals("Wrong pick-up", feedback.get("comment").getAsString());
    }

    @Test
    public void theMenuOpensTheServiceFaq() {
        GoRideActivity ride = openGoRideAtPickUp();

        // The GoRide menu's FAQ item opens a web view.
        shadowOf(ride).clickMenuItem(R.id.menu_service_faq);

        WebViewActivity faq = TestApp.follow(WebViewActivity.class);
        // The URL passed is the service's own FAQ link from the stored configuration.
        assertEquals(PreferenceHelper.getService(1).getServiceFaq(), faq.getIntent().getStringExtra("WEBVIEW_URL"));
        assertTrue(TestApp.textsOn(faq).contains("GoRide"));
    }

    // ---- helpers

    /** A drop-off at Siam Paragon and "Book": the task the server made, once the screen searches. */
    private Tasks.Task book(GoRideActivity ride) {
        // Books to Siam Paragon and waits for the backend's task and the searching title, then
        // returns that one task.
        chooseDropOff(ride, "place-siam-paragon");
        TestApp.press(ride, R.id.btn_book);
        TestApp.waitUntil(() -> backend.tasks().all().size() == 1);
        TestApp.waitUntil(() -> ride.getString(R.string.title_requesting_biker)
                .equals(TestApp.<TextView>view(ride, R.id.tv_ab_title).getText().toString()));
        return backend.tasks().all().get(0);
    }

    /** The next screen the app starts, while the clock runs (the booking screen polls its task). */
    private static Intent awaitStartedWhileTimeRuns() {
        // A one-item array lets the lambda keep the intent it found.
        Intent[] next = new Intent[1];
        // Polls the application's started screens while time runs, so the booking screen's polling
        // can move on.
        TestApp.waitUntil(() -> (next[0] = shadowOf(TestApp.application()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The drop-off chosen on the address screen (its result handed back as that screen gives it). */
    private void chooseDropOff(GoRideActivity ride, String placeId) {
        // Builds the address result from the backend's place, in the form the address screen
        // returns it.
        Places.Place place = backend.places().place(placeId);
        AddressModel address = new AddressModel();
        address.updateDetails(place.placeId, 0, place.name, place.address, place.lat, place.lng);
        TestApp.view(ride, R.id.rl_drop_off).performClick();
        Intent request = startedForResult(ride);
        // The address travels as Gson JSON under "ADDRESS_MODEL", as the booking screen reads it.
        Intent result = new Intent().putExtra("ADDRESS_MODEL", new Gson().toJson(address));
        shadowOf(ride).receiveResult(request, Activity.RESULT_OK, result);
        // With both ends set, the fare card is added and shows a fare; the test waits until the
        // fare text is not empty.
        TestApp.waitUntil(() -> ride.checkFareFragment != null && ride.checkFareFragment.isAdded()
                && TestApp.<TextView>view(ride, R.id.tvw_fare).length() > 0);
    }

    /** Taps a row of the fare card, types into the dialog it opens and confirms. */
    private static Dialog fillFareDialog(GoRideActivity ride, int row, String text) {
        // Taps the row, fills the latest dialog's field and presses OK; the dialog is returned so
        // the caller can check its error or whether it is still showing.
        TestApp.view(ride, row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText(text);
        dialog.findViewById(R.id.btn_ok).performClick();
        return dialog;
    }

    /** The service list as the splash screen stores it from the server's configuration. */
    private void loadServices() {
        // The callback stores the result in a one-item array, and a failed fetch fails the test.
        AppInfoResponseModel[] info = new AppInfoResponseModel[1];
        new JalvaNexApi().fetchAppInfo(new SimpleCallback<AppInfoResponseModel>() {
            @Override
            public void onSuccess(AppInfoResponseModel model) {
                info[0] = model;
            }

            @Override
            public void onFailure(NetworkError error) {
                throw new AssertionError(error.getThrowable());
            }
        });
        TestApp.idleUntil(() -> info[0] != null);
        // Stores the services, refresh rates and payment flags the GoRide screens read from
        // preferences.
        PreferenceHelper.setServiceList(new Gson().toJson(info[0].getServices()));
        PreferenceHelper.setRefreshRate(info[0].getAppRefreshRate());
        PreferenceHelper.setMapRefreshTime(info[0].getMapRefreshRate());
        PreferenceHelper.setGoPayEnabled(info[0].isGoPayEnabled());
        PreferenceHelper.setAddCreditCardAsPaymentOptionEnabled(info[0].isAddCreditCardAsPaymentOptionEnabled());
    }

    /** GoRide opened and its pick-up filled in from where the device stands. */
    private GoRideActivity openGoRideAtPickUp() {
        GoRideActivity ride = openGoRide();
        // Waits until the pick-up address model exists, so later steps can rely on it.
        TestApp.idleUntil(() -> ride.pickUpDropOffFragment != null
                && ride.pickUpDropOffFragment.getPickUpAddressModel() != null);
        return ride;
    }

    /** Taps an address row of the booking screen; the address screen it opens for a result. */
    private static AddressSelectionActivity pickAddress(GoRideActivity ride, int row) {
        TestApp.view(ride, row).performClick();
        // The address screen is launched by hand from the intent the booking screen recorded.
        return TestApp.launch(AddressSelectionActivity.class, startedForResult(ride));
    }

    /** The screen the caller started for a result, taken off the list of started screens. */
    private static Intent startedForResult(Activity caller) {
        // Takes the caller's recorded start, then also removes it from the application's list of
        // started screens, so later reads of that list do not see it again.
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(TestApp.application()).getNextStartedActivity();
        return intent;
    }

    /** Waits for the called screen to finish and hands its result back to the caller. */
    private static void returnResult(Activity caller, Activity callee) {
        // The callee's own intent is passed back as the request, which is what receiveResult
        // matches against.
        TestApp.idleUntil(callee::isFinishing);
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(),
                shadowOf(callee).getResultIntent());
        TestApp.idleFor(100);
    }

    /**
     * Searches only the rows currently attached to the list; returns null when no row shows the
     * text.
     */
    private static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getChildAt(i), texts);
            if (texts.contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Gathers the text of every TextView under the view, depth first, including buttons, which are
     * TextViews.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static GoogleMap map(GoRideActivity ride) {
        // The booking screen's map comes from its map fragment.
        return map(((SupportMapFragment) ride.getSupportFragmentManager().findFragmentById(R.id.mapFragment))
                ::getMapAsync);
    }

    /** The map a map view or fragment hands out. */
    private static GoogleMap map(Consumer<OnMapReadyCallback> mapSource) {
        GoogleMap[] map = new GoogleMap[1];
        // The callback may come later, so the map is kept in a one-item array and the test idles
        // until it arrives.
        mapSource.accept(googleMap -> map[0] = googleMap);
        TestApp.idleUntil(() -> map[0] != null);
        return map[0];
    }

    /** The markers on the map at one layer: riders lie at 0.9, stations at 0.8. */
    private static List<Marker> markers(GoRideActivity ride, float zIndex) {
        List<Marker> found = new ArrayList<>();
        for (Marker marker : map(ride).getMarkers()) {
            // Compared exactly, so only markers on that z index are counted.
            if (marker.getZIndex() == zIndex) {
                found.add(marker);
            }
        }
        return found;
    }

    /**
     * The tags of every marker on the map, riders and stations alike.
     */
    private static List<Object> markerTags(GoRideActivity ride) {
        List<Object> tags = new ArrayList<>();
        for (Marker marker : map(ride).getMarkers()) {
            tags.add(marker.getTag());
        }
        return tags;
    }

    /** GoRide opened from the home grid: ServicesMenuFragment's extras, for result 1001. */
    private GoRideActivity openGoRide() {
        // A plain Activity is the caller, so GoRide's start for result is recorded on its shadow
        // for startedForResult.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Sets the title the home grid would set before opening the service.
        PreferenceHelper.setScreenTitle(PreferenceHelper.getService(1).getServiceName());
        // Opens service 1 with request code 1001 and no extra arguments.
        GoRideActivity.startActivityForResult(home, 1001, PreferenceHelper.getService(1), null, null);
        Intent intent = startedForResult(home);
        return TestApp.launch(GoRideActivity.class, intent);
    }
}
