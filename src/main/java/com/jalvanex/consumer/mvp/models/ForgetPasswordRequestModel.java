package com.jalvanex.consumer.mvp.models;

/**
 * Password recovery request; the recovery mail goes to this email.
 */
public class ForgetPasswordRequestModel {
    private String email;

    public ForgetPasswordRequestModel(String email) {
        this.email = email;
    }
}
