package com.jalvanex.consumer.gcm;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;
import com.jalvanex.consumer.utils.PreferenceHelper;

public class MyInstanceIDListenerService extends InstanceIDListenerService {

    @Override
    public void onTokenRefresh() {
        // Fetch updated Instance ID token and notify our app's server of any changes (if applicable).
        PreferenceHelper.setSentToServer(false);
        Intent intent = new Intent(this, RegistrationIntentService.class);
        startService(intent);
    }


}
