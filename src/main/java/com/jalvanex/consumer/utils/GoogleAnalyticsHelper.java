/*
 * Sends Google Analytics hits through the application's default Tracker: either a screen view
 * under a given name, or a map of hit fields that the caller has already built and that is sent as
 * it is.
 */
package com.jalvanex.consumer.utils;

import com.jalvanex.consumer.JalvaNexApplication;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Map;

public class GoogleAnalyticsHelper {

    public static void trackScreenView(String ScreenName) {
        Tracker gaTracker = ((JalvaNexApplication) JalvaNexApplication.getContext()).getDefaultTracker();
        // The name is stored on the shared tracker, so later hits from it also carry this screen
        // name until it is set again.
        gaTracker.setScreenName(ScreenName);
        gaTracker.send(new HitBuilders.ScreenViewBuilder().build());

    }

    public static void trackScreenEvent(Map<String, String> map) {
        // Both methods cast the context to JalvaNexApplication in order to reach its tracker.
        Tracker gaTracker = ((JalvaNexApplication) JalvaNexApplication.getUnwrappedAppContext()).getDefaultTracker();
        gaTracker.send(map);
    }
}
