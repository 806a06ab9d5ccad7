/*
 * Holds one task's identity, type, addresses, amounts, status, timing and order details on top of
 * FareEstimate. The task type is fixed at construction. Status, booking code, order amount, order,
 * add-ons and last-updated time can be changed later through setters, while the remaining fields
 * have no setters here. Time strings are turned into milliseconds through TimeConverterUtil on
 * each call rather than being stored.
 */
package com.jalvanex.consumer.mvp.models;

import com.jalvanex.consumer.core.BookingViewModel;
import com.jalvanex.consumer.utils.TimeConverterUtil;

import java.util.ArrayList;

public class TaskModel extends FareEstimate {
    /**
     * Final, so only a constructor can set it; both constructors set it before passing fare data
     * to updateFareEstimate.
     */
    private final int task_type;
    private int task_id;
    private int consumer_id;
    private int sp_id;
    private String tracking_code;
    private String task_type_desc;
    private String order_description;
    private int item_type_id;
    private String currency;
    private int is_round_trip;
    private String requested_at;
    private String assigned_at;
    private int total_time;
    private double total_amt;
    private String comment;
    private String promo_code;
    private String status;
    private String expires_at;
    private String created_at;
    private int stage;
    private String stage_desc;
    private int ttl;
    private long current_time;
    private String booking_code;
    private double order_amt;
    private DeliveryOrderModel order;
    private ArrayList<AddOnModel> addons;
    private String pick_up_address;
    private String drop_off_address;
    private String tracking_url;
    private PaymentDetailModel payment_detail;
    private String last_updated;

    /**
     * Takes the task type and the fare details straight from the arguments.
     */
    public TaskModel(int taskType, CheckTaskFareResponseModel fareEstimate) {
        task_type = taskType;
        updateFareEstimate(fareEstimate);
    }

    /**
     * Takes the booking's service type as the task type and hands the booking's pre-request fare
     * details to updateFareEstimate.
     */
    public TaskModel(BookingViewModel bookingViewModel) {
        task_type = bookingViewModel.getServiceType();
        updateFareEstimate(bookingViewModel.getPreRequestTaskFareDetailsModel());
    }

    /**
     * Converts the numeric id to text, so an unset id yields "0" rather than null.
     */
    public String getTaskId() {
        return String.valueOf(task_id);
    }

    public int getTaskType() {
        return task_type;
    }

    public int getStage() {
        return stage;
    }

    public double getTotalAmt() {
        return total_amt;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPickUpAddress() {
        return pick_up_address;
    }

    public String getDropOffAddress() {
        return drop_off_address;
    }

    public String getCreateAt() {
        return created_at;
    }

    public String getAssignedAt() {
        return assigned_at;
    }

    public String getTaskTypeDesc() {
        return task_type_desc;
    }

    public int getTotalTime() {
        return total_time;
    }

    public String getStageDesc() {
        return stage_desc;
    }

    public String getOrderDescription() {
        return order_description;
    }

    public int getDeliveryItemId() {
        return item_type_id;
    }

    public String getNoteToBiker() {
        return comment;
    }

    public String getPromoCode() {
        return promo_code;
    }

    public int isRoundTrip() {
        return is_round_trip;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Seconds
     */
    public int getRemainingTimeToExpiredSeconds() {
        return ttl;
    }

    public long getCurrentTimeMillis() {
        return current_time;
    }

    public String getBookingCode() {
        return booking_code;
    }

    public void setBookingCode(String booking_code) {
        this.booking_code = booking_code;
    }

    /**
     * Parsing is left to TimeConverterUtil on every call, so the requested_at string is converted
     * again each time.
     */
    public long getGmtRequestTimeMillis() {
        return TimeConverterUtil.convertUTCtoGMTMillis(requested_at);
    }

    public long getGmtExpiredTimeMillis() {
        return TimeConverterUtil.convertUTCtoGMTMillis(expires_at);
    }

    /**
     * Rounds seconds up to whole minutes and never reports less than one. For example, 61 s gives
     * ceil(1.017) = 2 and 120 s gives 2. A ttl of 0, or a negative one such as -30 s (ceil(-0.5) =
     * 0), is raised to 1.
     */
    public int getRemainingTimeToExpiredMinutes() {
        // The double cast keeps the division from truncating first; with integer division, 61 / 60
        // would already be 1 before rounding up.
        int remainingTimeToExpiredMinutes = (int) Math.ceil( ( ( double ) getRemainingTimeToExpiredSeconds() ) / 60 );
        if ( remainingTimeToExpiredMinutes < 1 ) {
            return 1;
        }
        return remainingTimeToExpiredMinutes;
    }

    public double getOrderAmount() {
        return order_amt;
    }

    public void setOrderAmount(double amount) {
        order_amt = amount;
    }

    public DeliveryOrderModel getOrder() {
        return order;
    }

    public void setOrder(DeliveryOrderModel order) {
        this.order = order;
    }

    /**
     * Returns the stored list itself, so changes a caller makes show up in this task.
     */
    public ArrayList<AddOnModel> getAddons() {
        return addons;
    }

    public void setAddons(ArrayList<AddOnModel> addons) {
        this.addons = addons;
    }

    public PaymentDetailModel getPaymentDetail() {
        return payment_detail;
    }

    public String getLastUpdated() {
        return last_updated;
    }

    public void setLastUpdated(String last_updated) {
        this.last_updated = last_updated;
    }
}
