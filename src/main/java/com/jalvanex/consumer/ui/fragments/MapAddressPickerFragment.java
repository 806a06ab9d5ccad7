/*
 * Lets the user choose a pick-up or drop-off point on a Google map, either by dragging the map so
 * the camera centre is reverse-geocoded, or by typing a query and tapping a Places autocomplete
 * suggestion. The fragment is the view half of an MVP pair: the presenter fetches reverse-geocode,
 * station, POI and nearby-biker data and calls the matching on...Complete methods here, while the
 * host activity owns the toolbar search field, progress bars and the final result. Every selection
 * path writes into the one shared addressModel, and confirmSelection hands it to the activity only
 * while resultIsReady is true. Camera listeners are detached around programmatic camera moves and
 * reattached afterwards.
 */
package com.jalvanex.consumer.ui.fragments;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.analytics.AnalyticsEventName;
import com.jalvanex.consumer.listener.RecyclerItemClickListener;
import com.jalvanex.consumer.mvp.contracts.AddressPickerMvp;
import com.jalvanex.consumer.mvp.contracts.AddressSelectionMvp;
import com.jalvanex.consumer.mvp.models.AddressModel;
import com.jalvanex.consumer.mvp.models.GoogleGeoCodeResponseModel;
import com.jalvanex.consumer.mvp.models.NearbyBikerModel;
import com.jalvanex.consumer.mvp.models.PoiModel;
import com.jalvanex.consumer.mvp.models.StationModel;
import com.jalvanex.consumer.mvp.presenters.AddressPickerPresenter;
import com.jalvanex.consumer.ui.activities.AddressSelectionActivity;
import com.jalvanex.consumer.ui.adapters.PlacesAutoCompleteAdapter;
import com.jalvanex.consumer.ui.widgets.RecyclerAdapterWithHeaderFooter;
import com.jalvanex.consumer.ui.widgets.RecyclerViewLinearLayoutManager;
import com.jalvanex.consumer.ui.widgets.RecylerviewDivider;
import com.jalvanex.consumer.utils.AnalyticsTracker;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.LeanplumVariables;
import com.jalvanex.consumer.utils.MapUtils;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.jalvanex.consumer.utils.PresenterHolder;
import com.jalvanex.consumer.utils.ScreenUtils;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.compat.AutocompleteFilter;
import com.google.android.libraries.places.compat.Place;
import com.google.android.libraries.places.compat.PlaceBufferResponse;
import com.google.android.libraries.places.compat.Places;
import com.google.maps.android.SphericalUtil;

import java.util.ArrayList;

public class MapAddressPickerFragment extends BaseMapFragment implements AddressPickerMvp.View {

    private static final String TAG = MapAddressPickerFragment.class.getSimpleName();

    /**
     * Either reused from PresenterHolder or created fresh in setPresenter; it must exist before
     * onCreateView, because initData calls it straight away.
     */
    private AddressPickerMvp.Presenter presenter;

    /**
     * The host activity, cast in onAttach; every call through it assumes the host implements
     * AddressSelectionMvp.View, otherwise onAttach throws ClassCastException.
     */
    private AddressSelectionMvp.View parentActivityView;

    /**
     * Stays null until setBounds runs after the first location fix, which is why the query and
     * submit handlers check it before searching.
     */
    private PlacesAutoCompleteAdapter mAutoCompleteAdapter;

    /**
     * Wraps the autocomplete adapter with a "set pin" header and an optional "find again" footer;
     * rvSearch positions count these extra rows, so item lookups pass hasHeader() to map back to a
     * suggestion.
     */
    private RecyclerAdapterWithHeaderFooter recyclerAdapterWithHeaderFooter;
    //Flag for result is ready
    private boolean resultIsReady = true;
    /**
     * Last query seen by onQueryChange; setBounds replays it if the adapter is created after
     * typing began, and the footer's refresh action searches it again.
     */
    private String textSearched;
    /**
     * Read back from the "INSTANCE_EXTRA" argument in onCreate; when true, initData makes infoTab
     * visible.
     */
    private boolean withInfoTab = false;
    /**
     * Set by initPickUpView or initDropOffView and passed to toBounds as a radius in metres when
     * the autocomplete adapter is built.
     */
    private int googlePlaceRadius;
    /**
     * The selection being built; created empty in initData, so its lat and lng start out null
     * until a location, a suggestion or a reverse-geocode fills them.
     */
    private AddressModel addressModel;
    /**
     * Live biker markers, each tagged with its biker id, so onGetBikersLocationComplete can match
     * later updates to them.
     */
    public ArrayList<Marker> markerList = new ArrayList<>();

