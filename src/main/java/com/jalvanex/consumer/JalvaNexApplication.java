package com.jalvanex.consumer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.jalvanex.consumer.gcm.NotificationOpenHandler;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.LeanplumVariables;
import com.jalvanex.consumer.utils.LocaleManager;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.leanplum.Leanplum;
import com.leanplum.uieditor.LeanplumUIEditor;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import io.branch.referral.Branch;
import io.github.inflationx.viewpump.ViewPump;
import timber.log.Timber;

/**
 * Sets up logging, view inflation, the saved language and the outside services (push, remote
 * variables, deep links, Facebook login) once per process, and gives static access to itself.
 * Keys of the services come from the manifest's meta-data.
 */
public class JalvaNexApplication extends Application {

    public static boolean DEBUG = BuildConfig.DEBUG;
    public static boolean STAGING = Consts.BUILD_STAGING.equalsIgnoreCase(BuildConfig.BUILD_TYPE);

    private static final String META_LEANPLUM_APP_ID = "com.jalvanex.consumer.LEANPLUM_APP_ID";
    private static final String META_LEANPLUM_DEVELOPMENT_KEY = "com.jalvanex.consumer.LEANPLUM_DEVELOPMENT_KEY";
    private static final String META_LEANPLUM_PRODUCTION_KEY = "com.jalvanex.consumer.LEANPLUM_PRODUCTION_KEY";

    private static JalvaNexApplication sInstance;

    private Tracker mTracker;
    private DeferredExecutor mFacebookExecutor;

    /**
     * The application itself, so callers may cast it to JalvaNexApplication. Its resources follow
     * the language chosen in the app.
     */
    public static Context getContext() {
        return sInstance;
    }

    /**
     * The application object itself rather than any context wrapped around it.
     */
    public static Context getUnwrappedAppContext() {
        return sInstance;
    }

    public static JalvaNexApplication getInstance() {
        return sInstance;
    }

    /**
     * True under Robolectric, whose devices report the build fingerprint "robolectric".
     */
    public boolean isInUnitTests() {
        return "robolectric".equals(Build.FINGERPRINT);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleManager.setLocale(base));
        sInstance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        registerActivityLifecycleCallbacks(new ActivitySetup());

        if (DEBUG && Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        ViewPump.init(ViewPump.builder().build());

        initFacebook();
        Branch.getAutoInstance(this);
        initOneSignal();
        initLeanplum();
    }

    /**
     * A system change (e.g. of the device language) resets the resources to the system
     * configuration, so the app language is applied again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleManager.applyLocale(this);
    }

    /**
     * The Google Analytics tracker for the whole app, configured by res/xml/global_tracker.xml.
     */
    public synchronized Tracker getDefaultTracker() {
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.global_tracker);
        }
        return mTracker;
    }

    /**
     * Facebook login needs the SDK initialised (app id from the meta-data
     * com.facebook.sdk.ApplicationId). The SDK's background work, which fetches app settings from
     * Facebook, is held back until a Facebook screen opens, so starting the app stays offline.
     * Automatic app events and advertiser id collection are off.
     */
    private void initFacebook() {
        FacebookSdk.setAutoLogAppEventsEnabled(false);
        FacebookSdk.setAdvertiserIDCollectionEnabled(false);
        mFacebookExecutor = new DeferredExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        FacebookSdk.setExecutor(mFacebookExecutor);
        FacebookSdk.sdkInitialize(this);
    }

    /**
     * Taps on pushes go to NotificationOpenHandler; received pushes are handled by
     * gcm.MyNotificationExtenderService, which OneSignal finds through the manifest. The player id
     * is kept for RegistrationIntentService, which sends it with the device token; a new id has to
     * be sent again.
     */
    private void initOneSignal() {
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new NotificationOpenHandler())
                .init();
        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {
                if (userId != null && !userId.equals(PreferenceHelper.getOneSignalUserId())) {
                    PreferenceHelper.setOneSignalUserId(userId);
                    PreferenceHelper.setSentToServer(false);
                }
            }
        });
    }

    /**
     * Variables are defined before the start, as Leanplum requires. Debug and staging builds, and
     * the release test account, run in development mode, where the dashboard can edit the screens
     * live through the UI editor.
     */
    private void initLeanplum() {
        Leanplum.setApplicationContext(this);
        LeanplumVariables.define();

        String appId = getMetaData(META_LEANPLUM_APP_ID);
        boolean developmentMode = DEBUG || STAGING
                || Consts.LEANPLUM_PRODUCTION_DEV_EMAIL.equalsIgnoreCase(PreferenceHelper.getUserEmail());
        if (developmentMode) {
            Leanplum.setAppIdForDevelopmentMode(appId, getMetaData(META_LEANPLUM_DEVELOPMENT_KEY));
        } else {
            Leanplum.setAppIdForProductionMode(appId, getMetaData(META_LEANPLUM_PRODUCTION_KEY));
        }
        Leanplum.setUIEditor(LeanplumUIEditor.getInstance());
        Leanplum.start(this);
    }

    /**
     * A string meta-data value of the application's manifest entry, or null when absent.
     */
    private String getMetaData(String name) {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null ? info.metaData.getString(name) : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Gives each new screen the app language before it inflates anything, and lets Facebook's held
     * back work run once one of its own screens opens.
     */
    private class ActivitySetup implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            LocaleManager.applyLocale(activity);
            if (activity.getClass().getName().startsWith("com.facebook.")) {
                mFacebookExecutor.release();
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Only creation matters here.
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Only creation matters here.
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Only creation matters here.
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Only creation matters here.
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            // Only creation matters here.
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Only creation matters here.
        }
    }

    /**
     * Queues work until release(), then hands it, and all later work, to the target executor.
     */
    private static class DeferredExecutor implements Executor {

        private final Executor mTarget;
        private final List<Runnable> mPending = new ArrayList<>();
        private boolean mReleased;

        DeferredExecutor(Executor target) {
            mTarget = target;
        }

        @Override
        public void execute(Runnable command) {
            synchronized (this) {
                if (!mReleased) {
                    mPending.add(command);
                    return;
                }
            }
            mTarget.execute(command);
        }

        void release() {
            List<Runnable> pending;
            synchronized (this) {
                if (mReleased) {
                    return;
                }
                mReleased = true;
                pending = new ArrayList<>(mPending);
                mPending.clear();
            }
            for (Runnable command : pending) {
                mTarget.execute(command);
            }
        }
    }
}
