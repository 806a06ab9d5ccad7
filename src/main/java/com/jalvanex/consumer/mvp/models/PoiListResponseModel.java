/*
 * Gson response body for a list of points of interest. It maps the pois array onto the inner
 * PoiModel, whose fields are each tied to a JSON key by @SerializedName and exposed read-only
 * through getters.
 */
package com.jalvanex.consumer.mvp.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PoiListResponseModel extends CommonResponseModel {

    /**
     * Inside this class PoiModel means the inner class below, not the package-level PoiModel that
     * PickUpDropOffModel uses. The list has no initial value, so getPois returns null when the key
     * is absent.
     */
    @SerializedName("pois")
    private ArrayList<PoiModel> pois;

    public ArrayList<PoiModel> getPois() {
        return pois;
    }

    public class PoiModel {
        @SerializedName("id")
        private int id;
        @SerializedName("ref_id")
        private String refId;
        @SerializedName("type")
        private int type;
        @SerializedName("merchant_id")
        private int merchantId;
        @SerializedName("name")
        private String name;
        /**
         * name and name_en, like address and address_en, are kept apart. Each getter returns its
         * value as received, with no fallback from one to the other.
         */
        @SerializedName("name_en")
        private String nameEn;
        @SerializedName("address")
        private String address;
        @SerializedName("address_en")
        private String addressEn;
        @SerializedName("contact_number")
        private String contactNumber;
        @SerializedName("postal_code")
        private int postalCode;
        @SerializedName("lat")
        private double lat;
        @SerializedName("lng")
        private double lng;
        @SerializedName("status")
        private int status;
        /**
         * Both flags are ints, so callers get the raw number and must compare it themselves rather
         * than receive a boolean.
         */
        @SerializedName("is_exclude_from_normal_go_messenger")
        private int isExcludeFromNormalGoMessenger;
        @SerializedName("is_exclusive_clock_in")
        private int isExclusiveClockIn;

        public int getId() {
            return id;
        }

        public String getRefId() {
            return refId;
        }

        public int getType() {
            return type;
        }

        public int getMerchantId() {
            return merchantId;
        }

        public String getName() {
            return name;
        }

        public String getNameEn() {
            return nameEn;
        }

        public String getAddress() {
            return address;
        }

        public String getAddressEn() {
            return addressEn;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public int getPostalCode() {
            return postalCode;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public int getStatus() {
            return status;
        }

        public int getIsExcludeFromNormalGoMessenger() {
            return isExcludeFromNormalGoMessenger;
        }

        public int getIsExclusiveClockIn() {
            return isExclusiveClockIn;
        }
    }

}
