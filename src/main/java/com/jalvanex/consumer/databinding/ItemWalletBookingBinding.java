/*
 * Binds the item_wallet_booking layout: a LinearLayout root with a card, two images and two text
 * views, exposed as final fields once bind has found all of them. Each inflate overload ends in
 * bind, which checks every child by id in a fixed order. The first id it does not find becomes the
 * message of a NullPointerException, and no instance is created. Apart from the payment-select
 * image, the child ids are the same ones item_wallet uses.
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

public final class ItemWalletBookingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewOuter;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final ImageView ivPaymentSelect;

  @NonNull
  public final TextView tvWalletAccountName;

  @NonNull
  public final TextView tvWalletBalance;

  private ItemWalletBookingBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewOuter, @NonNull ImageView ivCardType,
      @NonNull ImageView ivPaymentSelect, @NonNull TextView tvWalletAccountName,
      @NonNull TextView tvWalletBalance) {
    this.rootView = rootView;
    this.cardViewOuter = cardViewOuter;
    this.ivCardType = ivCardType;
    this.ivPaymentSelect = ivPaymentSelect;
    this.tvWalletAccountName = tvWalletAccountName;
    this.tvWalletBalance = tvWalletBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so it never attaches the view and the root
    // receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; the parent only shapes the root's layout params, and the
    // manual addView below is what attaches. That makes a null parent with attachToParent true
    // fail on addView.
    View root = inflater.inflate(R.layout.item_wallet_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletBookingBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block and is reported by its id.
    int id;
    // id is reassigned before every lookup, so after a break it holds exactly the id that
    // findViewById returned null for.
    missingId: {
      id = R.id.card_view_outer;
      CardView cardViewOuter = (CardView) rootView.findViewById(id);
      if (cardViewOuter == null) {
        break missingId;
      }

      id = R.id.iv_card_type;
      ImageView ivCardType = (ImageView) rootView.findViewById(id);
      if (ivCardType == null) {
        break missingId;
      }

      // iv_payment_select is the only id here that item_wallet lacks. A layout without it fails at
      // this step after the card and card-type image have passed.
      id = R.id.iv_payment_select;
      ImageView ivPaymentSelect = (ImageView) rootView.findViewById(id);
      if (ivPaymentSelect == null) {
        break missingId;
      }

      id = R.id.tv_wallet_account_name;
      TextView tvWalletAccountName = (TextView) rootView.findViewById(id);
      if (tvWalletAccountName == null) {
        break missingId;
      }

      id = R.id.tv_Wallet_balance;
      TextView tvWalletBalance = (TextView) rootView.findViewById(id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      return new ItemWalletBookingBinding((LinearLayout) rootView, cardViewOuter, ivCardType,
          ivPaymentSelect, tvWalletAccountName, tvWalletBalance);
    }
    // getResourceName gives the full resource name, in the form package:id/entry, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
