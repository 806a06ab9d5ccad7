/*
 * Bundles a coordinate pair with a task point id and a hail code, each exposed through a plain
 * getter and setter.
 */
package com.jalvanex.consumer.mvp.models;

public class GoNowDropOffModel {
    double lat;
    double lng;
    int task_point_id;
    String hail_code;

    /**
     * There is no no-argument constructor, so every instance starts with all four values supplied
     * by the caller.
     */
    public GoNowDropOffModel(double lat, double lng, int task_point_id, String hail_code) {
        this.lat = lat;
        this.lng = lng;
        this.task_point_id = task_point_id;
        this.hail_code = hail_code;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getTask_point_id() {
        return task_point_id;
    }

    public void setTask_point_id(int task_point_id) {
        this.task_point_id = task_point_id;
    }

    public String getHail_code() {
        return hail_code;
    }

    public void setHail_code(String hail_code) {
        this.hail_code = hail_code;
    }
}
