/*
 * Binds the booking info widget, whose layout is merged straight into a parent supplied by the
 * caller instead of having a root of its own. inflate adds the layout's views to parent, then bind
 * searches parent for the payment icon, the fare breakdown row and four TextViews. The binding's
 * root is therefore the parent view itself. There is no parent-less inflate, and bind throws a
 * NullPointerException naming the first id not found.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class WidgetBookingInfoBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind received, normally the parent the layout
   * was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivPaymentMethod;

  @NonNull
  public final LinearLayout llLayoutFareBreakdown;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvwDropoffAddress;

  @NonNull
  public final TextView tvwFare;

  @NonNull
  public final TextView tvwPickupAddress;

  private WidgetBookingInfoBinding(@NonNull View rootView, @NonNull ImageView ivPaymentMethod,
      @NonNull LinearLayout llLayoutFareBreakdown, @NonNull TextView tvPaymentMethod,
      @NonNull TextView tvwDropoffAddress, @NonNull TextView tvwFare,
      @NonNull TextView tvwPickupAddress) {
    this.rootView = rootView;
    this.ivPaymentMethod = ivPaymentMethod;
    this.llLayoutFareBreakdown = llLayoutFareBreakdown;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvwDropoffAddress = tvwDropoffAddress;
    this.tvwFare = tvwFare;
    this.tvwPickupAddress = tvwPickupAddress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBookingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views are added directly into it; without it there
    // would be nothing to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent because parent is non-null;
    // the returned view is ignored and parent is bound instead.
    inflater.inflate(R.layout.widget_booking_info, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetBookingInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups search everything inside the bound view, including views added to it before this
    // layout; if ids are duplicated, findViewById returns the first match in traversal order.
    missingId: {
      id = R.id.iv_payment_method;
      ImageView ivPaymentMethod = rootView.findViewById(id);
      if (ivPaymentMethod == null) {
        break missingId;
      }

      id = R.id.ll_layout_fare_breakdown;
      LinearLayout llLayoutFareBreakdown = rootView.findViewById(id);
      if (llLayoutFareBreakdown == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = rootView.findViewById(id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvw_dropoff_address;
      TextView tvwDropoffAddress = rootView.findViewById(id);
      if (tvwDropoffAddress == null) {
        break missingId;
      }

      id = R.id.tvw_fare;
      TextView tvwFare = rootView.findViewById(id);
      if (tvwFare == null) {
        break missingId;
      }

      id = R.id.tvw_pickup_address;
      TextView tvwPickupAddress = rootView.findViewById(id);
      if (tvwPickupAddress == null) {
        break missingId;
      }

      // rootView is stored without a cast, so a root of any View type works here.
      return new WidgetBookingInfoBinding(rootView, ivPaymentMethod, llLayoutFareBreakdown,
          tvPaymentMethod, tvwDropoffAddress, tvwFare, tvwPickupAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