    //To track zoom level
    private float zoomLevel = -1;


    /**
     * When PresenterHolder already holds a presenter, it is reattached to this fragment rather
     * than replaced; otherwise a new one is built with this view and the activity.
     */
    @Override
    public void setPresenter() {
        presenter = PresenterHolder.getInstance().getPresenter(AddressPickerMvp.Presenter.class);
        if (presenter != null) {
            presenter.attachView(this);
        } else {
            presenter = new AddressPickerPresenter(this, getActivity());
        }
    }

    /**
     * Stores withInfo under "INSTANCE_EXTRA"; onCreate reads that argument unconditionally, so the
     * fragment needs to be created with these arguments set.
     */
    public MapAddressPickerFragment newInstance(boolean withInfo) {
        MapAddressPickerFragment fragment = new MapAddressPickerFragment();

        Bundle extra = new Bundle();
        extra.putBoolean("INSTANCE_EXTRA", withInfo);
        fragment.setArguments(extra);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, whose initData call is the first to use the presenter.
        setPresenter();
        withInfoTab = getArguments().getBoolean("INSTANCE_EXTRA");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initData and setUpRecyclerView touch view fields such as infoTab and rvSearch, so they
        // run only after the base class has created the view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initData();
        setUpRecyclerView();
        return view;
    }

    private void initData() {
        // Hands the host activity's intent extras to the presenter, which then configures the
        // screen through this view's interface methods.
        presenter.initialiseView(getActivity().getIntent().getExtras());

        if (withInfoTab) {
            infoTab.setVisibility(View.VISIBLE);
        }

        // Left with null coordinates on purpose; initCurrentAddress fills them from the device
        // location only while they are still null.
        addressModel = new AddressModel();

    }

