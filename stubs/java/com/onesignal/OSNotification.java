// Stand-in for com.onesignal:OneSignal 3.x (not usable here, see deps.md): a push and how it was shown.
package com.onesignal;

public class OSNotification {

    public enum DisplayType {
        Notification,
        InAppAlert,
        None
    }

    public OSNotificationPayload payload;
    public DisplayType displayType;
}
