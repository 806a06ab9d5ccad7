/*
 * Robolectric tests that drive the app's real payment screens against the in-process backend from
 * TestApp, and check both what the screens show and what the backend recorded. Each test signs in
 * one account and seeds the backend with cards, a wallet balance or merchant flags. It then
 * reaches the payment list through the launch screen and the home drawer (openPayments) and clicks
 * onward, taking each started screen with TestApp.follow. Results between screens are handed back
 * by hand through the caller's shadow (returnResult), because each screen is launched separately.
 * TestTokens decides whether the card form can get a token, and tearDown puts it back to refusing.
 */
package com.jalvanex.consumer.jobs;

import static com.jalvanex.consumer.TestApp.dialogMessage;
import static com.jalvanex.consumer.TestApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.TestApp;
import com.jalvanex.consumer.mvp.presenters.UploadAttachmentPresenter;
import com.jalvanex.consumer.ui.activities.MainActivity;
import com.jalvanex.consumer.ui.activities.PaymentCardDetailsActivity;
import com.jalvanex.consumer.ui.activities.PaymentCardEntryActivity;
import com.jalvanex.consumer.ui.activities.PaymentLandingActivity;
import com.jalvanex.consumer.ui.activities.PaymentOptionActivity;
import com.jalvanex.consumer.ui.activities.SplashActivity;
import com.jalvanex.consumer.ui.activities.TopUpBalanceActivity;
import com.jalvanex.consumer.ui.activities.TransactionHistoryActivity;
import com.jalvanex.consumer.ui.activities.UploadAttachmentActivity;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.jalvanex.consumer.utils.SupportUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import javax.imageio.ImageIO;

import backend.Accounts;
import backend.Backend;
import backend.Payments;
import co.omise.android.TestTokens;

