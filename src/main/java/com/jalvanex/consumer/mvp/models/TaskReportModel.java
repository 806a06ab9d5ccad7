/*
 * Summarizes drops for one date, with total, completed and failed counts and a per-biker list. It
 * is carried through parcels by TaskReportModel$$Parcelable.
 */
package com.jalvanex.consumer.mvp.models;

import java.util.ArrayList;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class TaskReportModel {

    /**
     * Fields are package-private so TaskReportModel$$Parcelable can read them directly when
     * writing.
     */
    String date;

    int total_drop;
    int completed_drop;
    int failed_drop;

    /**
     * May be null; the parcel format keeps null and empty apart.
     */
    ArrayList<IndividualBikerModel> individual_bikers;

    public TaskReportModel() {
    }

    /**
     * TaskReportModel$$Parcelable calls this constructor after reading, so the parameter order
     * must match its read order. The list is stored as passed, not copied.
     */
    @ParcelConstructor
    public TaskReportModel(String date, int total_drop, int completed_drop, int failed_drop, ArrayList<IndividualBikerModel> individual_bikers) {
        this.date = date;
        this.total_drop = total_drop;
        this.completed_drop = completed_drop;
        this.failed_drop = failed_drop;
        this.individual_bikers = individual_bikers;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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

    public ArrayList<IndividualBikerModel> getIndividual_bikers() {
        return individual_bikers;
    }

    public void setIndividual_bikers(ArrayList<IndividualBikerModel> individual_bikers) {
        this.individual_bikers = individual_bikers;
    }
}
