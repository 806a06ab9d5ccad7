package com.jalvanex.consumer.analytics;

/**
 * Names of the analytics screen states that screens report through AnalyticsTracker. Each value
 * follows the "State_" naming of the states the code passes as literals.
 */
public class AnalyticsStateName {

    public static final String ServicesHome = "State_Services_Home";
    public static final String InviteFriends = "State_Invite_Friends";
}
