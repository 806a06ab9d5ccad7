// Stand-in for com.onesignal:OneSignal 3.x (not usable here, see deps.md): a push as it arrives.
package com.onesignal;

public class OSNotificationReceivedResult {
    public OSNotificationPayload payload;
    public boolean isAppInFocus;
}
