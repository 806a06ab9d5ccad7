/*
 * Handles each incoming OneSignal push before it is shown: it reads the payload's extra data and
 * saves a referral-success message to preferences. When the app is in focus, the text goes out as
 * an in-app broadcast for an alert dialog instead of a notification; otherwise a notification is
 * displayed with an accent colour. onNotificationProcessing passes the payload to processPayload,
 * which chooses between broadcastAlertDialog and broadcastNotification.
 */
package com.jalvanex.consumer.gcm;

import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.jalvanex.consumer.JalvaNexApplication;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationDisplayedResult;
import com.onesignal.OSNotificationReceivedResult;

import java.math.BigInteger;

import org.json.JSONObject;

public class MyNotificationExtenderService extends NotificationExtenderService {
    private static final String P_REFERRED_SUCCESS_HOME = "REFERRED_SUCCESS_HOME";

    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {
        processPayload(receivedResult.isAppInFocus,
                receivedResult.payload.additionalData,
                receivedResult.payload.body);
        return false;
    }

    private void processPayload(boolean isAppInFocus, JSONObject additionalData, String body) {
        Log.d("Notification Received", String.valueOf(body));

        // The three fields stay null when the payload has no extra data; with data present,
        // optString gives an empty string for a missing key rather than null.
        String actionType = null;
        String eventType = null;
        String localizableMessage = null;

        if (additionalData != null) {
            actionType = additionalData.optString("action_type");
            eventType = additionalData.optString("event_type");
            additionalData.optString("message");
            localizableMessage = additionalData.optString("localizable_message");
        }

        if (isAppInFocus) {
            // Show an AlertDialog
            if (isReferralSuccessNotification(eventType, localizableMessage)) {
                PreferenceHelper.setReferralSuccessMessage(localizableMessage);
                broadcastAlertDialog("ALERT_NOTIFICATION", localizableMessage, eventType);
                return;
            }
            // Outside a referral, an empty or missing body produces no broadcast at all.
            if (body != null && !body.isEmpty()) {
                broadcastAlertDialog("ALERT_NOTIFICATION", body, actionType);
            }
        } else {
            // In the background the referral text is only saved, and the notification below is
            // displayed whatever the payload holds.
            if (isReferralSuccessNotification(eventType, localizableMessage)) {
                PreferenceHelper.setReferralSuccessMessage(localizableMessage);
            }
            // Only the default notification should be displayed
            broadcastNotification();
        }
    }

    private boolean isReferralSuccessNotification(String eventType, String localizableMessage) {
        return eventType != null
                && eventType.equals(P_REFERRED_SUCCESS_HOME)
                && localizableMessage != null;
    }

    private void broadcastAlertDialog(String broadcastAction, String extraMessage, String actionType) {
        // Notifications carrying an action are only broadcast while the user is logged in
        if (actionType == null || actionType.isEmpty() || !PreferenceHelper.getHashKey().isEmpty()) {
            Intent i = new Intent(broadcastAction).putExtra("NOTIFICATION_EXTRA", extraMessage);
            // Restricting the broadcast to this package keeps it from reaching receivers in other
            // apps.
            i.setPackage(getPackageName());
            i.putExtra("NOTIFICATION_ACTION_EXTRA", actionType);
            sendBroadcast(i);
        }
    }

    private void broadcastNotification() {
        OverrideSettings overrideSettings = new OverrideSettings();
        NotificationCompat.Extender notificationExtender = new NotificationCompat.Extender() {
            @Override
            public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
                return builder.setColor(new BigInteger("fb8f3e", 16).intValue());
            }
        };
        overrideSettings.extender = notificationExtender;
        OSNotificationDisplayedResult displayedResult = displayNotification(overrideSettings);

        if (JalvaNexApplication.DEBUG || JalvaNexApplication.STAGING) {
            Log.d("OneSignalExample", "Notification displayed with id: " + displayedResult.androidNotificationId);
        }
    }
}
