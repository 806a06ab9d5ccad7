package com.jalvanex.consumer.jobs;

import static com.jalvanex.consumer.TestApp.confirmDialog;
import static com.jalvanex.consumer.TestApp.dialogMessage;
import static com.jalvanex.consumer.TestApp.tap;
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
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.TestApp;
import com.jalvanex.consumer.mvp.models.LoginRequestModel;
import com.jalvanex.consumer.mvp.models.LoginResponseModel;
import com.jalvanex.consumer.network.JalvaNexApi;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.ui.activities.ChangePasswordActivity;
import com.jalvanex.consumer.ui.activities.CompleteEditProfileActivity;
import com.jalvanex.consumer.ui.activities.EditProfileActivity;
import com.jalvanex.consumer.ui.activities.EditProfileOTPActivity;
import com.jalvanex.consumer.ui.activities.LanguageSettingActivity;
import com.jalvanex.consumer.ui.activities.LoginLandingActivity;
import com.jalvanex.consumer.ui.activities.MainActivity;
import com.jalvanex.consumer.ui.activities.SettingActivity;
import com.jalvanex.consumer.ui.activities.SplashActivity;
import com.jalvanex.consumer.ui.activities.WebViewActivity;
import com.jalvanex.consumer.utils.LocaleManager;
import com.jalvanex.consumer.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Locale;

import backend.Accounts;
import backend.Backend;

