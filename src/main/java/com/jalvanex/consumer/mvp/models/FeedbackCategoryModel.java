/*
 * An immutable pair of a feedback category id and its description, both fixed at construction.
 */
package com.jalvanex.consumer.mvp.models;

public class FeedbackCategoryModel {

    private final String description;
    private final int categoryId;

    public FeedbackCategoryModel(int categoryId, String description) {
        this.description = description;
        this.categoryId = categoryId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getDescription() {
        return description;
    }

}
