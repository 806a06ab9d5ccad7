/*
 * Holds direct references to the views of an add-on row whose root is a RelativeLayout, so callers
 * reach the checkbox, icons, deposit section and text views without repeated lookups. Both inflate
 * overloads end in bind, and bind can also be given a view that is already inflated. bind finds
 * each child by resource id in a fixed order and throws at the first one that is absent. A
 * returned binding therefore has every field set.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class AdapterAddonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbItemAddons;

  @NonNull
  public final ImageView ivAddonsArrow;

  @NonNull
  public final ImageView ivItemAddonsInfo;

  @NonNull
  public final ImageView ivItemDepositIcon;

  @NonNull
  public final LinearLayout llDepositInfo;

  /**
   * Set in bind to the root view itself rather than to a child, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlAddtionalItem;

  @NonNull
  public final TextView tvItemAddons;

  @NonNull
  public final TextView tvItemAddonsPrice;

  @NonNull
  public final TextView tvItemDepositInfo;

  private AdapterAddonBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbItemAddons, @NonNull ImageView ivAddonsArrow,
      @NonNull ImageView ivItemAddonsInfo, @NonNull ImageView ivItemDepositIcon,
      @NonNull LinearLayout llDepositInfo, @NonNull RelativeLayout rlAddtionalItem,
      @NonNull TextView tvItemAddons, @NonNull TextView tvItemAddonsPrice,
      @NonNull TextView tvItemDepositInfo) {
    this.rootView = rootView;
    this.cbItemAddons = cbItemAddons;
    this.ivAddonsArrow = ivAddonsArrow;
    this.ivItemAddonsInfo = ivItemAddonsInfo;
    this.ivItemDepositIcon = ivItemDepositIcon;
    this.llDepositInfo = llDepositInfo;
    this.rlAddtionalItem = rlAddtionalItem;
    this.tvItemAddons = tvItemAddons;
    this.tvItemAddonsPrice = tvItemAddonsPrice;
    this.tvItemDepositInfo = tvItemDepositInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the return type to RelativeLayout, so callers need no cast when they use the root.
    return rootView;
  }

  @NonNull
  public static AdapterAddonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and stays detached until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams that suit parent
    // while it leaves attachment to the next step; parent must be non-null when attachToParent is
    // true, because addView is then called on it.
    View root = inflater.inflate(R.layout.adapter_addon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so a missing child still throws even though the root
    // has already joined parent.
    return bind(root);
  }

  @NonNull
  public static AdapterAddonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.cb_item_addons;
      AppCompatCheckBox cbItemAddons = rootView.findViewById(id);
      if (cbItemAddons == null) {
        break missingId;
      }

      id = R.id.iv_addons_arrow;
      ImageView ivAddonsArrow = rootView.findViewById(id);
      if (ivAddonsArrow == null) {
        break missingId;
      }

      id = R.id.iv_item_addons_info;
      ImageView ivItemAddonsInfo = rootView.findViewById(id);
      if (ivItemAddonsInfo == null) {
        break missingId;
      }

      id = R.id.iv_item_deposit_icon;
      ImageView ivItemDepositIcon = rootView.findViewById(id);
      if (ivItemDepositIcon == null) {
        break missingId;
      }

      id = R.id.ll_deposit_info;
      LinearLayout llDepositInfo = rootView.findViewById(id);
      if (llDepositInfo == null) {
        break missingId;
      }

      // The root serves as rlAddtionalItem, so no lookup or null check is needed; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlAddtionalItem = (RelativeLayout) rootView;

      id = R.id.tv_item_addons;
      TextView tvItemAddons = rootView.findViewById(id);
      if (tvItemAddons == null) {
        break missingId;
      }

      id = R.id.tv_item_addons_price;
      TextView tvItemAddonsPrice = rootView.findViewById(id);
      if (tvItemAddonsPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_deposit_info;
      TextView tvItemDepositInfo = rootView.findViewById(id);
      if (tvItemDepositInfo == null) {
        break missingId;
      }

      return new AdapterAddonBinding((RelativeLayout) rootView, cbItemAddons, ivAddonsArrow,
          ivItemAddonsInfo, ivItemDepositIcon, llDepositInfo, rlAddtionalItem, tvItemAddons,
          tvItemAddonsPrice, tvItemDepositInfo);
    }
    // Reached only through a break, with id holding the view that was not found; getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
