/*
 * Calls JalvaNexApi against the backend from TestApp and records each answer in a Result callback,
 * which holds the body or the error and also checks that the answer came on the main looper. Each
 * test starts a call, waits with idleUntil until arrived reports an answer, and then inspects the
 * body, the server's error code or the transport cause.
 */
package com.jalvanex.consumer.network;

import static com.jalvanex.consumer.TestApp.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalvanex.consumer.TestApp;
import com.jalvanex.consumer.mvp.models.AppInfoResponseModel;
import com.jalvanex.consumer.mvp.models.GetAccountInfoResponseModel;
import com.jalvanex.consumer.mvp.models.LoginRequestModel;
import com.jalvanex.consumer.mvp.models.LoginResponseModel;
import com.jalvanex.consumer.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestApp.backend();
    }

    @After
    public void tearDown() {
        // The refused-connection test stops the stand-in.
        Backend.start();
    }

    @Test
    public void theSessionHeaderNamesTheCustomer() {
        Accounts.Account account = backend.accounts().create("Ann Lee", "ann@example.com", null, "secret1");
        // login opens a session and returns its hash key; stored in PreferenceHelper, it makes
        // getUserInfo answer for this account.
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
        // The error keeps both the parsed server code and the HTTP response, here with status 400.
        assertEquals(400, result.error.response().code());
    }

    @Test
    public void aRefusedConnectionReachesOnFailureWithTheCause() {
        // With the backend stopped, the connection is refused, so the error carries no server
        // code, only an IOException as its cause.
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
        // The sleep gives a late answer to the cancelled call time to be posted, and idling the
        // main looper delivers whatever was posted, so cancelled stays empty only if its callback
        // was really dropped.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(later.body);
        assertFalse(cancelled.arrived());
    }

    /**
     * Holds at most one answer; onMainThread turns false for good once any callback runs off the
     * main looper.
     */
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
            // Asserting here makes idleUntil fail as soon as an off-thread answer is seen, not
            // only at the end.
            assertTrue("answered off the main thread", onMainThread);
            return body != null || error != null;
        }
    }
}
