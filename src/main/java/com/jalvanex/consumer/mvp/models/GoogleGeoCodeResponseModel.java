/*
 * Mirrors the JSON of a geocoding response: a status string and an array of results. Each result
 * has address components, a formatted address, geometry, a place id and type strings. Class and
 * field names follow the JSON keys so the response can be mapped onto them by name.
 */
package com.jalvanex.consumer.mvp.models;

public class GoogleGeoCodeResponseModel {
    public results[] results;
    public String status;

    /**
     * The accessors here have package access, so only code in this package can call them; other
     * code reads the public fields.
     */
    public class results {
        public address_component[] address_components;
        String formatted_address;
        geometry geometry;
        public String place_id;
        public String[] types;
        String getFormattedAddress(){
            return formatted_address;
        }
        geometry getGeometry(){
            return geometry;
        }
        String getPlaceId(){
            return place_id;
        }
    }

    public class address_component{
        String long_name;
        public String short_name;
        public String[] types;
    }

    /**
     * geometry and bounds are package-private; bounds is reused for both the bounds and viewport
     * fields as a northeast and southwest pair of locations.
     */
    class geometry{
        public bounds bounds;
        public location location;
        public String location_type;
        public bounds viewport;
    }

    class bounds{
        public location northeast;
        public location southwest;
    }

    /**
     * lat and lng are public and also have getters.
     */
    public class location{
        public double lat;
        public double lng;
        public double getLat() {
            return lat;
        }
        public double getLng() {
            return lng;
        }
    }
}
