/*
 * Holds typed references to the views of one booking card item, filled in by bind once it confirms
 * that every required child exists. The two inflate overloads inflate the card layout and pass its
 * root to bind, which alone calls the private constructor, so an instance never holds a null view.
 * The root must be a LinearLayout. It doubles as layoutHistoryParent, so that field and getRoot
 * return the same object. Lookups run in a fixed order, and the first absent id stops construction
 * with an exception.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class CardBookingsItemBinding implements ViewBinding {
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
  public final RelativeLayout rlDropOffLayout;

  @NonNull
  public final RelativeLayout rlPickUpLayout;

  /**
   * Section container that bind requires, unlike the placeholder card, which has no such sections.
   */
  @NonNull
  public final RelativeLayout rlServiceInfo;

  @NonNull
  public final RelativeLayout rlTaskStatusLayout;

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

  private CardBookingsItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardViewOuter,
      @NonNull ImageView ivDropOffAddressIcon, @NonNull ImageView ivPickUpAddressIcon,
      @NonNull LinearLayout layoutHistoryParent, @NonNull RelativeLayout rlDropOffLayout,
      @NonNull RelativeLayout rlPickUpLayout, @NonNull RelativeLayout rlServiceInfo,
      @NonNull RelativeLayout rlTaskStatusLayout, @NonNull TextView tvDropOffAddress,
      @NonNull TextView tvPickUpAddress, @NonNull TextView tvRoundTrip,
      @NonNull TextView tvTaskDateTime, @NonNull TextView tvTaskType,
      @NonNull TextView tvTotalFare, @NonNull TextView tvTotalFareLabel,
      @NonNull TextView tvwTaskStatus) {
    this.rootView = rootView;
    this.cardViewOuter = cardViewOuter;
    this.ivDropOffAddressIcon = ivDropOffAddressIcon;
    this.ivPickUpAddressIcon = ivPickUpAddressIcon;
    this.layoutHistoryParent = layoutHistoryParent;
    this.rlDropOffLayout = rlDropOffLayout;
    this.rlPickUpLayout = rlPickUpLayout;
    this.rlServiceInfo = rlServiceInfo;
    this.rlTaskStatusLayout = rlTaskStatusLayout;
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
  public static CardBookingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params come only from the layout itself, and the
    // result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBookingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the card's root rather than the parent.
    // addView below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.card_bookings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBookingsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A break from this labeled block is the only path to the throw below, and at that point id
    // always holds the id of the lookup that just failed.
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

      // Taken from the root by cast instead of findViewById, so it has no missing-id check. A root
      // that is not a LinearLayout fails here with ClassCastException before the remaining lookups
      // run.
      LinearLayout layoutHistoryParent = (LinearLayout) rootView;

      id = R.id.rl_drop_off_layout;
      RelativeLayout rlDropOffLayout = rootView.findViewById(id);
      if (rlDropOffLayout == null) {
        break missingId;
      }

      id = R.id.rl_pick_up_layout;
      RelativeLayout rlPickUpLayout = rootView.findViewById(id);
      if (rlPickUpLayout == null) {
        break missingId;
      }

      id = R.id.rl_service_info;
      RelativeLayout rlServiceInfo = rootView.findViewById(id);
      if (rlServiceInfo == null) {
        break missingId;
      }

      id = R.id.rl_task_status_layout;
      RelativeLayout rlTaskStatusLayout = rootView.findViewById(id);
      if (rlTaskStatusLayout == null) {
        break missingId;
      }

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

      // Arguments must follow the constructor's parameter order. Many share the TextView or
      // RelativeLayout type, so a swapped pair would still compile but bind the wrong views.
      return new CardBookingsItemBinding((LinearLayout) rootView, cardViewOuter, ivDropOffAddressIcon,
          ivPickUpAddressIcon, layoutHistoryParent, rlDropOffLayout, rlPickUpLayout, rlServiceInfo,
          rlTaskStatusLayout, tvDropOffAddress, tvPickUpAddress, tvRoundTrip, tvTaskDateTime,
          tvTaskType, tvTotalFare, tvTotalFareLabel, tvwTaskStatus);
    }
    // Example: if every view up to tv_task_type is found but tv_total_fare is absent, id holds
    // R.id.tv_total_fare and the message ends with its full resource name. tv_total_fare_label and
    // tvw_task_status are then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
