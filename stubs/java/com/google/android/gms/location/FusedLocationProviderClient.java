// Stand-in for Google Play services Location (play-services-location) FusedLocationProviderClient: with no Play
// services app to fuse positions, it reads Android's own LocationManager (Context.LOCATION_SERVICE): the newest last
// known position of its providers, and updates from every provider but the passive one.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class FusedLocationProviderClient {

    /**
     * Per location manager, each callback's registered listener. Shared by all clients, since the code asks
     * LocationServices for a new client at each call and removeLocationUpdates must find an earlier registration.
     */
    private static final Map<LocationManager, Map<LocationCallback, LocationListener>> REGISTRATIONS =
            new WeakHashMap<>();

    private final Context context;

    /**
     * Uses the application's LocationManager, so every client of the app sees the same one.
     */
    FusedLocationProviderClient(Context context) {
        Context application = context.getApplicationContext();
        this.context = application != null ? application : context;
    }

    private LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The most recent last known position over all providers, or null when none has one. Fails with the
     * SecurityException when the app lacks location permission.
     */
    public Task<Location> getLastLocation() {
        LocationManager manager = locationManager();
        try {
            Location newest = null;
            for (String provider : manager.getAllProviders()) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
            return Tasks.forResult(newest);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * Reports each position from the providers (all but passive; passive alone for PRIORITY_NO_POWER), at most once
     * per fastest interval per provider, to callback on looper (the calling thread's looper when null). A callback
     * registered before is moved to this request.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        Looper target = looper != null ? looper : Looper.myLooper();
        if (target == null) {
            throw new IllegalStateException("Can't create handler inside thread that has not called Looper.prepare()");
        }
        removeLocationUpdates(callback);
        LocationManager manager = locationManager();
        LocationListener listener = location ->
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        try {
            for (String provider : manager.getAllProviders()) {
                boolean passive = LocationManager.PASSIVE_PROVIDER.equals(provider);
                if (passive == (request.getPriority() == LocationRequest.PRIORITY_NO_POWER)) {
                    manager.requestLocationUpdates(provider, request.getFastestInterval(), 0f, listener, target);
                }
            }
        } catch (SecurityException e) {
            manager.removeUpdates(listener);
            return Tasks.forException(e);
        }
        synchronized (REGISTRATIONS) {
            registrations(manager).put(callback, listener);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationManager manager = locationManager();
        LocationListener listener;
        synchronized (REGISTRATIONS) {
            listener = registrations(manager).remove(callback);
        }
        if (listener != null) {
            manager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }

    private static Map<LocationCallback, LocationListener> registrations(LocationManager manager) {
        Map<LocationCallback, LocationListener> registrations = REGISTRATIONS.get(manager);
        if (registrations == null) {
            registrations = new HashMap<>();
            REGISTRATIONS.put(manager, registrations);
        }
        return registrations;
    }
}
