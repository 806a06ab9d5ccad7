package com.jalvanex.consumer.core;

/**
 * Steps of the booking flow, from choosing addresses to waiting on a biker.
 */
public enum BookingLifecycle {
    /**
     * Origin destination is required
     */
    WAIT_FOR_BOOKING_SELECT_ADDRESS,

    /**
     * Wait for user to resolve out of range error
     */
    WAIT_FOR_BOOKING_OUT_OF_RANGE,

    /**
     * Wait for user to confirm booking
     */
    WAIT_FOR_BOOKING_CONFIRM,

    /**
     * Finding biker
     */
    FINDING_BIKER,

    /**
     * Waiting biker accept timeout
     */
    FINDING_BIKER_TIMEOUT
}
