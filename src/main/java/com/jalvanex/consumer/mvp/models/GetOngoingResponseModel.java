/*
 * Carries a list of TaskModel entries and a separate count, with status and message inherited from
 * CommonResponseModel.
 */
package com.jalvanex.consumer.mvp.models;

import java.util.ArrayList;

public class GetOngoingResponseModel extends CommonResponseModel {
    private ArrayList<TaskModel> task;

    /**
     * Stored on its own and not derived from task.size(), so the two values can differ.
     */
    private int count;

    public GetOngoingResponseModel() {

    }

    public GetOngoingResponseModel(ArrayList<TaskModel> task, int status, ArrayList<ResponseMessageModel> message, int count) {
        this.task = task;
        this.status = status;
        this.message = message;
        this.count =count;
    }

    public void setTask(ArrayList<TaskModel> task) {
        this.task = task;
    }

    public ArrayList<TaskModel> getTask() {
        return this.task;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
