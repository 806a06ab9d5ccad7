/*
 * Wraps a Google map that loads only after location permission is granted through the dispatcher,
 * and then registers itself for camera events. updateRoute stores two endpoints and starts a
 * driving route request. The routing callbacks clear the map and forward start, success, failure
 * and cancellation to the listener given to setListener; it must be set first, since the callbacks
 * use it without a null check. The marker methods draw stations, plain points, one tracked biker
 * and a list of nearby bikers, keeping references so later calls can move markers instead of
 * adding new ones. animateMapAndDrawRoute frames the camera around the stored endpoints and the
 * biker position.
 */
package com.jalvanex.consumer.ui.widgets;

import android.app.Activity;
import android.location.Location;

import com.directions.route.AbstractRouting;
import com.directions.route.Route;
import com.directions.route.RouteException;
import com.directions.route.Routing;
import com.directions.route.RoutingListener;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.models.NearbyBikerModel;
import com.jalvanex.consumer.mvp.models.StationModel;
import com.jalvanex.consumer.utils.MapUtils;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;

/**
 * Map fragment that requests routes, draws station and biker markers, and reports routing and
 * camera events to a JalvaNexMapListener.
 */
public class JalvanexMapFragment extends TouchableSupportMapFragment implements RoutingListener,
		GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener
{
	/**
	 * Owner callbacks: the routing ones relay the routing library's events, and the camera ones
	 * fire only for moves that a user gesture started.
	 */
	public interface JalvaNexMapListener
	{
		void onRoutingStart(LatLng origin, LatLng destination);

		void onRoutingSuccess(ArrayList<Route> route, int shortestRouteIndex);

		void onRoutingFailed();

		void onCameraMoveStarted();

		void onCameraZoomedByUser();
	}

	/**
	 * Null until onMapReady runs; most public methods return early while it is null.
	 */
	protected GoogleMap mGoogleMap;

	private ArrayList<Polyline> mPolylines;
	private static final boolean shouldDrawRoute = false;

	/**
	 * Used without a null check by the routing and camera callbacks, so setListener must run
	 * before routing starts or the user touches the map.
	 */
	private JalvaNexMapListener mListener;

	/**
	 * The zoom is recorded only when a user gesture starts a camera move, so onCameraIdle stays
	 * silent unless a gesture started the move.
	 */
	private float zoomLevel = -1f; // setting default to -1f means we haven't
	// initialized yet

	protected LatLng startPoint;
	/**
	 * Together with startPoint, set by updateRoute and read by onRoutingStart and the
	 * camera-framing methods, which therefore get nulls if no route was requested.
	 */
	protected LatLng endPoint;

	/**
	 * Last position given to updateBikerMarker; clearMap resets it, so animateMapAndDrawRoute
	 * includes it only if it was set after the last clear.
	 */
	private LatLng bikerPoint;
	/**
	 * When non-null, updateBikerMarker moves this marker instead of adding a second one.
	 */
	private Marker bikerCurrentMarker;
	private int bikerBearing;
	
	/**
	 * Each marker is tagged with its biker's id string, and updateBikerLocation matches incoming
	 * positions against these tags.
	 */
	public ArrayList<Marker> nearbyBikerMarkerList = new ArrayList<>();

	@Override
	public void onDetach()
	{
		super.onDetach();
		// The map is still null if the fragment detaches before onMapReady.
		if (mGoogleMap != null)
		{
			mGoogleMap.setMyLocationEnabled(false);
		}
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		mPolylines = new ArrayList<>();
	}

	public void clearMap()
	{
		if (mGoogleMap != null)
		{
			// Clearing removes every overlay, so the stored marker references are dropped too;
			// otherwise updateBikerMarker would move a removed marker. With no map, nothing is
			// reset.
			mGoogleMap.clear();
			bikerPoint = null;
			bikerCurrentMarker = null;
			nearbyBikerMarkerList.clear();
		}
	}

	public void loadMap()
	{
		// Loads at once if both location permissions are held; otherwise it requests them, and
		// loading resumes in onRequestPermissionsResult.
		JalvanexMapFragmentPermissionsDispatcher.loadMapAfterPermissionWithPermissionCheck(JalvanexMapFragment.this);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Lets the dispatcher load the map once the request is granted.
		JalvanexMapFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
	}

	/**
	 * Package-private so the dispatcher can call it; it runs only once permission is confirmed,
	 * which setMyLocationEnabled needs.
	 */
	void loadMapAfterPermission()
	{
		getMapAsync(new OnMapReadyCallback()
		{
			@SuppressWarnings("MissingPermission")
			@Override
			public void onMapReady(GoogleMap googleMap)
			{
				mGoogleMap = googleMap;
				loadGoogleMap(mGoogleMap);
			}
		});
	}

	private void loadGoogleMap(GoogleMap googleMap)
	{
		if (mGoogleMap != null)
		{
			mGoogleMap = googleMap;
			// Shows the location dot but hides the built-in button that goes with it.
			mGoogleMap.setMyLocationEnabled(true);
			// These two listeners drive the zoom detection in onCameraMoveStarted and
			// onCameraIdle.
			mGoogleMap.setOnCameraIdleListener(this);
			mGoogleMap.setOnCameraMoveStartedListener(this);
			mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
			mGoogleMap.getUiSettings().setIndoorLevelPickerEnabled(false);
		}
	}

	public void updateRoute(LatLng origin, LatLng destination)
	{
		// Stored before the request so onRoutingStart can report them and the framing methods can
		// use them.
		startPoint = origin;
		endPoint = destination;
		// Asks for toll-free driving routes with alternatives; results come back through the
		// RoutingListener methods below.
		Routing routing = new Routing.Builder().travelMode(AbstractRouting.TravelMode.DRIVING).avoid(AbstractRouting.AvoidKind.TOLLS).withListener(this).alternativeRoutes(true).waypoints(startPoint, endPoint).build();
		routing.execute();
	}

	@Override
	public void onRoutingFailure(RouteException e)
	{
		mListener.onRoutingFailed();
	}

	@Override
	public void onRoutingStart()
	{
		// Every marker, including the biker markers, is removed when a new route starts.
		clearMap();
		mListener.onRoutingStart(startPoint, endPoint);
	}

	@Override
	public void onRoutingSuccess(ArrayList<Route> routes, int shortestRouteIndex)
	{
		mListener.onRoutingSuccess(routes, shortestRouteIndex);
	}

	@Override
	public void onRoutingCancelled()
	{
		// Cancellation is reported to the listener the same way as a failure.
		mListener.onRoutingFailed();
	}

	public void updateBikerLocation(ArrayList<NearbyBikerModel.Positions> bikerModelArrayList)
	{
		if (mGoogleMap == null)
			return;

		if (bikerModelArrayList == null)
			return;

		// With no markers yet, one marker is added per position; for example, three positions on
		// the first call give three markers tagged with their ids.
		if (nearbyBikerMarkerList.size() == 0)
		{
			for (int i = 0; i < bikerModelArrayList.size(); i++)
			{
				NearbyBikerModel.Positions pos = bikerModelArrayList.get(i);
				LatLng bikerLocation = new LatLng(pos.getLat(), pos.getLng());

				MarkerOptions markerOptions = new MarkerOptions();
				markerOptions.position(bikerLocation);
				markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_biker));
				markerOptions.zIndex(0.9f);
				Marker marker = mGoogleMap.addMarker(markerOptions);
				marker.setTag(pos.getId());
				marker.setRotation(pos.getBearing());
				nearbyBikerMarkerList.add(marker);
			}
		}
		else
		{
			// Otherwise each existing marker is matched by tag; a matched position is rotated onto
			// its marker and then removed from the caller's list, so only new bikers remain for
			// the loop below.
			for (int i = 0; i < nearbyBikerMarkerList.size(); i++)
			{
				Marker marker = nearbyBikerMarkerList.get(i);
				String id = (String) marker.getTag();
				NearbyBikerModel.Positions bikerModelFromMap = null;

				boolean notFound = true;
				boolean shouldRemoveMarker = false;

				// A marker without a tag can't be matched, so it is removed, and i-- keeps the
				// next marker, now shifted into index i, from being skipped.
				if (id == null)
				{
					marker.remove();
					nearbyBikerMarkerList.remove(marker);
					i--;
				}

				else
				{
					// shouldRemoveMarker ends true only if no position has this id: with ids a
					// then b and a marker tagged b, a sets it and b clears it. An empty list
					// leaves it false, so every marker is kept.
					for (NearbyBikerModel.Positions bikerModel : bikerModelArrayList)
					{
						// Iterate over the Biker Models to see if any of the have the
						// same ID
						if (bikerModel.getId() != null && bikerModel.getId().equals(id))
						{
							notFound = false;
							shouldRemoveMarker = false;
							bikerModelFromMap = bikerModel;
							marker.setRotation(bikerModel.getBearing());
							MapUtils.moveMarker(marker, new LatLng(bikerModel.getLat(), bikerModel.getLng()));
							break;
						}
						else
						{
							shouldRemoveMarker = true;
						}
					}

					if (!notFound)
					{
						bikerModelArrayList.remove(bikerModelArrayList.indexOf(bikerModelFromMap));
					}

					if (shouldRemoveMarker)
					{
						marker.remove();
						nearbyBikerMarkerList.remove(marker);
						// Steps back because the removal shifted the next marker into index i.
						i--;
					}
				}
			}

			// Positions still in the list matched no marker, so each gets a new one.
			for (int i = 0; i < bikerModelArrayList.size(); i++)
			{
				MarkerOptions markerOptions = new MarkerOptions();
				NearbyBikerModel.Positions pos = bikerModelArrayList.get(i);
				LatLng bikerLocation = new LatLng(pos.getLat(), pos.getLng());

				markerOptions.position(bikerLocation);
				markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_biker));
				markerOptions.zIndex(0.9f);
				Marker marker = mGoogleMap.addMarker(markerOptions);
				marker.setRotation(pos.getBearing());
				marker.setTag(pos.getId());
				nearbyBikerMarkerList.add(marker);
			}
		}
	}


	@Override
	public void onCameraIdle()
	{
		// zoomLevel is -1 unless a gesture started this move, so programmatic moves never report;
		// a gesture that only pans leaves the zoom unchanged and stays silent too.
		if (zoomLevel != -1f && zoomLevel != mGoogleMap.getCameraPosition().zoom)
		{
			mListener.onCameraZoomedByUser();
		}
		// Reset so that a later move which no gesture started is ignored.
		zoomLevel = -1f;
	}

	@Override
	public void onCameraMoveStarted(int reason)
	{
		if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE)
		{
			zoomLevel = mGoogleMap.getCameraPosition().zoom;
			mListener.onCameraMoveStarted();
		}
	}

	/**
	 * These markers are not kept, so only clearMap removes them; z-index 0.8 puts them below the
	 * biker markers at 0.9.
	 */
	public void drawMultipleMarkerPoints(ArrayList<LatLng> pointslist, int resourceID)
	{
		if (mGoogleMap == null)
			return;

		MarkerOptions markerOptions;
		for (int i = 0; i < pointslist.size(); i++)
		{
			markerOptions = new MarkerOptions();
			LatLng point = pointslist.get(i);
			markerOptions.position(point);
			markerOptions.icon(BitmapDescriptorFactory.fromResource(resourceID));
			markerOptions.zIndex(0.8f);
			mGoogleMap.addMarker(markerOptions);
		}
	}

	public void panToLocation(Location location)
	{
		if (mGoogleMap == null)
		{
			return;
		}
		if (location == null)
		{
			return;
		}

		// Centres on the location at zoom level 15.
		CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15);
		mGoogleMap.animateCamera(update);
	}

	public void drawMarkerOnMap(LatLng point, int resourceId, boolean panToMap)
	{
		if (point == null)
		{
			return;
		}

		if (mGoogleMap != null)
		{
			MarkerOptions markerOptoins = new MarkerOptions();
			markerOptoins.position(point);
			markerOptoins.icon(BitmapDescriptorFactory.fromResource(resourceId));
			Marker marker = mGoogleMap.addMarker(markerOptoins);
			// Z-index 1.0 draws this marker above the biker and station markers.
			marker.setZIndex(1.0f);

			if (panToMap)
			{
				MapUtils.fancyAnimation(mGoogleMap, false, point);
			}
		}
	}

	public void updateBikerMarker(LatLng location, int bearing)
	{
		// Position and bearing are stored before drawing, so animateMapAndDrawRoute can draw the
		// marker again from them.
		bikerPoint = location;
		bikerBearing = bearing;

		if (bikerCurrentMarker != null)
		{
			bikerCurrentMarker.setRotation(bearing);
			MapUtils.moveMarker(bikerCurrentMarker, location);
		}
		else
		{
			// If the map is not ready, addMarker throws; the error is printed, the marker stays
			// null, and the next call tries again.
			try
			{
				MarkerOptions markerOptoins = new MarkerOptions();
				markerOptoins.position(location);
				markerOptoins.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_biker));
				bikerCurrentMarker = mGoogleMap.addMarker(markerOptoins);
				bikerCurrentMarker.setRotation(bearing);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	public void animateMapAndDrawRoute(ArrayList<Route> leastCostPathRoutes, int shortestRouteIndex, boolean drawRoute)
	{
		if (mGoogleMap == null)
			return;

		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		builder.include(startPoint);
		builder.include(endPoint);

		// Two extra points around the center keep the camera from zooming in too far
		LatLng currentAverage = builder.build().getCenter();
		LatLng northEastPoint = MapUtils.move(currentAverage, 177.0, 177.0);
		LatLng southWestPoint = MapUtils.move(currentAverage, -177.0, -177.0);

		ArrayList<LatLng> points = new ArrayList<>();
		points.add(startPoint);
		points.add(endPoint);
		if(bikerPoint != null)
		{
			points.add(bikerPoint);
			// Draws the stored biker again, creating the marker if none exists.
			updateBikerMarker(bikerPoint, bikerBearing);
		}
		points.add(northEastPoint);
		points.add(southWestPoint);

		// Needs the fragment's view to exist; its size is passed so centerCamera can fit the
		// points on screen.
		int screenHeight = getView().getHeight();
		int screenWidth = getView().getWidth();
		MapUtils.centerCamera(getContext(), mGoogleMap, points, screenWidth, screenHeight);
		if (drawRoute)
		{
			MapUtils.fancyAnimation(mGoogleMap, drawRoute, startPoint, endPoint);
		}
	}

	public void setListener(JalvaNexMapListener listener)
	{
		mListener = listener;
	}

	public void animateToStartAndEndPoints()
	{
		// Uses the endpoints stored by updateRoute.
		MapUtils.fancyAnimation(mGoogleMap, false, startPoint, endPoint);
	}
	
	public void animateToPoints(LatLng... points)
	{
		MapUtils.fancyAnimation(mGoogleMap, false, points);
	}

	/**
	 * Station markers are not tracked, so each call adds a new set on top unless clearMap has run.
	 */
	public void updateStationLocation(ArrayList<StationModel> stationModelArrayList)
	{
		if (mGoogleMap == null)
			return;

		for (int i = 0; i < stationModelArrayList.size(); i++)
		{
			LatLng stationLocation = new LatLng(stationModelArrayList.get(i).getLat(), stationModelArrayList.get(i).getLng());

			MarkerOptions markerOptions = new MarkerOptions();
			markerOptions.position(stationLocation);
			markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_station_marker));
			markerOptions.zIndex(0.8f);
			mGoogleMap.addMarker(markerOptions);
		}
	}
}
