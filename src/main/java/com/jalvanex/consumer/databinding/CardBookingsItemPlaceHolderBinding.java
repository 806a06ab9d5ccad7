/*
 * Binds the placeholder form of a booking card: an inflated LinearLayout root is checked for its
 * icons, text views and outer card, and they are kept as public final fields. It requires the same
 * text and icon ids as CardBookingsItemBinding but none of that class's four RelativeLayout
 * sections, so its layout may omit them. inflate passes the root to bind, which throws on the
 * first missing view and otherwise builds the instance through the private constructor.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class CardBookingsItemPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewOuter;

  @NonNull
  public final ImageView ivDropOffAddressIcon;

  @NonNull
  public final ImageView ivPickUpAddressIcon;

  @NonNull
  public final LinearLayout layoutHistoryParent;

  @NonNull
  public final TextView tvDropOffAddress;

  @NonNull
  public final TextView tvPickUpAddress;

  @NonNull
  public final TextView tvRoundTrip;

  @NonNull
  public final TextView tvTaskDateTime;

  @NonNull
  public final TextView tvTaskType;

  @NonNull
  public final TextView tvTotalFare;

  @NonNull
  public final TextView tvTotalFareLabel;

  @NonNull
  public final TextView tvwTaskStatus;

  private CardBookingsItemPlaceHolderBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewOuter, @NonNull ImageView ivDropOffAddressIcon,
      @NonNull ImageView ivPickUpAddressIcon, @NonNull LinearLayout layoutHistoryParent,
      @NonNull TextView tvDropOffAddress, @NonNull TextView tvPickUpAddress,
      @NonNull TextView tvRoundTrip, @NonNull TextView tvTaskDateTime, @NonNull TextView tvTaskType,
      @NonNull TextView tvTotalFare, @NonNull TextView tvTotalFareLabel,
      @NonNull TextView tvwTaskStatus) {
    this.rootView = rootView;
    this.cardViewOuter = cardViewOuter;
    this.ivDropOffAddressIcon = ivDropOffAddressIcon;
    this.ivPickUpAddressIcon = ivPickUpAddressIcon;
    this.layoutHistoryParent = layoutHistoryParent;
    this.tvDropOffAddress = tvDropOffAddress;
    this.tvPickUpAddress = tvPickUpAddress;
    this.tvRoundTrip = tvRoundTrip;
    this.tvTaskDateTime = tvTaskDateTime;
    this.tvTaskType = tvTaskType;
    this.tvTotalFare = tvTotalFare;
    this.tvTotalFareLabel = tvTotalFareLabel;
    this.tvwTaskStatus = tvwTaskStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBookingsItemPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBookingsItemPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so bind gets the card's root rather than the parent. A
    // true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.card_bookings_item_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBookingsItemPlaceHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each id is set before its lookup, so a break leaves id naming the first view not found. For
    // example, a missing tv_round_trip after both icons were found reports R.id.tv_round_trip.
    missingId: {
      id = R.id.card_view_outer;
      CardView cardViewOuter = rootView.findViewById(id);
      if (cardViewOuter == null) {
        break missingId;
      }

      id = R.id.iv_drop_off_address_icon;
      ImageView ivDropOffAddressIcon = rootView.findViewById(id);
      if (ivDropOffAddressIcon == null) {
        break missingId;
      }

      id = R.id.iv_pick_up_address_icon;
      ImageView ivPickUpAddressIcon = rootView.findViewById(id);
      if (ivPickUpAddressIcon == null) {
        break missingId;
      }

      // Cast rather than looked up, so it never triggers the missing-id path. A non-LinearLayout
      // root throws ClassCastException here instead.
      LinearLayout layoutHistoryParent = (LinearLayout) rootView;

      id = R.id.tv_drop_off_address;
      TextView tvDropOffAddress = rootView.findViewById(id);
      if (tvDropOffAddress == null) {
        break missingId;
      }

      id = R.id.tv_pick_up_address;
      TextView tvPickUpAddress = rootView.findViewById(id);
      if (tvPickUpAddress == null) {
        break missingId;
      }

      id = R.id.tv_round_trip;
      TextView tvRoundTrip = rootView.findViewById(id);
      if (tvRoundTrip == null) {
        break missingId;
      }

      id = R.id.tv_task_date_time;
      TextView tvTaskDateTime = rootView.findViewById(id);
      if (tvTaskDateTime == null) {
        break missingId;
      }

      id = R.id.tv_task_type;
      TextView tvTaskType = rootView.findViewById(id);
      if (tvTaskType == null) {
        break missingId;
      }

      id = R.id.tv_total_fare;
      TextView tvTotalFare = rootView.findViewById(id);
      if (tvTotalFare == null) {
        break missingId;
      }

      id = R.id.tv_total_fare_label;
      TextView tvTotalFareLabel = rootView.findViewById(id);
      if (tvTotalFareLabel == null) {
        break missingId;
      }

      id = R.id.tvw_task_status;
      TextView tvwTaskStatus = rootView.findViewById(id);
      if (tvwTaskStatus == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. Several arguments share the TextView type,
      // so their order must match the constructor exactly or views get mixed up without a compile
      // error.
      return new CardBookingsItemPlaceHolderBinding((LinearLayout) rootView, cardViewOuter,
          ivDropOffAddressIcon, ivPickUpAddressIcon, layoutHistoryParent, tvDropOffAddress,
          tvPickUpAddress, tvRoundTrip, tvTaskDateTime, tvTaskType, tvTotalFare, tvTotalFareLabel,
          tvwTaskStatus);
    }
    // Converts the failing numeric id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
