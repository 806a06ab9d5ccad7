// Stand-in for com.onesignal:OneSignal 3.x (not usable here, see deps.md): no push service is
// reachable here. init() keeps the open handler and tracks whether an activity is in the
// foreground; the player id is a random UUID made once and kept in SharedPreferences.
package com.onesignal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Keeps the open handler and application context set by the Builder's init, and counts resumed
 * activities to answer isAppInFocus. Handlers that ask for ids before init are queued and served
 * once init runs, each getting the stored player id posted to the main thread. A repeated init
 * with the same application only replaces the open handler. A tapped notification goes to the open
 * handler, or, without one, starts the launch activity.
 */
public class OneSignal {
    private static final String PREFS_NAME = "OneSignal";
    private static final String KEY_PLAYER_ID = "player_id";

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface IdsAvailableHandler {
        /** registrationId is null: there is no push registration here. */
        void idsAvailable(String userId, String registrationId);
    }

    private static Context appContext;
    private static NotificationOpenedHandler notificationOpenedHandler;
    private static int resumedActivities;
    private static final List<IdsAvailableHandler> pendingIdsHandlers = new ArrayList<>();

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private NotificationOpenedHandler notificationOpenedHandler;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            notificationOpenedHandler = handler;
            return this;
        }

        public void init() {
            OneSignal.init(context, notificationOpenedHandler);
        }
    }

    /**
     * Hands the player id to handler on the main thread; before init() it waits for init().
     */
    public static void idsAvailable(IdsAvailableHandler handler) {
        synchronized (OneSignal.class) {
            if (appContext == null) {
                pendingIdsHandlers.add(handler);
                return;
            }
        }
        deliverIds(handler);
    }

    private static void init(Context context, NotificationOpenedHandler handler) {
        List<IdsAvailableHandler> waiting;
        synchronized (OneSignal.class) {
            notificationOpenedHandler = handler;
            Context application = context.getApplicationContext();
            if (appContext == application) {
                return;
            }
            // A new application object (a new process) starts with no activity in the foreground.
            appContext = application;
            resumedActivities = 0;
            if (appContext instanceof Application) {
                ((Application) appContext).registerActivityLifecycleCallbacks(new FocusTracker());
            }
            waiting = new ArrayList<>(pendingIdsHandlers);
            pendingIdsHandlers.clear();
        }
        for (IdsAvailableHandler idsHandler : waiting) {
            deliverIds(idsHandler);
        }
    }

    static synchronized boolean isAppInFocus() {
        return resumedActivities > 0;
    }

    /**
     * Gives a tapped notification to the open handler; without one, the app's launch activity is
     * started.
     */
    static void handleNotificationOpened(Context context, OSNotification notification) {
        NotificationOpenedHandler handler;
        synchronized (OneSignal.class) {
            handler = notificationOpenedHandler;
        }
        if (handler != null) {
            OSNotificationOpenResult result = new OSNotificationOpenResult();
            result.notification = notification;
            handler.notificationOpened(result);
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
        }
    }

    private static void deliverIds(final IdsAvailableHandler handler) {
        final String playerId = getOrCreatePlayerId();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handler.idsAvailable(playerId, null);
            }
        });
    }

    private static synchronized String getOrCreatePlayerId() {
        SharedPreferences preferences = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String playerId = preferences.getString(KEY_PLAYER_ID, null);
        if (playerId == null) {
            playerId = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_PLAYER_ID, playerId).apply();
        }
        return playerId;
    }

    private static class FocusTracker implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityResumed(Activity activity) {
            synchronized (OneSignal.class) {
                resumedActivities++;
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            synchronized (OneSignal.class) {
                resumedActivities = Math.max(0, resumedActivities - 1);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
