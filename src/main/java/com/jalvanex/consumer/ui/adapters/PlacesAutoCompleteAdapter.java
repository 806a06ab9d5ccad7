/*
 * Supplies address suggestions for a RecyclerView. A Filter merges up to five stored recent
 * addresses that contain the typed text with Google Places autocomplete predictions. A separate
 * nearby search appends Google Places results to the same rows. Every path writes to mResultList,
 * which onBindViewHolder reads to fill each row with primary and secondary text and a recent or
 * location icon. Rows are PlaceAutocomplete objects compared by place id, so merging keeps the
 * first copy of each place. The filter is built once and cached until removeFilterListener drops
 * it.
 */
package com.jalvanex.consumer.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.models.AddressModel;
import com.jalvanex.consumer.mvp.models.GooglePlaceNearbyModel;
import com.jalvanex.consumer.network.JalvaNexApi;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.ui.widgets.RecyclerAdapterWithHeaderFooter;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.compat.AutocompleteFilter;
import com.google.android.libraries.places.compat.AutocompletePrediction;
import com.google.android.libraries.places.compat.AutocompletePredictionBufferResponse;
import com.google.android.libraries.places.compat.Places;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

public class PlacesAutoCompleteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private static final String TAG = "PlacesAutoCompleteAdapter";

    /**
     * Rows in display order. publishResults swaps in a new list, clear and showRecentAddress empty
     * it in place, and searchFromGooglePlacesApi appends to whatever it already holds.
     */
    private ArrayList<PlaceAutocomplete> mResultList = new ArrayList<>();
    private GoogleApiClient mGoogleApiClient;
    private Context mContext;
    /**
     * Bias area for autocomplete queries. setBounds only reassigns it, so it affects later queries
     * and leaves rows already shown as they are.
     */
    private LatLngBounds mBounds;
    private AutocompleteFilter mPlaceFilter;
    /**
     * Cached filter returned by getFilter. It is null until first requested, and null again after
     * removeFilterListener.
     */
    private Filter filter;

    public PlacesAutoCompleteAdapter(Context context, GoogleApiClient googleApiClient,
                                     LatLngBounds bounds, AutocompleteFilter filter) {
        this.mContext = context;
        this.mGoogleApiClient = googleApiClient;
        this.mBounds = bounds;
        this.mPlaceFilter = filter;
    }

    public void setBounds(LatLngBounds bounds) {
        mBounds = bounds;
    }

    @Override
    public Filter getFilter() {
        // Repeated getFilter calls share one Filter. A new one is built only when the cache is
        // null.
        if (filter != null) {
            return filter;
        }

        filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();

                // A null query returns results with count 0, which publishResults turns into a
                // cleared list.
                if (constraint == null) {
                    return filterResults;
                }

                // performFiltering runs on the Filter's worker thread, which is what lets
                // getAutocomplete block on Tasks.await here. It returns null when the query cannot
                // run or fails, and then only matching recents are shown.
                ArrayList<PlaceAutocomplete> googlePredictions = getAutocomplete(constraint);
                ArrayList<PlaceAutocomplete> recentPredictions = getRecentAddress();
                ArrayList<PlaceAutocomplete> recentPredictionsFiltered = new ArrayList<>();

                // Recents matching the query come first, followed by Google places.
                for (PlaceAutocomplete recentPlaceAutocomplete : recentPredictions) {
                    String parsedCombinedPredictionString;
                    // The match text is the secondary string followed by the primary one, compared
                    // in lower case, so a query can hit either part. Example: secondary "Old Town"
                    // and primary "Main St" give "old townmain st", which the query "Main"
                    // matches.
                    if (recentPlaceAutocomplete.getSecondaryString() == null && recentPlaceAutocomplete.getPrimaryString() == null)
                        parsedCombinedPredictionString = "";
                    else
                        parsedCombinedPredictionString = recentPlaceAutocomplete.getSecondaryString() + recentPlaceAutocomplete.getPrimaryString();

                    if (parsedCombinedPredictionString.toLowerCase().contains(constraint.toString().toLowerCase()))
                        recentPredictionsFiltered.add(recentPlaceAutocomplete);
                }

                if (googlePredictions != null)
                    recentPredictionsFiltered.addAll(googlePredictions);
                // LinkedHashSet keeps first-seen order, so the recent copy of a place stays ahead
                // of its Google duplicate. Example: recents A, B and Google B, C give rows A, B,
                // C, while the count stays 4.
                LinkedHashSet<PlaceAutocomplete> combinedSet = new LinkedHashSet<>();
                combinedSet.addAll(recentPredictionsFiltered);

                // The rows are not touched here. publishResults puts the combined set in place on
                // the UI thread, or clears the rows because the count is 0.
                // The count is taken before duplicates are removed, so it can exceed the number of
                // rows. publishResults only checks whether it is above zero.
                filterResults.values = new ArrayList<>(combinedSet);
                filterResults.count = recentPredictionsFiltered.size();

                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread. A positive count replaces the list reference outright
                // instead of copying into the old list.
                if (results != null && results.count > 0) {
                    mResultList = (ArrayList<PlaceAutocomplete>) results.values;
                    notifyDataSetChanged();
                } else {
                    clear();
                }
            }
        };
        return filter;
    }

    // Handles autocomplete server query.
    private ArrayList<PlaceAutocomplete> getAutocomplete(CharSequence constraint) {
        // The method ends with the final log and returns null in two cases: when the client is not
        // connected, and when the query throws.
        if (mGoogleApiClient.isConnected()) {
            Log.i("", "Starting autocomplete query for: " + constraint);
            try {
                Task<AutocompletePredictionBufferResponse> results =
                        Places.getGeoDataClient(mContext).getAutocompletePredictions(constraint.toString(), mBounds,
                                mPlaceFilter);

                // Tasks.await blocks the calling thread until the prediction task finishes and
                // throws if the task failed. The catch below turns that into a null result.
                AutocompletePredictionBufferResponse autocompletePredictions = Tasks.await(results);

                final Iterator<AutocompletePrediction> iterator = autocompletePredictions.iterator();
                ArrayList<PlaceAutocomplete> autocomplete = new ArrayList<>(autocompletePredictions.getCount());
                while (iterator.hasNext()) {
                    AutocompletePrediction prediction = iterator.next();
                    // Each prediction becomes a non-recent row with coordinates 0.0, 0.0, since no
                    // location is read from predictions here.
                    autocomplete.add(new PlaceAutocomplete(prediction.getPlaceId(),
                            prediction.getPrimaryText(null), prediction.getSecondaryText(null), Consts.GOOGLE_AUTOCOMPLETE_PLACE_TYPE, false, 0.0, 0.0));

                }
                // The buffer is released after the loop, so nothing reads from it once the rows
                // are built.
                autocompletePredictions.release();
                return autocomplete;
            } catch (Exception e) {
                Log.e("", e + "");
            }
        }
        Log.e("", "Google API client is not connected for autocomplete query.");
        return null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever viewType is.
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.adapter_searchview, parent, false);
        return new PredictionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates PredictionHolder.
        PredictionHolder predictionHolder = (PredictionHolder) holder;

        predictionHolder.primary.setText(mResultList.get(position).getPrimaryString());

        //Set secondary text
        if (mResultList.get(position).getSecondaryString() == null || mResultList.get(position).getSecondaryString().isEmpty()) {
            predictionHolder.secondary.setVisibility(View.GONE);
        } else {
            predictionHolder.secondary.setVisibility(View.VISIBLE);
            predictionHolder.secondary.setText(mResultList.get(position).getSecondaryString());
        }

        //Set Icon
        if(mResultList.get(position).isRecent) {
            Glide.with(mContext).load(R.drawable.ic_search_recent).into(predictionHolder.icon);
        } else {
            Glide.with(mContext).load(R.drawable.ic_search_location).into(predictionHolder.icon);
        }
    }

    @Override
    public int getItemCount() {
        return mResultList.size();
    }

    /**
     * isHeader shifts the position back by one for a list shown below a header row. Example: with
     * a header, position 1 returns mResultList[0]. Returns null only when the list is empty; a
     * position outside a non-empty list still throws.
     */
    public PlaceAutocomplete getItem(int position, boolean isHeader) {
        if (mResultList.size() > 0) {
            return mResultList.get(isHeader ? position - 1 : position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a given place's id changes whenever rows are replaced or
        // reordered.
        return position;
    }

    private class PredictionHolder extends RecyclerView.ViewHolder {
        private TextView primary;
        private TextView secondary;
        private LinearLayout mRow;
        private ImageView icon;

        PredictionHolder(View view) {
            super(view);
            primary = view.findViewById(R.id.tv_primary_address);
            secondary = view.findViewById(R.id.tv_secondary_address);
            mRow = view.findViewById(R.id.predictedRow);
            icon = view.findViewById(R.id.iv_address_icon);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clear() {
        // Empties the list in place and redraws. publishResults uses this when a filter pass finds
        // nothing.
        mResultList.clear();
        notifyDataSetChanged();
    }

    private ArrayList<PlaceAutocomplete> getRecentAddress() {
        // Stored recents are read again on every call. A null result yields an empty list.
        ArrayList<AddressModel> recentAddressModels = PreferenceHelper.getRecentAddress();
        ArrayList<PlaceAutocomplete> recentPlaceAutocompletes = new ArrayList<>();

        if (recentAddressModels == null)
            return recentPlaceAutocompletes;

        // Takes at most the first five stored entries. Example: eight stored addresses give five
        // rows, and three give three.
        for (int i = 0; i < (recentAddressModels.size() < 5 ? recentAddressModels.size() : 5); i++) {
            String placeID = recentAddressModels.get(i).getPlaceId();
            String secondaryName = recentAddressModels.get(i).getSecondaryName();
            String shortAddressName = recentAddressModels.get(i).getShortAddressName();
            int placeType = recentAddressModels.get(i).getPlaceType();
            double latitude = recentAddressModels.get(i).getLat();
            double longitude = recentAddressModels.get(i).getLng();

            // Recent rows keep their stored place type and coordinates and are flagged recent,
            // which selects the recent icon in onBindViewHolder. shortAddressName becomes the
            // primary text and secondaryName the secondary text.
            recentPlaceAutocompletes.add(new PlaceAutocomplete(placeID, shortAddressName, secondaryName, placeType, true, latitude, longitude));
        }

        return recentPlaceAutocompletes;
    }

    public boolean haveRecentAddress() {
        ArrayList<PlaceAutocomplete> recentAddresses = getRecentAddress();
        // Rebuilds the recent list from preferences just to test whether it has at least one
        // entry.
        return !(recentAddresses.size() == 0);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void showRecentAddress() {
        // Replaces all rows, including any filter or nearby-search results, with the recents.
        mResultList.clear();
        ArrayList<PlaceAutocomplete> recentAddresses = getRecentAddress();
        mResultList.addAll(recentAddresses);
        notifyDataSetChanged();
    }

    public void searchFromGooglePlacesApi(final Location location, String query, final RecyclerAdapterWithHeaderFooter recyclerAdapterForPlaces) {
        // Both footers are removed before the loading footer is set as sub-footer, so only one
        // loading indicator shows. Both callbacks remove the footers again when the call ends.
        recyclerAdapterForPlaces.removeFooterView();
        recyclerAdapterForPlaces.removeSubFooterView();
        final View view = View.inflate(mContext, R.layout.loading_footer, null);
        recyclerAdapterForPlaces.setSubFooterView(view);

        Map<String, String> map = new HashMap<>();
        // Query for the nearby search: location as "lat,lng", radius from the stored drop-off
        // radius, the typed text as keyword, and the key from string resources.
        map.put("location", location.getLatitude() + "," + location.getLongitude());
        map.put("radius", String.valueOf(PreferenceHelper.getDropOffRadius()));
        map.put("keyword", query);
        map.put("key", mContext.getString(R.string.google_places_key));
        new JalvaNexApi().getGooglePlace(map, new SimpleCallback<GooglePlaceNearbyModel>() {
            @Override
            public void onSuccess(GooglePlaceNearbyModel response) {
                recyclerAdapterForPlaces.removeFooterView();
                recyclerAdapterForPlaces.removeSubFooterView();

                try {
                    if (response.getStatus() != null) {
                        // Rows are added only when the status is "OK". Any other status, or a null
                        // one, leaves the list unchanged with the footers already removed.
                        if (response.getStatus().equals("OK")) {
                            for (int i = 0; i < response.getResults().size(); i++) {
                                GooglePlaceNearbyModel.Result result = response.getResults().get(i);

                                String placeId = result.getPlaceId();
                                String primaryString = result.getName();
                                String secondaryString = result.getVicinity();
                                double latitude = result.getGeometry().getLocation().getLat();
                                double longitude = result.getGeometry().getLocation().getLng();

                                // Results are appended after the current rows, not put in their
                                // place, and are not checked against place ids already in the
                                // list. Unlike autocomplete rows, these carry the result's real
                                // coordinates.
                                mResultList.add(new PlaceAutocomplete(placeId, primaryString, secondaryString, Consts.GOOGLE_PLACES_PLACE_TYPE, false, latitude, longitude));
                            }

                            notifyDataSetChanged();
                        }

                    }
                } catch (Exception e) {
                    // An exception while reading a result stops the loop. Rows added before it
                    // stay in the list, but notifyDataSetChanged is not reached.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(NetworkError error) {
                // On failure only the loading footers are removed; the rows are left as they were.
                recyclerAdapterForPlaces.removeSubFooterView();
                recyclerAdapterForPlaces.removeFooterView();
            }
        });
    }

    public void removeFilterListener() {
        // Drops the cached filter so the next getFilter call builds a fresh one. checkFilter
        // reports whether one is currently cached.
        filter = null;
    }

    public boolean checkFilter() {
        return (filter != null);
    }

    /**
     * One suggestion row. isRecent picks the icon, and placeType holds the stored value for
     * recents or a Consts value for Google rows. lat and lng stay 0.0 for autocomplete rows.
     */
    public class PlaceAutocomplete {

        CharSequence placeId;
        CharSequence primary;
        CharSequence secondary;
        int placeType;
        double lat;
        double lng;
        boolean isRecent;

        PlaceAutocomplete(CharSequence placeId, CharSequence primary, CharSequence secondary, int placeType, boolean isRecent,
                          double lat, double lng) {
            this.isRecent = isRecent;
            this.placeId = placeId;
            this.primary = primary;
            this.secondary = secondary;
            this.placeType = placeType;
            this.lat = lat;
            this.lng = lng;
        }

        @Override
        public int hashCode() {
            // Hashes by place id only, consistent with equals. placeId must be non-null for both
            // to work.
            return this.placeId.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            // Compares the place ids. This is what lets LinkedHashSet drop a
            // Google entry that repeats a recent one.
            return obj instanceof PlaceAutocomplete && this.getPlaceId().equals(((PlaceAutocomplete) obj).getPlaceId());
        }

        public String getPrimaryString() {
            // Null text stays null instead of becoming "null". onBindViewHolder relies on this
            // before showing the secondary line.
            return primary == null ? null : primary.toString();
        }

        public String getSecondaryString() {
            return secondary == null ? null : secondary.toString();
        }

        public String getPlaceId() {
            return placeId.toString();
        }

        public int getplaceType() {
            return placeType;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public boolean getIsRecent() {
            return isRecent;
        }
    }
}
