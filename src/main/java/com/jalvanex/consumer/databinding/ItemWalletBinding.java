/*
 * Holds typed references to the four child views of the item_wallet layout and to its LinearLayout
 * root, so callers reach them without repeated lookups. Both inflate methods hand the inflated
 * view to bind, and callers with an already inflated view can call bind directly. bind looks up
 * each child by id and builds the instance through the private constructor, or throws if any
 * required child is absent, so no partial object is ever returned.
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

public final class ItemWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewOuter;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final TextView tvWalletAccountName;

  @NonNull
  public final TextView tvWalletBalance;

  private ItemWalletBinding(@NonNull LinearLayout rootView, @NonNull CardView cardViewOuter,
      @NonNull ImageView ivCardType, @NonNull TextView tvWalletAccountName,
      @NonNull TextView tvWalletBalance) {
    this.rootView = rootView;
    this.cardViewOuter = cardViewOuter;
    this.ivCardType = ivCardType;
    this.tvWalletAccountName = tvWalletAccountName;
    this.tvWalletBalance = tvWalletBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root. Attaching
    // is always done by hand below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block and is reported by its id.
    int id;
    // findViewById searches rootView and its descendants. The checks run in a fixed order: if both
    // iv_card_type and tv_wallet_account_name are missing, the exception names iv_card_type
    // because it is checked first.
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

      // Casting here requires the bound view's root to be a LinearLayout; any other root type
      // fails with ClassCastException.
      return new ItemWalletBinding((LinearLayout) rootView, cardViewOuter, ivCardType,
          tvWalletAccountName, tvWalletBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
