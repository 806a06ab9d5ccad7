/*
 * Gives callers typed references to the include_order_number layout: two ImageViews, a
 * RelativeLayout, two TextViews and the LinearLayout root, which is also exposed as
 * layoutOrderNumber. inflate builds the tree and passes it to bind. bind checks each child by ID
 * in field order and builds the binding only if every one is present.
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
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class IncludeOrderNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final LinearLayout layoutOrderNumber;

  @NonNull
  public final RelativeLayout rlOrderNum;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderNumTitle;

  private IncludeOrderNumberBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMinus,
      @NonNull ImageView ivPlus, @NonNull LinearLayout layoutOrderNumber,
      @NonNull RelativeLayout rlOrderNum, @NonNull TextView tvOrderNum,
      @NonNull TextView tvOrderNumTitle) {
    this.rootView = rootView;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.layoutOrderNumber = layoutOrderNumber;
    this.rlOrderNum = rlOrderNum;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderNumTitle = tvOrderNumTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOrderNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the caller must place the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOrderNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_order_number, parent, false);
    if (attachToParent) {
      // The inflate call above never attaches; this step does. A null parent with attachToParent
      // true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOrderNumberBinding bind(@NonNull View rootView) {
    int id;
    // If ivMinus is missing, the break happens with id equal to R.id.iv_minus and the later
    // lookups never run. Only that first absence is reported.
    missingId: {
      id = R.id.iv_minus;
      ImageView ivMinus = (ImageView) rootView.findViewById(id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = (ImageView) rootView.findViewById(id);
      if (ivPlus == null) {
        break missingId;
      }

      // Same object as rootView. There is no lookup, so id is untouched, and a root that is not a
      // LinearLayout fails here with a ClassCastException.
      LinearLayout layoutOrderNumber = (LinearLayout) rootView;

      id = R.id.rl_order_num;
      RelativeLayout rlOrderNum = (RelativeLayout) rootView.findViewById(id);
      if (rlOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = (TextView) rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_num_title;
      TextView tvOrderNumTitle = (TextView) rootView.findViewById(id);
      if (tvOrderNumTitle == null) {
        break missingId;
      }

      return new IncludeOrderNumberBinding((LinearLayout) rootView, ivMinus, ivPlus,
          layoutOrderNumber, rlOrderNum, tvOrderNum, tvOrderNumTitle);
    }
    // The thrown exception carries the resource name of id rather than its number, so the log
    // shows which ID the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
