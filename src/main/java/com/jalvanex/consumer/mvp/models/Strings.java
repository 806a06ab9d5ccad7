/*
 * Carries a single operating-hours text; the package-private field lets Strings$$Parcelable read
 * and write it directly.
 */
package com.jalvanex.consumer.mvp.models;

import org.parceler.Parcel;

@Parcel
public class Strings {
    String operating_hours_closed;


    public Strings(){}

    public String getOpHourClosed() {
        return operating_hours_closed;
    }

    public void setOpHourClosed(String operating_hours_closed) {
        this.operating_hours_closed = operating_hours_closed;
    }

}
