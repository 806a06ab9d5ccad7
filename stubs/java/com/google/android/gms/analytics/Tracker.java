// Stand-in for Google Analytics (play-services-analytics) Tracker: the analytics service is not here, so the tracker
// keeps its screen name and every hit it is sent (readable through getHits).
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final String trackingId;
    private final List<Map<String, String>> hits = new ArrayList<>();
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /**
     * Kept on the tracker and put on every later hit as its screen ("&cd").
     */
    public synchronized void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public synchronized String getScreenName() {
        return screenName;
    }

    /**
     * Records the hit with the tracker's tracking id ("&tid") and screen name ("&cd"); the hit's own values win.
     */
    public synchronized void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>();
        if (trackingId != null) hit.put("&tid", trackingId);
        if (screenName != null) hit.put("&cd", screenName);
        hit.putAll(params);
        hits.add(Collections.unmodifiableMap(hit));
    }

    /**
     * Stand-in accessor: every hit sent so far, oldest first.
     */
    public synchronized List<Map<String, String>> getHits() {
        return Collections.unmodifiableList(new ArrayList<>(hits));
    }
}
