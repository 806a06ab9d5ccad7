// Stand-in for Google Places SDK compatibility library (places-compat) AutocompletePredictionBufferResponse: the
// predictions GeoDataClient.getAutocompletePredictions got, in the service's order.
package com.google.android.libraries.places.compat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class AutocompletePredictionBufferResponse implements Iterable<AutocompletePrediction> {

    private final List<AutocompletePrediction> predictions;

    AutocompletePredictionBufferResponse(List<AutocompletePrediction> predictions) {
        this.predictions = new ArrayList<>(predictions);
    }

    @Override
    public Iterator<AutocompletePrediction> iterator() {
        return Collections.unmodifiableList(predictions).iterator();
    }

    public int getCount() {
        return predictions.size();
    }

    /**
     * Frees the buffer; predictions already taken from it stay usable.
     */
    public void release() {
        predictions.clear();
    }
}
