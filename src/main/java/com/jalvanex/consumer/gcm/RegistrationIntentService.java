/*
 * Fetches the Instance ID token on the IntentService worker thread and, for a logged-in user whose
 * token is not yet on the server, posts it together with the OneSignal player id. The sent flag in
 * preferences gates this: onTokenRefresh clears it before starting the service, success sets it,
 * and failure leaves it false so the next run tries again. Either server outcome ends with a local
 * REGISTRATION_COMPLETE broadcast.
 */
package com.jalvanex.consumer.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.models.CommonResponseModel;
import com.jalvanex.consumer.network.JalvaNexApi;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.google.android.gms.iid.InstanceID;

import java.util.HashMap;
import java.util.Map;

public class RegistrationIntentService extends IntentService {

    private static final String TAG = RegistrationIntentService.class.getSimpleName();
    /**
     * Local broadcast action sent by serviceComplete; it is not sent when the upload is skipped or
     * the token fetch throws.
     */
    public static final String REGISTRATION_COMPLETE = "registrationComplete";

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            InstanceID instanceID = InstanceID.getInstance(this);
            String token = instanceID.getToken(getString(R.string.gcm_defaultSenderId),
                    "GCM", null);

            // If the user is logged out, then we wouldn't want to send any token to the server.
            if (!PreferenceHelper.getHashKey().equals("") && !PreferenceHelper.getSentToServer()) {
                // A token already marked as sent is not posted again until the flag is cleared.
                sendRegistrationToServer(token);
            }
        } catch (Exception e) {
            // Any failure, including a token fetch error, is only logged, and no broadcast
            // follows.
            Log.d(TAG, "Failed to complete token refresh", e);
        }
    }

    /**
     * Sends the registration token together with the OneSignal player id to the server.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("player_id", PreferenceHelper.getOneSignalUserId());
        params.put("token", token);

        new JalvaNexApi().updateRegistrationToken(params, new SimpleCallback<CommonResponseModel>() {
            @Override
            public void onSuccess(CommonResponseModel response) {
                PreferenceHelper.setSentToServer(true);
                serviceComplete();
            }

            @Override
            public void onFailure(final NetworkError networkError) {
                serviceComplete();
            }
        });
    }

    /**
     * Registration complete
     */
    private void serviceComplete() {
        // Notify listeners that registration has completed.
        Intent registrationComplete = new Intent(REGISTRATION_COMPLETE);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }
}
