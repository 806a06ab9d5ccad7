/*
 * Binds a payment-list row whose root is a LinearLayout to an outer CardView, a card-type icon, an
 * arrow icon and the card number and status texts. Both inflate overloads inflate the payment list
 * layout and then call bind, which looks up the five children by id in a fixed order. The first
 * one that is absent ends the lookup with a NullPointerException naming its id. The fields and ids
 * match AdapterPaymentBinding; only the inflated layout differs.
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

public final class AdapterPaymentListBinding implements ViewBinding {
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
   * Private, so instances exist only after bind has found every child view.
   */
  private AdapterPaymentListBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewOuter, @NonNull ImageView ivCardType,
      @NonNull ImageView ivPaymentArrow, @NonNull TextView tvCardNumber,
      @NonNull TextView tvCardStatus) {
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
  public static AdapterPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes LayoutParams here; attachment comes below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_payment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing child throws even though the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static AdapterPaymentListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Lookup order fixes which id is reported: with iv_card_type and tv_card_number both absent,
    // the message names iv_card_type.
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
      return new AdapterPaymentListBinding((LinearLayout) rootView, cardViewOuter, ivCardType,
          ivPaymentArrow, tvCardNumber, tvCardStatus);
    }
    // id still holds the view whose lookup returned null; getResourceName gives it a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
