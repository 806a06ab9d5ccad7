// Stand-in for Google Play services (play-services-base) GoogleApiClient: with no Play services app to bind to,
// connect() always succeeds, calling onConnected on the main thread; enableAutoManage connects in the activity's
// onStart and disconnects in its onStop.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        int CAUSE_SERVICE_DISCONNECTED = 1;
        int CAUSE_NETWORK_LOST = 2;

        void onConnected(@Nullable Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(@NonNull ConnectionResult result);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Api> apis;
    private final List<ConnectionCallbacks> connectionCallbacks;
    /** Kept as the real client keeps them; with nothing to bind to, a connection never fails. */
    private final List<OnConnectionFailedListener> failedListeners;
    private volatile boolean connected;
    private boolean connecting;
    private FragmentActivity autoManagedActivity;
    private LifecycleEventObserver autoManageObserver;

    private GoogleApiClient(Builder builder) {
        apis = new ArrayList<>(builder.apis);
        connectionCallbacks = new ArrayList<>(builder.connectionCallbacks);
        failedListeners = new ArrayList<>(builder.failedListeners);
    }

    /**
     * Connects on the next main-thread turn and then calls every onConnected; does nothing while connected or
     * connecting.
     */
    public void connect() {
        if (connected || connecting) return;
        connecting = true;
        mainHandler.post(() -> {
            if (!connecting) return;
            connecting = false;
            connected = true;
            for (ConnectionCallbacks callbacks : new ArrayList<>(connectionCallbacks)) {
                callbacks.onConnected(null);
            }
        });
    }

    /**
     * Drops the connection, or a connect still pending; like the real client it calls no callback.
     */
    public void disconnect() {
        connecting = false;
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Ends the automatic management set up by Builder.enableAutoManage and disconnects.
     */
    public void stopAutoManage(@NonNull FragmentActivity activity) {
        if (autoManagedActivity == null || autoManagedActivity != activity) {
            throw new IllegalStateException("Called stopAutoManage but automatic lifecycle management is not enabled.");
        }
        activity.getLifecycle().removeObserver(autoManageObserver);
        autoManagedActivity = null;
        autoManageObserver = null;
        disconnect();
    }

    private void autoManage(FragmentActivity activity) {
        autoManagedActivity = activity;
        autoManageObserver = (source, event) -> {
            if (event == Lifecycle.Event.ON_START) {
                connect();
            } else if (event == Lifecycle.Event.ON_STOP) {
                disconnect();
            }
        };
        activity.getLifecycle().addObserver(autoManageObserver);
    }

    public static final class Builder {
        private final List<Api> apis = new ArrayList<>();
        private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
        private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();
        private FragmentActivity autoManageActivity;

        public Builder(@NonNull Context context) {
            // Nothing is bound to, so the context is not needed.
        }

        public Builder addApi(@NonNull Api api) {
            apis.add(api);
            return this;
        }

        public Builder addConnectionCallbacks(@NonNull ConnectionCallbacks listener) {
            connectionCallbacks.add(listener);
            return this;
        }

        public Builder addOnConnectionFailedListener(@NonNull OnConnectionFailedListener listener) {
            failedListeners.add(listener);
            return this;
        }

        /**
         * The client will connect in the activity's onStart and disconnect in its onStop; unresolvedListener hears
         * failures.
         */
        public Builder enableAutoManage(@NonNull FragmentActivity activity, int clientId,
                                        @Nullable OnConnectionFailedListener unresolvedListener) {
            if (clientId < 0) {
                throw new IllegalArgumentException("clientId must be non-negative");
            }
            autoManageActivity = activity;
            if (unresolvedListener != null) failedListeners.add(unresolvedListener);
            return this;
        }

        public GoogleApiClient build() {
            if (apis.isEmpty()) {
                throw new IllegalArgumentException("must call addApi() to add at least one API");
            }
            GoogleApiClient client = new GoogleApiClient(this);
            if (autoManageActivity != null) {
                client.autoManage(autoManageActivity);
            }
            return client;
        }
    }
}
