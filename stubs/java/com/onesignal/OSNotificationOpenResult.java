// Stand-in for com.onesignal:OneSignal 3.x (not usable here, see deps.md): a notification the user opened.
package com.onesignal;

public class OSNotificationOpenResult {
    public OSNotification notification;
}
