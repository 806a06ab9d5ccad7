package com.jalvanex.consumer.mvp.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Bikers around a point: how many there are and where each one is. positions stays null when the
 * response has none.
 */
public class NearbyBikerModel {
    @SerializedName("total_count")
    private int totalCount;
    @SerializedName("positions")
    private ArrayList<Positions> positions;

    public int getTotalCount() {
        return totalCount;
    }

    public ArrayList<Positions> getPositions() {
        return positions;
    }

    /**
     * One biker. The id tags the biker's map marker, and bearing is its heading in degrees.
     */
    public static class Positions {
        @SerializedName("id")
        private String id;
        @SerializedName("bearing")
        private float bearing;
        @SerializedName("lat")
        private double lat;
        @SerializedName("lng")
        private double lng;

        public String getId() {
            return id;
        }

        public float getBearing() {
            return bearing;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
