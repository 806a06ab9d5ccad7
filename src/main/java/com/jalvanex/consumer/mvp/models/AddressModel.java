/*
 * Models a place the user can pick: names, coordinates, a place id and type, an optional sender or
 * recipient name and phone, and list display flags. Gson fills it using the annotated JSON keys,
 * and Parceler moves it through AddressModel$$Parcelable. The display helpers build short or
 * combined names from primary_name and secondary_name. Place type 3 marks the device's current
 * location, which getFormattedName and the geocode update treat specially. equals and hashCode use
 * the same content fields and ignore id and the list flags, so two copies of the same place
 * compare equal regardless of their list state.
 */
package com.jalvanex.consumer.mvp.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class AddressModel extends DraggableDataProvider.Data {

    long id;
    String primary_name, secondary_name;
    double lat, lng;
    String Place_id;
    String SenderRecipientName;
    String SenderRecipientPhone;
    /**
     * Gson maps this field to the JSON key "isCurrentlocation", so the Java name can change
     * without breaking the JSON.
     */
    @SerializedName("isCurrentlocation")
    boolean isCurrentLocation;
    /**
     * Gson maps this field to the JSON key "sublocalityLevel2" instead of the field name.
     */
    @SerializedName("sublocalityLevel2")
    String subLocalityLevel2;
    boolean from_place_api;

    int Place_type;
    /**
     * These three list fields back the DraggableDataProvider.Data overrides at the end of the
     * class and are left out of equals and hashCode.
     */
    boolean mIsSectionHeader = false;
    int mViewType = 1;
    boolean mPinned = false;

    public AddressModel() {
    }


    /**
     * Leaves primary_name null, so getShortAddressName falls back to splitting secondary_name.
     */
    public AddressModel(String secondary_name, double lat, double lng, String Place_id, boolean isCurrentLocation, String displayName, String phoneNumber) {
        this.secondary_name = secondary_name;
        this.lat = lat;
        this.lng = lng;
        this.Place_id = Place_id;
        this.isCurrentLocation = isCurrentLocation;
        this.SenderRecipientPhone = phoneNumber;
        this.SenderRecipientName = displayName;
    }

    /**
     * Leaves the sender name, phone and current-location flag at their defaults.
     */
    public AddressModel(String placeId, String primary_name, String secondary_name, double lat, double lng, int place_type) {
        this.secondary_name = secondary_name;
        this.lat = lat;
        this.lng = lng;
        this.Place_id = placeId;
        this.primary_name = primary_name;
        this.Place_type = place_type;
    }

    public AddressModel(String primary_name, String secondary_name, String place_id, double lat, double lng, String subLocalityLevel2, boolean isCurrentLocation, String name, String phoneNumber, boolean from_place_api, int place_type, boolean mIsSectionHeader, int mViewType, boolean mPinned) {
        this.primary_name = primary_name;
        this.secondary_name = secondary_name;
        this.Place_id = place_id;
        this.lat = lat;
        this.lng = lng;
        this.subLocalityLevel2 = subLocalityLevel2;
        this.isCurrentLocation = isCurrentLocation;
        this.SenderRecipientName = name;
        this.SenderRecipientPhone = phoneNumber;
        this.from_place_api = from_place_api;
        this.Place_type = place_type;
        this.mIsSectionHeader = mIsSectionHeader;
        this.mViewType = mViewType;
        this.mPinned = mPinned;
    }

    /**
     * Copies the first geocode result's coordinates, names and place id into this model and marks
     * it as the current location with place type 3. It reads results[0] directly, so the response
     * must hold at least one result.
     */
    private void updateCurrentLocationAddressModel(GoogleGeoCodeResponseModel googleGeoCodeResponseModel) {
        setLat(googleGeoCodeResponseModel.results[0].getGeometry().location.lat);
        setLng(googleGeoCodeResponseModel.results[0].getGeometry().location.lng);
        setPrimaryName(getPrimaryNameFromGeoResponse(googleGeoCodeResponseModel));
        setSecondaryName(googleGeoCodeResponseModel.results[0].getFormattedAddress());
        setPlaceType(3);
        setPlaceId(googleGeoCodeResponseModel.results[0].getPlaceId());
        setIsCurrentLocation(true);
    }

    /**
     * Builds a short name from the first result's formatted address. It splits before each comma,
     * keeps the first section, adds the second, and adds a third only while the text is under 18
     * characters, removing the postal code along the way. For "9 Soi 4, Bangkok 10500, Thailand"
     * with postal code 10500, the sections are "9 Soi 4", ", Bangkok 10500" and ", Thailand". The
     * second becomes ", Bangkok ", giving 17 characters, so ", Thailand" is appended too.
     */
    private String getPrimaryNameFromGeoResponse(GoogleGeoCodeResponseModel googleGeoCodeResponseModel) {
        if (googleGeoCodeResponseModel == null || googleGeoCodeResponseModel.results.length < 1) {
            return null;
        } else {
            // Find postal code
            GoogleGeoCodeResponseModel.address_component postalCodeComponent = null;
            // The first component whose first type is postal_code is taken; components with an
            // empty type list are skipped.
            for(GoogleGeoCodeResponseModel.address_component address_component : googleGeoCodeResponseModel.results[0].address_components){
                if (address_component.types.length > 0 && address_component.types[0].equalsIgnoreCase("postal_code")) {
                    postalCodeComponent = address_component;
                    break;
                }
            }
            StringBuilder result = new StringBuilder();

            // The lookahead split keeps each comma at the start of the following section, so
            // appending sections rebuilds the original separators.
            String splitRegex = "(?=,)"; // split before comma
            String[] addressSections = googleGeoCodeResponseModel.results[0].getFormattedAddress().split(splitRegex);


            if (addressSections.length > 0) {
                String firstSection = addressSections[0];
                if (postalCodeComponent != null) {
                    firstSection = firstSection.replace(postalCodeComponent.long_name, "");
                }
                result.append(firstSection);
                if (addressSections.length > 1) {
                    // A match on either the long or the short postal code name enters this branch,
                    // but only the long name is removed.
                    if (postalCodeComponent != null && (addressSections[1].contains(postalCodeComponent.long_name) || addressSections[1].contains(postalCodeComponent.short_name))) {
                        result.append(addressSections[1].replace(postalCodeComponent.long_name, ""));
                    } else {
                        result.append(addressSections[1]);
                    }
                }

                // A result already 18 characters or longer stays at two sections.
                if (addressSections.length > 2 && result.length() < 18) {
                    if (postalCodeComponent != null && (addressSections[2].contains(postalCodeComponent.long_name) || addressSections[2].contains(postalCodeComponent.short_name))) {
                        String thirdSection = addressSections[2];
                        // Keeps only the text of the third section that comes before the long
                        // postal code name.
                        result.append(thirdSection.substring(0, thirdSection.indexOf(postalCodeComponent.long_name)));
                    } else {
                        result.append(addressSections[2]);
                    }
                }
            } else {
                return null;
            }

            return result.toString();
        }
    }

    public String getSecondaryName() {
        return secondary_name;
    }

    public void setSecondaryName(String secondary_name) {
        this.secondary_name = secondary_name;
    }

    public String getPrimaryName() {
        return primary_name;
    }

    public void setPrimaryName(String primary_name) {
        this.primary_name = primary_name;
    }


    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Double getLat() {
        return lat;
    }

    /**
     * The Double is unboxed into the primitive field, so passing null throws NullPointerException.
     */
    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public String getPlaceId() {
        return Place_id;
    }

    public void setPlaceId(String Place_id) {
        this.Place_id = Place_id;
    }

    public String getSubLocalityLevel2() {
        // Returns an empty string instead of null, so callers can append it directly.
        return subLocalityLevel2 == null ? "" : subLocalityLevel2;
    }

    public void setSubLocalityLevel2(String subLocalityLevel2) {
        this.subLocalityLevel2 = subLocalityLevel2;
    }

    public boolean getIsCurrentLoc() {
        return isCurrentLocation;
    }

    /**
     * Private, so after construction only the geocode update sets the current-location flag.
     */
    private void setIsCurrentLocation(boolean isCurrentLocation) {
        this.isCurrentLocation = isCurrentLocation;
    }

    public String getSenderRecipientName() {
        return SenderRecipientName;
    }

    public void setSenderRecipientName(String senderRecipientName) {
        this.SenderRecipientName = senderRecipientName;
    }

    public String getSenderRecipientPhone() {
        return SenderRecipientPhone;
    }

    public void setSenderRecipientPhone(String senderRecipientPhone) {
        this.SenderRecipientPhone = senderRecipientPhone;
    }


    /**
     * With a sender or recipient name the result is "name - short address", for example "Front
     * desk - 9 Soi 4"; a null or empty name gives the short address alone.
     */
    public String getDisplayName() {
        if (getSenderRecipientName() != null && !getSenderRecipientName().isEmpty()) {
            return String.format("%s - %s", getSenderRecipientName(), getShortAddressName());
        } else {
            return getShortAddressName();
        }
    }

    public String getFormattedName() {
        // place type 3 is the current location
        if (this.getPlaceType() == 3)
            return this.getSecondaryName();
        // For primary "9 Soi 4" and secondary "Bangkok" this gives "9 Soi 4, Bangkok". If either
        // name is null, the secondary name is returned alone, and it may itself be null.
        if (this.getPrimaryName() != null && this.getSecondaryName() != null) {
            return String.format("%s, %s", this.getPrimaryName(), this.getSecondaryName());
        }
        return this.getSecondaryName();
    }


    /**
     * Prefers primary_name. Otherwise it takes secondary_name up to the first comma and, when that
     * part is under 15 characters, joins the rest back on without the comma, so "Soi 4, Sukhumvit,
     * Bangkok" becomes "Soi 4 Sukhumvit, Bangkok". With both names null it returns an empty
     * string.
     */
    public String getShortAddressName() {
        if (getPrimaryName() != null) {
            return getPrimaryName();
        } else if (getSecondaryName() != null) {
            String address;
            String[] splitAddress = getSecondaryName().split(",", 2);
            address = splitAddress[0];
            if (address.length() < 15 && splitAddress.length > 1 && splitAddress[1] != null) {
                address = splitAddress[0] + splitAddress[1];
            }
            return address;
        }
        return "";
    }

    public int getPlaceType() {
        return Place_type;
    }

    private void setPlaceType(int Place_type) {
        this.Place_type = Place_type;
    }

    public boolean isFromPlaceApi() {
        return from_place_api;
    }

    public void setFromPlaceApi(boolean fromPlaceApi) {
        this.from_place_api = fromPlaceApi;
    }

    /**
     * Copies only the location and naming fields; the sender name and phone, the current-location
     * and place-API flags, the id and the list flags keep their own values.
     */
    public void updateDetails(AddressModel addressModel) {
        this.lat = addressModel.getLat();
        this.lng = addressModel.getLng();
        this.primary_name = addressModel.getPrimaryName();
        this.secondary_name = addressModel.getSecondaryName();
        this.Place_id = addressModel.getPlaceId();
        this.Place_type = addressModel.getPlaceType();
    }

    /**
     * Sets the same six fields as the other overload, taken from raw values instead of another
     * model.
     */
    public void updateDetails(String placeId, int placeType, String primaryName, String secondaryName, double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
        this.primary_name = primaryName;
        this.secondary_name = secondaryName;
        this.Place_id = placeId;
        this.Place_type = placeType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AddressModel that = (AddressModel) o;

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees
        // with the doubleToLongBits hashing below.
        if (Double.compare(that.lat, lat) != 0) return false;
        if (Double.compare(that.lng, lng) != 0) return false;
        if (isCurrentLocation != that.isCurrentLocation) return false;
        if (from_place_api != that.from_place_api) return false;
        if (Place_type != that.Place_type) return false;
        // every content field must match
        if (primary_name != null && !primary_name.equals(that.primary_name)) return false;
        if (primary_name == null && that.primary_name != null) return false;
        if (secondary_name != null && !secondary_name.equals(that.secondary_name)) return false;
        if (secondary_name == null && that.secondary_name != null) return false;
        if (Place_id != null && !Place_id.equals(that.Place_id)) return false;
        if (Place_id == null && that.Place_id != null) return false;
        if (subLocalityLevel2 != null && !subLocalityLevel2.equals(that.subLocalityLevel2)) return false;
        if (subLocalityLevel2 == null && that.subLocalityLevel2 != null) return false;
        if (SenderRecipientName != null && !SenderRecipientName.equals(that.SenderRecipientName)) return false;
        if (SenderRecipientName == null && that.SenderRecipientName != null) return false;
        return SenderRecipientPhone != null ? SenderRecipientPhone.equals(that.SenderRecipientPhone) : that.SenderRecipientPhone == null;

    }

    @Override
    public int hashCode() {
        // Combines exactly the eleven fields that equals compares with the usual multiply-by-31
        // scheme, so equal models always share a hash code.
        int result;
        long temp;
        result = primary_name != null ? primary_name.hashCode() : 0;
        result = 31 * result + (secondary_name != null ? secondary_name.hashCode() : 0);
        result = 31 * result + (Place_id != null ? Place_id.hashCode() : 0);
        temp = Double.doubleToLongBits(lat);
        // Folds the 64-bit pattern into an int by XORing its high and low halves, the same way
        // Double.hashCode does.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(lng);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (subLocalityLevel2 != null ? subLocalityLevel2.hashCode() : 0);
        result = 31 * result + (isCurrentLocation ? 1 : 0);
        result = 31 * result + (SenderRecipientName != null ? SenderRecipientName.hashCode() : 0);
        result = 31 * result + (SenderRecipientPhone != null ? SenderRecipientPhone.hashCode() : 0);
        result = 31 * result + (from_place_api ? 1 : 0);
        result = 31 * result + Place_type;
        return result;
    }

    @Override
    public boolean isSectionHeader() {
        return mIsSectionHeader;
    }

    @Override
    public int getViewType() {
        return mViewType;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public boolean isPinned() {
        return mPinned;
    }

    @Override
    public void setPinned(boolean pinned) {
        this.mPinned = pinned;
    }
}
