/*
 * Value holder for booking feedback, with a feedback type, a chosen response id and a free-text
 * comment, all set through the constructor.
 */
package com.jalvanex.consumer.mvp.models;

public class BookingFeedbackModel {
    private int feedback_type;
    private int response_id;
    private String comment;

    /**
     * There is no no-arg constructor, so every instance starts with all three values given by the
     * caller.
     */
    public BookingFeedbackModel(int feedback_type, int response_id, String comment) {
        this.feedback_type = feedback_type;
        this.response_id = response_id;
        this.comment = comment;
    }

    public int getFeedbackType() {
        return feedback_type;
    }

    public void setFeedbackType(int feedback_type) {
        this.feedback_type = feedback_type;
    }

    public int getResponseId() {
        return response_id;
    }

    public void setResponseId(int response_id) {
        this.response_id = response_id;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
