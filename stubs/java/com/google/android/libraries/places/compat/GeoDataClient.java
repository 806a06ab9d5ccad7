// Stand-in for Google Places SDK compatibility library (places-compat) GeoDataClient: Google's Places server is not
// here, so it asks the Places web service URLs over HTTPS with OkHttp (where the backend stand-in answers in Google's
// JSON shape), on a background thread, and completes its Task on the main thread.
package com.google.android.libraries.places.compat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.maps.android.SphericalUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * No request built here carries an API key: details URLs get only placeid, and autocomplete URLs
 * get only input, location, radius and components. The Places SDK behind the public client needs a
 * key for every call, so only a server that answers without one can serve these requests.
 */
public class GeoDataClient {

    /** Places autocomplete: ?input=&location=lat,lng&radius=metres&components=country:cc */
    public static final String AUTOCOMPLETE_URL = "https://maps.googleapis.com/maps/api/place/autocomplete/json";
    /** Place details: ?placeid= */
    public static final String DETAILS_URL = "https://maps.googleapis.com/maps/api/place/details/json";

    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "GeoDataClient");
        thread.setDaemon(true);
        return thread;
    });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    GeoDataClient(Context context) {
        // The web service needs nothing from the context.
    }

    /**
     * One details request per id, in order; the task fails with an ApiException if any of them fails.
     */
    public Task<PlaceBufferResponse> getPlaceById(final String... placeIds) {
        final TaskCompletionSource<PlaceBufferResponse> source = new TaskCompletionSource<>();
        if (placeIds == null || placeIds.length == 0) {
            source.setException(new ApiException(new Status(CommonStatusCodes.DEVELOPER_ERROR, "no place id given")));
            return source.getTask();
        }
        EXECUTOR.execute(() -> {
            try {
                List<Place> places = new ArrayList<>();
                for (String placeId : placeIds) {
                    HttpUrl url = HttpUrl.get(DETAILS_URL).newBuilder().addQueryParameter("placeid", placeId).build();
                    places.add(parsePlace(fetch(url).getJSONObject("result")));
                }
                complete(source, new PlaceBufferResponse(places));
            } catch (ApiException e) {
                fail(source, e);
            } catch (JSONException e) {
                fail(source, new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR, e.getMessage())));
            }
        });
        return source.getTask();
    }

    /**
     * Predictions for query, biased to the circle round the bounds (centre to north-east corner) and limited to the
     * filter's country; no predictions is a success with none.
     */
    public Task<AutocompletePredictionBufferResponse> getAutocompletePredictions(String query, LatLngBounds bounds,
                                                                               AutocompleteFilter filter) {
        final TaskCompletionSource<AutocompletePredictionBufferResponse> source = new TaskCompletionSource<>();
        HttpUrl.Builder builder = HttpUrl.get(AUTOCOMPLETE_URL).newBuilder()
                .addQueryParameter("input", query == null ? "" : query);
        if (bounds != null) {
            LatLng center = bounds.getCenter();
            long radius = Math.round(SphericalUtil.computeDistanceBetween(center, bounds.northeast));
            // Written as Google's own URLs show them, with a plain ',' and ':'.
            builder.addEncodedQueryParameter("location", center.latitude + "," + center.longitude)
                    .addQueryParameter("radius", String.valueOf(radius));
        }
        if (filter != null && filter.getCountry() != null) {
            builder.addEncodedQueryParameter("components", "country:" + encode(filter.getCountry()));
        }
        final HttpUrl url = builder.build();
        EXECUTOR.execute(() -> {
            try {
                JSONArray results = fetch(url).optJSONArray("predictions");
                List<AutocompletePrediction> predictions = new ArrayList<>();
                for (int i = 0; results != null && i < results.length(); i++) {
                    predictions.add(parsePrediction(results.getJSONObject(i)));
                }
                complete(source, new AutocompletePredictionBufferResponse(predictions));
            } catch (ApiException e) {
                fail(source, e);
            } catch (JSONException e) {
                fail(source, new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR, e.getMessage())));
            }
        });
        return source.getTask();
    }

    /**
     * The answer's JSON when its status is OK or ZERO_RESULTS; any other status, an HTTP error or no answer is an
     * ApiException.
     */
    private static JSONObject fetch(HttpUrl url) throws ApiException, JSONException {
        Request request = new Request.Builder().url(url).get().build();
        String body;
        try (Response response = HTTP_CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new ApiException(new Status(CommonStatusCodes.ERROR, "HTTP " + response.code() + " from " + url));
            }
            body = response.body().string();
        } catch (IOException e) {
            throw new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR, e.toString()));
        }
        JSONObject json = new JSONObject(body);
        String status = json.optString("status");
        if (!"OK".equals(status) && !"ZERO_RESULTS".equals(status)) {
            String message = json.optString("error_message");
            throw new ApiException(new Status(CommonStatusCodes.ERROR, message.isEmpty() ? status : status + ": " + message));
        }
        return json;
    }

    private static Place parsePlace(JSONObject result) throws JSONException {
        JSONObject location = result.getJSONObject("geometry").getJSONObject("location");
        return new Place(result.getString("place_id"), result.optString("name"), result.optString("formatted_address"),
                new LatLng(location.getDouble("lat"), location.getDouble("lng")));
    }

    private static AutocompletePrediction parsePrediction(JSONObject prediction) throws JSONException {
        JSONObject formatting = prediction.optJSONObject("structured_formatting");
        String primary = formatting != null ? formatting.optString("main_text") : prediction.optString("description");
        String secondary = formatting != null ? formatting.optString("secondary_text") : "";
        return new AutocompletePrediction(prediction.getString("place_id"),
                primary, matches(formatting, "main_text_matched_substrings"),
                secondary, matches(formatting, "secondary_text_matched_substrings"));
    }

    private static int[] matches(JSONObject formatting, String key) throws JSONException {
        JSONArray array = formatting == null ? null : formatting.optJSONArray(key);
        if (array == null) return new int[0];
        int[] matches = new int[array.length() * 2];
        for (int i = 0; i < array.length(); i++) {
            JSONObject match = array.getJSONObject(i);
            matches[2 * i] = match.getInt("offset");
            matches[2 * i + 1] = match.getInt("length");
        }
        return matches;
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private <T> void complete(final TaskCompletionSource<T> source, final T result) {
        mainHandler.post(() -> source.setResult(result));
    }

    private <T> void fail(final TaskCompletionSource<T> source, final Exception e) {
        mainHandler.post(() -> source.setException(e));
    }
}
