/*
 * Holds a PromptPay identifier and account name, fixed at construction because the class has
 * getters but no setters.
 */
package com.jalvanex.consumer.mvp.models;

public class PreferencePromptPayModel {

    private String promptPayId;
    private String promptPayAccountName;

    public PreferencePromptPayModel(String promptPayId, String promptPayAccountName) {
        this.promptPayId = promptPayId;
        this.promptPayAccountName = promptPayAccountName;
    }

    public String getPromptPayId() {
        return promptPayId;
    }

    public String getPromptPayAccountName() {
        return promptPayAccountName;
    }
}
