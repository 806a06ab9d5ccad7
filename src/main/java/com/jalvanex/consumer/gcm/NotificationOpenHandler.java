/*
 * Reacts when the user taps a OneSignal notification by reopening the app at SplashActivity,
 * carrying the payload's message and action as extras. notificationOpened acts only on
 * notifications shown in the tray, and getIntent decides which extras go in.
 */
package com.jalvanex.consumer.gcm;

import android.content.Intent;

import com.jalvanex.consumer.JalvaNexApplication;
import com.jalvanex.consumer.ui.activities.SplashActivity;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class NotificationOpenHandler implements OneSignal.NotificationOpenedHandler {

    public NotificationOpenHandler() {
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        String message = result.notification.payload.body;
        JSONObject data = result.notification.payload.additionalData;

        if (result.notification.displayType == OSNotification.DisplayType.Notification) {
            Intent intent = getIntent(data, message);
            // NEW_TASK is needed because the activity is started from the application context
            // rather than from an activity; CLEAR_TOP drops activities above an existing
            // SplashActivity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            JalvaNexApplication.getContext().startActivity(intent);
        }
    }

    private Intent getIntent(JSONObject data, String message) {
        Intent intent = new Intent(JalvaNexApplication.getContext(), SplashActivity.class);

        if (data != null) {
            String actionType = data.optString("action_type");
            String eventType = data.optString("event_type");
            String dataMessage = data.optString("message");

            // A referral carries the data's message field and an action carries the notification
            // body; data with neither adds no extras, leaving only the intent action.
            if (eventType != null && eventType.equals("REFERRED_SUCCESS_HOME")) {
                intent.putExtra("NOTIFICATION_ACTION_EXTRA", eventType);
                intent.putExtra("NOTIFICATION_EXTRA", dataMessage);

            } else if (actionType != null && !actionType.isEmpty()) {
                intent.putExtra("NOTIFICATION_ACTION_EXTRA", actionType);
                intent.putExtra("NOTIFICATION_EXTRA", message);
            }
        } else {
            intent.putExtra("NOTIFICATION_EXTRA", message);
        }

        intent.setAction("NOTIFICATION_CLICKED");

        return intent;
    }
}
