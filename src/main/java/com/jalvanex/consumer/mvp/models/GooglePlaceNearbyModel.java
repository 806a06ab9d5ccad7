/*
 * Gson maps the JSON of a Places nearby search onto nested read-only objects. The response holds a
 * status and a list of Result, each Result holds a Geometry, and each Geometry holds a Location of
 * two coordinates. Gson fills the private fields, and the classes have only getters. A key missing
 * from the JSON leaves that object or list null, so callers check results, geometry and location
 * before reading coordinates.
 */
package com.jalvanex.consumer.mvp.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Answer of the Google Places nearby search. Field names follow its JSON keys (status, results,
 * place_id, name, vicinity, geometry.location.lat/lng). results is only filled when status is
 * "OK".
 */
public class GooglePlaceNearbyModel {
    @SerializedName("status")
    private String status;
    @SerializedName("results")
    private ArrayList<Result> results;

    public String getStatus() {
        return status;
    }

    public ArrayList<Result> getResults() {
        return results;
    }

    public static class Result {
        @SerializedName("place_id")
        private String placeId;
        @SerializedName("name")
        private String name;
        @SerializedName("vicinity")
        private String vicinity;
        @SerializedName("geometry")
        private Geometry geometry;

        public String getPlaceId() {
            return placeId;
        }

        public String getName() {
            return name;
        }

        public String getVicinity() {
            return vicinity;
        }

        public Geometry getGeometry() {
            return geometry;
        }
    }

    public static class Geometry {
        @SerializedName("location")
        private Location location;

        public Location getLocation() {
            return location;
        }
    }

    public static class Location {
        /**
         * lat and lng are primitive doubles, so a missing key reads as 0.0 and cannot be told
         * apart from a real zero coordinate.
         */
        @SerializedName("lat")
        private double lat;
        @SerializedName("lng")
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
