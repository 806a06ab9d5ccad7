/*
 * Gives typed access to the delivery_item_list layout, a RelativeLayout root holding an icon image
 * and an item type text. Callers inflate the layout or bind an existing root. bind checks the icon
 * and then the text, returning the binding only when both exist.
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

public final class DeliveryItemListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeliverItemTypeIcon;

  @NonNull
  public final TextView tvDeliverItemType;

  private DeliveryItemListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDeliverItemTypeIcon, @NonNull TextView tvDeliverItemType) {
    this.rootView = rootView;
    this.ivDeliverItemTypeIcon = ivDeliverItemTypeIcon;
    this.tvDeliverItemType = tvDeliverItemType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; the root is added to it afterwards, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.delivery_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryItemListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if the icon and the text are both missing, only the icon's id appears
      // in the error.
      id = R.id.iv_deliver_item_type_icon;
      ImageView ivDeliverItemTypeIcon = rootView.findViewById(id);
      if (ivDeliverItemTypeIcon == null) {
        break missingId;
      }

      id = R.id.tv_deliver_item_type;
      TextView tvDeliverItemType = rootView.findViewById(id);
      if (tvDeliverItemType == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must also be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new DeliveryItemListBinding((RelativeLayout) rootView, ivDeliverItemTypeIcon,
          tvDeliverItemType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
