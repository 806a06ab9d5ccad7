package com.jalvanex.consumer.mvp.models;

import com.google.gson.annotations.SerializedName;

/**
 * The Graph "me" answer. Fields missing from it stay null.
 */
public class FacebookModel {
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}
