/*
 * Holds the problem id, task id and free-text description for reporting an issue on a task. The
 * accessors are named after the snake_case fields.
 */
package com.jalvanex.consumer.mvp.models;

public class ReportTicketRequestModel {

    private int problem_id;
    private int task_id;
    private String issue_description;

    /**
     * Leaves both ids at 0 and the description null until the setters run.
     */
    public ReportTicketRequestModel() {
    }

    public ReportTicketRequestModel(int problem_id, int task_id, String issue_description) {
        this.problem_id = problem_id;
        this.task_id = task_id;
        this.issue_description = issue_description;
    }

    public int getProblem_id() {
        return problem_id;
    }

    public void setProblem_id(int problem_id) {
        this.problem_id = problem_id;
    }

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public String getIssue_description() {
        return issue_description;
    }

    public void setIssue_description(String issue_description) {
        this.issue_description = issue_description;
    }
}
