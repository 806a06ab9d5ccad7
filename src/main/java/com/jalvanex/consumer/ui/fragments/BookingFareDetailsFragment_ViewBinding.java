/*
 * Assigns BookingFareDetailsFragment's four view fields from an inflated layout and clears them
 * again on unbind. No click listeners are attached, so unbind only nulls the fields, and a second
 * unbind throws.
 */
package com.jalvanex.consumer.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.ui.widgets.BookingExtraInfoWidget;
import com.jalvanex.consumer.ui.widgets.BookingInfoWidget;

public class BookingFareDetailsFragment_ViewBinding implements Unbinder {
  private BookingFareDetailsFragment target;

  public BookingFareDetailsFragment_ViewBinding(BookingFareDetailsFragment target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field name when the id is missing or has another
    // type.
    target.mTextViewCardLabel = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'mTextViewCardLabel'", TextView.class);
    target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.ll_task_details_card_label_header, "field 'mLayoutHeader'", LinearLayout.class);
    target.mBookingDetailsWidget = Utils.findRequiredViewAsType(source, R.id.widget_booking_details, "field 'mBookingDetailsWidget'", BookingInfoWidget.class);
    target.mBookingExtraDetailsWidget = Utils.findRequiredViewAsType(source, R.id.widget_booking_extra_details, "field 'mBookingExtraDetailsWidget'", BookingExtraInfoWidget.class);
  }

  @Override
  public void unbind() {
    BookingFareDetailsFragment target = this.target;
    // Guards against unbinding twice; the target is cleared before the fields so later calls hit
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewCardLabel = null;
    target.mLayoutHeader = null;
    target.mBookingDetailsWidget = null;
    target.mBookingExtraDetailsWidget = null;
  }
}
