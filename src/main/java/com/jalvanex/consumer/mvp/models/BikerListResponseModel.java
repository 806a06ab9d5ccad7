/*
 * Maps a biker list response through Gson: @SerializedName ties each field to its JSON key, so
 * Java names can change freely while the key strings must match the server. Only the biker list
 * and, for each biker, its sp id and full name are exposed; the other parsed fields stay private
 * with no accessors.
 */
package com.jalvanex.consumer.mvp.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BikerListResponseModel {
    @SerializedName("status")
    private int status;

    @SerializedName("bikers")
    private ArrayList<BikerModel> bikers;

    public ArrayList<BikerModel> getBikers() {
        return this.bikers;
    }
    /**
     * This non-static inner class shadows the top-level BikerModel in the same package, so inside
     * this file BikerModel always means this class, and outside it callers must write
     * BikerListResponseModel.BikerModel.
     */
    public class BikerModel {
        @SerializedName("id_card")
        private String idCard;

        @SerializedName("full_name")
        private String fullName;

        @SerializedName("email")
        private String email;

        @SerializedName("lat")
        private double lat;

        @SerializedName("lng")
        private double lng;

        @SerializedName("contact_number")
        private String contactNumber;

        @SerializedName("poi_id")
        private int poiId;

        /**
         * Kept as an int rather than a boolean, so it holds whatever number the response sends.
         */
        @SerializedName("is_on_duty")
        private int isOnDuty; 

        @SerializedName("gender")
        private String gender; 

        @SerializedName("working_time")
        private String workingTime;

        @SerializedName("off_duty_type")
        private int offDutyType;

        @SerializedName("sp_type")
        private int spType;

        @SerializedName("sp_id")
        private int spId;

        @SerializedName("status")
        private int status;

        /**
         * Only these two getters exist; the other fields can be read only by adding accessors.
         */
        public int getSpId() { return this.spId; }
        public String getFullName() { return this.fullName; }

    }

}
