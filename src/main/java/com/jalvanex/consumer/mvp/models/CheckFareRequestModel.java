/*
 * Builds a fare check request from one ordered address list: element 0 becomes the pickup point
 * and every later element becomes a drop-off, keeping only latitude and longitude. Task type,
 * promo code, add-ons, tip and round trip are copied as given.
 */
package com.jalvanex.consumer.mvp.models;

import java.util.ArrayList;

public class CheckFareRequestModel {
    private int task_type;
    private String promo_code;
    private PickUpModel pick_up;
    private ArrayList<AddOnModel> addons;
    private double tip;
    private boolean round_trip;
    /**
     * Starts empty so getDropOffs returns a list, not null, for objects built with the no-arg
     * constructor.
     */
    private ArrayList<DropOffModel> drop_offs = new ArrayList<>();
    public CheckFareRequestModel(){

    }

    /**
     * The list must be non-null and non-empty, because get(0) throws otherwise. For example, three
     * addresses A, B, C give a pickup from A and drop-offs from B and C.
     */
    public CheckFareRequestModel(int task_type, String promo_code, ArrayList<AddressModel> drop_offs, ArrayList<AddOnModel> addons, double tip, boolean round_trip) {
        this.task_type = task_type;
        this.promo_code = promo_code;
        setPickUp(drop_offs);
        setDropOffPoint(drop_offs);
        this.drop_offs = this.drop_offs;
        this.addons = addons;
        this.tip = tip;
        this.round_trip = round_trip;
    }

    public int getTaskType() {
        return task_type;
    }

    public void setTaskType(int task_type) {
        this.task_type = task_type;
    }

    public String getPromoCode() {
        return promo_code;
    }

    public void setPromoCode(String promo_code) {
        this.promo_code = promo_code;
    }

    public PickUpModel getPickUp() {
        return pick_up;
    }

    public void setPickUp(PickUpModel pick_up) {
        this.pick_up = pick_up;
    }

    /**
     * Reads only element 0; any other elements are ignored here.
     */
    public void setPickUp(ArrayList<AddressModel> drop_off_points) {
        AddressModel pick_up_point = drop_off_points.get(0);
        this.pick_up = new PickUpModel(pick_up_point.getLat(), pick_up_point.getLng());
    }
    public ArrayList<DropOffModel> getDropOffs() {
        return drop_offs;
    }

    public void setDropOffs(ArrayList<DropOffModel> drop_offs) {
        this.drop_offs = drop_offs;
    }
    /**
     * Skips index 0, the pickup. A one-element list therefore yields an empty drop-off list, which
     * replaces the previous list rather than adding to it.
     */
    public void setDropOffPoint(ArrayList<AddressModel> drop_off_points) {
        ArrayList<DropOffModel> drop_offs = new ArrayList<>();
        for (int index = 1; index < drop_off_points.size(); index++) {
            drop_offs.add(new DropOffModel(drop_off_points.get(index).getLat(), drop_off_points.get(index).getLng()));
        }
        this.drop_offs = drop_offs;

    }


    public ArrayList<AddOnModel> getAddons() {
        return addons;
    }

    public void setAddons(ArrayList<AddOnModel> addons) {
        this.addons = addons;
    }

    public boolean isRoundTrip() {
        return round_trip;
    }

    public void setRoundTrip(boolean round_trip) {
        this.round_trip = round_trip;
    }

    public void setTip(double tip) { this.tip = tip; }

}
