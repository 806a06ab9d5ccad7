/*
 * Connects BookingInfoWidget's view fields and its fare-breakdown click handler to the views
 * inside the widget, and releases them again. The constructor looks up each view by id and writes
 * it into the widget's package-visible fields. unbind reverses every assignment and removes the
 * click listener.
 */
package com.jalvanex.consumer.ui.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvanex.consumer.R;

public class BookingInfoWidget_ViewBinding implements Unbinder {
  private BookingInfoWidget target;

  private View fareBreakDownView;

  public BookingInfoWidget_ViewBinding(BookingInfoWidget target) {
    this(target, target);
  }

  public BookingInfoWidget_ViewBinding(final BookingInfoWidget target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is of another type. The quoted text names
    // the field or method in that error.
    target.tvFare = Utils.findRequiredViewAsType(source, R.id.tvw_fare, "field 'tvFare'", TextView.class);
    target.tvPickUpAdd = Utils.findRequiredViewAsType(source, R.id.tvw_pickup_address, "field 'tvPickUpAdd'", TextView.class);
    target.tvDropOffAdd = Utils.findRequiredViewAsType(source, R.id.tvw_dropoff_address, "field 'tvDropOffAdd'", TextView.class);
    target.mTvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'mTvPaymentMethod'", TextView.class);
    target.mIvPaymentType = Utils.findRequiredViewAsType(source, R.id.iv_payment_method, "field 'mIvPaymentType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_layout_fare_breakdown, "method 'showFareBreakDown'");
    // The row is kept so unbind can detach the listener installed here.
    fareBreakDownView = view;
    // Debouncing listener, which filters repeat clicks arriving in quick succession before
    // forwarding to showFareBreakDown.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFareBreakDown();
      }
    });
  }

  @Override
  public void unbind() {
    BookingInfoWidget target = this.target;
    // A second unbind throws. Clearing target first marks this binding as spent before the fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFare = null;
    target.tvPickUpAdd = null;
    target.tvDropOffAdd = null;
    target.mTvPaymentMethod = null;
    target.mIvPaymentType = null;

    fareBreakDownView.setOnClickListener(null);
    fareBreakDownView = null;
  }
}
