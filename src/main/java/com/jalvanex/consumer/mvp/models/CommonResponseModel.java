/*
 * Base for server replies: a status code, a list of messages and a force-update flag, each bound
 * to its JSON key by @SerializedName. The subclasses add their own payload fields.
 */
package com.jalvanex.consumer.mvp.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommonResponseModel {

    @SerializedName("status")
    int status;
    @SerializedName("message")
    ArrayList<ResponseMessageModel> message;
    /**
     * The JSON key is is_updated_needed while the Java name is isForceUpdateRequired, so renaming
     * either side needs the annotation kept in step.
     */
    @SerializedName("is_updated_needed")
    boolean isForceUpdateRequired;

    public CommonResponseModel() {
        //Serialization support
    }

    public CommonResponseModel(ArrayList<ResponseMessageModel> msg, int status) {
        this.message = msg;
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ArrayList<ResponseMessageModel> getMessage() {
        return message;
    }

    public void setMessage(ArrayList<ResponseMessageModel> message) {
        this.message = message;
    }

    public boolean getIsForceUpdateRequired() {
        return isForceUpdateRequired;
    }

    public void setIsForceUpdateRequired(boolean flag) {
        this.isForceUpdateRequired = flag;
    }

    /**
     * Takes the code of the first message only. A null or empty list gives an empty string, never
     * null.
     */
    public String getErrorCode() {
        return message != null && message.size() > 0 ? message.get(0).getCode() : "";
    }
}
