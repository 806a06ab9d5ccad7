/*
 * Collects every value needed to place a booking: pickup and drop-off address, coordinates,
 * contact and place details, item type, notes, round trip, tip, discount, fare, promo code,
 * add-ons, surge and payee flags, and payment method. Callers fill it through setters. Each getter
 * or setter returns or assigns exactly one field, though several method names differ from the
 * field they touch.
 */
package com.jalvanex.consumer.mvp.models;

import java.util.ArrayList;

public class BookingRequestModel {
    /**
     * Every from_* field has a matching to_* field; the two sets are filled separately and nothing
     * here checks them against each other.
     */
    private int task_type;
    private String from_address;
    private String from_short_address;
    /**
     * Coordinates default to 0.0, so a request sent before they are set carries 0,0 rather than an
     * error.
     */
    private double from_lat;
    private double from_lng;
    private String from_name;
    private String from_phone;
    private String from_place_id;
    private int from_place_type;
    private String to_address;
    private String to_short_address;
    private double to_lat;
    private double to_lng;
    private String to_name;
    private String to_phone;
    private String to_place_id;
    private int to_place_type;
    private int item_type_id;
    private String notes;
    private boolean round_trip;
    /**
     * tip, discount and fare are kept as separate doubles; no total is worked out here.
     */
    private double tip;
    private double discount;
    private double fare;
    private String promo_code;
    private String order_description;
    /**
     * setAddons keeps the caller's list itself, so later changes to that list show up in this
     * request.
     */
    private ArrayList<AddOnModel> addons;
    private boolean is_surge_applied;
    /**
     * This field is camelCase while its neighbours are snake_case; any name-based mapping to keys
     * sees it as isNearBy.
     */
    private boolean isNearBy;
    private int payee;
    /**
     * Set through setPaymentMethod, whose name does not mention type.
     */
    private int payment_method_type;

    /**
     * A boxed Integer stays null until setPaymentMethodId runs, which tells "no method chosen"
     * apart from a chosen id of 0.
     */
    private Integer payment_method_id = null;

    /**
     * Stored and returned as given; no format is checked here.
     */
    private String hail_code;

    public int getTaskType() {
        return task_type;
    }

    public void setTaskType(int task_type) {
        this.task_type = task_type;
    }

    public String getFromAddress() {
        return from_address;
    }

    public void setFromAddress(String from_address) {
        this.from_address = from_address;
    }

    public String getFromShortAddress() {
        return from_short_address;
    }

    public void setFromShortAddress(String from_short_address) {
        this.from_short_address = from_short_address;
    }

    public double getFromLat() {
        return from_lat;
    }

    public void setFromLat(double from_lat) {
        this.from_lat = from_lat;
    }

    public double getFromLng() {
        return from_lng;
    }

    public void setFromLng(double from_lng) {
        this.from_lng = from_lng;
    }

    public String getFromPlaceId() {
        return from_place_id;
    }

    public void setFromPlaceId(String from_place_id) {
        this.from_place_id = from_place_id;
    }

    public String getFromName() {
        return from_name;
    }

    public void setFromName(String from_name) {
        this.from_name = from_name;
    }

    public String getFromPhone() {
        return from_phone;
    }

    public void setFromPhone(String from_phone) {
        this.from_phone = from_phone;
    }

    public String getToAddress() {
        return to_address;
    }

    public void setToAddress(String to_address) {
        this.to_address = to_address;
    }

    public String getToShortAddress() {
        return to_short_address;
    }

    public void setToShortAddress(String to_short_address) {
        this.to_short_address = to_short_address;
    }

    public double getToLat() {
        return to_lat;
    }

    public void setToLat(double to_lat) {
        this.to_lat = to_lat;
    }

    public double getToLng() {
        return to_lng;
    }

    public void setToLng(double to_lng) {
        this.to_lng = to_lng;
    }

    public String getToPlaceId() {
        return to_place_id;
    }

    public void setToPlaceId(String to_place_id) {
        this.to_place_id = to_place_id;
    }

    public String getToName() {
        return to_name;
    }

    public void setToName(String to_name) {
        this.to_name = to_name;
    }

    public String getToPhone() {
        return to_phone;
    }

    public void setToPhone(String to_phone) {
        this.to_phone = to_phone;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public boolean isRoundTrip() {
        return round_trip;
    }

    public void setRoundTrip(boolean round_trip) {
        this.round_trip = round_trip;
    }

    public double getTip() {
        return tip;
    }

    public void setTip(double tip) {
        this.tip = tip;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getFare() {
        return fare;
    }

    public void setFare(double fare) {
        this.fare = fare;
    }

    public String getPromoCode() {
        return promo_code;
    }

    public void setPromoCode(String promo_code) {
        this.promo_code = promo_code;
    }

    public String getOrderDesc() {
        return order_description;
    }

    public void setOrderDesc(String order_description) {
        this.order_description = order_description;
    }

    /**
     * Read by isSurgeApplied and written by setIsSurgeApplied; both use the is_surge_applied
     * field.
     */
    public boolean isSurgeApplied() {
        return this.is_surge_applied;
    }

    public void setIsSurgeApplied(boolean is_surge_applied) {
        this.is_surge_applied = is_surge_applied;
    }

    public boolean isNearBy() {
        return isNearBy;
    }

    public void setNearBy(boolean nearBy) {
        isNearBy = nearBy;
    }


    public int getPayee() {
        return payee;
    }

    public void setPayee(int payee) {
        this.payee = payee;
    }

    /**
     * The delivery item type methods read and write the item_type_id field.
     */
    public int getDeliveryItemTypeId(){return item_type_id;}

    public void setDeliveryItemTypeId(int item_type_id) {
        this.item_type_id = item_type_id;
    }

    public int getFromPlaceType() {
        return from_place_type;
    }

    public void setFromPlaceType(int from_place_type) {
        this.from_place_type = from_place_type;
    }

    public int getToPlaceType() {
        return to_place_type;
    }

    public void setToPlaceType(int to_place_type) {
        this.to_place_type = to_place_type;
    }

    public void setHailCode(String hail_code) {
        this.hail_code = hail_code;
    }

    public String getHailCode() {
        return hail_code;
    }

    public ArrayList<AddOnModel> getAddons() {
        return addons;
    }

    public void setAddons(ArrayList<AddOnModel> addons) {
        this.addons = addons;
    }

    /**
     * The int argument is autoboxed into the Integer field, so once this is called the field is
     * never null again.
     */
    public void setPaymentMethodId(int payment_method_id) {
        this.payment_method_id = payment_method_id;
    }
    /**
     * Writes payment_method_type, not payment_method_id; the two are set independently.
     */
    public void setPaymentMethod(int payment_method_type) {
        this.payment_method_type = payment_method_type;
    }
}
