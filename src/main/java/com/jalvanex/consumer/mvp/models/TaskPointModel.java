/*
 * Holds one task point's address, coordinates, id, time text, contact details, status and optional
 * eta and time values. getDisplayName combines the contact name and address for display.
 */
package com.jalvanex.consumer.mvp.models;

public class TaskPointModel {


    private String task_point_address ;
    private double task_point_lat ;
    private double task_point_lng ;
    private int task_point_id ;
    private String contact_number;
    private String contact_name;
    private String task_point_time ;
    /**
     * Boxed so they can be null; neither constructor sets eta or time, and the class has no
     * setters for them.
     */
    private Integer eta;
    private Integer time;
    private int status ;

    public TaskPointModel() {
    }

    /**
     * Parameters come in a different order from the fields: the time text comes before the contact
     * name, which comes before the contact number.
     */
    public TaskPointModel(String task_point_address, double task_point_lat, double task_point_lng, int task_point_id, String task_point_time, String contact_name, String contact_number, int status) {
        this.task_point_address = task_point_address;
        this.task_point_lat = task_point_lat;
        this.task_point_lng = task_point_lng;
        this.task_point_id = task_point_id;
        this.contact_number = contact_number;
        this.contact_name = contact_name;
        this.task_point_time = task_point_time;
        this.status = status;
    }



    public String getTaskPointAddress() {
        return task_point_address;
    }

    public void setTaskPointAddress(String task_point_address) {
        this.task_point_address = task_point_address;
    }


    /**
     * The primitive field is boxed on return, so this never yields null.
     */
    public Double getTaskPointLat() {
        return task_point_lat;
    }

    /**
     * Unboxes the argument, so passing null throws a NullPointerException.
     */
    public void setTaskPointLat(Double task_point_lat) {
        this.task_point_lat = task_point_lat;
    }


    public Double getTaskPointLng() {
        return task_point_lng;
    }

    public void setTaskPointLng(Double task_point_lng) {
        this.task_point_lng = task_point_lng;
    }


    public int getTaskPointId() {
        return task_point_id;
    }

    public void setTaskPointId(int task_point_id) {
        this.task_point_id = task_point_id;
    }


    public String getTaskPointTime() {
        return task_point_time;
    }

    public void setTaskPointTime(String task_point_time) {
        this.task_point_time = task_point_time;
    }

    public String getContactName() {
        return contact_name;
    }

    public void setContactName(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getContactNumber() {
        return contact_number;
    }

    public void setContactNumber(String contact_number) {
        this.contact_number = contact_number;
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Uses "name - address" when the contact name is non-null and non-empty, and the address alone
     * otherwise. A name N with address A gives "N - A", while a null or empty name gives just A.
     */
    public String getDisplayName() {
        return getContactName() != null && !getContactName().isEmpty() ?
            String.format("%s - %s", getContactName(), this.getTaskPointAddress()) :
            getTaskPointAddress();
    }

    public Integer getEta() {
        return eta;
    }

    public Integer getTime() {
        return time;
    }
}
