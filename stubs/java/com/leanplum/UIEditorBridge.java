// Stand-in for the Leanplum Android SDK (com.leanplum:Leanplum): the served leanplum-core 4.3.1 takes a
// CacheUpdateBlock where the UI-editor plug-in passes a Runnable. The "server" puts the rule lists in with
// setUpdateRuleDiffs/setEventRuleDiffs, which run the update blocks the plug-in registered.
package com.leanplum;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UIEditorBridge {
    private static final String TAG = "Leanplum";

    private static Runnable interfaceUpdateBlock;
    private static Runnable eventsUpdateBlock;
    private static List<Map<String, Object>> updateRuleDiffs = new ArrayList<>();
    private static List<Map<String, Object>> eventRuleDiffs = new ArrayList<>();

    public static void setInterfaceUpdateBlock(Runnable block) {
        interfaceUpdateBlock = block;
    }

    public static void setEventsUpdateBlock(Runnable block) {
        eventsUpdateBlock = block;
    }

    public static synchronized List<Map<String, Object>> getUpdateRuleDiffs() {
        return new ArrayList<>(updateRuleDiffs);
    }

    public static synchronized List<Map<String, Object>> getEventRuleDiffs() {
        return new ArrayList<>(eventRuleDiffs);
    }

    /**
     * Server side: replaces the interface update rules and runs the interface update block.
     */
    public static void setUpdateRuleDiffs(List<Map<String, Object>> rules) {
        synchronized (UIEditorBridge.class) {
            updateRuleDiffs = rules == null ? new ArrayList<Map<String, Object>>() : new ArrayList<>(rules);
        }
        Runnable block = interfaceUpdateBlock;
        if (block != null) {
            block.run();
        }
    }

    /**
     * Server side: replaces the event rules and runs the events update block.
     */
    public static void setEventRuleDiffs(List<Map<String, Object>> rules) {
        synchronized (UIEditorBridge.class) {
            eventRuleDiffs = rules == null ? new ArrayList<Map<String, Object>>() : new ArrayList<>(rules);
        }
        Runnable block = eventsUpdateBlock;
        if (block != null) {
            block.run();
        }
    }

    public static void handleException(Throwable t) {
        Log.e(TAG, "UI editor failed.", t);
    }
}
