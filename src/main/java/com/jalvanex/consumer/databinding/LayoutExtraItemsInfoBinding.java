/*
 * Binds the layout_extra_items_info layout, a RelativeLayout root with two ImageViews and two text
 * views. It uses the same ids as layout_extra_booking_cart and adds tv_items_label. bind checks
 * each child in order, and inflating through either overload leads there too. rlExtraInfoLayout is
 * the root cast to RelativeLayout, so four lookups can fail but that field cannot.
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

public final class LayoutExtraItemsInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEditAdd;

  @NonNull
  public final ImageView ivShoppingIcon;

  @NonNull
  public final RelativeLayout rlExtraInfoLayout;

  /**
   * Found by id tv_items, distinct from the tvItemsLabel view below.
   */
  @NonNull
  public final TextView tvItems;

  @NonNull
  public final TextView tvItemsLabel;

  private LayoutExtraItemsInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEditAdd, @NonNull ImageView ivShoppingIcon,
      @NonNull RelativeLayout rlExtraInfoLayout, @NonNull TextView tvItems,
      @NonNull TextView tvItemsLabel) {
    this.rootView = rootView;
    this.ivEditAdd = ivEditAdd;
    this.ivShoppingIcon = ivShoppingIcon;
    this.rlExtraInfoLayout = rlExtraInfoLayout;
    this.tvItems = tvItems;
    this.tvItemsLabel = tvItemsLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExtraItemsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExtraItemsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. The addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_extra_items_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExtraItemsInfoBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block and is reported by its id.
    int id;
    // The block exits at the first null lookup. With tv_items present but tv_items_label absent,
    // for example, the message names tv_items_label.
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

      // The root doubles as this field, so no lookup or null check is done for it.
      RelativeLayout rlExtraInfoLayout = (RelativeLayout) rootView;

      id = R.id.tv_items;
      TextView tvItems = (TextView) rootView.findViewById(id);
      if (tvItems == null) {
        break missingId;
      }

      // This is the only id here that layout_extra_booking_cart does not check.
      id = R.id.tv_items_label;
      TextView tvItemsLabel = (TextView) rootView.findViewById(id);
      if (tvItemsLabel == null) {
        break missingId;
      }

      return new LayoutExtraItemsInfoBinding((RelativeLayout) rootView, ivEditAdd, ivShoppingIcon,
          rlExtraInfoLayout, tvItems, tvItemsLabel);
    }
    // Runs only after a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
