/*
 * Binds a payment row whose root is a LinearLayout to an outer CardView, two icons and two text
 * views for card number and status. Both inflate overloads inflate the payment row layout and pass
 * the root to bind, which finds the five children by id in a fixed order and throws on the first
 * one that is absent. The view set and ids match those of AdapterPaymentListBinding; the two
 * differ only in which layout inflate loads.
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

public final class AdapterPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewOuter;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final ImageView ivPaymentArrow;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCardStatus;

  /**
   * Private, so instances come only from bind, once all five children have been found.
   */
  private AdapterPaymentBinding(@NonNull LinearLayout rootView, @NonNull CardView cardViewOuter,
      @NonNull ImageView ivCardType, @NonNull ImageView ivPaymentArrow,
      @NonNull TextView tvCardNumber, @NonNull TextView tvCardStatus) {
    this.rootView = rootView;
    this.cardViewOuter = cardViewOuter;
    this.ivCardType = ivCardType;
    this.ivPaymentArrow = ivPaymentArrow;
    this.tvCardNumber = tvCardNumber;
    this.tvCardStatus = tvCardStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams here but is not attached to yet; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.adapter_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a layout without a required child throws even though its root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static AdapterPaymentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // With card_view_outer and tv_card_status both missing, the message names card_view_outer,
    // because the first break skips the rest.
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

      id = R.id.iv_payment_arrow;
      ImageView ivPaymentArrow = rootView.findViewById(id);
      if (ivPaymentArrow == null) {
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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new AdapterPaymentBinding((LinearLayout) rootView, cardViewOuter, ivCardType,
          ivPaymentArrow, tvCardNumber, tvCardStatus);
    }
    // Reached only through a break, with id holding the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
