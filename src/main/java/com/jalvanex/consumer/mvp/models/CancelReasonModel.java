/*
 * Holds one cancellation reason as a response id and its display text, as listed in
 * CancelReasonResponseModel.
 */
package com.jalvanex.consumer.mvp.models;

public class CancelReasonModel {
    private int response_id;
    private String response_text;

    /**
     * Both values must be given on creation; there is no no-arg constructor.
     */
    public  CancelReasonModel(int response_id, String response_text) {
        this.response_id = response_id;
        this.response_text = response_text;
    }

    public int getResponseId() {
        return response_id;
    }

    public void setResponseId(int response_id) {
        this.response_id = response_id;
    }

    public String getResponseText() {
        return response_text;
    }

    public void setResponseText(String response_text) {
        this.response_text = response_text;
    }
}
