// Stand-in for the Leanplum Android SDK (com.leanplum:Leanplum, not served with this signature set): a named
// variable with a default, whose value comes from Leanplum.receiveVariables once the server has sent it.
// An asset's value is a file path or an app asset name, read through stream().
package com.leanplum;

import android.content.Context;
import android.util.Log;

import com.leanplum.callbacks.VariableCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Var<T> {
    private static final String TAG = "Leanplum";
    private static final Map<String, Var<?>> definedVars = new HashMap<>();

    private final String name;
    private final T defaultValue;
    private T value;
    private final List<VariableCallback<T>> fileReadyHandlers = new ArrayList<>();

    private Var(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.value = defaultValue;
    }

    /**
     * Defining a name again returns the variable defined first.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> Var<T> define(String name, T defaultValue) {
        Var<?> existing = definedVars.get(name);
        if (existing != null) {
            return (Var<T>) existing;
        }
        Var<T> var = new Var<>(name, defaultValue);
        var.update();
        definedVars.put(name, var);
        return var;
    }

    public static Var<String> defineAsset(String name, String defaultFilename) {
        return define(name, defaultFilename);
    }

    public String name() {
        return name;
    }

    public synchronized T value() {
        return value;
    }

    public T defaultValue() {
        return defaultValue;
    }

    /**
     * Opens the file the value names: a file on disk, else an asset of the app. Null when neither exists.
     */
    public InputStream stream() {
        Object current = value();
        if (!(current instanceof String)) {
            return null;
        }
        String path = (String) current;
        try {
            File file = new File(path);
            if (file.isFile()) {
                return new FileInputStream(file);
            }
            Context context = Leanplum.getContext();
            return context == null ? null : context.getAssets().open(path);
        } catch (IOException e) {
            Log.w(TAG, "No file for variable " + name + ": " + path);
            return null;
        }
    }

    /**
     * The handler runs once, when the values (and so the file) have arrived; at once if they already have.
     */
    public void addFileReadyHandler(VariableCallback<T> handler) {
        if (handler == null) {
            return;
        }
        if (Leanplum.hasReceivedVariables()) {
            handler.handle(this);
            return;
        }
        synchronized (this) {
            fileReadyHandlers.add(handler);
        }
    }

    static void onVariablesReceived() {
        List<Var<?>> vars;
        synchronized (Var.class) {
            vars = new ArrayList<>(definedVars.values());
        }
        for (Var<?> var : vars) {
            var.update();
            var.fireFileReady();
        }
    }

    @SuppressWarnings("unchecked")
    private synchronized void update() {
        Object serverValue = Leanplum.getServerVariable(name);
        value = serverValue == null ? defaultValue : (T) convert(serverValue, defaultValue);
    }

    private void fireFileReady() {
        List<VariableCallback<T>> handlers;
        synchronized (this) {
            handlers = new ArrayList<>(fileReadyHandlers);
            fileReadyHandlers.clear();
        }
        for (VariableCallback<T> handler : handlers) {
            handler.handle(this);
        }
    }

    /**
     * Brings a server value to the type of the default (numbers from JSON arrive as Double).
     */
    private static Object convert(Object serverValue, Object defaultValue) {
        if (defaultValue == null || defaultValue.getClass().isInstance(serverValue)) {
            return serverValue;
        }
        try {
            if (defaultValue instanceof String) {
                return String.valueOf(serverValue);
            }
            if (defaultValue instanceof Boolean) {
                return Boolean.valueOf(String.valueOf(serverValue));
            }
            if (defaultValue instanceof Number) {
                Number number = serverValue instanceof Number
                        ? (Number) serverValue : Double.valueOf(String.valueOf(serverValue));
                if (defaultValue instanceof Integer) {
                    return number.intValue();
                } else if (defaultValue instanceof Long) {
                    return number.longValue();
                } else if (defaultValue instanceof Float) {
                    return number.floatValue();
                } else if (defaultValue instanceof Short) {
                    return number.shortValue();
                } else if (defaultValue instanceof Byte) {
                    return number.byteValue();
                }
                return number.doubleValue();
            }
        } catch (NumberFormatException e) {
            Log.w(TAG, "Variable value " + serverValue + " does not fit default " + defaultValue);
            return defaultValue;
        }
        return serverValue;
    }
}
