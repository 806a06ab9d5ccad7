// Stand-in for the Google Maps web services the app calls by full URL (maps.googleapis.com: geocode/json reverse
// geocoding, place/nearbysearch/json, place/autocomplete/json, place/details/json) and for Foursquare's venue
// search (api.foursquare.com/v2/venues/search). Answers are computed from a list of known places.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Places {

    public static class Place {
        public final String placeId;
        public final String name;
        /**
         * Street address (Google's "vicinity").
         */
        public final String address;
        public final String district;
        public final String postalCode;
        public final String city;
        public final String countryCode;
        public final double lat;
        public final double lng;

        public Place(String placeId, String name, String address, String district, String postalCode,
                     double lat, double lng) {
            this(placeId, name, address, district, postalCode, "Bangkok", "TH", lat, lng);
        }

        public Place(String placeId, String name, String address, String district, String postalCode, String city,
                     String countryCode, double lat, double lng) {
            this.placeId = placeId;
            this.name = name;
            this.address = address;
            this.district = district;
            this.postalCode = postalCode;
            this.city = city;
            this.countryCode = countryCode;
            this.lat = lat;
            this.lng = lng;
        }

        String formattedAddress() {
            return address + ", " + district + ", " + city + " " + postalCode;
        }
    }

    public final List<Place> places = new ArrayList<>();
    /**
     * Reverse geocoding names the nearest known place within this distance (km); further off, no result.
     */
    public double reverseGeocodeKm;

    Places() {
        reset();
    }

    public synchronized void reset() {
        places.clear();
        places.add(new Place("place-democracy", "Democracy Monument", "Ratchadamnoen Klang Rd", "Bowon Niwet", "10200", 13.7567, 100.5018));
        places.add(new Place("place-grand-palace", "Grand Palace", "Na Phra Lan Rd", "Phra Borom Maha Ratchawang", "10200", 13.7500, 100.4913));
        places.add(new Place("place-khaosan", "Khao San Road", "Khao San Rd", "Talat Yot", "10200", 13.7589, 100.4974));
        places.add(new Place("place-siam-paragon", "Siam Paragon", "991 Rama I Rd", "Pathum Wan", "10330", 13.7462, 100.5347));
        places.add(new Place("place-mbk", "MBK Center", "444 Phaya Thai Rd", "Wang Mai", "10330", 13.7447, 100.5300));
        places.add(new Place("place-central-world", "CentralWorld", "999/9 Rama I Rd", "Pathum Wan", "10330", 13.7466, 100.5393));
        places.add(new Place("place-lumpini", "Lumpini Park", "Rama IV Rd", "Lumphini", "10330", 13.7314, 100.5414));
        places.add(new Place("place-silom-complex", "Silom Complex", "191 Silom Rd", "Silom", "10500", 13.7285, 100.5343));
        places.add(new Place("place-chatuchak", "Chatuchak Weekend Market", "Kamphaeng Phet 2 Rd", "Chatuchak", "10900", 13.7999, 100.5500));
        places.add(new Place("place-hua-lamphong", "Hua Lamphong Station", "1 Rama IV Rd", "Rong Muang", "10330", 13.7373, 100.5171));
        places.add(new Place("place-chiang-mai-gate", "Tha Phae Gate", "Tha Phae Rd", "Phra Sing", "50200", "Chiang Mai", "TH", 18.7877, 98.9933));
        reverseGeocodeKm = 2;
    }

    public synchronized Place place(String placeId) {
        for (Place place : places) {
            if (place.placeId.equals(placeId)) {
                return place;
            }
        }
        return null;
    }

    /**
     * None of these routes reads a key parameter, so requests are answered without one, whereas
     * Google's web services answer a request lacking a valid key with REQUEST_DENIED instead of
     * results.
     */
    void routes(Backend backend) {
        backend.route("GET", "/maps/api/geocode/json", this::reverseGeocode);
        backend.route("GET", "/maps/api/place/nearbysearch/json", this::nearbySearch);
        backend.route("GET", "/maps/api/place/autocomplete/json", this::autocomplete);
        backend.route("GET", "/maps/api/place/details/json", this::details);
        backend.route("GET", "/v2/venues/search", this::foursquare);
    }

    private synchronized Object reverseGeocode(Req req) {
        double[] at = latLng(req.query("latlng"));
        Place nearest = null;
        if (at != null) {
            for (Place place : places) {
                double km = Geo.km(at[0], at[1], place.lat, place.lng);
                if (km <= reverseGeocodeKm && (nearest == null || km < Geo.km(at[0], at[1], nearest.lat, nearest.lng))) {
                    nearest = place;
                }
            }
        }
        if (nearest == null) {
            return Json.obj("results", new ArrayList<>(), "status", "ZERO_RESULTS");
        }
        List<JsonObject> components = new ArrayList<>();
        components.add(component(nearest.address, "route"));
        components.add(component(nearest.district, "sublocality_level_2", "sublocality", "political"));
        components.add(component(nearest.city, "locality", "political"));
        components.add(component(nearest.countryCode, "country", "political"));
        components.add(component(nearest.postalCode, "postal_code"));
        // The result's location is the queried point rather than the matched place's coordinates,
        // whereas Google reports the position of the address it found.
        JsonObject location = Json.obj("lat", at[0], "lng", at[1]);
        JsonObject result = Json.obj("address_components", components,
                "formatted_address", nearest.formattedAddress(),
                "geometry", Json.obj("location", location, "location_type", "APPROXIMATE",
                        "viewport", Json.obj("northeast", location, "southwest", location)),
                "place_id", nearest.placeId,
                "types", list("street_address"));
        List<JsonObject> results = new ArrayList<>();
        results.add(result);
        return Json.obj("results", results, "status", "OK");
    }

    private synchronized Object nearbySearch(Req req) {
        double[] at = latLng(req.query("location"));
        double radiusKm = req.queryNum("radius", 1500) / 1000;
        String keyword = lower(req.query("keyword"));
        List<Place> found = new ArrayList<>();
        for (Place place : places) {
            // With no usable location, every known place counts as near, whereas Google's nearby
            // search rejects a request without a location as INVALID_REQUEST.
            boolean near = at == null || Geo.km(at[0], at[1], place.lat, place.lng) <= radiusKm;
            if (near && matches(place, keyword)) {
                found.add(place);
            }
        }
        sortByDistance(found, at);
        List<JsonObject> results = new ArrayList<>();
        for (Place place : found) {
            results.add(Json.obj("place_id", place.placeId, "name", place.name, "vicinity", place.address,
                    "geometry", Json.obj("location", Json.obj("lat", place.lat, "lng", place.lng))));
        }
        return Json.obj("results", results, "status", results.isEmpty() ? "ZERO_RESULTS" : "OK");
    }

    private synchronized Object autocomplete(Req req) {
        String input = lower(req.query("input"));
        double[] at = latLng(req.query("location"));
        String components = req.query("components");
        String country = components != null && components.startsWith("country:")
                ? components.substring("country:".length()).toUpperCase(Locale.US) : null;
        List<Place> found = new ArrayList<>();
        // An absent or empty input yields ZERO_RESULTS here, while Google answers a request
        // missing its input with INVALID_REQUEST.
        for (Place place : places) {
            if ((country == null || country.equals(place.countryCode)) && input != null && !input.isEmpty()
                    && matches(place, input)) {
                found.add(place);
            }
        }
        sortByDistance(found, at);
        List<JsonObject> predictions = new ArrayList<>();
        for (Place place : found) {
            String secondary = place.address + ", " + place.district + ", " + place.city;
            predictions.add(Json.obj("place_id", place.placeId, "description", place.name + ", " + secondary,
                    "structured_formatting", Json.obj("main_text", place.name, "secondary_text", secondary)));
        }
        return Json.obj("status", predictions.isEmpty() ? "ZERO_RESULTS" : "OK", "predictions", predictions);
    }

    private synchronized Object details(Req req) {
        String placeId = req.query("placeid") != null ? req.query("placeid") : req.query("place_id");
        Place place = place(placeId);
        if (place == null) {
            return Json.obj("status", "NOT_FOUND");
        }
        return Json.obj("status", "OK", "result", Json.obj("place_id", place.placeId, "name", place.name,
                "formatted_address", place.formattedAddress(),
                "geometry", Json.obj("location", Json.obj("lat", place.lat, "lng", place.lng))));
    }

    private synchronized Object foursquare(Req req) {
        double[] at = latLng(req.query("ll"));
        String query = lower(req.query("query"));
        List<Place> found = new ArrayList<>();
        for (Place place : places) {
            // The search radius is fixed at 10 km and any radius parameter is ignored, and a
            // missing ll lets every place through, whereas Foursquare's venue search honours a
            // radius parameter and needs ll or near to search at all.
            if ((at == null || Geo.km(at[0], at[1], place.lat, place.lng) <= 10) && matches(place, query)) {
                found.add(place);
            }
        }
        sortByDistance(found, at);
        List<JsonObject> venues = new ArrayList<>();
        for (Place place : found) {
            int distance = at == null ? 0 : (int) Math.round(Geo.km(at[0], at[1], place.lat, place.lng) * 1000);
            venues.add(Json.obj("id", place.placeId, "name", place.name,
                    "location", Json.obj("address", place.address, "lat", place.lat, "lng", place.lng,
                            "distance", distance, "postalCode", place.postalCode, "cc", place.countryCode,
                            "city", place.city,
                            "formattedAddress", list(place.address, place.district, place.city + " " + place.postalCode))));
        }
        return Json.obj("meta", Json.obj("code", 200), "response", Json.obj("venues", venues));
    }

    private static boolean matches(Place place, String text) {
        return text == null || text.isEmpty() || lower(place.name).contains(text) || lower(place.address).contains(text)
                || lower(place.district).contains(text);
    }

    private static void sortByDistance(List<Place> found, double[] at) {
        if (at != null) {
            found.sort((a, b) -> Double.compare(Geo.km(at[0], at[1], a.lat, a.lng), Geo.km(at[0], at[1], b.lat, b.lng)));
        }
    }

    private static JsonObject component(String name, String... types) {
        return Json.obj("long_name", name, "short_name", name, "types", list(types));
    }

    private static List<String> list(String... items) {
        List<String> list = new ArrayList<>();
        for (String item : items) {
            list.add(item);
        }
        return list;
    }

    private static double[] latLng(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.split(",");
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String lower(String text) {
        return text == null ? null : text.trim().toLowerCase(Locale.ROOT);
    }
}
