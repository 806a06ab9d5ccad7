/*
 * Binds the payment option row, a RelativeLayout, to typed references so callers can set the
 * payment method text, payee name and images without searching the tree. Both inflate overloads
 * end in bind. bind maps the root to cardViewOuter and then looks up four children, throwing a
 * NullPointerException that names the first one absent. Lookups run in a fixed order, so only one
 * missing id is ever reported per call.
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

public final class LayoutPaymentOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind fills both from a cast of the root.
   */
  @NonNull
  public final RelativeLayout cardViewOuter;

  @NonNull
  public final ImageView ivPaymentMethod;

  @NonNull
  public final ImageView ivPaymentSelect;

  @NonNull
  public final RelativeLayout rlPaymentDetail;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPaymentPayeeName;

  private LayoutPaymentOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardViewOuter, @NonNull ImageView ivPaymentMethod,
      @NonNull ImageView ivPaymentSelect, @NonNull RelativeLayout rlPaymentDetail,
      @NonNull TextView tvPaymentMethod, @NonNull TextView tvPaymentPayeeName) {
    this.rootView = rootView;
    this.cardViewOuter = cardViewOuter;
    this.ivPaymentMethod = ivPaymentMethod;
    this.ivPaymentSelect = ivPaymentSelect;
    this.rlPaymentDetail = rlPaymentDetail;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentPayeeName = tvPaymentPayeeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params, while
    // the returned view stays the row's own root.
    View root = inflater.inflate(R.layout.layout_payment_option, parent, false);
    // attachToParent true with a null parent fails on this call with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken before id is first assigned. This compiles because a cast cannot break out of the
      // block, so id is still assigned before every break.
      RelativeLayout cardViewOuter = (RelativeLayout) rootView;

      id = R.id.iv_payment_method;
      // The search covers the root and every descendant. The first null ends the block with id
      // still set to the id being searched for.
      ImageView ivPaymentMethod = (ImageView) rootView.findViewById(id);
      if (ivPaymentMethod == null) {
        break missingId;
      }

      id = R.id.iv_payment_select;
      ImageView ivPaymentSelect = (ImageView) rootView.findViewById(id);
      if (ivPaymentSelect == null) {
        break missingId;
      }

      id = R.id.rl_payment_detail;
      RelativeLayout rlPaymentDetail = (RelativeLayout) rootView.findViewById(id);
      if (rlPaymentDetail == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = (TextView) rootView.findViewById(id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_payment_payee_name;
      TextView tvPaymentPayeeName = (TextView) rootView.findViewById(id);
      if (tvPaymentPayeeName == null) {
        break missingId;
      }

      // rootView is cast again for the private root field. Both casts give the same object, so
      // getRoot and cardViewOuter refer to one view.
      return new LayoutPaymentOptionBinding((RelativeLayout) rootView, cardViewOuter, ivPaymentMethod,
          ivPaymentSelect, rlPaymentDetail, tvPaymentMethod, tvPaymentPayeeName);
    }
    // The integer id is turned into a resource name only on this failure path, so a successful
    // bind does no name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
