package com.jalvanex.consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Telephony;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvanex.consumer.network.JalvaNexApi;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.utils.PreferenceHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import backend.Accounts;
import backend.Backend;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * What the job tests share: the backend stand-in in a fresh state, a signed-in customer, the
 * device's location and permissions, and a way to follow the app from one screen to the next.
 */
public final class TestApp {

    private static final long TIME_LIMIT_MILLIS = 10000;

    private TestApp() {
    }

    /**
     * Filter as the phone runs it: performFiltering on a worker thread, results on the main thread.
     * (Robolectric's own shadow filters on the calling thread, where the places search may not wait
     * for its answer.) Tests that search addresses name it in @Config(shadows = ...).
     */
    @Implements(Filter.class)
    public static class WorkerThreadFilter {
    }

    /**
     * The backend stand-in, started and reset, and the app's preferences empty. PreferenceHelper
     * keeps its file in a static field: it is pointed at this test's application.
     */
    public static Backend backend() {
        Backend backend = Backend.start();
        backend.reset();
        new PreferenceHelper();
        application().getSharedPreferences("JalvaNex", Context.MODE_PRIVATE).edit().clear().commit();
        return backend;
    }

    /**
     * Ends a test: the answers to the app's server calls still on their way arrive and are handled
     * now, by this test's screens. The HTTP threads outlive a test, and an answer handled in the next
     * one would run an old screen's code there.
     */
    public static void settle() {
        Dispatcher dispatcher;
        try {
            Field field = JalvaNexApi.class.getDeclaredField("sRetrofit");
            field.setAccessible(true);
            Retrofit retrofit = (Retrofit) field.get(null);
            if (retrofit == null) {
                return;
            }
            dispatcher = ((OkHttpClient) retrofit.callFactory()).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        idleUntil(() -> dispatcher.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    public static Application application() {
        return RuntimeEnvironment.getApplication();
    }

    /** An account on the server, signed in on the device as the login screens leave it. */
    public static Accounts.Account signIn(Backend backend, String name, String email, String phone) {
        Accounts.Account account = backend.accounts().create(name, email, phone, "secret1");
        PreferenceHelper.setHashKey(backend.accounts().login(account));
        PreferenceHelper.setUserName(name);
        PreferenceHelper.setUserEmail(email);
        PreferenceHelper.setUserPhone(phone);
        return account;
    }

    /** Grants the permissions the app asks for, and puts the device at the given place. */
    public static void deviceAt(double latitude, double longitude) {
        shadowOf(application()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE,
                Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_SMS, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        LocationManager manager = (LocationManager) application().getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            shadowOf(manager).setProviderEnabled(provider, true);
            Location location = new Location(provider);
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            location.setAccuracy(5);
            location.setTime(System.currentTimeMillis());
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).simulateLocation(location);
        }
    }

    /** Starts a screen the way the system does (created, started, resumed, visible). */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(application(), type));
    }

    /**
     * The screen the app started next (from any screen or the application), checked to be of the
     * given type, started as the system would start it.
     */
    public static <T extends Activity> T follow(Class<T> type) {
        Intent intent = awaitStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /** The next intent the app started, waiting for the network answers that lead to it. */
    public static Intent awaitStarted() {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(application()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIME_LIMIT_MILLIS;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not reached within " + TIME_LIMIT_MILLIS + " ms");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Like idleUntil, but the clock runs too, so delayed work (the booking screens' polling, timers,
     * animations) happens while it waits.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIME_LIMIT_MILLIS;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not reached within " + TIME_LIMIT_MILLIS + " ms");
            }
            idleFor(50);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets delayed work on the main looper (timers, animations) run. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Every text shown in the screen's window, in layout order. */
    public static List<String> textsOn(Activity activity) {
        return textsIn(activity.getWindow().getDecorView());
    }

    /** Every text shown under the view, in layout order. */
    public static List<String> textsIn(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** The phone receives an SMS from "1234" with the given text, as the radio delivers it. */
    public static void receiveSms(String body) {
        Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        sms.putExtra("pdus", new Object[]{deliverPdu(body)});
        sms.putExtra("format", "3gpp");
        application().sendBroadcast(sms);
    }

    /** A GSM SMS-DELIVER PDU from "1234" whose text is sent as UCS-2. */
    private static byte[] deliverPdu(String body) {
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00); // no SMSC address
        pdu.write(0x04); // SMS-DELIVER, no more messages
        pdu.write(0x04); // sender: 4 digits,
        pdu.write(0x81); // national numbering,
        pdu.write(0x21); // "1234" in swapped semi-octets
        pdu.write(0x43);
        pdu.write(0x00); // protocol id
        pdu.write(0x08); // UCS-2
        pdu.write(new byte[]{0x42, 0x10, 0x10, 0x21, 0x43, 0x65, 0x00}, 0, 7); // time stamp
        pdu.write(text.length);
        pdu.write(text, 0, text.length);
        return pdu.toByteArray();
    }

    public static <T extends View> T view(Activity activity, int id) {
        T view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        return view;
    }

    public static void type(Activity activity, int id, String text) {
        EditText field = view(activity, id);
        field.setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    /** The message of the app's alert dialog on screen, or null. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.tv_dialog_msg);
        return message == null ? null : message.getText().toString();
    }

    /** Presses the primary button of the app's alert dialog on screen. */
    public static void confirmDialog() {
        idleUntil(() -> dialogMessage() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_primary).performClick();
    }

    /** A finger's tap on a row of the list, as its item touch listeners see it: down and up at the row's centre. */
    public static void tap(RecyclerView list, View row) {
        touch(list, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
    }

    /** A finger down and up at the point of the view. */
    private static void touch(View view, float x, float y) {
        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent release = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(press);
        view.dispatchTouchEvent(release);
        press.recycle();
        release.recycle();
    }

    /**
     * A finger's tap on a view of the screen: the view must be shown and lie inside the window, and
     * the window gets the touch, down and up at the view's centre.
     */
    public static void press(Activity activity, int id) {
        View view = view(activity, id);
        View window = activity.getWindow().getDecorView();
        String name = activity.getResources().getResourceEntryName(id);
        idleUntil(() -> !window.isLayoutRequested());
        assertTrue(name + " is not shown", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        assertTrue(name + " lies outside the window", x < window.getWidth() && y < window.getHeight());
        touch(window, x, y);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The answer of one API call, waited for; fails if the call fails. */
    public static <T> T call(Consumer<SimpleCallback<T>> request) {
        Object[] answer = new Object[1];
        request.accept(new SimpleCallback<T>() {
            @Override
            public void onSuccess(T body) {
                answer[0] = body;
            }

            @Override
            public void onFailure(NetworkError error) {
                answer[0] = error;
            }
        });
        idleUntil(() -> answer[0] != null);
        assertFalse(String.valueOf(answer[0]), answer[0] instanceof NetworkError);
        @SuppressWarnings("unchecked")
        T result = (T) answer[0];
        return result;
    }
}
