/*
 * Drives the sign-in and sign-up screens end to end under Robolectric against the backend from
 * TestApp. Each test seeds accounts, opens the landing screen, walks through the email, phone or
 * code screens with the private step helpers, and then checks both what the screens show and the
 * codes, accounts and sessions the backend records. Asynchronous work is waited on with idleUntil,
 * and the next activity is taken with follow or awaitStarted, so the steps inside a test follow
 * the order of the screens. Facebook's Graph request is answered by ShadowGraphRequest, whose
 * static profile setUp clears before every test.
 */
package com.jalvanex.consumer.jobs;

import static com.jalvanex.consumer.TestApp.dialogMessage;
import static com.jalvanex.consumer.TestApp.text;
import static com.jalvanex.consumer.TestApp.type;
import static com.jalvanex.consumer.TestApp.awaitStarted;
import static com.jalvanex.consumer.TestApp.follow;
import static com.jalvanex.consumer.TestApp.idleFor;
import static com.jalvanex.consumer.TestApp.idleUntil;
import static com.jalvanex.consumer.TestApp.launch;
import static com.jalvanex.consumer.TestApp.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphResponse;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.TestApp;
import com.jalvanex.consumer.mvp.models.LoginRequestModel;
import com.jalvanex.consumer.ui.activities.CountryCodePickerActivity;
import com.jalvanex.consumer.ui.activities.LoginDetailsActivity;
import com.jalvanex.consumer.ui.activities.LoginLandingActivity;
import com.jalvanex.consumer.ui.activities.MainActivity;
import com.jalvanex.consumer.ui.activities.SignUpDetailsActivity;
import com.jalvanex.consumer.ui.activities.VerifySmsActivity;
import com.jalvanex.consumer.ui.fragments.RegisterCompleteFragment;
import com.jalvanex.consumer.ui.widgets.CountryPickerView;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Date;
import java.util.regex.Pattern;

import backend.Accounts;
import backend.Backend;

