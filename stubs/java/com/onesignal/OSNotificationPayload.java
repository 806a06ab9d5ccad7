// Stand-in for com.onesignal:OneSignal 3.x (not usable here, see deps.md): the content of a push.
package com.onesignal;

import org.json.JSONException;
import org.json.JSONObject;

public class OSNotificationPayload {
    public String title;
    public String body;
    public JSONObject additionalData;

    /**
     * Reads a push payload: {"title": ..., "alert": body, "custom": {"a": {additional data}}},
     * where "custom" may also be that object written as a string.
     */
    static OSNotificationPayload fromJson(String json) throws JSONException {
        JSONObject push = new JSONObject(json);
        OSNotificationPayload payload = new OSNotificationPayload();
        payload.title = push.has("title") ? push.getString("title") : null;
        payload.body = push.has("alert") ? push.getString("alert") : null;
        Object custom = push.opt("custom");
        if (custom instanceof String) {
            custom = new JSONObject((String) custom);
        }
        if (custom instanceof JSONObject) {
            payload.additionalData = ((JSONObject) custom).optJSONObject("a");
        }
        return payload;
    }
}
