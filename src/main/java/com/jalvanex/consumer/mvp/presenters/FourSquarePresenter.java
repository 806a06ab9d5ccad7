/*
 * Runs a Foursquare venue search for the address picker and turns the untyped JSON answer into
 * AddressModel entries. initData records the service type and which point is being chosen, and
 * getServiceType and isPickUp read those values back. getFourSquareList first cancels any earlier
 * search. It answers a blank query with an empty list and no request; otherwise it builds the
 * request URL and enqueues it. On success parseVenues walks response.venues. On failure an error
 * is shown and the list is emptied.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;
import android.os.Bundle;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.FourSquareMvp;
import com.jalvanex.consumer.mvp.models.AddressModel;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.ErrorMessageHelper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Searches Foursquare venues near a location and hands them to the view as addresses of place
 * type FOURSQUARE_PLACE_TYPE, which already carry their coordinates.
 */
public class FourSquarePresenter extends BasePresenterImpl<FourSquareMvp.View> implements FourSquareMvp.Presenter {

    /**
     * Both values come from the screen's extras. They stay 0 when initData gets a null bundle or
     * when a key is missing, since Bundle.getInt defaults to 0.
     */
    private int mServiceType;
    private int mAddressPosition;

    public FourSquarePresenter(FourSquareMvp.View view, Context context) {
        super(view, context);
    }

    @Override
    public void cancelCallBack() {
        Api().cancelRequests();
    }

    /**
     * Reads the address screen's extras: the service type and the position of the point being
     * chosen, where 0 is the pick-up.
     */
    @Override
    public void initData(Bundle bundle) {
        if (bundle != null) {
            mServiceType = bundle.getInt("TASK_TYPE_EXTRA");
            mAddressPosition = bundle.getInt("ADDRESS_POSITION_EXTRA");
        }
    }

    @Override
    public void getFourSquareList(Context context, String query, double lat, double lng) {
        // Only the latest query matters, so an older search still in flight is dropped.
        Api().cancelRequests();

        // A blank query such as "   " clears the list and hides the progress without any request.
        // The cancel above has already dropped any older search.
        if (query == null || query.trim().isEmpty()) {
            view().hideProgress();
            view().refreshFourSquareList(new ArrayList<AddressModel>());
            return;
        }

        String encodedQuery;
        // The query is placed inside the URL, so spaces and symbols are percent-encoded. For
        // example, "nasi goreng" becomes nasi+goreng.
        try {
            encodedQuery = URLEncoder.encode(query.trim(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedQuery = query.trim();
        }
        // The format's slots are filled, in order, with the location as "lat,lng" (for example
        // "-6.2,106.8"), the client id, the client secret and the encoded query.
        String url = String.format(Consts.FOURSQUARE_API, lat + "," + lng,
                context.getString(R.string.foursquare_client_id),
                context.getString(R.string.foursquare_client_secret),
                encodedQuery);

        view().showProgress();
        Api().getFourSquare(url, new SimpleCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                // The screen may be gone by the time the answer arrives, so nothing is drawn
                // without a view.
                if (view() == null) return;
                view().hideProgress();
                view().refreshFourSquareList(parseVenues(result));
            }

            @Override
            public void onFailure(NetworkError networkError) {
                if (view() == null) return;
                view().hideProgress();
                if (networkError.getApiError() != null) {
                    view().showError(ErrorMessageHelper.getErrorMessageFromErrorResponse(getContext(), networkError.getApiError()));
                } else {
                    view().showError(getString(R.string.message_connection_error));
                }
                // After an error the list is emptied, so results from an earlier query are not
                // left on screen next to the message.
                view().refreshFourSquareList(new ArrayList<AddressModel>());
            }
        });
    }

    /**
     * The body arrives untyped; venues are read from response.venues. A venue without coordinates
     * cannot be booked and is skipped.
     */
    private ArrayList<AddressModel> parseVenues(Object body) {
        ArrayList<AddressModel> addresses = new ArrayList<>();
        if (body == null) return addresses;

        // The converter delivers a plain Object, so it is rebuilt as a Gson JSON tree before being
        // walked by key.
        JsonElement root = new Gson().toJsonTree(body);
        if (!root.isJsonObject()) return addresses;
        JsonObject response = getObject(root.getAsJsonObject(), "response");
        if (response == null || !response.has("venues") || !response.get("venues").isJsonArray()) {
            return addresses;
        }

        JsonArray venues = response.getAsJsonArray("venues");
        for (JsonElement venueElement : venues) {
            if (!venueElement.isJsonObject()) continue;
            JsonObject venue = venueElement.getAsJsonObject();
            JsonObject location = getObject(venue, "location");
            // A venue is kept only if it has a location object holding both lat and lng. Its id,
            // name and address line may still come out null.
            if (location == null || !location.has("lat") || !location.has("lng")) continue;

            String id = getString(venue, "id");
            String name = getString(venue, "name");
            double lat = location.get("lat").getAsDouble();
            double lng = location.get("lng").getAsDouble();
            addresses.add(new AddressModel(id, name, getAddressLine(location), lat, lng, Consts.FOURSQUARE_PLACE_TYPE));
        }
        return addresses;
    }

    /**
     * The formatted lines joined with commas, or the street address when no formatted lines come.
     */
    private String getAddressLine(JsonObject location) {
        // For example, ["Jl. A 1", null, "Jakarta"] becomes "Jl. A 1, Jakarta". An array that
        // yields no text falls back to the address field, which may be null.
        if (location.has("formattedAddress") && location.get("formattedAddress").isJsonArray()) {
            StringBuilder sb = new StringBuilder();
            for (JsonElement line : location.getAsJsonArray("formattedAddress")) {
                if (line.isJsonNull()) continue;
                if (sb.length() > 0) sb.append(", ");
                sb.append(line.getAsString());
            }
            if (sb.length() > 0) return sb.toString();
        }
        return getString(location, "address");
    }

    private JsonObject getObject(JsonObject parent, String key) {
        if (parent.has(key) && parent.get(key).isJsonObject()) {
            return parent.getAsJsonObject(key);
        }
        return null;
    }

    private String getString(JsonObject parent, String key) {
        // Only primitives are read, so an object, an array or a JSON null under the key gives null
        // instead of failing in getAsString.
        if (parent.has(key) && parent.get(key).isJsonPrimitive()) {
            return parent.get(key).getAsString();
        }
        return null;
    }

    @Override
    public int getServiceType() {
        return mServiceType;
    }

    @Override
    public boolean isPickUp() {
        return mAddressPosition == Consts.DEFAULT_PICK_UP_POSITION;
    }
}
