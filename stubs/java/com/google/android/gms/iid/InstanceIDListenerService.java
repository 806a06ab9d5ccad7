// Stand-in for Google Play services Instance ID (play-services-iid) InstanceIDListenerService: a Service that, when
// started with the InstanceID action (as Play services would to ask for a token refresh), drops the stored tokens and
// calls onTokenRefresh.
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class InstanceIDListenerService extends Service {

    public static final String ACTION_INSTANCE_ID = "com.google.android.gms.iid.InstanceID";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_INSTANCE_ID.equals(intent.getAction())) {
            InstanceID.getInstance(this).clearTokens();
            onTokenRefresh();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /**
     * Called when the tokens were dropped; subclasses fetch new ones. Does nothing by default.
     */
    public void onTokenRefresh() {
    }
}
