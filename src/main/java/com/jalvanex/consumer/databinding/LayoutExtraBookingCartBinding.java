/*
 * Binds the layout_extra_booking_cart layout: a RelativeLayout root with two ImageViews and an
 * item-count text view. bind resolves the three children in order and reuses the root itself as
 * rlExtraInfoLayout. Both inflate overloads funnel into bind, which throws a NullPointerException
 * naming the first absent id instead of returning a partial binding.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class LayoutExtraBookingCartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEditAdd;

  @NonNull
  public final ImageView ivShoppingIcon;

  /**
   * Same view as getRoot(), obtained by casting rather than by lookup.
   */
  @NonNull
  public final RelativeLayout rlExtraInfoLayout;

  @NonNull
  public final TextView tvItems;

  private LayoutExtraBookingCartBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEditAdd, @NonNull ImageView ivShoppingIcon,
      @NonNull RelativeLayout rlExtraInfoLayout, @NonNull TextView tvItems) {
    this.rootView = rootView;
    this.ivEditAdd = ivEditAdd;
    this.ivShoppingIcon = ivShoppingIcon;
    this.rlExtraInfoLayout = rlExtraInfoLayout;
    this.tvItems = tvItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExtraBookingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExtraBookingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given. Adding to the parent happens only through
    // the branch below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_extra_booking_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExtraBookingCartBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block and is reported by its id.
    int id;
    // iv_edit_add, then iv_shopping_icon, then tv_items. The first one missing in that order is
    // the one reported.
    missingId: {
      id = R.id.iv_edit_add;
      ImageView ivEditAdd = (ImageView) rootView.findViewById(id);
      if (ivEditAdd == null) {
        break missingId;
      }

      id = R.id.iv_shopping_icon;
      ImageView ivShoppingIcon = (ImageView) rootView.findViewById(id);
      if (ivShoppingIcon == null) {
        break missingId;
      }

      // Assigned straight from rootView, so it has no id check. id keeps iv_shopping_icon until
      // the next lookup resets it.
      RelativeLayout rlExtraInfoLayout = (RelativeLayout) rootView;

      id = R.id.tv_items;
      TextView tvItems = (TextView) rootView.findViewById(id);
      if (tvItems == null) {
        break missingId;
      }

      // Both this cast and the one for rlExtraInfoLayout require the root to be a RelativeLayout.
      return new LayoutExtraBookingCartBinding((RelativeLayout) rootView, ivEditAdd, ivShoppingIcon,
          rlExtraInfoLayout, tvItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
