/*
 * Describes one promotional banner: an image URL plus an action type and an action value, all
 * changeable through setters.
 */
package com.jalvanex.consumer.mvp.models;

public class PromoBannerModel {
    private String imageUrl;
    private String actionType;
    private String actionValue;

    public PromoBannerModel(String imageUrl, String actionType, String actionValue) {
        this.imageUrl = imageUrl;
        this.actionType = actionType;
        this.actionValue = actionValue;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getActionValue() {
        return actionValue;
    }

    public void setActionValue(String actionValue) {
        this.actionValue = actionValue;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    /**
     * Returns true only for a non-null, non-empty actionValue. The null check comes first so an
     * unset value never reaches isEmpty. A value made only of spaces still counts as present.
     */
    public boolean hasActionValue()     {
        return null != actionValue && !actionValue.isEmpty();
    }
}
