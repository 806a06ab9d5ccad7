// Stand-in for the Leanplum Android SDK (com.leanplum:Leanplum; the served leanplum-core cannot take the
// UI-editor plug-in's Runnables): nothing goes over the network. Variable values, inbox messages and UI
// editor rules live in memory and are put in as the server would, through receiveVariables,
// LeanplumInbox.addMessage and UIEditorBridge.setUpdateRuleDiffs/setEventRuleDiffs.
package com.leanplum;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.leanplum.callbacks.VariablesChangedCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Leanplum {
    private static final String TAG = "Leanplum";
    // The UI-editor plug-in is found by name, so an app only has to ship it.
    private static final String UI_EDITOR_CLASS = "com.leanplum.uieditor.LeanplumUIEditor";

    private static final List<VariablesChangedCallback> variablesChangedHandlers = new ArrayList<>();
    private static final Map<String, Object> serverVariables = new HashMap<>();
    private static final LeanplumInbox inbox = new LeanplumInbox();
    private static Context context;
    private static LeanplumUIEditor uiEditor;
    private static boolean developmentMode;
    private static boolean variablesReceived;

    public static void setApplicationContext(Context context) {
        Leanplum.context = context;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * The keys are not used, since nothing is sent; development mode lets the dashboard edit the UI live.
     */
    public static void setAppIdForDevelopmentMode(String appId, String accessKey) {
        developmentMode = true;
    }

    public static void setAppIdForProductionMode(String appId, String accessKey) {
        developmentMode = false;
    }

    public static void setUIEditor(LeanplumUIEditor editor) {
        uiEditor = editor;
    }

    /**
     * Registers the activity callbacks, enables the UI editor plug-in and delivers the first content, so
     * handlers added afterwards are called at once.
     */
    public static void start(Context context) {
        if (context != null) {
            Context appContext = context.getApplicationContext();
            setApplicationContext(appContext != null ? appContext : context);
            if (context instanceof Activity) {
                LeanplumActivityHelper.setCurrentActivity((Activity) context);
            }
        }
        if (Leanplum.context instanceof Application) {
            LeanplumActivityHelper.enableLifecycleCallbacks((Application) Leanplum.context);
        }
        if (uiEditor == null) {
            uiEditor = findUIEditor();
        }
        if (uiEditor != null) {
            uiEditor.allowInterfaceEditing(developmentMode);
        }
        deliverContent();
    }

    public static void addVariablesChangedHandler(VariablesChangedCallback handler) {
        if (handler == null) {
            return;
        }
        synchronized (variablesChangedHandlers) {
            variablesChangedHandlers.add(handler);
        }
        if (variablesReceived) {
            handler.variablesChanged();
        }
    }

    public static void removeVariablesChangedHandler(VariablesChangedCallback handler) {
        synchronized (variablesChangedHandlers) {
            variablesChangedHandlers.remove(handler);
        }
    }

    /**
     * Asks for the newest content. Its "response" arrives later on the main thread, as a real request's
     * would, so handlers added right after this call still get it.
     */
    public static void forceContentUpdate() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliverContent();
            }
        });
    }

    public static LeanplumInbox getInbox() {
        return inbox;
    }

    /**
     * Server side: new variable values by name. Values of variables not yet defined are kept for their
     * define call.
     */
    public static void receiveVariables(Map<String, Object> values) {
        synchronized (serverVariables) {
            if (values != null) {
                serverVariables.putAll(values);
            }
        }
        deliverContent();
    }

    static Object getServerVariable(String name) {
        synchronized (serverVariables) {
            return serverVariables.get(name);
        }
    }

    static boolean hasReceivedVariables() {
        return variablesReceived;
    }

    static void applyInterfaceEdits(Activity activity) {
        if (uiEditor != null) {
            uiEditor.applyInterfaceEdits(activity);
        }
    }

    private static void deliverContent() {
        variablesReceived = true;
        Var.onVariablesReceived();
        List<VariablesChangedCallback> handlers;
        synchronized (variablesChangedHandlers) {
            handlers = new ArrayList<>(variablesChangedHandlers);
        }
        for (VariablesChangedCallback handler : handlers) {
            handler.variablesChanged();
        }
        inbox.triggerChanged();
    }

    private static LeanplumUIEditor findUIEditor() {
        try {
            Object editor = Class.forName(UI_EDITOR_CLASS).getMethod("getInstance").invoke(null);
            return editor instanceof LeanplumUIEditor ? (LeanplumUIEditor) editor : null;
        } catch (ClassNotFoundException e) {
            return null;
        } catch (Exception e) {
            Log.w(TAG, "UI editor plug-in could not be loaded.", e);
            return null;
        }
    }
}