/**
 * J2-J8 and J51: the landing screen, email, phone and Facebook sign-in, sign-up, the SMS code
 * (typed or read from the SMS), forgotten passwords and the country picker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SignInJobsTest.ShadowGraphRequest.class)
public class SignInJobsTest {

    /**
     * The app is expected to turn the local form typed in the phone tests, 0812345678, into PHONE
     * by dropping the leading 0 and adding the country code, which is +66 when none is picked.
     */
    private static final String EMAIL = "mali@example.com";
    private static final String PHONE = "+66812345678";

    private Backend backend;

    @Before
    public void setUp() {
        // Kept in a field so each test can seed accounts and read back codes and sessions from the
        // same backend the app calls.
        backend = TestApp.backend();
        // The profile is static, so a profile set by j2 would otherwise answer "me" requests in
        // the tests that run after it.
        ShadowGraphRequest.profile = null;
    }

    @After
    public void tearDown() {
        TestApp.settle();
    }

    @Test
    public void j2FacebookSignInOfAnUnknownAccountOpensSignUpPrefilled() throws Exception {
        // With OTP login off, the landing screen hides the phone button, as the next two
        // assertions check.
        PreferenceHelper.setToggleLoginByOtp(false);
        LoginLandingActivity landing = launch(LoginLandingActivity.class);
        assertEquals(View.GONE, view(landing, R.id.rl_phone_sign_in).getVisibility());
        assertEquals(View.VISIBLE, view(landing, R.id.rl_email_sign_in).getVisibility());
        // Set before the click, so the Graph "me" request that the app makes once it has a token
        // is answered with this profile.
        ShadowGraphRequest.profile = new JSONObject().put("id", "fb-77").put("name", "Mali Facebook")
                .put("email", "mali.fb@example.com");

        view(landing, R.id.rl_facebook_sign_in).performClick();
        // The SDK starts its own FacebookActivity; the test does not run it and hands its result
        // back by hand.
        Intent facebook = awaitStarted();
        assertEquals("com.facebook.FacebookActivity", facebook.getComponent().getClassName());
        // Only after this result arrives does the app fetch the profile, and no account exists for
        // fb-77, so it moves on to sign-up.
        shadowOf(landing).receiveResult(facebook, Activity.RESULT_OK, facebookTokenResult(facebook, "fb-77"));

        SignUpDetailsActivity signUp = follow(SignUpDetailsActivity.class);
        assertEquals("Mali Facebook", text(signUp, R.id.et_user_name));
        assertEquals("mali.fb@example.com", text(signUp, R.id.et_email));
        assertEquals(View.GONE, view(signUp, R.id.et_password).getVisibility());
    }

    @Test
    public void j3EmailWithAnAccountAsksThePasswordAndLogsIn() {
        // create takes the name, email, phone and password; this account has no phone.
        Accounts.Account account = backend.accounts().create("Mali", EMAIL, null, "secret1");
        LoginDetailsActivity password = passwordStep(EMAIL);

        type(password, R.id.et_password, "secret1");
        view(password, R.id.btn_confirm).performClick();

        // A RegisterCompleteFragment in the details container marks a finished login.
        idleUntil(() -> password.getSupportFragmentManager()
                .findFragmentById(R.id.layout_login_details_container) instanceof RegisterCompleteFragment);
        // The hash key the app stored must be one of the sessions the backend opened for this
        // account.
        assertTrue(account.sessions.contains(PreferenceHelper.getHashKey()));
        // MainActivity follows the completion screen after a pause; idling 2000 ms lets it be
        // started before the check.
        idleFor(2000);
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void j3WrongPasswordIsShownOnThePasswordField() {
        backend.accounts().create("Mali", EMAIL, null, "secret1");
        LoginDetailsActivity password = passwordStep(EMAIL);

        type(password, R.id.et_password, "secret2");
        view(password, R.id.btn_confirm).performClick();

        EditText field = view(password, R.id.et_password);
        // This error comes from the server's answer, so it is awaited, unlike the format errors
        // that are set on the click itself.
        idleUntil(() -> field.getError() != null);
        assertEquals(password.getString(R.string.message_1000500), field.getError().toString());
        // An empty hash key means no session was stored.
        assertTrue(PreferenceHelper.getHashKey().isEmpty());
    }

    @Test
    public void j4ForgotPasswordSendsTheRecoveryMail() {
        backend.accounts().create("Mali", EMAIL, null, "secret1");
        LoginDetailsActivity password = passwordStep(EMAIL);

        view(password, R.id.btn_forget_password).performClick();

        // The dialog only appears once the recovery request has returned, and by then the backend
        // has recorded exactly one mail, to EMAIL.
        idleUntil(() -> dialogMessage() != null);
        assertEquals(Arrays.asList(EMAIL), backend.accounts().recoveryMails());
        assertEquals(password.getString(R.string.message_recover_password_email_sent), dialogMessage());
    }

    @Test
    public void j5j7PhoneWithAnAccountLogsInWithTheSmsCode() {
        Accounts.Account account = backend.accounts().create("Mali", null, PHONE, null);
        // Typed in local form; the backend only has a code for it under PHONE.
        VerifySmsActivity verify = smsStep("0812345678");

        // lastCode stays null until the app has asked for a code, so this also waits for that
        // request.
        idleUntil(() -> backend.accounts().lastCode(PHONE) != null);
        // No confirm button is pressed: entering the code is enough for the screen to submit it.
        type(verify, R.id.et_verification_code, backend.accounts().lastCode(PHONE));

        idleUntil(() -> verify.getSupportFragmentManager()
                .findFragmentById(R.id.layout_verify_sms_container) instanceof RegisterCompleteFragment);
        assertTrue(account.sessions.contains(PreferenceHelper.getHashKey()));
        assertEquals(PHONE, PreferenceHelper.getUserPhone());
    }

    @Test
    public void j7WrongCodeIsRefused() {
        backend.accounts().create("Mali", null, PHONE, null);
        VerifySmsActivity verify = smsStep("0812345678");
        idleUntil(() -> backend.accounts().lastCode(PHONE) != null);
        // Picks a four-digit code that differs from the one sent: 1111, or 2222 when 1111 is the
        // real code.
        String wrong = backend.accounts().lastCode(PHONE).equals("1111") ? "2222" : "1111";

        type(verify, R.id.et_verification_code, wrong);

        EditText field = view(verify, R.id.et_verification_code);
        idleUntil(() -> field.getError() != null);
        assertEquals(verify.getString(R.string.message_1001540), field.getError().toString());
        assertTrue(PreferenceHelper.getHashKey().isEmpty());
    }

    @Test
    public void j7ResendAsksForAnotherCode() {
        backend.accounts().create("Mali", null, PHONE, null);
        VerifySmsActivity verify = smsStep("0812345678");
        idleUntil(() -> backend.accounts().lastCode(PHONE) != null);

        // Pressed right after the first code was sent.
        view(verify, R.id.btn_resend).performClick();

        // The server sent a code moments ago and asks to wait the seconds it gives.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // message_1001300 has one %s for the seconds; the text before and after it is matched
        // literally, so "wait %s s" would match "wait 42 s".
        String[] message = verify.getString(R.string.message_1001300).split("%s");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast()
                .matches(Pattern.quote(message[0]) + "\\d+" + Pattern.quote(message[1])));
    }

    @Test
    public void j6NewEmailSignsUpDirectlyWithoutOtp() {
        // OTP login off, so a new email goes to sign-up, and that screen hides the phone field.
        PreferenceHelper.setToggleLoginByOtp(false);
        LoginDetailsActivity email = emailStep("new@example.com");
        // For an address with no account, confirming opens SignUpDetailsActivity rather than the
        // password screen.
        view(email, R.id.btn_confirm).performClick();
        SignUpDetailsActivity signUp = follow(SignUpDetailsActivity.class);
        assertEquals(View.GONE, view(signUp, R.id.layout_edittext_phone).getVisibility());

        type(signUp, R.id.et_user_name, "Niran");
        type(signUp, R.id.et_password, "secret9");
        // A wrong referral code is refused; with the field cleared, the sign-up goes through.
        type(signUp, R.id.et_referrer_code, "NOPE999");
        view(signUp, R.id.btn_signup).performClick();
        // The refusal shows as a toast, and the refused attempt must leave no account behind.
        idleUntil(() -> signUp.getString(R.string.message_1001560).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(backend.accounts().byEmail("new@example.com"));
        type(signUp, R.id.et_referrer_code, "");
        view(signUp, R.id.btn_signup).performClick();

        idleUntil(() -> signUp.getSupportFragmentManager()
                .findFragmentById(R.id.layout_signup_details_container) instanceof RegisterCompleteFragment);
        Accounts.Account account = backend.accounts().byEmail("new@example.com");
        assertEquals("Niran", account.name);
        assertEquals("secret9", account.password);
        assertTrue(account.sessions.contains(PreferenceHelper.getHashKey()));
    }

    @Test
    public void j6NewPhoneSignsUpThroughTheSmsCode() {
        // phoneStep turns OTP login on, so this sign-up is completed with the SMS code rather than
        // a password.
        LoginDetailsActivity phone = phoneStep("0898765432");
        view(phone, R.id.btn_confirm).performClick();
        SignUpDetailsActivity signUp = follow(SignUpDetailsActivity.class);

        type(signUp, R.id.et_user_name, "Somchai");
        // Only the name is typed; for a phone, sign-up leads to the code screen.
        view(signUp, R.id.btn_signup).performClick();
        VerifySmsActivity verify = follow(VerifySmsActivity.class);
        // +66898765432 is the typed 0898765432 with its leading 0 replaced by +66.
        idleUntil(() -> backend.accounts().lastCode("+66898765432") != null);
        type(verify, R.id.et_verification_code, backend.accounts().lastCode("+66898765432"));

        idleUntil(() -> verify.getSupportFragmentManager()
                .findFragmentById(R.id.layout_verify_sms_container) instanceof RegisterCompleteFragment);
        Accounts.Account account = backend.accounts().byPhone("+66898765432");
        assertEquals("Somchai", account.name);
        assertTrue(account.sessions.contains(PreferenceHelper.getHashKey()));
    }

    @Test
    public void j8ChosenCountryCodeIsUsedForThePhone() {
        // The same local digits as PHONE but under +62, so the final assertion only holds if the
        // picked code replaces +66.
        backend.accounts().create("Budi", null, "+62812345678", null);
        LoginDetailsActivity phone = phoneStep("0812345678");

        CountryPickerView ccp = view(phone, R.id.ccp);
        // Clicking the picker's container starts CountryCodePickerActivity for a result, with
        // request code 998.
        ccp.findViewById(R.id.container).performClick();
        assertEquals(998, shadowOf(phone).getNextStartedActivityForResult().requestCode);
        Intent pick = awaitStarted();
        // Robolectric does not start the next activity on its own, so the picker is launched by
        // hand with the intent it was started with.
        CountryCodePickerActivity picker = launch(CountryCodePickerActivity.class, pick);
        RecyclerView list = view(picker, R.id.rv_countries);
        // The country list fills asynchronously, so the search is typed only once rows exist.
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        type(picker, R.id.et_search, "Indonesia");
        // rowNamed lays the list out on every call, so rows filtered after the search can be
        // found.
        idleUntil(() -> rowNamed(list, "Indonesia") != null);
        rowNamed(list, "Indonesia").performClick();

        // Choosing a row finishes the picker with a result, which the test passes back to the
        // phone screen the way onActivityResult would receive it.
        assertTrue(picker.isFinishing());
        shadowOf(phone).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("+62", ((TextView) ccp.findViewById(R.id.tvw_country_ext)).getText().toString());

        // The number has an account, so the phone screen goes straight to the code screen.
        view(phone, R.id.btn_confirm).performClick();
        Intent verify = awaitStarted();
        assertEquals(VerifySmsActivity.class.getName(), verify.getComponent().getClassName());
        // The login model travels as JSON in the LOGIN_MODEL extra, and its phone must carry the
        // +62 code.
        assertEquals("+62812345678", new Gson().fromJson(verify.getStringExtra("LOGIN_MODEL"),
                LoginRequestModel.class).getPhone());
    }

    @Test
    public void j51SmsWithTheCodeFillsTheCodeAndLogsIn() {
        Accounts.Account account = backend.accounts().create("Mali", null, PHONE, null);
        VerifySmsActivity verify = smsStep("0812345678");
        idleUntil(() -> backend.accounts().lastCode(PHONE) != null);
        String code = backend.accounts().lastCode(PHONE);

        // The code arrives inside a longer SMS text, so the app has to take it out of the message
        // itself.
        TestApp.receiveSms("JalvaNex code: " + code);

        EditText field = view(verify, R.id.et_verification_code);
        // The field is filled from the SMS first, and the login then follows without typing, so
        // both are awaited in turn.
        idleUntil(() -> code.equals(field.getText().toString()));
        idleUntil(() -> account.sessions.contains(PreferenceHelper.getHashKey()));
    }

    @Test
    public void emptyEmailCannotBeConfirmed() {
        LoginDetailsActivity email = emailStep("");
        // Any non-empty text enables the button, even "a" with no @; the format is checked when
        // confirming.
        assertFalse(view(email, R.id.btn_confirm).isEnabled());
        type(email, R.id.et_email, "a");
        assertTrue(view(email, R.id.btn_confirm).isEnabled());
    }

    @Test
    public void malformedEmailIsRefusedOnTheField() {
        LoginDetailsActivity email = emailStep("mali@");
        view(email, R.id.btn_confirm).performClick();

        // The format error is set during the click, so it is asserted before any idling.
        assertEquals(email.getString(R.string.message_1001500),
                ((EditText) view(email, R.id.et_email)).getError().toString());
        // Idling 500 ms then shows that the refused click started no next screen.
        idleFor(500);
        assertNull(shadowOf(TestApp.application()).getNextStartedActivity());
    }

    @Test
    public void malformedPhoneIsRefusedOnTheField() {
        LoginDetailsActivity phone = phoneStep("0812");
        view(phone, R.id.btn_confirm).performClick();

        assertEquals(phone.getString(R.string.message_1001510),
                ((EditText) view(phone, R.id.et_phone)).getError().toString());
        idleFor(500);
        assertNull(shadowOf(TestApp.application()).getNextStartedActivity());
    }

    // ---- steps

    /** The email screen opened from the landing screen, with the email typed. */
    private LoginDetailsActivity emailStep(String email) {
        LoginLandingActivity landing = launch(LoginLandingActivity.class);
        view(landing, R.id.rl_email_sign_in).performClick();
        LoginDetailsActivity screen = follow(LoginDetailsActivity.class);
        type(screen, R.id.et_email, email);
        return screen;
    }

    /** The phone screen opened from the landing screen (SMS login on), with the number typed. */
    private LoginDetailsActivity phoneStep(String phone) {
        // The preference makes the landing screen show the phone button (j2 shows it hidden when
        // off), and the backend's OTP login config is switched on alongside it.
        PreferenceHelper.setToggleLoginByOtp(true);
        backend.config().otpLogin = true;
        LoginLandingActivity landing = launch(LoginLandingActivity.class);
        view(landing, R.id.rl_phone_sign_in).performClick();
        LoginDetailsActivity screen = follow(LoginDetailsActivity.class);
        type(screen, R.id.et_phone, phone);
        return screen;
    }

    /** The password screen the email screen opens for an email that has an account. */
    private LoginDetailsActivity passwordStep(String email) {
        // Confirming an email that has an account opens a second LoginDetailsActivity, for the
        // password.
        LoginDetailsActivity screen = emailStep(email);
        view(screen, R.id.btn_confirm).performClick();
        return follow(LoginDetailsActivity.class);
    }

    /** The code screen the phone screen opens for a number that has an account. */
    private VerifySmsActivity smsStep(String phone) {
        view(phoneStep(phone), R.id.btn_confirm).performClick();
        return follow(VerifySmsActivity.class);
    }

    /**
     * A RecyclerView creates no child rows until it is measured and laid out, so the list is given
     * a 1080 by 5000 pixel area first. Then the first child whose country name contains name is
     * returned, or null when none does; only rows that fit in that area are searched.
     */
    private static View rowNamed(RecyclerView list, String name) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.tv_country_name);
            if (label != null && label.getText().toString().contains(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * What Facebook's login screen hands back for a signed-in user: a token result for the request
     * it was started with (LoginClient.Result is the SDK's own package-private type).
     */
    private static Intent facebookTokenResult(Intent started, String userId) throws Exception {
        // The SDK puts its login request in the started intent's bundle, and the result has to be
        // built for that same request.
        Object request = started.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // The token expires an hour (3600000 ms) from now, so it is still valid when the app reads
        // it.
        AccessToken token = new AccessToken("token-" + userId, "fb-app", userId,
                Arrays.asList("public_profile", "email"), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB,
                new Date(System.currentTimeMillis() + 3600000L), new Date(), new Date(System.currentTimeMillis() + 3600000L));
        // LoginClient.Result and its createTokenResult factory are not public, so they are reached
        // by reflection and made accessible.
        Class<?> result = Class.forName("com.facebook.login.LoginClient$Result");
        Method create = result.getDeclaredMethod("createTokenResult",
                Class.forName("com.facebook.login.LoginClient$Request"), AccessToken.class);
        create.setAccessible(true);
        Intent data = new Intent();
        data.putExtra("com.facebook.LoginFragment:Result", (android.os.Parcelable) create.invoke(null, request, token));
        return data;
    }


    /**
     * Facebook's Graph API is not reachable: a "me" request is answered with the profile the test
     * gives, through the request's own callback, as the SDK answers on the main thread.
     */
    @Implements(GraphRequest.class)
    public static class ShadowGraphRequest {

        /**
         * Static because Robolectric creates the shadow itself; a test sets it before the request
         * is made, and setUp clears it.
         */
        static JSONObject profile;

        /**
         * The GraphRequest being shadowed, which gives access to its path and callback.
         */
        @RealObject
        private GraphRequest request;

        @Implementation
        protected GraphRequestAsyncTask executeAsync() {
            // Only a "me" request with a profile and a callback is answered; any other request
            // gets no answer at all.
            if ("me".equals(request.getGraphPath()) && profile != null && request.getCallback() != null) {
                // Built from the profile both as raw JSON text and as the parsed object, without a
                // connection.
                final GraphResponse response = new GraphResponse(request, null, profile.toString(), profile);
                // Posted rather than called, so the callback runs on the main looper after
                // executeAsync has returned.
                new Handler(Looper.getMainLooper()).post(() -> request.getCallback().onCompleted(response));
            }
            return null;
        }
    }
}
