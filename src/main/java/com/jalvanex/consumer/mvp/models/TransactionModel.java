package com.jalvanex.consumer.mvp.models;

import com.google.gson.annotations.SerializedName;

/**
 * One wallet transaction. transaction_type is one of the Consts transaction codes (10 withdraw,
 * 15 booking, 20 transfer, 25 reverse, 30 refund, 35 manual top-up, 45 bonus adjustment);
 * created_at is the server's ISO time. booking_code is null for transactions without a booking.
 */
public class TransactionModel {
    @SerializedName("amount")
    private double amount;
    @SerializedName("booking_code")
    private String bookingCode;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("task_type_label")
    private String taskTypeLabel;
    @SerializedName("transaction_type")
    private int transactionType;
    @SerializedName("transaction_type_label")
    private String transactionTypeLabel;

    public double getAmount() {
        return amount;
    }

    public String getBookingCode() {
        return bookingCode;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getTaskTypeLabel() {
        return taskTypeLabel;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public String getTransactionTypeLabel() {
        return transactionTypeLabel;
    }
}
