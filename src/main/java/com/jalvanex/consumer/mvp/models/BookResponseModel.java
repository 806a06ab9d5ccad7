/*
 * Response to a booking request, adding the task id and the assigned biker to the common status
 * and message. The four-argument constructor fills the inherited status and message fields
 * directly, for building a response locally.
 */
package com.jalvanex.consumer.mvp.models;

import java.util.ArrayList;

public class BookResponseModel extends CommonResponseModel {
    private int task_id;
    private BikerModel biker;
    /**
     * Leaves task_id at 0 and biker null until the setters run or a deserializer fills them.
     */
    public BookResponseModel(){

    }
    public BookResponseModel(BikerModel biker, int task_id, int status, ArrayList<ResponseMessageModel> message) {
        this.biker = biker;
        this.task_id = task_id;
        this.status = status;
        this.message = message;
    }

    public void setBiker(BikerModel biker) {
        this.biker = biker;
    }

    public BikerModel getBiker() {
        return biker;
    }

    public void setTaskId(int task_id) {
        this.task_id = task_id;
    }

    public int getTaskId() {
        return task_id;
    }
}
