/*
 * Holds the report days as a public list of TaskReportModel together with the inherited status.
 * @Parcel lets GetTaskReportResponseModel$$Parcelable copy it, and its read relies on the
 * no-argument constructor.
 */
package com.jalvanex.consumer.mvp.models;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class GetTaskReportResponseModel extends CommonResponseModel {
    public ArrayList<TaskReportModel> days;

    public GetTaskReportResponseModel(){}

    public GetTaskReportResponseModel(int status, ArrayList<TaskReportModel> days) {
        this.status = status;
        this.days = days;
    }

    public ArrayList<TaskReportModel> getDays() {
        return days;
    }

    public void setDays(ArrayList<TaskReportModel> days) {
        this.days = days;
    }
}
