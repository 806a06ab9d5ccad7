/*
 * Robolectric tests of the messenger service, driven through its real screens against an
 * in-process backend. They cover building a multi-stop booking, picking add-on services with a
 * cash-on-delivery form, and following a booking's status screen as the backend moves the task
 * through its stages. setUp signs in a merchant account and stores account info, the service list
 * and the support number through the app's API client, as start-up would. It then picks the
 * service with id 2. Tests open a first screen from a bare Activity, then move on by taking each
 * started intent, launching its target by hand and feeding that screen's result back with
 * receiveResult. Helpers find dialog fields through the latest showing dialog and list rows by
 * their text.
 */
package com.jalvanex.consumer.jobs;

import static com.jalvanex.consumer.TestApp.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.TestApp;
import com.jalvanex.consumer.mvp.models.AddressModel;
import com.jalvanex.consumer.mvp.models.AppInfoResponseModel;
import com.jalvanex.consumer.mvp.models.BookResponseModel;
import com.jalvanex.consumer.mvp.models.GetAccountInfoResponseModel;
import com.jalvanex.consumer.mvp.models.NewBookingRequestModel;
import com.jalvanex.consumer.mvp.models.ServiceModel;
import com.jalvanex.consumer.network.JalvaNexApi;
import com.jalvanex.consumer.ui.activities.AddOnActivity;
import com.jalvanex.consumer.ui.activities.AddOnDetailsActivity;
import com.jalvanex.consumer.ui.activities.AddOnResultsActivity;
import com.jalvanex.consumer.ui.activities.AddressSelectionMessengerActivity;
import com.jalvanex.consumer.ui.activities.BookingDetailStatusActivity;
import com.jalvanex.consumer.ui.activities.CancelReasonActivity;
import com.jalvanex.consumer.ui.activities.GoMessengerActivity;
import com.jalvanex.consumer.ui.activities.PaymentBookingOptionsActivity;
import com.jalvanex.consumer.ui.activities.RateBikerActivity;
import com.jalvanex.consumer.ui.activities.ReportIssueActivity;
import com.jalvanex.consumer.ui.adapters.DraggableTaskPointAdapter;
import com.jalvanex.consumer.utils.DialogHelper;
import com.jalvanex.consumer.utils.LoadingHelper;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.jalvanex.consumer.utils.SupportUtils;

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

import backend.Accounts;
import backend.Backend;
import backend.Payments;
import backend.Tasks;

