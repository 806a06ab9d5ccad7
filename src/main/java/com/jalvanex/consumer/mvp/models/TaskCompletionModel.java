/*
 * Records a place name with its total, completed and failed drop counts, each readable and
 * writable one field at a time.
 */
package com.jalvanex.consumer.mvp.models;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class TaskCompletionModel {
    /**
     * Fields stay package-private so TaskCompletionModel$$Parcelable can read them directly when
     * writing.
     */
    String poi_name;
    int total_drop;
    int completed_drop;
    int failed_drop;

    public TaskCompletionModel() {
    }

    /**
     * TaskCompletionModel$$Parcelable calls this constructor when reading, so its parameter order
     * must match the order in which the values are read there.
     */
    @ParcelConstructor
    public TaskCompletionModel(String poi_name, int total_drop, int completed_drop, int failed_drop) {
        this.poi_name = poi_name;
        this.total_drop = total_drop;
        this.completed_drop = completed_drop;
        this.failed_drop = failed_drop;
    }

    public String getPoi_name() {
        return poi_name;
    }

    public void setPoi_name(String poi_name) {
        this.poi_name = poi_name;
    }

    public int getTotal_drop() {
        return total_drop;
    }

    public void setTotal_drop(int total_drop) {
        this.total_drop = total_drop;
    }

    public int getCompleted_drop() {
        return completed_drop;
    }

    public void setCompleted_drop(int completed_drop) {
        this.completed_drop = completed_drop;
    }

    public int getFailed_drop() {
        return failed_drop;
    }

    public void setFailed_drop(int failed_drop) {
        this.failed_drop = failed_drop;
    }
}
