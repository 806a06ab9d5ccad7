/*
 * Holds the assigned biker's identity, contact details, vehicle plate, photo, position, rating and
 * bearing, as used in a booking response. Position and rating are stored as primitives but exposed
 * through boxed types.
 */
package com.jalvanex.consumer.mvp.models;

public class BikerModel {
    private int sp_id;
    private String full_name;
    private String contact_number;
    private String vehicle_plate_number;
    private String profile_pic;
    /**
     * Primitive doubles default to 0.0 when unset, so 0,0 cannot be told apart from an unset
     * position.
     */
    private double lat;
    private double lng;
    private float rating;
    private int bearing;

    public int getSpId() {
        return sp_id;
    }

    public void setSpId(int sp_id) {
        this.sp_id = sp_id;
    }

    public String getFullName() {
        return full_name;
    }

    public void setFullName(String full_name) {
        this.full_name = full_name;
    }

    public String getContactNumber() {
        return contact_number;
    }

    public void setContactNumber(String contact_number) {
        this.contact_number = contact_number;
    }

    public String getVehiclePlateNumber() {
        return vehicle_plate_number;
    }

    public void setVehiclePlateNumber(String vehicle_plate_number) {
        this.vehicle_plate_number = vehicle_plate_number;
    }

    public String getProfilePic() {
        return profile_pic;
    }

    public void setProfilePic(String profile_pic) {
        this.profile_pic = profile_pic;
    }

    /**
     * The primitive is boxed into a Double on return, so the result is never null.
     */
    public Double getLat() {
        return lat;
    }

    /**
     * Auto-unboxing means passing null throws NullPointerException; callers must pass a real
     * value. The same holds for setLng.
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

    /**
     * Boxed from the float field, so an unset rating returns 0.0 rather than null.
     */
    public Float getRating() {
        return rating;
    }

    public int getBearing() {
        return bearing;
    }

    public void setBearing(int bearing) {
        this.bearing = bearing;
    }

}
