// Stand-in for Google Play services Maps (play-services-maps) MapView: a plain FrameLayout with no map drawn; it makes
// its GoogleMap in onCreate, hands it to getMapAsync callbacks on the main thread and keeps the camera across
// onSaveInstanceState/onCreate.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    private static final String KEY_CAMERA = "com.google.android.gms.maps.MapView.camera";
    private static final int MAP_BACKGROUND = 0xffe8e4dc;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    private GoogleMap map;

    public MapView(Context context) {
        super(context);
        setBackgroundColor(MAP_BACKGROUND);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(MAP_BACKGROUND);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(MAP_BACKGROUND);
    }

    /**
     * Makes the map (restoring the camera saved by onSaveInstanceState) and serves callbacks that were waiting.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (map == null) {
            map = new GoogleMap(this);
        }
        Bundle camera = savedInstanceState == null ? null : savedInstanceState.getBundle(KEY_CAMERA);
        if (camera != null) {
            map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                    new LatLng(camera.getDouble("lat"), camera.getDouble("lng")), camera.getFloat("zoom"),
                    camera.getFloat("tilt"), camera.getFloat("bearing"))));
        }
        for (OnMapReadyCallback callback : pendingCallbacks) {
            deliver(callback);
        }
        pendingCallbacks.clear();
    }

    /**
     * The callback runs on the main thread once the map exists, i.e. after onCreate; never inside this call.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("getMapAsync() must be called on the main thread");
        }
        if (map != null) {
            deliver(callback);
        } else {
            pendingCallbacks.add(callback);
        }
    }

    private void deliver(final OnMapReadyCallback callback) {
        mainHandler.post(() -> {
            if (map != null) callback.onMapReady(map);
        });
    }

    public void onStart() {
        // Nothing is drawn, so there is nothing to start.
    }

    public void onStop() {
        // Nothing is drawn, so there is nothing to stop.
    }

    public void onResume() {
        // Nothing is drawn or fetched here, so there is nothing to resume.
    }

    public void onPause() {
        // Nothing is drawn or fetched here, so there is nothing to pause.
    }

    public void onLowMemory() {
        // No tiles are cached, so there is nothing to free.
    }

    /**
     * Ends running camera animations and drops callbacks still waiting for the map.
     */
    public void onDestroy() {
        pendingCallbacks.clear();
        mainHandler.removeCallbacksAndMessages(null);
        if (map != null) {
            map.release();
            map = null;
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (map == null) return;
        CameraPosition position = map.getCameraPosition();
        Bundle camera = new Bundle();
        camera.putDouble("lat", position.target.latitude);
        camera.putDouble("lng", position.target.longitude);
        camera.putFloat("zoom", position.zoom);
        camera.putFloat("tilt", position.tilt);
        camera.putFloat("bearing", position.bearing);
        outState.putBundle(KEY_CAMERA, camera);
    }
}