/**
 * GoMessenger: a multi-stop booking (J16), its add-on services (J21) and its status screen (J23).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestApp.WorkerThreadFilter.class)
public class MessengerJobsTest {

    /**
     * One backend per test, fetched in setUp. Tests change its wallets and tasks and read back the
     * booked task.
     */
    private Backend backend;
    /**
     * The signed-in account. Its merchant fields are set in setUp, and tests use it to look up its
     * wallet.
     */
    private Accounts.Account account;
    /**
     * The service whose id is 2 in the fetched app info. It is passed to the booking screen by
     * openMessenger.
     */
    private ServiceModel messenger;

    @Before
    public void setUp() {
        backend = TestApp.backend();
        // A merchant account: it names the sender and each recipient, and picks who pays on delivery.
        account = TestApp.signIn(backend, "Mali Sender", "mali@example.com", "0812345678");
        // The merchant fields are set before getUserInfo runs below, so the stored user info
        // already carries them.
        account.merchant = true;
        account.merchantId = 1;
        account.merchantName = "Mali Shop";
        TestApp.deviceAt(13.7567, 100.5018);
        // What the start-up and home screens leave behind: the account's details and the services.
        PreferenceHelper.setUserInfo(TestApp.<GetAccountInfoResponseModel>call(cb -> new JalvaNexApi().getUserInfo(cb)));
        AppInfoResponseModel appInfo = call(cb -> new JalvaNexApi().fetchAppInfo(cb));
        PreferenceHelper.setServiceList(new Gson().toJson(appInfo.getServices()));
        PreferenceHelper.setSupportCallNum(appInfo.getSupportCallNum());
        // If several services had id 2, the last one would win. If none did, the assertion below
        // fails setUp.
        for (ServiceModel service : appInfo.getServices()) {
            if (service.getServiceId() == 2) {
                messenger = service;
            }
        }
        assertNotNull(messenger);
        // Both tutorial flags are set before any screen opens.
        PreferenceHelper.setGoMessengerTutorialShown(true);
        PreferenceHelper.setGoMessengerStatusTutorialShown(true);
    }

    /** The shared dialogs outlive a test's screens: closed while their windows still exist. */
    @After
    public void tearDown() {
        // Pending work is settled before the shared helpers are closed.
        TestApp.settle();
        LoadingHelper.getInstance().hideLoading();
        DialogHelper.getInstance().closeDialog();
    }

    @Test
    public void bookingAParcelWithTwoStopsOpensItsStatus() {
        GoMessengerActivity screen = openMessenger();
        RecyclerView stops = TestApp.view(screen, R.id.rv_task_point);

        // The first drop-off row, then a further stop, then one more that is removed again.
        stops.getLayoutManager().findViewByPosition(1).findViewById(R.id.ll_address_content).performClick();
        receive(screen, pickAddress("Siam Paragon", "Niran Recipient", "0823456789"));
        TestApp.view(screen, R.id.rl_add_task_point).performClick();
        receive(screen, pickAddress("Lumpini Park", "Dao Second", "0834567890"));
        TestApp.view(screen, R.id.rl_add_task_point).performClick();
        receive(screen, pickAddress("MBK Center", "Kwan Third", "0845678901"));
        idleUntilShown(screen, "Kwan Third | 0845678901");
        // After two more stops are added, the rows are pick-up, first, second and third stop. Row
        // 3 is the third stop, and its removal is confirmed when its text disappears.
        stops.getLayoutManager().findViewByPosition(3).findViewById(R.id.ib_remove_point).performClick();
        TestApp.idleUntil(() -> !TestApp.textsOn(screen).contains("Kwan Third | 0845678901"));
        // The second stop dragged above the first, as the drag manager reports a long-press drag.
        DraggableTaskPointAdapter rows = WrapperAdapterUtils.findWrappedAdapter(stops.getAdapter(),
                DraggableTaskPointAdapter.class);
        // Calls the adapter's drag callbacks directly in place of touch gestures. Moving row 2 to
        // row 1 puts the second stop first, which is why task.to later starts with the second
        // contact and ends with the first contact's phone.
        rows.onMoveItem(2, 1);
        rows.onItemDragFinished(2, 1, true);
        TestApp.idleFor(10);

        // Note, tip and promo through their dialogs.
        TestApp.view(screen, R.id.rl_note_to_biker).performClick();
        typeInDialog(R.id.et_input, "Fragile, keep upright");
        TestApp.view(screen, R.id.rl_tip).performClick();
        typeInDialog(R.id.et_input, "10");
        // Book stays off while the fare is priced again with the tip.
        TestApp.idleUntil(() -> TestApp.view(screen, R.id.btn_booking_button).isEnabled());
        TestApp.view(screen, R.id.rl_promo_code).performClick();
        typeInDialog(R.id.et_input, "SEND20");
        idleUntilShown(screen, "SEND20");

        // A rider from those around, and cash paid by the first recipient.
        TestApp.view(screen, R.id.rl_biker).performClick();
        TestApp.idleUntil(() -> dialogView(R.id.lv_deliver_item_type_list) != null);
        ListView riders = dialogView(R.id.lv_deliver_item_type_list);
        // The rider dialog lists riders by name. Clicking position 1 picks the second rider, whose
        // name must then show on the booking screen.
        assertEquals("Somchai K.", riders.getItemAtPosition(0));
        shadowOf(riders).performItemClick(1);
        idleUntilShown(screen, "Anan P.");

        TestApp.view(screen, R.id.ll_pay_label_layout).performClick();
        // The payment screen is not started automatically. Its intent is launched by hand, a
        // recipient row is clicked, and its result code and intent are handed back to the booking
        // screen.
        Intent paymentIntent = TestApp.awaitStarted();
        PaymentBookingOptionsActivity payment = TestApp.launch(PaymentBookingOptionsActivity.class, paymentIntent);
        View recipientRow = findRowWithText(payment, "Niran Recipient");
        recipientRow.performClick();
        shadowOf(screen).receiveResult(paymentIntent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        idleUntilShown(screen, "Niran Recipient");

        TestApp.view(screen, R.id.cbCash).performClick();
        TestApp.idleUntil(() -> TestApp.view(screen, R.id.btn_booking_button).isEnabled());
        TestApp.view(screen, R.id.btn_booking_button).performClick();
        Intent status = TestApp.awaitStarted();
        assertEquals(BookingDetailStatusActivity.class.getName(), status.getComponent().getClassName());

        Tasks.Task task = backend.tasks().all().get(0);
        assertEquals(String.valueOf(task.id), status.getStringExtra("task_id"));
        // Type 2 matches the id of the service chosen in setUp.
        assertEquals(2, task.type);
        // Only two stops remain, because the third was removed before booking.
        assertEquals(2, task.to.size());
        assertEquals("Dao Second", task.to.get(0).contactName);
        assertEquals("0823456789", task.to.get(1).contactPhone);
        assertEquals("Mali Sender", task.from.contactName);
        assertEquals("Fragile, keep upright", task.notes);
        assertEquals(10, task.fare.tip, 0);
        assertEquals("SEND20", task.fare.promoCode);
        assertEquals(2, task.payee);
        assertEquals("CASH", task.delivereePaymentType);
        backend.tasks().advance(task.id);
        assertEquals(502, task.riderId);
        // The status screen names the recipient who pays.
        BookingDetailStatusActivity shown = TestApp.launch(BookingDetailStatusActivity.class, status);
        // On the status screen, the payment-type field carries the paying recipient's name.
        TestApp.idleUntil(() -> "Niran Recipient".equals(TestApp.text(shown, R.id.tv_payment_type)));
    }

    @Test
    public void removingOneOfTwoStopsAtOnePlaceKeepsTheOther() {
        // The wallet is funded so the merchant's wallet can pay for this booking.
        backend.payments().wallet(account).balance = 500;
        GoMessengerActivity screen = openMessenger();
        RecyclerView stops = TestApp.view(screen, R.id.rv_task_point);
        stops.getLayoutManager().findViewByPosition(1).findViewById(R.id.ll_address_content).performClick();
        receive(screen, pickAddress("Siam Paragon", "Niran Recipient", "0823456789"));
        TestApp.view(screen, R.id.rl_add_task_point).performClick();
        // Both stops share one place and differ only by contact. Removing row 2 must therefore
        // drop the second contact and keep the first, rather than removing by place.
        receive(screen, pickAddress("Siam Paragon", "Dao Second", "0834567890"));
        idleUntilShown(screen, "Dao Second | 0834567890");
        stops.getLayoutManager().findViewByPosition(2).findViewById(R.id.ib_remove_point).performClick();
        TestApp.idleUntil(() -> !TestApp.textsOn(screen).contains("Dao Second | 0834567890"));

        TestApp.view(screen, R.id.cbCash).performClick();
        TestApp.idleUntil(() -> TestApp.view(screen, R.id.btn_booking_button).isEnabled());
        TestApp.view(screen, R.id.btn_booking_button).performClick();
        Tasks.Task task = waitForTask();
        assertEquals(1, task.to.size());
        assertEquals("Niran Recipient", task.to.get(0).contactName);
    }

    @Test
    public void aRemovedTipIsTakenOffTheFare() {
        GoMessengerActivity screen = openMessenger();
        RecyclerView stops = TestApp.view(screen, R.id.rv_task_point);
        stops.getLayoutManager().findViewByPosition(1).findViewById(R.id.ll_address_content).performClick();
        receive(screen, pickAddress("Siam Paragon", "Niran Recipient", "0823456789"));
        // The fare is read only after it is first shown. An empty text would make the comparisons
        // below meaningless.
        TestApp.idleUntil(() -> !TestApp.text(screen, R.id.tvw_fare).isEmpty());
        String fare = TestApp.text(screen, R.id.tvw_fare);

        TestApp.view(screen, R.id.rl_tip).performClick();
        typeInDialog(R.id.et_input, "10");
        TestApp.idleUntil(() -> !TestApp.text(screen, R.id.tvw_fare).isEmpty()
                && !fare.equals(TestApp.text(screen, R.id.tvw_fare)));
        TestApp.view(screen, R.id.rl_tip).performClick();
        // An empty tip must bring the displayed fare back to the exact text captured before any
        // tip was added.
        typeInDialog(R.id.et_input, "");
        TestApp.idleUntil(() -> fare.equals(TestApp.text(screen, R.id.tvw_fare)));
    }

    @Test
    public void cashOnDeliveryPaidIntoABankGoesWithTheBooking() {
        // The merchant's wallet, which the screen offers first, can pay for it.
        backend.payments().wallet(account).balance = 500;
        GoMessengerActivity screen = openMessenger();
        RecyclerView stops = TestApp.view(screen, R.id.rv_task_point);
        stops.getLayoutManager().findViewByPosition(1).findViewById(R.id.ll_address_content).performClick();
        receive(screen, pickAddress("Siam Paragon", "Niran Recipient", "0823456789"));

        // The add-ons of the service, from the server; cash on delivery opens its form.
        TestApp.view(screen, R.id.rl_add_on_service_layout).performClick();
        Intent addOnRequest = TestApp.awaitStarted();
        AddOnActivity addOns = TestApp.launch(AddOnActivity.class, addOnRequest);
        RecyclerView list = TestApp.view(addOns, R.id.rv_additional_service);
        // findRow sees only rows that are laid out, so the wait covers both the server list
        // arriving and the rows being attached.
        TestApp.idleUntil(() -> findRow(list, "Cash on delivery") >= 0);
        assertTrue(findRow(list, "Round trip") >= 0);
        list.getLayoutManager().findViewByPosition(findRow(list, "Cash on delivery"))
                .findViewById(R.id.rl_addtional_item).performClick();
        Intent detailRequest = TestApp.awaitStarted();
        AddOnDetailsActivity form = TestApp.launch(AddOnDetailsActivity.class, detailRequest);

        // Paid into a bank listed by the server; the sender's name and phone are filled in already.
        TestApp.view(form, R.id.btn_bank).performClick();
        TestApp.idleUntil(() -> TestApp.view(form, R.id.btn_bank).isSelected());
        assertEquals("0812345678", ((TextView) TestApp.view(form, R.id.et_phone_number)).getText().toString());
        TestApp.view(form, R.id.btn_bank_lists).performClick();
        TestApp.idleUntil(() -> dialogView(R.id.gv_bank) != null);
        GridView banks = dialogView(R.id.gv_bank);
        // Position 1 picks the second bank in the grid. Its name is what the booked task's bank
        // details must then hold.
        shadowOf(banks).performItemClick(1);
        ((EditText) TestApp.view(form, R.id.et_cod_amount)).setText("1500");
        ((EditText) TestApp.view(form, R.id.et_acc_number)).setText("1234567890");
        assertTrue(TestApp.view(form, R.id.btn_confirm).isEnabled());
        TestApp.view(form, R.id.btn_confirm).performClick();
        // Results are fed back innermost first: the form's result goes to the add-ons screen, then
        // the add-ons screen's result goes to the booking screen.
        shadowOf(addOns).receiveResult(detailRequest, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        TestApp.view(addOns, R.id.btn_confirm).performClick();
        shadowOf(screen).receiveResult(addOnRequest, shadowOf(addOns).getResultCode(), shadowOf(addOns).getResultIntent());
        idleUntilShown(screen, "1 additional services selected");
        assertTrue(TestApp.textsOn(screen).toString().contains("COD amount : "));

        TestApp.view(screen, R.id.cbCash).performClick();
        TestApp.idleUntil(() -> TestApp.view(screen, R.id.btn_booking_button).isEnabled());
        TestApp.view(screen, R.id.btn_booking_button).performClick();
        Tasks.Task task = waitForTask();
        // Add-on details are keyed by add-on id. The key 2 read below is the same id as the first
        // entry of addOnList.
        assertEquals(2, task.fare.addOnList.get(0).id);
        assertEquals(1500, task.fare.cod, 0);
        assertEquals(Payments.METHOD_WALLET, task.paymentMethod);
        assertEquals("Kasikorn Bank", task.fare.addOnDetails.get(2).getAsJsonObject("bank_info").get("bank_name").getAsString());

        // The booking's status screen lists its add-ons with what was filled in.
        BookingDetailStatusActivity status = TestApp.follow(BookingDetailStatusActivity.class);
        idleUntilShown(status, "1 additional services selected");
        TestApp.view(status, R.id.rl_addon_container).performClick();
        AddOnResultsActivity results = TestApp.follow(AddOnResultsActivity.class);
        TestApp.idleFor(10);
        List<String> shown = TestApp.textsOn(results);
        assertTrue(shown.toString(), shown.contains("Cash on delivery"));
        assertTrue(shown.toString(), shown.contains("Kasikorn Bank"));
        assertTrue(shown.toString(), shown.contains("1234567890"));
    }

    @Test
    public void statusScreenFollowsTheBookingToTheRating() {
        int taskId = book();
        BookingDetailStatusActivity status = openStatus(taskId);
        idleUntilShown(status, status.getString(R.string.text_assigning_biker_now));

        // While a rider is sought, the call button rings the support line.
        TestApp.view(status, R.id.iv_biker_call).performClick();
        // Before a rider is assigned, the call button dials the support number stored in setUp.
        // After assignment, the same button dials the rider's number.
        assertEquals("tel:" + PreferenceHelper.getSupportCallNum(), TestApp.awaitStarted().getData().toString());
        TestApp.idleFor(10);

        // No rider found: a retry that fails asks again, trying again searches anew.
        backend.tasks().setStage(taskId, Tasks.TIMED_OUT);
        TestApp.waitUntil(() -> dialogView(R.id.btn_dialog_primary) != null);
        assertEquals(status.getString(R.string.message_no_biker), ((TextView) dialogView(R.id.tv_dialog_msg)).getText().toString());
        // With noRiders set, the retry fails and the same dialog comes back. Clearing the flag
        // lets the second retry put the task back to FINDING.
        backend.tasks().noRiders = true;
        dialogView(R.id.btn_dialog_primary).performClick();
        TestApp.waitUntil(() -> dialogView(R.id.btn_dialog_primary) != null);
        backend.tasks().noRiders = false;
        dialogView(R.id.btn_dialog_primary).performClick();
        TestApp.idleUntil(() -> backend.tasks().get(taskId).stage == Tasks.FINDING);

        // A rider takes it: name, plate and fare shown, the rider called, an issue reported.
        backend.tasks().advance(taskId);
        TestApp.waitUntil(() -> TestApp.textsOn(status).contains("Somchai K."));
        assertTrue(TestApp.textsOn(status).contains("1KB 2345"));
        Tasks.Task task = backend.tasks().get(taskId);
        // The shown fare must match the task's payable amount, formatted the way the app formats
        // amounts.
        assertEquals(SupportUtils.getDisplayAmount(task.fare.pay(), status.getString(R.string.text_baht_symbol)),
                ((TextView) TestApp.view(status, R.id.tv_trip_fare)).getText().toString());
        TestApp.view(status, R.id.rl_payment_container).performClick();
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The dialog opened from the payment row is closed through the shared helper, so the call
        // button below is not blocked.
        DialogHelper.getInstance().closeDialog();
        TestApp.idleFor(10);
        TestApp.view(status, R.id.iv_biker_call).performClick();
        assertEquals("tel:0811111111", TestApp.awaitStarted().getData().toString());
        TestApp.idleFor(10);
        shadowOf(status).clickMenuItem(R.id.menu_report_issue);
        Intent report = TestApp.awaitStarted();
        assertEquals(ReportIssueActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(String.valueOf(taskId), report.getStringExtra("TASK_ID_EXTRA"));

        // Picked up, dropped off, completed: the rating opens and the status screen closes.
        backend.tasks().advance(taskId);
        backend.tasks().advance(taskId);
        backend.tasks().advance(taskId);
        TestApp.waitUntil(status::isFinishing);
        Intent rating = TestApp.awaitStarted();
        assertEquals(RateBikerActivity.class.getName(), rating.getComponent().getClassName());
        assertTrue(status.isFinishing());
    }

    @Test
    public void cancellingAnAssignedBookingAsksForAReason() {
        int taskId = book();
        // One advance assigns a rider, so cancelling happens on an assigned booking.
        backend.tasks().advance(taskId);
        BookingDetailStatusActivity status = openStatus(taskId);
        idleUntilShown(status, "Somchai K.");

        TestApp.view(status, R.id.btn_cancel_booking).performClick();
        TestApp.idleUntil(() -> dialogView(R.id.btn_dialog_primary) != null);
        // Confirming in the dialog cancels the task in the backend before the reason screen opens,
        // and the status screen finishes.
        dialogView(R.id.btn_dialog_primary).performClick();
        Intent reasons = TestApp.awaitStarted();
        assertEquals(CancelReasonActivity.class.getName(), reasons.getComponent().getClassName());
        assertEquals(Tasks.CUSTOMER_CANCELLED, backend.tasks().get(taskId).stage);
        assertTrue(status.isFinishing());
    }

    @Test
    public void aPromptPayIdOfTheWrongLengthIsRefused() {
        Activity messengerScreen = Robolectric.buildActivity(Activity.class).setup().get();
        // The add-ons screen is opened directly from a bare Activity, without any booking screen.
        AddOnActivity.startActivity(messengerScreen, 2, null, false, "Mali Sender", "0812345678", null);
        AddOnActivity addOns = TestApp.follow(AddOnActivity.class);
        RecyclerView list = TestApp.view(addOns, R.id.rv_additional_service);
        TestApp.idleUntil(() -> findRow(list, "Cash on delivery") >= 0);
        list.getLayoutManager().findViewByPosition(findRow(list, "Cash on delivery"))
                .findViewById(R.id.rl_addtional_item).performClick();
        AddOnDetailsActivity form = TestApp.follow(AddOnDetailsActivity.class);

        TestApp.view(form, R.id.btn_prompt_pay).performClick();
        ((EditText) TestApp.view(form, R.id.et_cod_amount)).setText("500");
        ((EditText) TestApp.view(form, R.id.et_prompt_pay_acc_name)).setText("Mali Sender");
        // Left without an id, the form cannot be confirmed; an id of the wrong length is refused.
        assertFalse(TestApp.view(form, R.id.btn_confirm).isEnabled());
        EditText promptPayId = TestApp.view(form, R.id.et_prompt_pay_id);
        // Five characters, so confirming must set the format error on the field and leave the form
        // open.
        promptPayId.setText("08123");
        TestApp.view(form, R.id.btn_confirm).performClick();
        assertEquals(form.getString(R.string.message_incorrect_prompt_pay_id_format), promptPayId.getError().toString());
        assertFalse(form.isFinishing());
    }

    // ---- helpers

    /** A booking of one parcel from the device's place to Siam Paragon, made through the app's client. */
    private int book() {
        // The booking is made through the app's API client instead of the booking screen, so the
        // status tests start straight from an existing task.
        AddressModel pickUp = new AddressModel("place-democracy", "Democracy Monument", "Ratchadamnoen Klang Rd",
                13.7567, 100.5018, 3);
        pickUp.setSenderRecipientName("Mali Sender");
        pickUp.setSenderRecipientPhone("0812345678");
        AddressModel dropOff = new AddressModel("place-siam-paragon", "Siam Paragon", "991 Rama I Rd",
                13.7462, 100.5347, 3);
        dropOff.setSenderRecipientName("Niran Recipient");
        dropOff.setSenderRecipientPhone("0823456789");
        ArrayList<AddressModel> points = new ArrayList<>(Arrays.asList(pickUp, dropOff));
        BookResponseModel booked = call(cb -> new JalvaNexApi().createBooking(new NewBookingRequestModel(2, points,
                "Ring twice", 0, 0, null, new ArrayList<>(), 0, 1, "CASH", null), cb));
        return booked.getTaskId();
    }

    /** The status screen as the messenger screen opens it after booking. */
    private BookingDetailStatusActivity openStatus(int taskId) {
        // A bare Activity acts as the caller, as launchActivityForResult needs one.
        Activity messengerScreen = Robolectric.buildActivity(Activity.class).setup().get();
        BookingDetailStatusActivity.launchActivityForResult(messengerScreen, String.valueOf(taskId), false);
        return TestApp.follow(BookingDetailStatusActivity.class);
    }

    private Tasks.Task waitForTask() {
        // Booking completes asynchronously. The helper returns the first task once one exists,
        // which relies on this test's booking being the only task in the backend.
        TestApp.idleUntil(() -> !backend.tasks().all().isEmpty());
        return backend.tasks().all().get(0);
    }

    /** Starts the messenger screen as the home screen's service menu does, once the pick-up is filled. */
    private GoMessengerActivity openMessenger() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        GoMessengerActivity.startActivity(home, messenger, null, null);
        GoMessengerActivity screen = TestApp.follow(GoMessengerActivity.class);
        // The sender row appears once the pick-up has been filled with the signed-in account's
        // name and phone, so tests start only after that.
        idleUntilShown(screen, "Mali Sender | 0812345678");
        return screen;
    }

    /**
     * In the address screen the messenger screen opened: searches, taps the first place found,
     * fills the contact dialog and returns the screen's result.
     */
    private Intent[] pickAddress(String query, String name, String phone) {
        // Takes the intent the booking screen just started and checks that it targets the address
        // picker before launching it.
        Intent request = TestApp.awaitStarted();
        assertEquals(AddressSelectionMessengerActivity.class.getName(), request.getComponent().getClassName());
        AddressSelectionMessengerActivity picker = TestApp.launch(AddressSelectionMessengerActivity.class, request);
        // Text typed while the map still names the pin is replaced by the pin's address.
        String searching = picker.getString(R.string.text_searching_add);
        TestApp.idleUntil(() -> !searching.equals(picker.getToolbarText()));
        picker.etSearch.setText(query);
        // Waits before reading results, then idles in 100 ms steps until a row containing the
        // query appears.
        TestApp.idleFor(600);
        RecyclerView results = picker.findViewById(R.id.rv_search);
        TestApp.idleUntil(() -> {
            TestApp.idleFor(100);
            return findRow(results, query) >= 0;
        });
        tapRow(results, findRow(results, query));
        TestApp.idleUntil(() -> dialogView(R.id.et_Name) != null);
        EditText nameField = dialogView(R.id.et_Name);
        nameField.setText(name);
        ((EditText) dialogView(R.id.et_phone_number)).setText(phone);
        dialogView(R.id.btn_done).performClick();
        TestApp.idleUntil(picker::isFinishing);
        // Returns the request and the picker's result as a pair, in the order receive reads them.
        return new Intent[]{request, shadowOf(picker).getResultIntent()};
    }

    private static void receive(Activity screen, Intent[] requestAndResult) {
        // Always reports RESULT_OK, whatever result code the picker set.
        shadowOf(screen).receiveResult(requestAndResult[0], Activity.RESULT_OK, requestAndResult[1]);
        // A short idle lets the screen apply the result before the caller's next step.
        TestApp.idleFor(10);
    }

    /**
     * Checks only attached children, so a row that is not laid out gives -1. On a match it returns
     * the adapter position, not the child index.
     */
    private static int findRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) {
                return list.getChildAdapterPosition(list.getChildAt(i));
            }
        }
        return -1;
    }

    private static boolean hasText(View view, String text) {
        // A substring match, searched depth first, so a row also matches when it contains the text
        // inside a longer label.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static View findRowWithText(Activity activity, String text) {
        View found = findClickable(activity.getWindow().getDecorView(), text);
        assertNotNull("no row with " + text, found);
        return found;
    }

    private static View findClickable(View view, String text) {
        // A view is tested before its children, so the outermost clickable view containing the
        // text wins. A text view without click listeners is never returned itself.
        if (view.hasOnClickListeners() && hasText(view, text)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findClickable(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger tap on a list row, as RecyclerView item listeners see it. */
    private static void tapRow(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        // Fails with the position if the row is not laid out, before any tap is attempted.
        assertNotNull("no row " + position, row);
        TestApp.tap(list, row);
        TestApp.idleFor(10);
    }

    private static void typeInDialog(int field, String text) {
        TestApp.idleUntil(() -> dialogView(field) != null);
        ((EditText) dialogView(field)).setText(text);
        dialogView(R.id.btn_ok).performClick();
        // Waits until the shared dialog reports closed, so the next dialogView call cannot pick up
        // this dialog's fields.
        TestApp.idleUntil(() -> !DialogHelper.getInstance().dialogOpened);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T dialogView(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null both when no dialog exists and when the latest one is hidden. The unchecked
        // cast means a wrong view type fails with ClassCastException at the caller.
        return dialog == null || !dialog.isShowing() ? null : (T) dialog.findViewById(id);
    }

    private static void idleUntilShown(Activity activity, String text) {
        // A list contains check, so the text must equal the whole text of some view on screen, not
        // just part of it.
        TestApp.idleUntil(() -> TestApp.textsOn(activity).contains(text));
    }

}
