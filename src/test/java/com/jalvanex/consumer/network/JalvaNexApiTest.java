package com.jalvanex.consumer.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.jalvanex.consumer.mvp.contracts.SplashMvp;
import com.jalvanex.consumer.mvp.models.AppInfoResponseModel;
import com.jalvanex.consumer.mvp.models.GetAccountInfoResponseModel;
import com.jalvanex.consumer.mvp.models.LoginRequestModel;
import com.jalvanex.consumer.mvp.models.LoginResponseModel;
import com.jalvanex.consumer.mvp.presenters.SplashPresenter;
import com.jalvanex.consumer.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import backend.Accounts;
import backend.Backend;

/**
 * JalvaNexApi against the backend stand-in: answers arrive on the main thread as onSuccess, as
 * onFailure with the server's error code, or as onFailure with the transport failure; cancelled
 * calls answer nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class JalvaNexApiTest {

    private static final long TIME_LIMIT_MILLIS = 10000;

    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
        backend.reset();
        PreferenceHelper.setHashKey("");
    }

    @After
    public void tearDown() {
        // The refused-connection test stops the stand-in.
        Backend.start();
    }

    @Test
    public void splashFetchesTheConfigurationAndOpensSignUp() {
        backend.config().otpLogin = false;
        RecordingSplashView view = new RecordingSplashView();
        SplashPresenter presenter = new SplashPresenter(view, RuntimeEnvironment.getApplication());

        presenter.onFetchAppInfo();
        idleUntil(() -> view.signUpOpened || view.error != null);

        assertNull(view.error);
        assertTrue(view.signUpOpened);
        assertFalse(PreferenceHelper.isToggleLoginByOtp());
        assertEquals(backend.config().services.size(), PreferenceHelper.getServiceList().size());
    }

    @Test
    public void theSessionHeaderNamesTheCustomer() {
        Accounts.Account account = backend.accounts().create("Ann Lee", "ann@example.com", null, "secret1");
        PreferenceHelper.setHashKey(backend.accounts().login(account));
        Result<GetAccountInfoResponseModel> result = new Result<>();

        new JalvaNexApi().getUserInfo(result);
        idleUntil(result::arrived);

        assertNotNull(result.body);
        assertEquals("Ann Lee", result.body.getName());
        assertEquals("ann@example.com", result.body.getEmail());
    }

    @Test
    public void anErrorStatusCarriesTheServerCode() {
        backend.accounts().create("Ann Lee", "ann@example.com", null, "secret1");
        LoginRequestModel login = new LoginRequestModel();
        login.setEmail("ann@example.com");
        login.setPassword("wrong");
        Result<LoginResponseModel> result = new Result<>();

        new JalvaNexApi().login(login, result);
        idleUntil(result::arrived);

        assertNotNull(result.error);
        assertEquals("1000500", result.error.getApiError().getErrorCode());
        assertEquals(400, result.error.response().code());
    }

    @Test
    public void aRefusedConnectionReachesOnFailureWithTheCause() {
        Backend.stop();
        Result<AppInfoResponseModel> result = new Result<>();

        new JalvaNexApi().fetchAppInfo(result);
        idleUntil(result::arrived);

        assertNotNull(result.error);
        assertNull(result.error.getApiError());
        assertTrue(result.error.getThrowable() instanceof IOException);
    }

    @Test
    public void cancelRequestsDropsThePendingCallback() throws InterruptedException {
        JalvaNexApi api = new JalvaNexApi();
        Result<AppInfoResponseModel> cancelled = new Result<>();
        Result<AppInfoResponseModel> later = new Result<>();

        api.fetchAppInfo(cancelled);
        api.cancelRequests();
        // A call made after the cancel still answers, so the first one had time to.
        api.fetchAppInfo(later);
        idleUntil(later::arrived);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(later.body);
        assertFalse(cancelled.arrived());
    }

    /**
     * Runs the main looper until the condition holds, failing after the time limit.
     */
    private static void idleUntil(Condition condition) {
        long end = System.currentTimeMillis() + TIME_LIMIT_MILLIS;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer within " + TIME_LIMIT_MILLIS + " ms");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private interface Condition {
        boolean holds();
    }

    private static class Result<T> implements SimpleCallback<T> {
        T body;
        NetworkError error;
        boolean onMainThread = true;

        @Override
        public void onSuccess(T body) {
            onMainThread &= Looper.myLooper() == Looper.getMainLooper();
            this.body = body;
        }

        @Override
        public void onFailure(NetworkError error) {
            onMainThread &= Looper.myLooper() == Looper.getMainLooper();
            this.error = error;
        }

        boolean arrived() {
            assertTrue("answered off the main thread", onMainThread);
            return body != null || error != null;
        }
    }

    private static class RecordingSplashView implements SplashMvp.View {
        boolean signUpOpened;
        String error;

        @Override
        public void openSignUpScreen() {
            signUpOpened = true;
        }

        @Override
        public void showError(String error) {
            this.error = error;
        }

        @Override
        public void fetchAppInfo() {
        }

        @Override
        public void openDeepLinkUri(Uri uri) {
        }

        @Override
        public void showAppUpdateDialog() {
        }

        @Override
        public void openMainScreen() {
        }

        @Override
        public void showAnnouncementView(String message) {
        }

        @Override
        public void showLocationSettingsAlert() {
        }

        @Override
        public void redirectToMainActivity(String key, String action) {
        }

        @Override
        public void finishCurrentActivity() {
        }

        @Override
        public void redirectNotificationIntent(String action) {
        }

        @Override
        public void showSystemMaintenance() {
        }

        @Override
        public void setPresenter() {
        }

        @Override
        public void showProgress() {
        }

        @Override
        public void hideProgress() {
        }
    }
}
