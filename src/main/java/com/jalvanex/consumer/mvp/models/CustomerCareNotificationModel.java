/*
 * Carries one customer-care notification: its event type, its message text, and the task id and
 * task type it refers to.
 */
package com.jalvanex.consumer.mvp.models;

public class CustomerCareNotificationModel {
    private String event_type;
    private int task_id;
    private String message;
    private int task_type;

    public CustomerCareNotificationModel(String event_type, String message, int task_id, int task_type) {
        this.event_type = event_type;
        this.message = message;
        this.task_id = task_id;
        this.task_type = task_type;
    }

    public String getEventType() {
        return this.event_type;
    }

    public void setEventType(String event_type) { this.event_type = event_type; }

    /**
     * Stored as an int but returned as its decimal string, e.g. 42 gives "42". setTaskId still
     * takes an int.
     */
    public String getTaskId() {
        return String.valueOf(this.task_id);
    }

    public void setTaskId(int task_id) {
        this.task_id = task_id;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) { this.message = message; }

    public int getTaskType() { return this.task_type; }

    public void setTaskType(int task_type) { this.task_type = task_type; }
}