/**
 * J30 to J34: the payment methods from the drawer, adding a card, a card's and the wallet's
 * details, topping the wallet up with a transfer slip and the wallet's transactions.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {

    /**
     * The same backend the app talks to during the test, so tests can seed its records and later
     * read what the screens changed.
     */
    private Backend backend;
    private Accounts.Account account;

    @Before
    public void setUp() {
        backend = TestApp.backend();
        TestApp.deviceAt(13.7563, 100.5018);
        account = TestApp.signIn(backend, "Ann Lee", "ann@example.com", "0812345678");
    }

    @After
    public void tearDown() {
        // Resetting to refusal after every test means a test that needs a token must call
        // TestTokens.issue itself; cardIsRefusedWhileThePaymentServiceIssuesNoToken relies on
        // this.
        TestApp.settle();
        TestTokens.refuse();
    }

    // ---- J30

    @Test
    public void paymentMethodsListTheServersWalletAndCards() {
        // Wallets carry the merchant's name.
        account.merchant = true;
        // The wallet row is expected to read the wallet label, " - ", then this name.
        account.merchantName = "Central Kitchen";
        backend.payments().addCard(account, "4242", 12, 2031);
        backend.payments().wallet(account).balance = 1250;

        PaymentLandingActivity payments = openPayments();

        // Two rows: the wallet first, then the one card.
        RecyclerView list = listed(payments, 2);
        List<String> texts = TestApp.textsOn(payments);
        assertTrue(texts.contains(payments.getString(R.string.text_wallet) + " - Central Kitchen"));
        // A balance of 1250 is expected with a thousands separator, after the configured currency:
        // "<currency> 1,250".
        assertTrue(texts.contains(backend.config().currency + " 1,250"));
        assertTrue(texts.contains("4242"));
        assertEquals(View.VISIBLE, TestApp.view(payments, R.id.btn_add_payment).getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    /**
     * The hook runs after the home screen has loaded the user but before the drawer opens
     * payments, so only the payment screen's own load sees goPayEnabled turned off.
     */
    @Test
    public void noPaymentMethodShowsTheEmptyStateWithAdd() {
        // The server stops offering wallets after the app has started, and there is no card.
        PaymentLandingActivity payments = openPayments(() -> backend.config().goPayEnabled = false);

        View container = TestApp.view(payments, R.id.fragment_container);
        // The empty state is shown once the load finishes, so the test waits for it rather than
        // checking at once.
        TestApp.idleUntil(() -> container.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, TestApp.view(payments, R.id.rv_payments).getVisibility());
        // The add button clicked is the one inside the empty state's container, not the list's.
        container.findViewById(R.id.btn_add_payment).performClick();
        TestApp.follow(PaymentOptionActivity.class);
    }

    // ---- J31

    @Test
    public void addedCardIsPostedToTheServerAndListed() {
        // Without this the card form gets no token (see the refusal test below).
        TestTokens.issue();
        PaymentLandingActivity payments = openPayments();
        // Waits for the wallet-only list, so the add button is pressed on a loaded screen.
        listed(payments, 1);
        PaymentOptionActivity option = optionFrom(payments);
        PaymentCardEntryActivity entry = cardEntryFrom(option);

        // An expiry of "1230", typed digit by digit, becomes month 12 and year 2030, as the
        // asserts below expect.
        typeCard(entry, "4242 4242 4242 4242", "ANN LEE", "1230", "123");
        TestApp.view(entry, R.id.btn_save).performClick();

        TestApp.idleUntil(entry::isFinishing);
        List<Payments.Card> cards = backend.payments().cards(account);
        assertEquals(1, cards.size());
        Payments.Card card = cards.get(0);
        assertEquals("4242", card.lastDigits);
        assertEquals("ANN LEE", card.ownerName);
        assertEquals(12, card.expirationMonth);
        assertEquals(2030, card.expirationYear);
        assertTrue(card.token.startsWith("tokn_"));

        // The card's id goes back through the option screen to the list, which reloads.
        returnResult(option, 1013, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
        // The option screen finishes as soon as it passes the card's result on.
        assertTrue(option.isFinishing());
        assertEquals(card.id, shadowOf(option).getResultIntent().getIntExtra("PAYMENT_CARD_ID", -1));
        // Request code 1013 is used for both hops; on receiving it the list reloads, so the new
        // card appears at position 1 after the wallet.
        returnResult(payments, 1013, shadowOf(option).getResultCode(), shadowOf(option).getResultIntent());
        assertTrue(TestApp.textsOn(openItem(payments, 1)).contains("ANN LEE"));
        // No further screen was started by any of these results.
        assertNull(shadowOf(TestApp.application()).getNextStartedActivity());
    }

    @Test
    public void cardIsRefusedWhileThePaymentServiceIssuesNoToken() {
        // No TestTokens.issue here, so the payment service gives no token and the save must fail.
        PaymentLandingActivity payments = openPayments();
        listed(payments, 1);
        PaymentCardEntryActivity entry = cardEntryFrom(optionFrom(payments));

        typeCard(entry, "4242 4242 4242 4242", "ANN LEE", "1230", "123");
        TestApp.view(entry, R.id.btn_save).performClick();

        // The failure is shown as a dialog message, so the test waits until that message is the
        // invalid-card text.
        TestApp.idleUntil(() -> entry.getString(R.string.message_invalid_card).equals(dialogMessage()));
        assertFalse(entry.isFinishing());
        assertTrue(backend.payments().cards(account).isEmpty());
    }

    @Test
    public void tooShortCardNumberIsRefused() {
        TestTokens.issue();
        PaymentCardEntryActivity entry = cardEntryFrom(optionFrom(openPayments()));

        // Only 12 digits: the number field should get a format error and nothing is saved.
        typeCard(entry, "4242 4242 4242", "ANN LEE", "1230", "123");
        TestApp.view(entry, R.id.btn_save).performClick();
        // Gives any background work time to act before the asserts check that nothing was saved.
        TestApp.idleFor(500);

        assertEquals(entry.getString(R.string.text_invalid_card_format),
                String.valueOf(((EditText) TestApp.view(entry, R.id.et_card_number)).getError()));
        assertFalse(entry.isFinishing());
        assertTrue(backend.payments().cards(account).isEmpty());
    }

    @Test
    public void expiryThatIsNoMonthAndYearIsRefused() {
        TestTokens.issue();
        PaymentCardEntryActivity entry = cardEntryFrom(optionFrom(openPayments()));

        // Two bad expiries are tried in turn: five digits with no slash, then month 00, which
        // becomes "00/30" when typed.
        EditText expiry = TestApp.view(entry, R.id.et_card_expiration_date);
        typeCard(entry, "4242 4242 4242 4242", "ANN LEE", "", "123");
        // setText bypasses digit-by-digit typing, so the form gets no slash added.
        expiry.setText("12345");
        TestApp.view(entry, R.id.btn_save).performClick();
        expiry.setText("");
        typeCard(entry, "4242 4242 4242 4242", "ANN LEE", "0030", "123");
        TestApp.view(entry, R.id.btn_save).performClick();
        TestApp.idleFor(500);

        assertFalse(entry.isFinishing());
        assertTrue(backend.payments().cards(account).isEmpty());
    }

    // ---- J32

    @Test
    public void cardDetailsShowTheCardAndDeleteItOnTheServer() {
        // Month 3 and year 2031 should be shown as "03/31".
        Payments.Card card = backend.payments().addCard(account, "4242", 3, 2031);
        PaymentLandingActivity payments = openPayments();
        PaymentCardDetailsActivity details = openItem(payments, 1);

        List<String> texts = TestApp.textsOn(details);
        assertTrue(texts.contains("4242"));
        // No owner name was given for this card; the screen is expected to show the account's
        // name.
        assertTrue(texts.contains("Ann Lee"));
        assertTrue(texts.contains("03/31"));
        // The wallet-only options (top up, history) must be hidden for a card.
        assertEquals(View.GONE, TestApp.view(details, R.id.ll_wallet_options).getVisibility());

        Toolbar toolbar = details.findViewById(R.id.toolbar);
        // The toolbar menu is filled in later than the screen's start, so the test waits for the
        // delete item before tapping its action view.
        TestApp.idleUntil(() -> toolbar.getMenu().findItem(R.id.del_badge) != null);
        toolbar.getMenu().findItem(R.id.del_badge).getActionView().performClick();
        // Confirms the deletion in the dialog the delete item opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_primary).performClick();

        TestApp.idleUntil(details::isFinishing);
        // The backend keeps the card but marks it deleted.
        assertTrue(backend.payments().card(card.id).deleted);
        returnResult(payments, 1013, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        // After the result, the list reloads to the wallet alone.
        listed(payments, 1);
        assertFalse(TestApp.textsOn(payments).contains("4242"));
    }

    // ---- J33

    /** Run in the graphics mode the start uses, where the slip's decoding is the real one. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void slipTopUpRaisesTheWalletBalance() throws IOException {
        // The backend's own wallet record, so the balance read at the end reflects what the upload
        // changed.
        Payments.Wallet wallet = backend.payments().wallet(account);
        wallet.balance = 200;
        PaymentCardDetailsActivity details = openItem(openPayments(), 0);
        // 200 is formatted with the baht symbol by the same helper the screen uses.
        assertTrue(TestApp.textsOn(details).contains(
                SupportUtils.getDisplayAmount(200.0, details.getString(R.string.text_baht_symbol))));
        TestApp.view(details, R.id.rl_topup_balance).performClick();
        TopUpBalanceActivity topUp = TestApp.follow(TopUpBalanceActivity.class);

        UploadAttachmentActivity upload = pickSlip(topUp);
        ((EditText) TestApp.view(upload, R.id.et_top_up)).setText("500");
        TestApp.view(upload, R.id.btn_upload_btn).performClick();
        // The primary button of the confirm dialog sends the upload.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_primary).performClick();

        TestApp.idleUntil(upload::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        // 200 already in the wallet plus the 500 typed gives 700.
        assertEquals(700, wallet.balance, 0.001);
        // The slip was put, compressed, to the URL the server signed.
        Payments.Upload slip = backend.payments().upload(wallet.transactions.get(0).receiptPath);
        // The upload is found by the receipt path on the wallet's first transaction.
        assertEquals("topup_slip", slip.fileType);
        assertEquals("image/jpeg", slip.contentType);
        assertTrue(slip.content.length > 0);
        // The top-up screen gets the upload's result under its own request code and then shows the
        // success text.
        returnResult(topUp, TopUpBalanceActivity.UPLOAD_TOP_UP_SLIP, Activity.RESULT_OK,
                shadowOf(upload).getResultIntent());
        // Matched against the joined texts, so the success text may be part of a longer string.
        assertTrue(TestApp.textsOn(topUp).toString().contains(topUp.getString(R.string.text_upload_successful)));
    }

    @Test
    public void emptyTopUpAmountIsRefused() throws IOException {
        Payments.Wallet wallet = backend.payments().wallet(account);
        TestApp.view(openItem(openPayments(), 0), R.id.rl_topup_balance).performClick();
        UploadAttachmentActivity upload = pickSlip(TestApp.follow(TopUpBalanceActivity.class));

        TestApp.view(upload, R.id.btn_upload_btn).performClick();

        // The blank-amount error is set on the TextInputLayout, not on the EditText inside it.
        assertEquals(upload.getString(R.string.message_blank_topup_amount),
                String.valueOf(((TextInputLayout) TestApp.view(upload, R.id.til_top_up_layout)).getError()));
        assertFalse(upload.isFinishing());
        // The new wallet's balance stays at zero.
        assertEquals(0, wallet.balance, 0.001);
    }

    // ---- J34

    @Test
    public void transactionHistoryListsTheWalletsTransactions() {
        // Position 0 is the wallet, whose details offer the history.
        PaymentCardDetailsActivity details = openItem(openPayments(), 0);
        TestApp.view(details, R.id.rl_transaction_history).performClick();
        TransactionHistoryActivity history = TestApp.follow(TransactionHistoryActivity.class);
        // With no transactions yet, the history first shows its empty state.
        TestApp.idleUntil(() -> history.findViewById(R.id.tv_empty_transaction_history).getVisibility() == View.VISIBLE);
        history.finish();

        // A top-up made on the backend adds one transaction, which the reopened history fetches.
        backend.payments().topUp(account, 300);
        TestApp.view(details, R.id.rl_transaction_history).performClick();
        TransactionHistoryActivity again = TestApp.follow(TransactionHistoryActivity.class);
        RecyclerView list = TestApp.view(again, R.id.rv_transaction_history);
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // Robolectric does not lay the list out by itself; measuring and laying it out makes it
        // bind its rows, so textsOn can see them.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<String> texts = TestApp.textsOn(again);
        assertTrue(texts.contains("Top up"));
        assertTrue(texts.contains(SupportUtils.getDisplayAmount(300.0, again.getString(R.string.text_baht_symbol))));
    }

    // ---- helpers

    /** The payment methods as the home screen's drawer opens them, after the launch screen. */
    private PaymentLandingActivity openPayments() {
        // No change to the backend before the drawer opens payments.
        return openPayments(() -> { });
    }

    /**
     * Opens the payment list the way a user does: launch screen, home screen, drawer item.
     * beforeOpening runs between loading the user and opening payments.
     */
    private PaymentLandingActivity openPayments(Runnable beforeOpening) {
        TestApp.launch(SplashActivity.class);
        // Lets the launch screen run its start-up work and start its next screen.
        TestApp.idleFor(1000);
        Intent next;
        // The launch screen may start other screens first; every started intent up to the home
        // screen's is skipped.
        do {
            next = TestApp.awaitStarted();
        } while (!MainActivity.class.getName().equals(next.getComponent().getClassName()));
        MainActivity main = TestApp.launch(MainActivity.class, next);
        // The drawer depends on the signed-in user, so the test waits until the user info is
        // stored.
        TestApp.idleUntil(() -> PreferenceHelper.getUserInfo() != null);
        NavigationView drawer = TestApp.view(main, R.id.nav_view);
        // The payment item must be offered before it is tapped.
        assertTrue(drawer.getMenu().findItem(R.id.nav_payment).isVisible());
        beforeOpening.run();
        drawer.getMenu().performIdentifierAction(R.id.nav_payment, 0);
        // Intents started by the drawer action are skipped up to the payment list's.
        do {
            next = TestApp.awaitStarted();
        } while (!PaymentLandingActivity.class.getName().equals(next.getComponent().getClassName()));
        return TestApp.launch(PaymentLandingActivity.class, next);
    }

    /** The list of payment methods, once it shows the given number of rows. */
    private static RecyclerView listed(PaymentLandingActivity payments, int rows) {
        RecyclerView list = TestApp.view(payments, R.id.rv_payments);
        // The adapter can be null until the list's data arrives, hence the null check before
        // counting rows.
        TestApp.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** The details of the list's last row, at the given position (the wallet comes first). */
    private static PaymentCardDetailsActivity openItem(PaymentLandingActivity payments, int position) {
        // Waits for position + 1 rows, so the tapped row is the last; position 1 waits for the
        // wallet and one card.
        RecyclerView list = listed(payments, position + 1);
        // The view holder exists only because listed has already laid the list out.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        tap(list, row);
        return TestApp.follow(PaymentCardDetailsActivity.class);
    }

    /** The kinds of payment method, from the list's add button. */
    private static PaymentOptionActivity optionFrom(PaymentLandingActivity payments) {
        TestApp.view(payments, R.id.btn_add_payment).performClick();
        return TestApp.follow(PaymentOptionActivity.class);
    }

    /** The card form, from the credit/debit option. */
    private static PaymentCardEntryActivity cardEntryFrom(PaymentOptionActivity option) {
        TestApp.view(option, R.id.rl_credit_debit).performClick();
        return TestApp.follow(PaymentCardEntryActivity.class);
    }

    private static void typeCard(PaymentCardEntryActivity entry, String number, String name, String expiry,
                                 String cvv) {
        ((EditText) TestApp.view(entry, R.id.et_card_number)).setText(number);
        ((EditText) TestApp.view(entry, R.id.et_card_name)).setText(name);
        EditText expiryField = TestApp.view(entry, R.id.et_card_expiration_date);
        // Typed one digit at a time, so the form puts in the slash.
        for (char c : expiry.toCharArray()) {
            expiryField.append(String.valueOf(c));
        }
        ((EditText) TestApp.view(entry, R.id.et_card_cvv)).setText(cvv);
    }

    /**
     * The upload screen for a slip chosen from the gallery: the picker's answer is a small image
     * in the app's cache.
     */
    private static UploadAttachmentActivity pickSlip(TopUpBalanceActivity topUp) throws IOException {
        TestApp.view(topUp, R.id.btn_upload_photo).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the choice dialog is expected to open the gallery, checked by the ACTION_PICK
        // assert below.
        choice.getListView().performItemClick(null, 1, 1);
        Intent pick = TestApp.awaitStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // The slip is written to the app's own cache directory, so the app can open it by its file
        // URI.
        File slip = new File(topUp.getCacheDir(), "slip.jpg");
        // A 64 by 48 white JPEG with "500" drawn on it gives a real image for the upload to
        // compress.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, 64, 48);
        graphics.setColor(Color.BLUE);
        graphics.drawString("500", 10, 30);
        graphics.dispose();
        ImageIO.write(image, "jpg", slip);
        // The pick's result is sent under request code 100 with the file's URI as its data.
        returnResult(topUp, 100, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(slip)));

        UploadAttachmentActivity upload = TestApp.follow(UploadAttachmentActivity.class);
        // The upload must not be pressed before the slip is loaded (see slipLoaded).
        TestApp.idleUntil(() -> slipLoaded(upload));
        return upload;
    }

    /**
     * Whether the slip is ready to upload: shown in the preview, and its download, which the
     * upload compresses, done.
     */
    private static boolean slipLoaded(UploadAttachmentActivity upload) {
        try {
            // Reads the private presenter and its selected file by reflection, since the screen
            // offers neither.
            Field presenterField = UploadAttachmentActivity.class.getDeclaredField("presenter");
            presenterField.setAccessible(true);
            Field fileField = UploadAttachmentPresenter.class.getDeclaredField("mSelectedFile");
            fileField.setAccessible(true);
            // Ready only when the loading view is no longer visible and the presenter holds a
            // file.
            return upload.findViewById(R.id.rl_loading_progress).getVisibility() != View.VISIBLE
                    && fileField.get(presenterField.get(upload)) != null;
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test instead of waiting forever.
            throw new AssertionError(e);
        }
    }

    private static void returnResult(Activity caller, int requestCode, int resultCode, Intent data) {
        shadowOf(caller).callOnActivityResult(requestCode, resultCode, data);
        // Gives the caller a short idle to act on the result before the next step.
        TestApp.idleFor(100);
    }

}
