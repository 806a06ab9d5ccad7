// Stand-in for Google Places SDK compatibility library (places-compat) PlaceBufferResponse: the places
// GeoDataClient.getPlaceById found, in the order asked for.
package com.google.android.libraries.places.compat;

import java.util.ArrayList;
import java.util.List;

public class PlaceBufferResponse {

    private final List<Place> places;

    PlaceBufferResponse(List<Place> places) {
        this.places = new ArrayList<>(places);
    }

    public Place get(int index) {
        return places.get(index);
    }

    public int getCount() {
        return places.size();
    }

    /**
     * Frees the buffer; places already taken from it stay usable.
     */
    public void release() {
        places.clear();
    }
}