/**
 * J35-J40: the settings screen, signing out, editing the profile, verifying a new phone, changing
 * the password and choosing the app language.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /** The menu item id EditProfileActivity gives its save ("confirm") action. */
    private static final int MENU_SAVE_ID = 1;

    private Backend backend;
    private Accounts.Account account;
    /**
     * Set by every openSettings call; j37 later pauses and resumes this same controller to bring
     * the settings screen back.
     */
    private ActivityController<SettingActivity> settingsScreen;

    @Before
    public void setUp() {
        // Must run before signIn, because it clears the preferences that signIn then fills with
        // the hash key and profile.
        backend = TestApp.backend();
        TestApp.deviceAt(13.7563, 100.5018);
        // OTP login stays off in every test except j38, which turns it on both in preferences and
        // in the backend config.
        PreferenceHelper.setToggleLoginByOtp(false);
        // TestApp.signIn creates the account with the password "secret1", which the password tests
        // below type as the current password.
        account = TestApp.signIn(backend, "Ann Lee", "ann@example.com", "+66812345678");
    }

    @After
    public void tearDown() {
        TestApp.settle();
    }

    @Test
    public void j35SettingsShowsTheProfileVersionAndLinks() {
        SettingActivity settings = openSettings();

        assertTrue(TestApp.textsOn(settings).contains("ann@example.com"));
        assertTrue(TestApp.textsOn(settings).contains("+66812345678"));
        // The change-password button is expected to be shown for this email-registered account.
        assertEquals(View.VISIBLE, view(settings, R.id.btn_change_password).getVisibility());
        String version = text(settings, R.id.tv_app_ver);
        // A "%" left in the text would mean the version was not filled into the format string.
        assertTrue(version, version.length() > 0 && !version.contains("%"));

        view(settings, R.id.rl_privacy_policy).performClick();
        WebViewActivity page = follow(WebViewActivity.class);
        assertEquals(settings.getString(R.string.text_privacy_policy), text(page, R.id.tv_ab_title));
        assertTrue(shadowOf(page.<WebView>findViewById(R.id.webView)).getLastLoadedUrl()
                .startsWith("http://rideshare.example/privacy?lang="));

        view(settings, R.id.ib_edit_profile).performClick();
        // awaitStarted takes the next started intent off the queue without launching it, so each
        // click is matched to its own intent in turn.
        assertEquals(EditProfileActivity.class.getName(), awaitStarted().getComponent().getClassName());
        view(settings, R.id.btn_change_password).performClick();
        assertEquals(ChangePasswordActivity.class.getName(), awaitStarted().getComponent().getClassName());
        view(settings, R.id.rl_language).performClick();
        assertEquals(LanguageSettingActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void j36SignOutEndsTheSessionAndTheNextLaunchLandsOnSignIn() {
        // Seeds the state that signing out is expected to clear: a Thai locale chosen over the
        // system one, a Facebook id, the sent-to-server flag and a referral message.
        LocaleManager.setIsUseSystemLanguageIndicator(TestApp.application(), false);
        LocaleManager.setNewLocale(TestApp.application(), "th");
        PreferenceHelper.setFacebookId("fb-77");
        PreferenceHelper.setSentToServer(true);
        PreferenceHelper.setReferralSuccessMessage("You got 50 THB");
        SettingActivity settings = openSettings();

        view(settings, R.id.btn_sign_out).performClick();
        // Signing out is confirmed through the app's dialog before anything is cleared.
        confirmDialog();

        LoginLandingActivity landing = follow(LoginLandingActivity.class);
        assertTrue(settings.isFinishing());
        // The server dropped the session that signIn created, so the old hash key no longer logs
        // in.
        assertTrue(account.sessions.isEmpty());
        assertEquals("", PreferenceHelper.getHashKey());
        assertEquals("", PreferenceHelper.getFacebookId());
        assertFalse(PreferenceHelper.getSentToServer());
        assertNull(PreferenceHelper.getReferralSuccessMessage());
        assertTrue(LocaleManager.isUseSystemLanguage(landing));
        assertFalse("th".equals(Locale.getDefault().getLanguage()));

        launch(SplashActivity.class);
        // The splash screen moves on through delayed work; with the hash key cleared, the screen
        // it starts is the sign-in landing.
        idleFor(1000);
        follow(LoginLandingActivity.class);
    }

    @Test
    public void j37ChangedNameAndEmailAreSavedOnTheServer() {
        EditProfileActivity edit = openEditProfile();

        type(edit, R.id.et_user_name, "Ann Marie Lee");
        type(edit, R.id.et_email, "ann.marie@example.com");
        // The save action is a menu item, so it is clicked through the shadow rather than as a
        // view.
        shadowOf(edit).clickMenuItem(MENU_SAVE_ID);

        // Saving waits for the server's answer; the screen finishes only after that.
        idleUntil(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("Ann Marie Lee", account.name);
        assertEquals("ann.marie@example.com", account.email);
        assertEquals("+66812345678", account.phone);
        // Back on the settings screen, the profile shown is the saved one.
        settingsScreen.pause().resume();
        idleUntil(() -> TestApp.textsOn(settingsScreen.get()).contains("Ann Marie Lee"));
        assertTrue(TestApp.textsOn(settingsScreen.get()).contains("ann.marie@example.com"));
    }

    @Test
    public void j37EmailOfAnotherAccountIsRefused() {
        // A second account already owns the email that Ann tries to take.
        backend.accounts().create("Bo", "bo@example.com", "+66899999999", "secret2");
        EditProfileActivity edit = openEditProfile();

        type(edit, R.id.et_email, "bo@example.com");
        shadowOf(edit).clickMenuItem(MENU_SAVE_ID);

        EditText email = view(edit, R.id.et_email);
        // The error is set only when the server's refusal comes back, hence the wait.
        idleUntil(() -> email.getError() != null);
        assertEquals(edit.getString(R.string.message_1001100), email.getError().toString());
        assertFalse(edit.isFinishing());
        assertEquals("ann@example.com", account.email);
    }

    @Test
    public void j38NewPhoneIsVerifiedWithTheCodeFromTheSms() {
        PreferenceHelper.setToggleLoginByOtp(true);
        // Both toggles are needed: the app's preference selects the OTP flow, and the backend
        // config makes the server issue codes.
        backend.config().otpLogin = true;
        EditProfileActivity edit = openEditProfile();

        // Typed in local form; the assertions below expect the server to see it as +66898765432,
        // the leading 0 replaced by the +66 country code.
        type(edit, R.id.et_phone, "0898765432");
        shadowOf(edit).clickMenuItem(MENU_SAVE_ID);
        Intent started = awaitStarted();
        assertEquals(EditProfileOTPActivity.class.getName(), started.getComponent().getClassName());
        EditProfileOTPActivity otp = launch(EditProfileOTPActivity.class, started);
        // A code appears only once the OTP screen's request has reached the server.
        idleUntil(() -> backend.accounts().lastCode("+66898765432") != null);
        String code = backend.accounts().lastCode("+66898765432");

        // The code arrives only in the SMS text; nothing is typed, so the OTP screen must read it
        // from the broadcast and submit it.
        TestApp.receiveSms("JalvaNex code: " + code);

        Intent done = awaitStarted();
        assertEquals(CompleteEditProfileActivity.class.getName(), done.getComponent().getClassName());
        CompleteEditProfileActivity complete = launch(CompleteEditProfileActivity.class, done);
        // The code field was filled from the SMS.
        assertEquals(code, text(otp, R.id.et_verification_code));
        assertEquals("+66898765432", account.phone);
        assertTrue(TestApp.textsOn(complete).contains(complete.getString(R.string.message_profile_updated)));
        // The completion screen closes itself after a delay.
        idleFor(2000);
        assertTrue(complete.isFinishing());
        // The success travels back: the code screen and the edit screen close too.
        shadowOf(otp).receiveResult(done, shadowOf(complete).getResultCode(), shadowOf(complete).getResultIntent());
        assertTrue(otp.isFinishing());
        shadowOf(edit).receiveResult(started, shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void j39NewPasswordIsTheOneThatLogsIn() {
        ChangePasswordActivity change = openChangePassword();

        type(change, R.id.et_current_password, "secret1");
        type(change, R.id.et_new_password, "secret9");
        view(change, R.id.btn_change_password).performClick();

        idleUntil(() -> dialogMessage() != null);
        assertEquals(change.getString(R.string.message_password_changed), dialogMessage());
        // The old password is refused, so logIn returns null.
        assertNull(logIn("ann@example.com", "secret1"));
        // The hash key of the new login must be among the account's server-side sessions.
        assertTrue(account.sessions.contains(logIn("ann@example.com", "secret9")));
        confirmDialog();
        assertTrue(change.isFinishing());
    }

    @Test
    public void j39WrongCurrentPasswordIsRefused() {
        ChangePasswordActivity change = openChangePassword();

        type(change, R.id.et_current_password, "secret2");
        type(change, R.id.et_new_password, "secret9");
        view(change, R.id.btn_change_password).performClick();

        idleUntil(() -> dialogMessage() != null);
        assertEquals(change.getString(R.string.message_1000500), dialogMessage());
        assertEquals("secret1", account.password);
    }

    @Test
    public void j40ChosenLanguageRestartsIntoSettingsAndIsKept() {
        SettingActivity settings = openSettings();
        view(settings, R.id.rl_language).performClick();
        LanguageSettingActivity language = follow(LanguageSettingActivity.class);
        RecyclerView list = view(language, R.id.rv_language_list);

        // Three rows: the system-language row, Thai and English, each of which is found by its
        // label in this test.
        assertEquals(3, list.getAdapter().getItemCount());
        // Labels are language names in the current UI language, so Thai is looked up by its name
        // in the default locale.
        View thai = rowNamed(list, new Locale("th").getDisplayLanguage());
        assertTrue(rowNamed(list, language.getString(R.string.text_system_language)) != null);
        // The rows react to the list's item touch listeners, so the tap is dispatched to the list
        // at the row's centre rather than as a click.
        tap(list, thai);
        confirmDialog();

        // A language change starts the home screen and a new settings screen; the old language
        // screen finishes.
        SettingActivity again = restartedSettings();
        assertTrue(language.isFinishing());
        assertEquals("th", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(TestApp.textsOn(again).containsAll(Arrays.asList("ตั้งค่า", "ภาษา", "เปลี่ยนรหัสผ่าน")));
        // The choice is kept for the next launch: the launcher screen opens in it too.
        Locale.setDefault(Locale.ENGLISH);
        SplashActivity splash = launch(SplashActivity.class);
        assertEquals("th", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("th", Locale.getDefault().getLanguage());

        // Back to English: the language screen names the languages in Thai now.
        view(again, R.id.rl_language).performClick();
        RecyclerView thaiList = view(follow(LanguageSettingActivity.class), R.id.rv_language_list);
        // English is now labelled with its Thai name, which getDisplayLanguage with a Thai locale
        // gives.
        tap(thaiList, rowNamed(thaiList, Locale.ENGLISH.getDisplayLanguage(new Locale("th"))));
        confirmDialog();
        SettingActivity english = restartedSettings();
        assertTrue(TestApp.textsOn(english).containsAll(Arrays.asList("Settings", "Language", "Change password")));
    }

    @Test
    public void emptyCurrentPasswordIsMarkedAndNothingIsSent() {
        ChangePasswordActivity change = openChangePassword();

        type(change, R.id.et_new_password, "secret9");
        view(change, R.id.btn_change_password).performClick();

        // The check happens on the click itself, so the error is there with no wait.
        assertEquals(change.getString(R.string.text_mandatory_field),
                ((EditText) view(change, R.id.et_current_password)).getError().toString());
        // Half a second of clock with no dialog shows that no request was answered.
        idleFor(500);
        assertNull(dialogMessage());
        assertEquals("secret1", account.password);
    }

    @Test
    public void emptyNameIsMarkedAndNothingIsSaved() {
        EditProfileActivity edit = openEditProfile();

        type(edit, R.id.et_user_name, "");
        type(edit, R.id.et_email, "ann.new@example.com");
        shadowOf(edit).clickMenuItem(MENU_SAVE_ID);

        assertEquals(edit.getString(R.string.message_fill_up_name),
                ((EditText) view(edit, R.id.et_user_name)).getError().toString());
        idleFor(500);
        assertFalse(edit.isFinishing());
        assertEquals("ann@example.com", account.email);
    }

    // ---- steps

    /** The settings screen as the drawer opens it, once the profile has arrived. */
    private SettingActivity openSettings() {
        settingsScreen = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = settingsScreen.get();
        // The profile comes from the server, so the name shows only after its answer is handled.
        idleUntil(() -> "Ann Lee".equals(text(settings, R.id.tv_user_name)));
        return settings;
    }

    /** The edit-profile screen opened from settings, once the profile fills its fields. */
    private EditProfileActivity openEditProfile() {
        view(openSettings(), R.id.ib_edit_profile).performClick();
        EditProfileActivity edit = follow(EditProfileActivity.class);
        idleUntil(() -> "Ann Lee".equals(text(edit, R.id.et_user_name)));
        return edit;
    }

    private ChangePasswordActivity openChangePassword() {
        view(openSettings(), R.id.btn_change_password).performClick();
        return follow(ChangePasswordActivity.class);
    }

    /** The settings screen a language change restarts into, on top of the home screen started with it. */
    private static SettingActivity restartedSettings() {
        // The home and settings intents are taken in either order; whichever one is MainActivity,
        // the other must be the settings screen, and only that one is launched.
        Intent first = awaitStarted();
        Intent second = awaitStarted();
        boolean homeFirst = MainActivity.class.getName().equals(first.getComponent().getClassName());
        Intent restarted = homeFirst ? second : first;
        assertEquals(MainActivity.class.getName(), (homeFirst ? first : second).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), restarted.getComponent().getClassName());
        return launch(SettingActivity.class, restarted);
    }

    /** Logs in by email through the app's API; the new session's hash key, or null if refused. */
    private static String logIn(String email, String password) {
        // Single-element arrays let the anonymous callback write results out; a separate done flag
        // is needed because a refusal leaves hashKey null.
        String[] hashKey = new String[1];
        boolean[] done = new boolean[1];
        new JalvaNexApi().login(new LoginRequestModel(email, password, null, null, null, null),
                new SimpleCallback<LoginResponseModel>() {
                    @Override
                    public void onSuccess(LoginResponseModel response) {
                        hashKey[0] = response.getHashkey();
                        done[0] = true;
                    }

                    @Override
                    public void onFailure(NetworkError error) {
                        done[0] = true;
                    }
                });
        // Returns null both on a refusal and on any other network failure.
        idleUntil(() -> done[0]);
        return hashKey[0];
    }

    private static View rowNamed(RecyclerView list, String name) {
        // A RecyclerView creates its row views only while laid out, so it is measured and laid out
        // at 1080 by 1920 first; only rows that fit in that height are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.tv_language);
            // Children without a tv_language label are skipped.
            if (label != null && label.getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        // Null when no laid-out row carries the name; callers assert on it or pass it to tap.
        return null;
    }

}
