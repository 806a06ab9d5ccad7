package com.jalvanex.consumer.mvp.models;

/**
 * Rating of a finished task: stars, the chosen feedback category and an optional comment.
 * Unset numbers stay 0 and the comment stays null.
 */
public class RatingRequestModel {
    private int rating;
    private int category_id;
    private String comment;

    public RatingRequestModel() {
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setCategoryId(int categoryId) {
        this.category_id = categoryId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
