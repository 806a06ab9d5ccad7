/*
 * Pairs a promo code with a task type as a mutable bean; the no-argument constructor leaves the
 * code null and the type zero.
 */
package com.jalvanex.consumer.mvp.models;

public class ValidatePromoRequestModel {

    private String promo_code;
    private int task_type;

    public ValidatePromoRequestModel() {
    }

    public ValidatePromoRequestModel(String promo_code, int task_type) {
        this.promo_code = promo_code;
        this.task_type = task_type;
    }

    public String getPromoCode() {
        return promo_code;
    }

    public void setPromoCode(String promo_code) {
        this.promo_code = promo_code;
    }

    public int getTaskType() {
        return task_type;
    }

    public void setTaskType(int task_type) {
        this.task_type = task_type;
    }
}
