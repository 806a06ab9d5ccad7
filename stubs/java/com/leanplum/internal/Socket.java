// Stand-in for the Leanplum Android SDK's development connection to the dashboard
// (com.leanplum.internal.Socket): nothing is sent; the events the UI editor sends are kept, the last
// one readable, so a test can see what the dashboard would have received.
package com.leanplum.internal;

import java.util.HashMap;
import java.util.Map;

public class Socket {
    private static final Socket instance = new Socket();

    private String lastEventName;
    private Map<String, Object> lastEventData;
    private int eventCount;

    public static Socket getInstance() {
        return instance;
    }

    public synchronized void sendEvent(String eventName, Map<String, ?> data) {
        lastEventName = eventName;
        lastEventData = data == null ? null : new HashMap<String, Object>(data);
        eventCount++;
    }

    public synchronized String getLastEventName() {
        return lastEventName;
    }

    public synchronized Map<String, Object> getLastEventData() {
        return lastEventData;
    }

    public synchronized int getEventCount() {
        return eventCount;
    }
}
