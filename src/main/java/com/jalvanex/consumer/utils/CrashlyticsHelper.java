/*
 * Routes user details and crash logs to the shared FirebaseCrashlytics instance, skipping some
 * calls when JalvaNexApplication.DEBUG is true.
 */
package com.jalvanex.consumer.utils;

import com.jalvanex.consumer.JalvaNexApplication;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashlyticsHelper {

    /**
     * Id and name stay attached to every later report.
     */
    public static void setUser(String userId, String name) {
        FirebaseCrashlytics.getInstance().setUserId(userId);
        FirebaseCrashlytics.getInstance().setCustomKey("NAME", name);
    }

    public static void setUserEmail(String email) {
        FirebaseCrashlytics.getInstance().setCustomKey("EMAIL", email);
    }

    public static void customLogging(String info) {
        if (!JalvaNexApplication.DEBUG) {
            FirebaseCrashlytics.getInstance().log(info);
        }
    }

    public static void logException(Exception exception) {
        if (!JalvaNexApplication.DEBUG) {
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    /**
     * Unlike the overload above, this ignores DEBUG; the tag is logged first so it appears in this
     * exception's report.
     */
    public static void logException(Exception exception, String tag) {
        FirebaseCrashlytics.getInstance().log(tag);
        FirebaseCrashlytics.getInstance().recordException(exception);
    }

}
