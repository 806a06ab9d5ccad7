/*
 * Connects BikerDetailsFragment's fields to views in an inflated layout and routes call-button
 * clicks to onClickCallBiker. The constructor looks up each id in source and assigns it to the
 * matching field, failing with the field's name if a view is missing or has the wrong type. unbind
 * reverses this by nulling the fields and detaching the click listener, and may run only once.
 */
package com.jalvanex.consumer.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.ui.widgets.BookingExtraInfoWidget;
import com.jalvanex.consumer.ui.widgets.BookingInfoWidget;

public class BikerDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private BikerDetailsFragment target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View btnCallView;

  public BikerDetailsFragment_ViewBinding(final BikerDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.mTextViewCardLabel = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'mTextViewCardLabel'", TextView.class);
    target.ivBikerIcon = Utils.findRequiredViewAsType(source, R.id.niw_biker_profile_pic, "field 'ivBikerIcon'", ImageView.class);
    target.tvBikerName = Utils.findRequiredViewAsType(source, R.id.tv_biker_name, "field 'tvBikerName'", TextView.class);
    target.tvPlateNo = Utils.findRequiredViewAsType(source, R.id.tv_biker_number_plate, "field 'tvPlateNo'", TextView.class);
    // Fetched as a plain View first because the same view both fills btnCall and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_call_button, "field 'btnCall' and method 'onClickCallBiker'");
    target.btnCall = Utils.castView(view, R.id.btn_call_button, "field 'btnCall'", ImageView.class);
    btnCallView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a quick double tap does not start two calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCallBiker();
      }
    });
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.ll_task_details_card_label_header, "field 'rlHeader'", LinearLayout.class);
    target.mLayoutBikerDetails = Utils.findRequiredViewAsType(source, R.id.ll_biker_details, "field 'mLayoutBikerDetails'", RelativeLayout.class);
    target.mBookingDetailsWidget = Utils.findRequiredViewAsType(source, R.id.widget_booking_details, "field 'mBookingDetailsWidget'", BookingInfoWidget.class);
    target.mBookingExtraDetailsWidget = Utils.findRequiredViewAsType(source, R.id.widget_booking_extra_details, "field 'mBookingExtraDetailsWidget'", BookingExtraInfoWidget.class);
  }

  @Override
  public void unbind() {
    BikerDetailsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so any later unbind hits the check above.
    this.target = null;

    target.mTextViewCardLabel = null;
    target.ivBikerIcon = null;
    target.tvBikerName = null;
    target.tvPlateNo = null;
    target.btnCall = null;
    target.ratingBar = null;
    target.rlHeader = null;
    target.mLayoutBikerDetails = null;
    target.mBookingDetailsWidget = null;
    target.mBookingExtraDetailsWidget = null;

    // Removing the listener stops the button from keeping a reference to the fragment after
    // unbinding.
    btnCallView.setOnClickListener(null);
    btnCallView = null;
  }
}
