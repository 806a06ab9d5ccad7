/*
 * Wraps the dialog_delivery_item_type_list layout so callers reach its close button and list view
 * through typed fields instead of repeated lookups. Both inflate overloads end in bind, which
 * finds each required child once and throws if any is absent. The holder keeps those references
 * for its lifetime and exposes the layout's top view through getRoot.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class DialogDeliveryItemTypeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCloseDialog;

  @NonNull
  public final ListView lvDeliverItemTypeList;

  private DialogDeliveryItemTypeListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCloseDialog, @NonNull ListView lvDeliverItemTypeList) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.lvDeliverItemTypeList = lvDeliverItemTypeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeliveryItemTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeliveryItemTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: parent only supplies layout params, the inflater
    // then returns the layout's own root rather than parent, and bind gets the right view; a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_delivery_item_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeliveryItemTypeListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_close_dialog;
      Button btnCloseDialog = rootView.findViewById(id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.lv_deliver_item_type_list;
      ListView lvDeliverItemTypeList = rootView.findViewById(id);
      if (lvDeliverItemTypeList == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here even if both children were found.
      return new DialogDeliveryItemTypeListBinding((LinearLayout) rootView, btnCloseDialog,
          lvDeliverItemTypeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
