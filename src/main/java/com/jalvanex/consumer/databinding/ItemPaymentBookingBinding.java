/*
 * Binds one item_payment_booking layout: a LinearLayout root whose card view, two image views and
 * two text views are found by id and held as final fields. inflate produces the root, bind checks
 * each child and builds the instance, and getRoot returns the root for the caller to place.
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

public final class ItemPaymentBookingBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewOuter;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final ImageView ivPaymentSelect;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCardStatus;

  /**
   * Reached only from bind after every lookup succeeded, so no field of a built binding is null.
   */
  private ItemPaymentBookingBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewOuter, @NonNull ImageView ivCardType,
      @NonNull ImageView ivPaymentSelect, @NonNull TextView tvCardNumber,
      @NonNull TextView tvCardStatus) {
    this.rootView = rootView;
    this.cardViewOuter = cardViewOuter;
    this.ivCardType = ivCardType;
    this.ivPaymentSelect = ivPaymentSelect;
    this.tvCardNumber = tvCardNumber;
    this.tvCardStatus = tvCardStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attach. The root comes back
   * detached, with no layout params derived from a container.
   */
  @NonNull
  public static ItemPaymentBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. Inflating with attach false keeps the returned
   * root as the layout itself, and addView then attaches it when asked.
   */
  @NonNull
  public static ItemPaymentBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentBookingBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with that view's id still in id.
    int id;
    // Order matters only for error reporting. With card_view_outer present but iv_card_type and
    // tv_card_status missing, the message names iv_card_type.
    missingId: {
      id = R.id.card_view_outer;
      CardView cardViewOuter = rootView.findViewById(id);
      if (cardViewOuter == null) {
        break missingId;
      }

      id = R.id.iv_card_type;
      ImageView ivCardType = rootView.findViewById(id);
      if (ivCardType == null) {
        break missingId;
      }

      id = R.id.iv_payment_select;
      ImageView ivPaymentSelect = rootView.findViewById(id);
      if (ivPaymentSelect == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextView tvCardNumber = rootView.findViewById(id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_card_status;
      TextView tvCardStatus = rootView.findViewById(id);
      if (tvCardStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemPaymentBookingBinding((LinearLayout) rootView, cardViewOuter, ivCardType,
          ivPaymentSelect, tvCardNumber, tvCardStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
