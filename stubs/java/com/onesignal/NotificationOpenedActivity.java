// Stand-in for com.onesignal:OneSignal 3.x (not usable here, see deps.md): the invisible activity a
// tapped notification opens; it hands the notification to OneSignal's open handler and finishes.
package com.onesignal;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;

/**
 * Wraps the push JSON in the pending intent a notification carries; on creation it parses that
 * JSON, hands it to OneSignal.handleNotificationOpened and always finishes, even when parsing
 * fails.
 */
public class NotificationOpenedActivity extends Activity {
    private static final String TAG = "OneSignal";

    static PendingIntent pendingIntent(Context context, int notificationId, String jsonPayload) {
        Intent intent = new Intent(context, NotificationOpenedActivity.class)
                .putExtra(NotificationExtenderService.EXTRA_JSON_PAYLOAD, jsonPayload)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getActivity(context, notificationId, intent, flags);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String json = getIntent().getStringExtra(NotificationExtenderService.EXTRA_JSON_PAYLOAD);
        if (json != null) {
            try {
                OSNotification notification = new OSNotification();
                notification.payload = OSNotificationPayload.fromJson(json);
                notification.displayType = OSNotification.DisplayType.Notification;
                OneSignal.handleNotificationOpened(getApplicationContext(), notification);
            } catch (JSONException e) {
                Log.w(TAG, "Ignored a notification with an unreadable payload", e);
            }
        }
        finish();
    }
}
