/*
 * Carries one task's details: the TaskModel, its BikerModel, a starting TaskPointModel in from, a
 * list of further points in to, and the fare lines in task_fare. status and message come from
 * CommonResponseModel. Besides the getters and setters, shouldDisplayCallButton decides from the
 * task's stage whether a call button should appear.
 */
package com.jalvanex.consumer.mvp.models;

import java.util.ArrayList;

public class GetTaskDetailsResponseModel extends CommonResponseModel {
    private TaskModel task;

    private BikerModel biker;

    private TaskPointModel from ;

    private ArrayList<TaskPointModel> to;

    private ArrayList<TaskFareModel> task_fare;

    public GetTaskDetailsResponseModel() {

    }

    /**
     * The parameter order differs from the field order: message comes before status, and taskFare
     * fills task_fare.
     */
    public GetTaskDetailsResponseModel(TaskModel task, BikerModel biker, ArrayList<ResponseMessageModel> message, int status, TaskPointModel from, ArrayList<TaskPointModel> to, ArrayList<TaskFareModel> taskFare) {
        this.task = task;
        this.biker = biker;
        this.message = message;
        this.from = from;
        this.to = to;
        this.task_fare = taskFare;
        this.status = status;
    }

    public TaskModel getTask() {
        return task;
    }

    public void setTask(TaskModel task) {
        this.task = task;
    }

    public BikerModel getBiker() {
        return biker;
    }

    public void setBiker(BikerModel biker) {
        this.biker = biker;
    }

    public TaskPointModel getFrom() {
        return from;
    }

    public void setFrom(TaskPointModel from) {
        this.from = from;
    }

    public ArrayList<TaskPointModel> getTo() {
        return to;
    }

    public void setTo(ArrayList<TaskPointModel> to) {
        this.to = to;
    }

    public ArrayList<TaskFareModel> getTaskFare() {
        return task_fare;
    }

    public void setTaskFare(ArrayList<TaskFareModel> task_fare) {
        this.task_fare = task_fare;
    }

    // No call button for a missing task or for any of these task stages.
    public boolean shouldDisplayCallButton() {
        // The null check comes first, so no stage call runs on a null task. Stage 3 passes every
        // comparison and returns true, while stage 9 fails the first one and returns false.
        return getTask() != null
                && getTask().getStage() != 9
                && getTask().getStage() != 0
                && getTask().getStage() != 4
                && getTask().getStage() != 6
                && getTask().getStage() != 4
                && getTask().getStage() != 5
                && getTask().getStage() != 8;
    }
}
