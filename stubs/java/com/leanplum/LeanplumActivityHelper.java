// Stand-in for the Leanplum Android SDK (com.leanplum:Leanplum, not served with this signature set): keeps
// the resumed activity, learnt from the lifecycle callbacks Leanplum.start registers (or set directly),
// and applies the UI editor's edits to each activity as it resumes.
package com.leanplum;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class LeanplumActivityHelper {
    private static WeakReference<Activity> currentActivity;
    private static WeakReference<Application> registeredApplication;

    public static Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = activity == null ? null : new WeakReference<>(activity);
    }

    /**
     * Registers the lifecycle callbacks once per application.
     */
    public static synchronized void enableLifecycleCallbacks(Application application) {
        if (application == null
                || (registeredApplication != null && registeredApplication.get() == application)) {
            return;
        }
        application.registerActivityLifecycleCallbacks(new LifecycleCallbacks());
        registeredApplication = new WeakReference<>(application);
    }

    private static class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            setCurrentActivity(activity);
            Leanplum.applyInterfaceEdits(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (getCurrentActivity() == activity) {
                setCurrentActivity(null);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (getCurrentActivity() == activity) {
                setCurrentActivity(null);
            }
        }
    }
}
