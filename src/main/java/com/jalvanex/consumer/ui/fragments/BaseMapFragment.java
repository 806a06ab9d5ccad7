/*
 * Base for map screens used in address selection: it hosts a MapView, forwards the fragment
 * lifecycle to it, and once the map is ready turns on the my-location layer and registers itself
 * for camera and click events. The Google API client comes from the host, which must be an
 * AddressSelectionActivity. Location permission is checked before the map loads and before any
 * location request, and is requested through the activity when it is missing. Subclasses get empty
 * camera, click and location hooks to override, plus helpers to move the camera, show or hide the
 * address picker and swap the map for a search list.
 */
package com.jalvanex.consumer.ui.fragments;

import android.Manifest;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.contracts.AddressSelectionMvp;
import com.jalvanex.consumer.ui.activities.AddressSelectionActivity;
import com.jalvanex.consumer.utils.Consts;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public class BaseMapFragment extends BaseFragment implements OnMapReadyCallback, GoogleMap.OnCameraMoveListener,
        GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraMoveCanceledListener, GoogleMap.OnCameraIdleListener,
        GoogleMap.OnMapClickListener {
    /**
     * Key under which the MapView's own state bundle is nested inside the fragment's saved state.
     */
    private static final String KEY_MAP_SAVED_STATE = "mapState";
    private static final String TAG = "BaseMapFragment";


    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.destination_marker)
    ImageView pickerLocation;
    @BindView(R.id.layout_destination_marker)
    RelativeLayout layoutMarker;
    @BindView(R.id.layout_select_address)
    RelativeLayout layoutSelectAdd;
    @BindView(R.id.tv_select_address)
    TextView tv_select_add;
    @BindView(R.id.layout_overlay)
    FrameLayout layout_overlay_blur;
    @BindView(R.id.btn_my_location)
    ImageButton fab_mylocation;
    @BindView(R.id.iv_arrow_right)
    ImageView ivArrowRight;
    @BindView(R.id.pb_reversegeo_loading)
    ProgressBar searchingAddProgresBar;
    @BindView(R.id.ll_info_tab)
    LinearLayout infoTab;
    @BindView(R.id.tv_total_biker_count)
    TextView totalBiker;
    @BindView(R.id.rl_biker_count)
    RelativeLayout bikerCountLayout;
    @BindView(R.id.ll_biker_mylocation)
    LinearLayout bikerCountAndMyLocationLayout;


    /**
     * Null until onMapReady finds permission granted; moveMapTo checks for this, while the
     * listener helpers and disableMapAndShowList need it to be set before they are called.
     */
    GoogleMap mGoogleMap;
    /**
     * Set only by startLocationUpdates; checkGPSEnabled builds its settings request from it.
     */
    LocationRequest mLocationRequest;
    GoogleApiClient mGoogleApiClient;
    /**
     * Created once and reused on later startLocationUpdates calls, so that removeLocationUpdates
     * in onDestroy cancels the same callback that was registered.
     */
    LocationCallback mLocationCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View getAddView = inflater.inflate(R.layout.fragment_base_map, container, false);
        ButterKnife.bind(this, getAddView);
        searchingAddProgresBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(), R.color.white),
                PorterDuff.Mode.SRC_IN);

        // Casts the host; any other host activity throws ClassCastException here.
        mGoogleApiClient = ((AddressSelectionActivity) getActivity()).getGoogleApiClient();
        // initMap must run after binding because it uses mapView.
        initMap(savedInstanceState);

        return getAddView;
    }

    private void initMap(@Nullable Bundle savedInstanceState) {
        // Only the nested map bundle is handed to the MapView, not the whole fragment state; on
        // first creation it gets null.
        Bundle mapSavedState = savedInstanceState == null ? null : savedInstanceState.getBundle(KEY_MAP_SAVED_STATE);

        mapView.onCreate(mapSavedState);
        // The map calls onMapReady on the main thread once it is ready.
        mapView.getMapAsync(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        Bundle mapState = new Bundle();
        // The MapView writes into a fresh bundle, which is then nested under KEY_MAP_SAVED_STATE,
        // the same key initMap reads back.
        mapView.onSaveInstanceState(mapState);
        outState.putBundle(KEY_MAP_SAVED_STATE, mapState);
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // loadMap is private and called only from here, so when permission is missing mGoogleMap
        // stays null and no map listeners are set.
        if (isLocationPermissionGranted()) {
            loadMap(googleMap);
        } else {
            requestLocationPermission();
        }
    }

    private void loadMap(GoogleMap googleMap) {
        mGoogleMap = googleMap;

        if (mGoogleMap != null) {
            // Map is ready
            mGoogleMap.setMyLocationEnabled(true);
            // The built-in button is turned off because the layout's own btn_my_location does the
            // panning through clickedMyLocation.
            mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);

            // false attaches the camera and click listeners at once rather than after the
            // one-second delay.
            setGoogleMapListener(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each lifecycle callback is forwarded to the MapView, which MapView requires of its host;
        // the null check skips the call when no view is bound.
        if (mapView != null) {
            mapView.onStart();
        }
    }

    @Override
    public void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (mapView != null) {
            mapView.onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Location updates are removed before the MapView is torn down; the my-location layer is
        // turned off only while permission is still held, because changing it without location
        // permission throws a SecurityException.
        super.onDestroy();
        if (mLocationCallback != null && getActivity() != null) {
            LocationServices.getFusedLocationProviderClient(getActivity()).removeLocationUpdates(mLocationCallback);
        }
        mapView.onDestroy();
        if (mGoogleMap != null && isLocationPermissionGranted()) mGoogleMap.setMyLocationEnabled(false);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @OnClick(R.id.btn_my_location)
    public void clickedMyLocation() {
        // The settings check may open a system dialog, but panning does not wait for its result;
        // it runs at once on the last known location, and only when the host supplied an API
        // client.
        checkGPSEnabled();
        if (mGoogleApiClient != null) {
            panToCurrentLocation();
        }
    }

    private void panToCurrentLocation() {
        getMyLocation(getActivity(), new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                if (location != null) {
                    LatLng currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
                    // Zoom 16 is used for the user's own position; a null last location, which
                    // happens when none is cached, leaves the camera where it is.
                    moveMapTo(currentLocation, 16);
                }
            }
        });
    }

    protected void hideSelectAddress() {
        layoutSelectAdd.setVisibility(View.GONE);
        layoutMarker.setVisibility(View.GONE);
    }

    protected void showSelectAddress() {
        // Shows both views if either one is hidden, so the address bar and the marker always come
        // back together.
        if (layoutSelectAdd.getVisibility() == View.GONE || layoutMarker.getVisibility() == View.GONE) {
            layoutSelectAdd.setVisibility(View.VISIBLE);
            layoutMarker.setVisibility(View.VISIBLE);
        }
    }


    /**
     * When permission is missing, a request is made and the listener is never called; a null
     * context does nothing. The listener is attached only for success, so a failed lookup is
     * silent.
     */
    protected void getMyLocation(Context context, final OnSuccessListener<Location> mListener) {
        if (context != null) {
            if (!isLocationPermissionGranted()) {
                requestLocationPermission();
                return;
            }
            FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
            fusedLocationProviderClient.getLastLocation().addOnSuccessListener(mListener);
        }
    }

    protected void checkGPSEnabled() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        SettingsClient client = LocationServices.getSettingsClient(getActivity());
        // Only failures are handled. Passing the activity removes the listener when the activity
        // stops, and any status other than RESOLUTION_REQUIRED is ignored.
        client.checkLocationSettings(builder.build()).addOnFailureListener(getActivity(), new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                int statusCode = ((ApiException) e).getStatusCode();
                switch (statusCode) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Show the dialog by calling startResolutionForResult(), and check the
                            // result in onActivityResult().
                            ResolvableApiException rae = (ResolvableApiException) e;
                            // The user's choice comes back to the host activity under
                            // REQUEST_CHECK_LOCATION_SETTINGS.
                            rae.startResolutionForResult(getBaseActivity(), Consts.REQUEST_CHECK_LOCATION_SETTINGS);
                        } catch (IntentSender.SendIntentException sie) {
                            // Ignore the error.
                        }
                        break;
                }
            }
        });

    }

    public void moveMapTo(LatLng latLng, int targetZoom) {
        if (mGoogleMap == null) return;
        // moveCamera jumps without animation; the int zoom is widened to float.
        CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(targetZoom).build();
        mGoogleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * With showList true, the search list and blur overlay are shown, the address bar is hidden,
     * and the my-location button and all map gestures are blocked; false reverses each of these.
     * The map must already be loaded, and the caller's searching progress bar is hidden in both
     * cases.
     */
    public void disableMapAndShowList(boolean showList, AddressSelectionMvp.View view) {
        rvSearch.setVisibility(showList ? View.VISIBLE : View.GONE);
        layoutSelectAdd.setVisibility(showList ? View.GONE : View.VISIBLE);
        layout_overlay_blur.setVisibility(showList ? View.VISIBLE : View.GONE);
        fab_mylocation.setClickable(!showList);
        mGoogleMap.getUiSettings().setAllGesturesEnabled(!showList);
        view.hideSearchingProgressBar();
    }

    public boolean isSearchResultShown() {
        // The overlay is shown only together with the list in disableMapAndShowList, so its
        // visibility tells whether search results are on screen.
        return layout_overlay_blur.getVisibility() == View.VISIBLE;
    }

    /**
     * Empty hooks for subclasses; setGoogleMapListener registers this fragment for each of these
     * map events.
     */
    @Override
    public void onCameraIdle() {

    }

    @Override
    public void onCameraMove() {

    }

    @Override
    public void onCameraMoveCanceled() {

    }

    public void onMapClick(LatLng latLng) {
    }

    public void onCameraMoveStarted(int reasonForMovement) {
    }

    /**
     * Called from the location callback with each result that startLocationUpdates delivers.
     */
    public void onLocationChanged(LocationResult locationResult) {
    }

    protected void startLocationUpdates() {
        if (!isLocationPermissionGranted())
            return;
        // Each call builds a new request: updates come about every 10 seconds and no faster than
        // every 5, at balanced power accuracy.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        mLocationRequest.setInterval(10000L);
        mLocationRequest.setFastestInterval(5000L);

        if (mLocationCallback == null) {
            mLocationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(final LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                    onLocationChanged(locationResult);
                }
            };
        }
        // Looper.myLooper() delivers results on the calling thread's looper, so this must be
        // called from a thread that has one, such as the main thread.
        LocationServices.getFusedLocationProviderClient(getActivity()).requestLocationUpdates(mLocationRequest,
                mLocationCallback, Looper.myLooper());
    }

    public void setGoogleMapListener(boolean isDelay) {
        if (isDelay) {
            // Attach the listeners after a one second delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setGoogleMapListener(false);
                }
            }, 1000);
        } else {
            // All five listeners point at this fragment, so the empty hooks, or a subclass's
            // overrides of them, receive every camera and click event.
            mGoogleMap.setOnCameraMoveStartedListener(this);
            mGoogleMap.setOnMapClickListener(this);
            mGoogleMap.setOnCameraIdleListener(this);
            mGoogleMap.setOnCameraMoveListener(this);
            mGoogleMap.setOnCameraMoveCanceledListener(this);
        }

    }

    /**
     * Clears the same five listeners; a later setGoogleMapListener call restores them.
     */
    public void removeGoogleMapListener() {
        mGoogleMap.setOnCameraMoveStartedListener(null);
        mGoogleMap.setOnMapClickListener(null);
        mGoogleMap.setOnCameraIdleListener(null);
        mGoogleMap.setOnCameraMoveListener(null);
        mGoogleMap.setOnCameraMoveCanceledListener(null);
    }

    private boolean isLocationPermissionGranted() {
        boolean isGranted = true;
        // Before Android 6.0, permissions are granted at install and this returns true; from then
        // on, both fine and coarse location must be granted.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int fineLocPermission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
            int coarseLocPermission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
            if (fineLocPermission != PackageManager.PERMISSION_GRANTED || coarseLocPermission != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
            }
        }
        return isGranted;
    }

    private void requestLocationPermission() {
        // The activity's own request method is used, so the result arrives in the activity's
        // onRequestPermissionsResult under LOCATION_PERMISSION_REQUEST_CODE, not in this fragment.
        ActivityCompat.requestPermissions(getActivity(), new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.INTERNET
                }, Consts.LOCATION_PERMISSION_REQUEST_CODE
        );
    }
}
