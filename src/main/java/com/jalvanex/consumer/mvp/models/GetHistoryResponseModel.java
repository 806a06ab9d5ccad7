/*
 * Carries a list of TaskModel entries plus the status and message inherited from
 * CommonResponseModel. The no-argument constructor leaves task null, so getTask returns null until
 * setTask or the full constructor sets it.
 */
package com.jalvanex.consumer.mvp.models;

import java.util.ArrayList;

public class GetHistoryResponseModel extends CommonResponseModel {
    private ArrayList<TaskModel> task;

    public GetHistoryResponseModel() {

    }

    public GetHistoryResponseModel(ArrayList<TaskModel> task, int status, ArrayList<ResponseMessageModel> message) {
        this.task = task;
        this.status = status;
        this.message = message;
    }

    public void setTask(ArrayList<TaskModel> task) {
        this.task = task;
    }

    public ArrayList<TaskModel> getTask() {
        return this.task;
    }
}
