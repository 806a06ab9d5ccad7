// Stand-in for com.onesignal:OneSignal 3.x (not usable here, see deps.md): no push service is
// reachable here. A push arrives as a start intent whose "json_payload" extra holds
// {"title": ..., "alert": body, "custom": {"a": {additional data}}}; the subclass processes it in
// onNotificationProcessing and may post it with displayNotification. When the subclass returns
// false without displaying it and no activity is in the foreground, the default notification is
// posted.
package com.onesignal;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.util.Random;

import org.json.JSONException;

public abstract class NotificationExtenderService extends Service {
    static final String EXTRA_JSON_PAYLOAD = "json_payload";
    private static final String TAG = "OneSignal";
    private static final String CHANNEL_ID = "onesignal_default";
    private static final String CHANNEL_NAME = "Notifications";

    public static class OverrideSettings {
        public NotificationCompat.Extender extender;
    }

    private final Random random = new Random();
    private String currentJsonPayload;
    private OSNotificationPayload currentPayload;
    private OSNotificationDisplayedResult currentDisplayedResult;

    /**
     * Return true when the push is fully handled here, false to leave the default handling.
     */
    protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            processIntent(intent);
        } finally {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    private void processIntent(Intent intent) {
        String json = intent == null ? null : intent.getStringExtra(EXTRA_JSON_PAYLOAD);
        if (json == null) {
            return;
        }
        OSNotificationReceivedResult receivedResult = new OSNotificationReceivedResult();
        try {
            receivedResult.payload = OSNotificationPayload.fromJson(json);
        } catch (JSONException e) {
            Log.w(TAG, "Dropped a push with an unreadable payload", e);
            return;
        }
        receivedResult.isAppInFocus = OneSignal.isAppInFocus();

        currentJsonPayload = json;
        currentPayload = receivedResult.payload;
        currentDisplayedResult = null;
        try {
            boolean handled = onNotificationProcessing(receivedResult);
            if (!handled && currentDisplayedResult == null && !receivedResult.isAppInFocus) {
                displayNotification(new OverrideSettings());
            }
        } finally {
            currentJsonPayload = null;
            currentPayload = null;
            currentDisplayedResult = null;
        }
    }

    /**
     * Posts the push being processed as a notification, changed by the settings' extender, and
     * returns its id. Only valid inside onNotificationProcessing; a second call returns the first
     * result without posting again.
     */
    protected OSNotificationDisplayedResult displayNotification(OverrideSettings overrideSettings) {
        if (currentPayload == null) {
            throw new IllegalStateException("displayNotification is only valid inside onNotificationProcessing");
        }
        if (currentDisplayedResult != null) {
            return currentDisplayedResult;
        }
        int notificationId = random.nextInt();
        ApplicationInfo appInfo = getApplicationInfo();
        CharSequence title = currentPayload.title != null
                ? currentPayload.title : appInfo.loadLabel(getPackageManager());

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(appInfo.icon != 0 ? appInfo.icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(currentPayload.body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(currentPayload.body))
                .setAutoCancel(true)
                .setContentIntent(NotificationOpenedActivity.pendingIntent(this, notificationId, currentJsonPayload));
        if (overrideSettings != null && overrideSettings.extender != null) {
            builder = overrideSettings.extender.extend(builder);
        }
        manager.notify(notificationId, builder.build());

        currentDisplayedResult = new OSNotificationDisplayedResult();
        currentDisplayedResult.androidNotificationId = notificationId;
        return currentDisplayedResult;
    }
}
