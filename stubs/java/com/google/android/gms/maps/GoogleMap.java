// Stand-in for Google Play services Maps (play-services-maps) GoogleMap: there is no map renderer here, so the map
// keeps its markers, polylines, camera, UI settings and listeners in memory and calls the camera listeners when the
// camera is moved or animated. performCameraGesture stands in for the user's touches; getMarkers shows what is on
// the map.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class GoogleMap {

    static final float MIN_ZOOM = 2.0f;
    static final float MAX_ZOOM = 21.0f;
    private static final int DEFAULT_ANIMATION_MS = 300;

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveCanceledListener {
        void onCameraMoveCanceled();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private static final class Animation {
        final CameraPosition target;
        final CancelableCallback callback;

        Animation(CameraPosition target, CancelableCallback callback) {
            this.target = target;
            this.callback = callback;
        }
    }

    private final MapView view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private int nextMarkerId;
    private int nextPolylineId;

    private CameraPosition cameraPosition = CameraPosition.fromLatLngZoom(new LatLng(0, 0), MIN_ZOOM);
    private Animation animation;

    private OnCameraIdleListener onCameraIdleListener;
    private OnCameraMoveListener onCameraMoveListener;
    private OnCameraMoveStartedListener onCameraMoveStartedListener;
    private OnCameraMoveCanceledListener onCameraMoveCanceledListener;
    private OnMapClickListener onMapClickListener;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        final String id = "m" + nextMarkerId++;
        Marker marker = new Marker(id, options, () -> {
            Iterator<Marker> it = markers.iterator();
            while (it.hasNext()) {
                if (it.next().getId().equals(id)) it.remove();
            }
        });
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        final String id = "pl" + nextPolylineId++;
        Polyline polyline = new Polyline(id, options, () -> {
            Iterator<Polyline> it = polylines.iterator();
            while (it.hasNext()) {
                if (it.next().getId().equals(id)) it.remove();
            }
        });
        polylines.add(polyline);
        return polyline;
    }

    /**
     * Removes every marker and polyline; the removed objects stay usable but are no longer on the map.
     */
    public void clear() {
        for (Marker marker : new ArrayList<>(markers)) {
            marker.remove();
        }
        for (Polyline polyline : new ArrayList<>(polylines)) {
            polyline.remove();
        }
    }

    /**
     * Stand-in accessor: the markers now on the map, oldest first.
     */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /**
     * Jumps at once (getCameraPosition shows the new place straight away); the move-started (developer animation),
     * move and idle listeners follow on the main thread.
     */
    public void moveCamera(CameraUpdate update) {
        CameraPosition target = clamp(update.resolve(this));
        cancelAnimation();
        cameraPosition = target;
        mainHandler.post(() -> {
            notifyMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
            notifyMove();
            notifyIdle();
        });
    }

    public void animateCamera(CameraUpdate update) {
        animate(update, DEFAULT_ANIMATION_MS, null, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        animate(update, DEFAULT_ANIMATION_MS, callback, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        if (durationMs <= 0) {
            throw new IllegalArgumentException("durationMs must be positive");
        }
        animate(update, durationMs, callback, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    /**
     * The move starts on the next main-thread turn and the camera reaches the target after durationMs; a camera
     * move made meanwhile cancels it where it stands.
     */
    private void animate(CameraUpdate update, int durationMs, CancelableCallback callback, final int reason) {
        CameraPosition target = clamp(update.resolve(this));
        cancelAnimation();
        final Animation running = new Animation(target, callback);
        animation = running;
        mainHandler.post(() -> {
            if (animation == running) notifyMoveStarted(reason);
        });
        mainHandler.postDelayed(() -> {
            if (animation != running) return;
            animation = null;
            cameraPosition = running.target;
            notifyMove();
            if (running.callback != null) running.callback.onFinish();
            notifyIdle();
        }, durationMs);
    }

    private void cancelAnimation() {
        Animation running = animation;
        if (running == null) return;
        animation = null;
        if (onCameraMoveCanceledListener != null) onCameraMoveCanceledListener.onCameraMoveCanceled();
        if (running.callback != null) running.callback.onCancel();
    }

    /**
     * Stand-in hook for the user dragging or pinching the map to the given camera: the listeners hear a gesture
     * move, then move and idle. Returns false, leaving the camera, when the gestures it needs are switched off.
     */
    public boolean performCameraGesture(CameraUpdate update) {
        CameraPosition target = clamp(update.resolve(this));
        boolean pans = !target.target.equals(cameraPosition.target);
        boolean zooms = target.zoom != cameraPosition.zoom;
        if ((pans && !uiSettings.isScrollGesturesEnabled()) || (zooms && !uiSettings.isZoomGesturesEnabled())) {
            return false;
        }
        cancelAnimation();
        notifyMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
        cameraPosition = target;
        notifyMove();
        notifyIdle();
        return true;
    }

    private void notifyMoveStarted(int reason) {
        if (onCameraMoveStartedListener != null) onCameraMoveStartedListener.onCameraMoveStarted(reason);
    }

    private void notifyMove() {
        if (onCameraMoveListener != null) onCameraMoveListener.onCameraMove();
    }

    private void notifyIdle() {
        if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
    }

    private static CameraPosition clamp(CameraPosition position) {
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, position.zoom));
        if (zoom == position.zoom) return position;
        return new CameraPosition(position.target, zoom, position.tilt, position.bearing);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Like the real map, turning the my-location layer on needs a location permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled) {
            Context context = view.getContext();
            int pid = Process.myPid();
            int uid = Process.myUid();
            if (context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, pid, uid) != PackageManager.PERMISSION_GRANTED
                    && context.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, pid, uid) != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
            }
        }
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMoveListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        onCameraMoveStartedListener = listener;
    }

    public void setOnCameraMoveCanceledListener(OnCameraMoveCanceledListener listener) {
        onCameraMoveCanceledListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    int viewportWidth() {
        return view.getWidth();
    }

    int viewportHeight() {
        return view.getHeight();
    }

    float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    /**
     * Ends any running animation without finishing it; used when the map view is destroyed.
     */
    void release() {
        animation = null;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
