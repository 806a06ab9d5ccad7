/*
 * Carries the signed-in customer's current and new password. With Gson's default field naming the
 * JSON keys are current_password and new_password.
 */
package com.jalvanex.consumer.mvp.models;

/**
 * Password change request of a signed-in customer.
 */
public class ResetPasswordRequestModel {
    private String current_password;
    private String new_password;

    public ResetPasswordRequestModel(String currentPassword, String newPassword) {
        this.current_password = currentPassword;
        this.new_password = newPassword;
    }
}