    @Override
    public void initPickUpView() {
        // Pick-up mode uses the pick-up radius and the blue confirm button; the biker count is
        // hidden first and shown again only when the Leanplum variable enables it.
        googlePlaceRadius = PreferenceHelper.getPickUpRadius();
        layoutSelectAdd.setBackgroundResource(R.drawable.rounded_layout_blue);
        bikerCountLayout.setVisibility(View.GONE);
        if(LeanplumVariables.showBikerCount())
            bikerCountLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void initDropOffView() {
        // Drop-off mode uses its own radius, the green button and the drop-off pin icon, and
        // always hides the biker count.
        googlePlaceRadius = PreferenceHelper.getDropOffRadius();
        layoutSelectAdd.setBackgroundResource(R.drawable.rounded_layout_green);
        pickerLocation.setImageResource(R.drawable.icon_dropoff);
        bikerCountLayout.setVisibility(View.GONE);
    }

    @Override
    public void setActionConfirmText(int stringRes) {
        // The presenter passes a string resource id, which is resolved here.
        tv_select_add.setText(getString(stringRes));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);
        // Waits for a location fix before building the search adapter, because setBounds centres
        // the autocomplete bounds on that point.
        getMyLocation(getActivity(), new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(@Nullable Location location) {
                Location searchLocation;
                // With no fix, a fresh Location (latitude and longitude both 0) stands in, so the
                // adapter is still built and searching still works.
                if (location == null) {
                    searchLocation = new Location("0.0,0.0");
                }else {
                    searchLocation = location;
                }

                setBounds(searchLocation, googlePlaceRadius);
                presenter.checkIfAddressSelected();

                //Starting location Updates
                startLocationUpdates();
                // Notifies the host only when it is an AddressSelectionActivity that is not
                // finishing, since parentActivityView is that same activity.
                if(getActivity() instanceof AddressSelectionActivity && !getActivity().isFinishing())
                    parentActivityView.onMapFragmentLoaded();
            }
        });

    }

    @Override
    public void displaySelectedAddress(AddressModel pickUpAddress) {
        // Moves the camera to the saved address at zoom 16 with listeners detached, re-shows the
        // confirm controls, shows its short name in the toolbar and copies it into addressModel.
        LatLng point = new LatLng(pickUpAddress.getLat(), pickUpAddress.getLng());
        removeGoogleMapListener();
        moveMapTo(point, 16);
        animateSelectionComponent();
        parentActivityView.onAddressTextUpdated(pickUpAddress.getShortAddressName());
        setGoogleMapListener(true);
        addressModel.updateDetails(pickUpAddress);
    }

    @Override
    public void initCurrentAddress() {
        getMyLocation(getActivity(), new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(@Nullable Location location) {
                // A null location leaves both the model and the camera untouched.
                if (location != null) {

                    // Only fills coordinates that are still unset, so an address chosen earlier
                    // keeps its point even though the camera still moves to the user.
                    if (addressModel.getLat() == null || addressModel.getLng() == null) {
                        addressModel.setLng(location.getLongitude());
                        addressModel.setLat(location.getLatitude());
                    }

                    moveMapTo(new LatLng(location.getLatitude(), location.getLongitude()), 16);
                }
            }
        });
    }

    /**
     * Confirms first, then logs the tap with the service type and whether this is pick-up or
     * drop-off.
     */
    @OnClick(R.id.layout_select_add)
    public void selectAddress() {
        confirmSelection();
        AnalyticsTracker.getInstance().trackBookingEvent("Event_Set_Location_Point_Clicked", presenter.getServiceType(), AnalyticsEventName.VALUE.getPickUpDropOffBy(presenter.isPickUp()), null);
    }

    private void confirmSelection() {

        // Skips everything when the fragment is no longer active, since the steps below use the
        // activity and its intent.
        if (!isActive()) {
            return;
        }

               // A true result from checkAddressIssue lets the selection through; a false one
               // means pick-up and drop-off match, and the alert is shown instead.
               if(parentActivityView.checkAddressIssue(addressModel)) {
                   // While resultIsReady is false, for example after a failed place lookup, the
                   // tap does nothing.
                   if (resultIsReady) {
                       // Tags the activity intent with this picker's class name before the model
                       // is handed back as the result.
                       getActivity().getIntent().putExtra("CLASS_NAME", MapAddressPickerFragment.class.getSimpleName());
                       parentActivityView.returnAddressModelResult(addressModel);
                   }
               }
               else{

                   parentActivityView.showAlertBox(getString(android.R.string.dialog_alert_title), getString(R.string.text_pickup_dropoff_address_same_validation));

               }


    }


    private void setUpRecyclerView() {

        rvSearch.setLayoutManager(new RecyclerViewLinearLayoutManager(getActivity()));
        rvSearch.getLayoutManager().setItemPrefetchEnabled(false);
        rvSearch.setItemAnimator(null);
        rvSearch.addItemDecoration(new RecylerviewDivider(getActivity()));
        // Any touch on the list hides the keyboard; if the list has no rows, it is closed and the
        // map controls come back.
        rvSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Hide keyboard
                ScreenUtils.hideSoftKeyboard(getActivity());
                if (rvSearch.getAdapter().getItemCount() <= 0)
                    displayAndSearchForAutoComplete(false, null);

                // Returns false so the touch still reaches the list for scrolling and item clicks.
                return false;
            }
        });

        //add listener with recyclerView

        rvSearch.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The header is the "set pin" row: it closes the list, unfocuses the toolbar and
                // lets the presenter re-check for an already selected address.
                if (recyclerAdapterWithHeaderFooter.getItemViewType(position) == RecyclerAdapterWithHeaderFooter.TYPE_HEADER) {
                    displayAndSearchForAutoComplete(false, null);
                    parentActivityView.setToolbarFocus(false);
                    presenter.checkIfAddressSelected();
                    AnalyticsTracker.getInstance().trackBookingEvent("Event_Set_Pin_Clicked", presenter.getServiceType(), AnalyticsEventName.VALUE.getPickUpDropOffBy(presenter.isPickUp()), null);
                    return;
                } else if (recyclerAdapterWithHeaderFooter.getItemViewType(position) == RecyclerAdapterWithHeaderFooter.TYPE_SUB_FOOTER) {
                    return;
                } else if (recyclerAdapterWithHeaderFooter.getItemViewType(position) == RecyclerAdapterWithHeaderFooter.TYPE_FOOTER) {
                    //On click refresh action
                    getMyLocation(getActivity(), new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(@Nullable Location location) {
                            if (location != null)
                                mAutoCompleteAdapter.searchFromGooglePlacesApi(location, textSearched, recyclerAdapterWithHeaderFooter);
                        }
                    });
                    return;
                }

                // Retrieve the place ID of the selected item from the Adapter.
                final PlacesAutoCompleteAdapter.PlaceAutocomplete place = mAutoCompleteAdapter.getItem(position, recyclerAdapterWithHeaderFooter.hasHeader());
                if (place == null) {
                    return;
                }

                String pickUpDropOffBy = AnalyticsEventName.VALUE.getPickUpDropOffBy(presenter.isPickUp());
                String placeId = place.getPlaceId();
                final String primaryString = place.getPrimaryString();
                final String secondaryString = place.getSecondaryString();
                final int placeType = place.getplaceType();
                final double lat = place.getLat();
                final double lng = place.getLng();
                // Recent addresses and live search results are logged as separate events, each
                // with the suggestion's primary text.
                if (place.getIsRecent()) {
                    AnalyticsTracker.getInstance().trackBookingEvent("Event_Recent_Clicked", presenter.getServiceType(), pickUpDropOffBy, primaryString);
                } else {
                    AnalyticsTracker.getInstance().trackBookingEvent("Event_Search_Result_Clicked", presenter.getServiceType(), pickUpDropOffBy, primaryString);
                }


                // Foursquare suggestions already carry coordinates, so they are applied and
                // confirmed directly, with no Places lookup.
                if (placeType == Consts.FOURSQUARE_PLACE_TYPE) {
                    AddressModel addressModel = new AddressModel(placeId, primaryString, secondaryString, lat, lng, placeType);
                    onResultFromFourSquare(addressModel);
                    confirmSelection();
                    return;
                }

                // Google suggestions carry only a place id, so the full Place is fetched; on
                // failure nothing is selected or confirmed.
                Task<PlaceBufferResponse> placeResult = Places.getGeoDataClient(getContext())
                        .getPlaceById(placeId);
                placeResult.addOnSuccessListener((response) -> {
                    // Get the Place object from the buffer.
                        removeGoogleMapListener();
                        // Passing the suggestion's own primary and secondary strings makes them
                        // win over the Place's name and address, and moveCamera true recentres the
                        // map on the place.
                        placeResultHandler(response.get(0), primaryString, secondaryString, placeType, null,true);
                        // The buffer is released once its Place has been read, and only then are
                        // listeners restored and the selection confirmed.
                        response.release();
                        setGoogleMapListener(true);
                        confirmSelection();
                }).addOnFailureListener((exception) -> {
                    if (exception instanceof ApiException) {
                        ApiException apiException = (ApiException) exception;
                        int statusCode = apiException.getStatusCode();
                    }
                });


            }
        }));
    }

    /**
     * Closes the search list and the keyboard together, printing rather than propagating any
     * exception.
     */
    private void hideSearchResultAndKeyboard() {
        try {
            displayAndSearchForAutoComplete(false, null);
            ScreenUtils.hideSoftKeyboard(getActivity());
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Shared by suggestion taps and reverse-geocodes: title or address left null fall back to the
     * Place's name and address, and a non-null result overrides the Place's coordinates. For
     * example, a drag ending at 13.7563,100.5018 whose nearest place sits at 13.7570,100.5020
     * stores 13.7563,100.5018, so the pin stays where the user left it.
     */
    private void placeResultHandler(Place place, String title, String address, int placeType,LatLng result,boolean moveCamera) {
        // Place task callbacks can arrive after the fragment is detached, when getString and the
        // views are no longer usable.
        if(!isAdded())
            return;
        showGetReverseGeoLoading(false);
        // Asks the presenter for stations near the place; their markers arrive later through
        // onGetStationComplete.
        presenter.getStation(place.getLatLng().latitude, place.getLatLng().longitude);

        // The nested ifs move the camera only when the map exists and the caller asked for it;
        // reverse-geocodes pass false because the camera is already there.
        if(mGoogleMap!=null)
        if(moveCamera) {
            CameraUpdate center =
                    CameraUpdateFactory.newLatLngZoom(place.getLatLng(), 16);
            mGoogleMap.moveCamera(center);
        }

        if(title == null)
            title =  place.getName().toString();

        if(address == null){
            address=  place.getAddress().toString();
        }

        double lat = result != null? result.latitude:place.getLatLng().latitude;
        double lng = result != null? result.longitude:place.getLatLng().longitude;

        addressModel.updateDetails(place.getId(), placeType, title, address,lat,lng);

        parentActivityView.onAddressTextUpdated(addressModel.getShortAddressName());

        // Marks the model as confirmable, so a later tap on the select button returns it.
        resultIsReadyForUserToSelect(true);

//        Clear all remaining auto complete flag
        if (mAutoCompleteAdapter != null) {
            // Clears any autocomplete listener still pending in the adapter once a place has been
            // applied.
            mAutoCompleteAdapter.removeFilterListener();
        }
    }

    @Override
    public void onLocationChanged(LocationResult locationResult) {
        //To get the station list for the first time application launch
        if(rvSearch.getAdapter() == null){
            Location searchLocation = new Location(locationResult.getLastLocation().getLatitude() + "," + locationResult.getLastLocation().getLongitude());
            setBounds(searchLocation, googlePlaceRadius);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement
        // AddressSelectionMvp.View.
        parentActivityView = (AddressSelectionMvp.View) context;
    }


    /**
     * Builds a square around center whose corners lie radius times the square root of 2 away,
     * toward 225 and 45 degrees. For example, 1000 m puts each corner about 1414 m off diagonally,
     * giving a box about 2000 m on each side.
     */
    private LatLngBounds toBounds(LatLng center, double radiusInMeters) {
        double distanceFromCenterToCorner = radiusInMeters * Math.sqrt(2.0);
        LatLng southwestCorner =
                SphericalUtil.computeOffset(center, distanceFromCenterToCorner, 225.0);
        LatLng northeastCorner =
                SphericalUtil.computeOffset(center, distanceFromCenterToCorner, 45.0);
        return new LatLngBounds(southwestCorner, northeastCorner);
    }

    private void setBounds(Location searchingLocation, int radius) {
        LatLng searchCenter = new LatLng(searchingLocation.getLatitude(), searchingLocation.getLongitude());

        // Set up the adapter that will retrieve suggestions from the Places Geo Data Client.
        AutocompleteFilter filter = new AutocompleteFilter.Builder().setCountry("th").build();

        // The adapter, and with it the search bounds, is built only once; later calls keep the
        // first bounds and only replay the query.
        if (mAutoCompleteAdapter == null) {
            mAutoCompleteAdapter = new PlacesAutoCompleteAdapter(getActivity(), mGoogleApiClient, toBounds(searchCenter, radius), filter);
            mAutoCompleteAdapter.setHasStableIds(true);
            rvSearch.setAdapter(setPlacesResultHeader(mAutoCompleteAdapter));
        }

        // Replays a query typed before the adapter existed, so early typing is not lost.
        if (textSearched != null && !textSearched.equals("")) {
            displayAndSearchForAutoComplete(true, textSearched);
        }
    }

    @Override
    public void onReverseGeoCodeComplete(GoogleGeoCodeResponseModel googleGeoCodeResponseModel, double lat, double lng) {
        // The presenter's reply can arrive after the fragment is detached.
        if (!isAdded()) {
            return;
        }

        try {

            Location cameraLocation = new Location("cameraChangedLocation");
            cameraLocation.setLatitude(lat);
            cameraLocation.setLongitude(lng);

            // Looks up the first geocoding result's place; an empty results array throws here and
            // falls to the catch, which blocks confirmation and shows the searching state.
            Task<PlaceBufferResponse> placeResult = Places.getGeoDataClient(getContext()).getPlaceById(googleGeoCodeResponseModel.results[0].place_id);
            placeResult.addOnSuccessListener((response) -> {
                        // The camera target is passed as the override point with no camera move,
                        // so the selection keeps the exact dragged position.
                        placeResultHandler(response.get(0), null, null, Consts.GOOGLE_REVERSE_GEO_PLACE_TYPE, new LatLng(lat,lng),false);
                        response.release();
                    }
            ).addOnFailureListener((exception) -> {
                if (exception instanceof ApiException) {
                    ApiException apiException = (ApiException) exception;
                    int statusCode = apiException.getStatusCode();
                }
                // On a failed lookup the selection is blocked and the button stays in its
                // searching state, but only while the fragment is still attached.
                if (isAdded()) {
                    resultIsReadyForUserToSelect(false);
                    invalidLocation();
                }
            });

            // Search result of sub district
            for (GoogleGeoCodeResponseModel.address_component addressComponent : googleGeoCodeResponseModel.results[0].address_components) {
                for (String type : addressComponent.types) {

                    if ("sublocality_level_2".equals(type) || "administrative_area_level_2".equals(type)) {
                        addressModel.setSubLocalityLevel2(addressComponent.short_name);
                        break;
                    }
                }
            }


        } catch (Exception e) {
            resultIsReadyForUserToSelect(false);
            invalidLocation();
            e.printStackTrace();
        }

    }

    @Override
    public void onGetStationComplete(ArrayList<StationModel> stationModelList) {

        // Station markers sit at z-index 0.8, under biker markers at 0.9; unlike bikers they are
        // not kept in a list.
        for (int i = 0; i < stationModelList.size(); i++) {
            LatLng markerLocation = new LatLng(stationModelList.get(i).getLat(), stationModelList.get(i).getLng());
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(markerLocation);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_station_marker));
            markerOptions.zIndex(0.8f);
            mGoogleMap.addMarker(markerOptions);
        }

    }

    @Override
    public void onGetStationFailed(Throwable throwable) {

    }

    @Override
    public void onGetBikersLocationComplete(NearbyBikerModel locationModelList) {
        ArrayList<NearbyBikerModel.Positions> positionsList = locationModelList.getPositions();
        // The total count is shown even when the position list is null, which only stops marker
        // updates.
        String totalCount = String.valueOf(locationModelList.getTotalCount());
        totalBiker.setText(totalCount);
        if (positionsList == null)
            return;
        // With no markers yet, every position becomes a new marker, tagged with its biker id so
        // later updates can find it.
        if (markerList.size() == 0) {
            for (int i = 0; i < locationModelList.getPositions().size(); i++) {
                NearbyBikerModel.Positions positions = locationModelList.getPositions().get(i);

                LatLng markerLocation = new LatLng(positions.getLat(), positions.getLng());
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(markerLocation);
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_biker));
                markerOptions.zIndex(0.9f);
                Marker marker = mGoogleMap.addMarker(markerOptions);
                marker.setRotation(positions.getBearing());
                marker.setTag(positions.getId());
                markerList.add(marker);
            }
        } else {
            //To delete or update existing marker
            for (int j = markerList.size() - 1; j >= 0; j--) {
                Marker existingMarker = markerList.get(j);
                String checkingId = (String) existingMarker.getTag();
                boolean movedMarker = false;
                boolean needDeletion = false;

                // Markers without a tag cannot be matched to a biker, so they are removed.
                if (checkingId != null) {
                    NearbyBikerModel.Positions checkingPositions = null;
                    for (NearbyBikerModel.Positions positions : positionsList) {
                        // A position counts as the same biker only when its id equals the
                        // marker's tag.
                        if (positions.getId() != null && positions.getId().equals(checkingId)) {
                            needDeletion = false;
                            existingMarker.setRotation(positions.getBearing());
                            MapUtils.moveMarker(existingMarker, new LatLng(positions.getLat(), positions.getLng()));
                            checkingPositions = positions;
                            movedMarker = true;
                            break;
                        }
                        // Set for each position passed before a match; a match resets it to false
                        // and breaks, so it stays true only when the id was not found.
                        needDeletion = true;
                    }

                    // Drops the matched position so the add loop below does not make a second
                    // marker for the same biker.
                    if (movedMarker)
                        positionsList.remove(positionsList.indexOf(checkingPositions));

                    if (needDeletion) {
                        existingMarker.remove();
                        markerList.remove(existingMarker);
                    }
                } else {
                    existingMarker.remove();
                    markerList.remove(existingMarker);
                }
            }

            //Render to add new biker marker
            for (int k = 0; k < positionsList.size(); k++) {
                LatLng markerLocation;
                MarkerOptions markerOptions = new MarkerOptions();
                NearbyBikerModel.Positions positions = positionsList.get(k);

                markerLocation = new LatLng(positions.getLat(), positions.getLng());
                markerOptions.position(markerLocation);
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_biker));
                markerOptions.zIndex(0.9f);
                Marker liveMarker = mGoogleMap.addMarker(markerOptions);
                liveMarker.setRotation(positions.getBearing());
                liveMarker.setTag(positions.getId());
                markerList.add(liveMarker);

            }

        }
    }

    @Override
    public void onGetPoiComplete(ArrayList<PoiModel> poiModelList, int iconRes) {
        // POI markers use the icon resource the presenter supplies and share the stations' z-index
        // of 0.8.
        for (int i = 0; i < poiModelList.size(); i++) {
            LatLng markerLocation = new LatLng(poiModelList.get(i).getLat(), poiModelList.get(i).getLng());
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(markerLocation);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(iconRes));
            markerOptions.zIndex(0.8f);
            mGoogleMap.addMarker(markerOptions);
        }
    }


    @Override
    public void onReverseGeoFailed(Throwable error) {
        // A failed reverse-geocode keeps the confirm tap from returning a point.
        resultIsReadyForUserToSelect(false);
    }

    @Override
    public void showProgress() {

        parentActivityView.showProgress();

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void hideProgress() {

        parentActivityView.hideProgress();
    }



    @Override
    public void onQueryChange(String query) {
        // Stored even when searching cannot start yet, so setBounds can replay it once the adapter
        // exists.
        textSearched = query;

        showSelectAddress();

        parentActivityView.showSearchingProgressBar();

        //If Google api have been init
        if (mAutoCompleteAdapter != null && mGoogleApiClient.isConnected()) {

            // An empty query shows recent addresses, which have no "find again" footer.
            if (query.isEmpty()) {
                showRecentSearchResult();
                if (recyclerAdapterWithHeaderFooter.hasFooter()) {
                    recyclerAdapterWithHeaderFooter.removeFooterView();
                }
            } else {
                displayAndSearchForAutoComplete(true, query);
                // The hasFooter check keeps repeated keystrokes from adding a second footer.
                if (!recyclerAdapterWithHeaderFooter.hasFooter()) {
                    recyclerAdapterWithHeaderFooter.setFooterView(getFooterView());
                }
            }
        }
    }

    @Override
    public void onSubmitTextChanged(String newText) {

        ScreenUtils.hideSoftKeyboard(getActivity());

        //If Google api have been init
        if (mAutoCompleteAdapter != null && mGoogleApiClient.isConnected()) {
            // Unlike displayAndSearchForAutoComplete, a submit shows the list when filtering
            // completes, whatever the result count.
            if (!newText.isEmpty()) {
                parentActivityView.showSearchingProgressBar();
                filterSearchAutoComplete(newText, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        disableMapAndShowList(true, parentActivityView);
                        showInfoCardAndMapComponent(false);
                    }
                });

            }
        }
    }

    @Override
    public void invalidLocation() {
        // Puts the confirm button into its searching state, which also makes it unclickable.
        showGetReverseGeoLoading(true);
    }

    @Override
    public void onResultFromFourSquare(AddressModel addressModel) {
        // Copies the chosen place into the shared model, then moves the camera with listeners
        // detached and marks the result ready.
        this.addressModel.updateDetails(addressModel);
        removeGoogleMapListener();
        moveMapTo(new LatLng(this.addressModel.getLat(), this.addressModel.getLng()), 16);
        resultIsReadyForUserToSelect(true);
        parentActivityView.onAddressTextUpdated(this.addressModel.getShortAddressName());
        setGoogleMapListener(true);
    }



    @Override
    public RecyclerAdapterWithHeaderFooter setPlacesResultHeader(PlacesAutoCompleteAdapter mAutoCompleteAdapter) {
        // Each call replaces the wrapper field; setBounds calls it once when the adapter is
        // created.
        recyclerAdapterWithHeaderFooter = new RecyclerAdapterWithHeaderFooter(mAutoCompleteAdapter);
        recyclerAdapterWithHeaderFooter.setHeaderView(getHeaderView());
        return recyclerAdapterWithHeaderFooter;
    }

    private View getHeaderView() {
        // Returns null when the fragment is not active, leaving the wrapper without a header view.
        if (!isActive()) {
            return null;
        }
        // Header and footer share one layout and differ only in text and icon.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.search_result_header_footer, null, false);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);

        TextView titleTv = view.findViewById(R.id.tv_description);


        titleTv.setText(getActivity().getString(R.string.text_set_pin));
        ImageView iconIv = view.findViewById(R.id.iv_icon);
        iconIv.setImageResource(R.drawable.ic_search_location_orange);
        return view;
    }

    private View getFooterView() {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.search_result_header_footer, null, false);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        TextView titleTv = view.findViewById(R.id.tv_description);
        titleTv.setText(getActivity().getString(R.string.button_find_again));
        ImageView iconIv = view.findViewById(R.id.iv_icon);
        iconIv.setImageResource(R.drawable.ic_find_more);
        return view;
    }

    @Override
    public void displayAndSearchForAutoComplete(boolean needDisplay, String query) {

        if (needDisplay) {

            filterSearchAutoComplete(query, new Filter.FilterListener() {
                @Override
                public void onFilterComplete(int i) {
                    // Ignores results that arrive after the toolbar text was cleared, so a late
                    // search does not reopen the list.
                    if (!parentActivityView.getToolbarText().equals("")) {
                        if (rvSearch.getAdapter().getItemCount() > 0) {
                            disableMapAndShowList(true, parentActivityView);
                            showInfoCardAndMapComponent(false);
                        } else {
                            clearAdapter();
                            disableMapAndShowList(true, parentActivityView);
                            showInfoCardAndMapComponent(false);
                            // With no matches the list stays open but the confirm button is
                            // hidden.
                            if (i <= 0) {
                                hideSelectAddress();
                            }
                        }
                    }
                }
            });

        } else {
            clearAdapter();
            disableMapAndShowList(false, parentActivityView);
            showInfoCardAndMapComponent(true);
        }
    }

    private void clearAdapter() {
        if (mAutoCompleteAdapter != null) {
            // Clears the recycled view pool as well as the adapter's data.
            rvSearch.getRecycledViewPool().clear();
            mAutoCompleteAdapter.clear();
        }
    }

    private void filterSearchAutoComplete(String newText, Filter.FilterListener listener) {
        if (mAutoCompleteAdapter != null) {
            // The caller's listener runs only when checkFilter() returns true at completion;
            // without an adapter nothing happens.
            mAutoCompleteAdapter.getFilter().filter(newText, new Filter.FilterListener() {
                @Override
                public void onFilterComplete(int i) {
                    if (mAutoCompleteAdapter.checkFilter()) {
                        listener.onFilterComplete(i);
                    }
                }
            });
        }
    }

    @Override
    public void showGetReverseGeoLoading(boolean isShowLoading) {
        // True shows placeholder text and a spinner and disables the button; false lets the
        // presenter restore the button text.
        if (isShowLoading) {
            parentActivityView.onAddressTextUpdated(getString(R.string.text_searching_add));
            tv_select_add.setText(getString(R.string.text_searching));
            parentActivityView.showSearchingProgressBar();
        } else {
            presenter.setButtonActionText();
            parentActivityView.hideSearchingProgressBar();
        }
        ivArrowRight.setVisibility(isShowLoading? View.GONE: View.VISIBLE);
        searchingAddProgresBar.setVisibility(isShowLoading? View.VISIBLE: View.GONE);
        layoutSelectAdd.setClickable(!isShowLoading);
    }


    @Override
    public void onCameraIdle() {
        // Reverse-geocodes the camera target only while the search list is hidden; zoomLevel is
        // still reset below on every idle.
        if (isAdded() && rvSearch.getVisibility() == View.GONE) {
            parentActivityView.onMapDrag();
            animateSelectionComponent();
            LatLng latLng = mGoogleMap.getCameraPosition().target;
            presenter.getReverseGeo(latLng.latitude, latLng.longitude);

            // zoomLevel is -1 unless a gesture started this move, so an idle without any drag never
            // reports a zoom. A zoom is any change from the level recorded at gesture start.
            if (zoomLevel != -1 && zoomLevel != mGoogleMap.getCameraPosition().zoom) {
                AnalyticsTracker.getInstance().trackBookingEvent("Event_Poi_Selection_Map_Zoomed", presenter.getServiceType(), null, null);
            }
        }
        zoomLevel = -1;
    }

    private void animateSelectionComponent() {
        // Mirrors onCameraMoveStarted: the controls come back and the button becomes clickable
        // again.
        YoYo.with(Techniques.ZoomIn).duration(300).playOn(layoutSelectAdd);
        layoutSelectAdd.setClickable(true);
        YoYo.with(Techniques.SlideInUp).duration(300).playOn(infoTab);
        YoYo.with(Techniques.ZoomIn).duration(300).playOn(bikerCountAndMyLocationLayout);
    }

    @Override
    public void onCameraMove() {
        parentActivityView.onMapDrag();
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        // Controls are hidden for every move, programmatic ones included, but only gesture moves
        // record a start zoom and log a drag.
        ScreenUtils.hideSoftKeyboard(getActivity());
        YoYo.with(Techniques.ZoomOut).duration(300).playOn(layoutSelectAdd);
        layoutSelectAdd.setClickable(false);
        YoYo.with(Techniques.SlideOutDown).duration(300).playOn(infoTab);
        YoYo.with(Techniques.ZoomOut).duration(300).playOn(bikerCountAndMyLocationLayout);
        // For example, a gesture starting at zoom 15.0 and idling at 16.0 logs a zoom in
        // onCameraIdle, while one idling at 15.0 logs only the drag.
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            zoomLevel = mGoogleMap.getCameraPosition().zoom;

            //Send Event tracking
            AnalyticsTracker.getInstance().trackBookingEvent("Event_Poi_Selection_Map_Dragged", presenter.getServiceType(), null, null);
        }
    }

    public void addInfoCard(View card) {
        infoTab.addView(card);
    }


    public void showInfoCardAndMapComponent(boolean needToBeShown) {
        if (needToBeShown) {
            infoTab.setVisibility(View.VISIBLE);
            bikerCountAndMyLocationLayout.setVisibility(View.VISIBLE);
        } else {
            infoTab.setVisibility(View.GONE);
            bikerCountAndMyLocationLayout.setVisibility(View.GONE);
        }
    }


    public void showRecentSearchResult() {
        // When there are no recent addresses, the list and map controls are left as they are.
        if (mAutoCompleteAdapter != null)
            if (mAutoCompleteAdapter.haveRecentAddress()) {
                disableMapAndShowList(true, parentActivityView);
                showInfoCardAndMapComponent(false);
                mAutoCompleteAdapter.showRecentAddress();
            }
    }



    @Override
    public void resultIsReadyForUserToSelect(boolean isReady) {
        // Read by confirmSelection before it returns the model.
        resultIsReady = isReady;
    }

    @Override
    public void onDestroy() {
        // Cancels the presenter's pending callbacks before the fragment is destroyed.
        presenter.cancelCallBack();
        super.onDestroy();
    }

}
