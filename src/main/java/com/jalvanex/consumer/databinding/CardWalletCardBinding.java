/*
 * Gives typed access to the card_wallet_card layout, whose root is a CardView holding a card-type
 * image and account name and balance texts. inflate creates the view tree and hands it to bind.
 * bind checks each required child in turn and either returns the binding or throws, naming the
 * first id that is missing.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class CardWalletCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvWalletCard;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final TextView tvWalletAccountName;

  @NonNull
  public final TextView tvWalletBalance;

  private CardWalletCardBinding(@NonNull CardView rootView, @NonNull CardView cvWalletCard,
      @NonNull ImageView ivCardType, @NonNull TextView tvWalletAccountName,
      @NonNull TextView tvWalletBalance) {
    this.rootView = rootView;
    this.cvWalletCard = cvWalletCard;
    this.ivCardType = ivCardType;
    this.tvWalletAccountName = tvWalletAccountName;
    this.tvWalletBalance = tvWalletBalance;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWalletCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWalletCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards only when asked, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.card_wallet_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWalletCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as cvWalletCard with no lookup, so getRoot and cvWalletCard return the
      // same view; a root that is not a CardView fails here with ClassCastException before any
      // child is checked.
      CardView cvWalletCard = (CardView) rootView;

      id = R.id.iv_card_type;
      ImageView ivCardType = rootView.findViewById(id);
      if (ivCardType == null) {
        break missingId;
      }

      id = R.id.tv_wallet_account_name;
      TextView tvWalletAccountName = rootView.findViewById(id);
      if (tvWalletAccountName == null) {
        break missingId;
      }

      id = R.id.tv_Wallet_balance;
      TextView tvWalletBalance = rootView.findViewById(id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      return new CardWalletCardBinding((CardView) rootView, cvWalletCard, ivCardType,
          tvWalletAccountName, tvWalletBalance);
    }
    // Only reached through a break, with id holding the last id tried; for example, if
    // tv_wallet_account_name is absent, the message names it and tv_Wallet_balance is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
