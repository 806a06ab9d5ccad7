// Stand-in for Google Play services Instance ID (play-services-iid) InstanceID: with no Play services app to issue
// tokens, a token is made once per sender and scope for this app instance and kept in SharedPreferences until
// InstanceIDListenerService is told to refresh.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;

import java.io.IOException;
import java.security.SecureRandom;

public class InstanceID {

    private static final String PREFERENCES = "com.google.android.gms.iid.InstanceID";
    private static final String KEY_ID = "id";
    private static final String TOKEN_PREFIX = "token|";

    private static InstanceID instance;

    private final Context context;

    private InstanceID(Context context) {
        this.context = context;
    }

    /**
     * One instance per application context.
     */
    public static synchronized InstanceID getInstance(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != application) {
            instance = new InstanceID(application);
        }
        return instance;
    }

    /**
     * The token this app instance holds for authorizedEntity (a sender id) and scope, made on first request. Blocks
     * on storage, so callers run it off the main thread as with the real service.
     */
    public synchronized String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
        if (authorizedEntity == null || authorizedEntity.isEmpty() || scope == null || scope.isEmpty()) {
            throw new IOException("INVALID_PARAMETERS");
        }
        SharedPreferences preferences = preferences();
        String key = TOKEN_PREFIX + authorizedEntity + "|" + scope;
        String token = preferences.getString(key, null);
        if (token == null) {
            token = instanceId(preferences) + ":" + randomString(105);
            if (!preferences.edit().putString(key, token).commit()) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        }
        return token;
    }

    /**
     * Forgets every token, so the next getToken makes new ones; the instance id stays.
     */
    synchronized void clearTokens() {
        SharedPreferences preferences = preferences();
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(TOKEN_PREFIX)) editor.remove(key);
        }
        editor.commit();
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private static String instanceId(SharedPreferences preferences) {
        String id = preferences.getString(KEY_ID, null);
        if (id == null) {
            id = randomString(11);
            preferences.edit().putString(KEY_ID, id).commit();
        }
        return id;
    }

    private static String randomString(int length) {
        byte[] bytes = new byte[length];
        new SecureRandom().nextBytes(bytes);
        String encoded = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        return encoded.substring(0, length);
    }
}
