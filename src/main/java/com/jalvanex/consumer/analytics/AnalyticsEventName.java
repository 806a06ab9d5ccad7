package com.jalvanex.consumer.analytics;

/**
 * Names of the analytics events sent through AnalyticsTracker; each value equals its field name.
 * VALUE gives the pick-up/drop-off label that booking events carry.
 */
public enum AnalyticsEventName {
    VALUE;

    public static final String Event_Apply_Promo = "Event_Apply_Promo";
    public static final String Event_Login_Check = "Event_Login_Check";
    public static final String Event_Login_Email = "Event_Login_Email";
    public static final String Event_Login_Email_ForgotPassword = "Event_Login_Email_ForgotPassword";
    public static final String Event_Login_OTP = "Event_Login_OTP";
    public static final String Event_Login_Start = "Event_Login_Start";
    public static final String Event_OTP_Resend = "Event_OTP_Resend";
    public static final String Event_Register_OTP = "Event_Register_OTP";
    public static final String Event_Register_Signup = "Event_Register_Signup";
    public static final String GoBuyClicked = "GoBuyClicked";
    public static final String GoHailClicked = "GoHailClicked";
    public static final String GoMessengerClicked = "GoMessengerClicked";
    public static final String GoRideClicked = "GoRideClicked";
    public static final String HailCodePinEntered = "HailCodePinEntered";
    public static final String HailCodeQrScanned = "HailCodeQrScanned";

    private static final String PICK_UP = "PickUp";
    private static final String DROP_OFF = "DropOff";

    /**
     * "PickUp" while the pick-up point is being chosen, otherwise "DropOff".
     */
    public String getPickUpDropOffBy(boolean isPickUp) {
        return isPickUp ? PICK_UP : DROP_OFF;
    }
}
