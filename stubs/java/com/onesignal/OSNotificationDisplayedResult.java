// Stand-in for com.onesignal:OneSignal 3.x (not usable here, see deps.md): the notification posted for a push.
package com.onesignal;

public class OSNotificationDisplayedResult {
    public int androidNotificationId;
}
