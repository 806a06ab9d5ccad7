/*
 * Gives callers typed references to the thirteen child views of the include_delivery_option layout
 * and to its LinearLayout root. inflate builds the tree and hands the root to bind, which resolves
 * every child by ID and throws on the first one that is absent. So no binding is ever built with a
 * null field. No public field aliases the root here; callers reach it only through getRoot.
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

public final class IncludeDeliveryOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBikerIcon;

  @NonNull
  public final ImageView ivNoteToBikerIcon;

  @NonNull
  public final ImageView ivPromoCodeIcon;

  @NonNull
  public final ImageView ivTipIcon;

  @NonNull
  public final RelativeLayout rlBiker;

  @NonNull
  public final RelativeLayout rlNoteToBiker;

  @NonNull
  public final RelativeLayout rlPromoCode;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final TextView tvBikerLabel;

  @NonNull
  public final TextView tvDeliveryOptionTitle;

  @NonNull
  public final TextView tvNoteToBikerLabel;

  @NonNull
  public final TextView tvPromoCodeLabel;

  @NonNull
  public final TextView tvTipLabel;

  private IncludeDeliveryOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBikerIcon, @NonNull ImageView ivNoteToBikerIcon,
      @NonNull ImageView ivPromoCodeIcon, @NonNull ImageView ivTipIcon,
      @NonNull RelativeLayout rlBiker, @NonNull RelativeLayout rlNoteToBiker,
      @NonNull RelativeLayout rlPromoCode, @NonNull RelativeLayout rlTip,
      @NonNull TextView tvBikerLabel, @NonNull TextView tvDeliveryOptionTitle,
      @NonNull TextView tvNoteToBikerLabel, @NonNull TextView tvPromoCodeLabel,
      @NonNull TextView tvTipLabel) {
    this.rootView = rootView;
    this.ivBikerIcon = ivBikerIcon;
    this.ivNoteToBikerIcon = ivNoteToBikerIcon;
    this.ivPromoCodeIcon = ivPromoCodeIcon;
    this.ivTipIcon = ivTipIcon;
    this.rlBiker = rlBiker;
    this.rlNoteToBiker = rlNoteToBiker;
    this.rlPromoCode = rlPromoCode;
    this.rlTip = rlTip;
    this.tvBikerLabel = tvBikerLabel;
    this.tvDeliveryOptionTitle = tvDeliveryOptionTitle;
    this.tvNoteToBikerLabel = tvNoteToBikerLabel;
    this.tvPromoCodeLabel = tvPromoCodeLabel;
    this.tvTipLabel = tvTipLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDeliveryOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the root gets no container layout parameters and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDeliveryOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // parameters. The explicit addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_delivery_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and all of its descendants, so how deeply a child sits inside
   * the layout does not matter.
   */
  @NonNull
  public static IncludeDeliveryOptionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: icons, then row layouts, then labels. id is set before each
    // lookup, so a break leaves id on the first ID not found, and the later IDs are never checked.
    missingId: {
      id = R.id.iv_biker_icon;
      // The cast relies on the layout's declared type. A view with this ID but of another type
      // throws a ClassCastException here instead of the missing-view error.
      ImageView ivBikerIcon = (ImageView) rootView.findViewById(id);
      if (ivBikerIcon == null) {
        break missingId;
      }

      id = R.id.iv_note_to_biker_icon;
      ImageView ivNoteToBikerIcon = (ImageView) rootView.findViewById(id);
      if (ivNoteToBikerIcon == null) {
        break missingId;
      }

      id = R.id.iv_promo_code_icon;
      ImageView ivPromoCodeIcon = (ImageView) rootView.findViewById(id);
      if (ivPromoCodeIcon == null) {
        break missingId;
      }

      id = R.id.iv_tip_icon;
      ImageView ivTipIcon = (ImageView) rootView.findViewById(id);
      if (ivTipIcon == null) {
        break missingId;
      }

      id = R.id.rl_biker;
      RelativeLayout rlBiker = (RelativeLayout) rootView.findViewById(id);
      if (rlBiker == null) {
        break missingId;
      }

      id = R.id.rl_note_to_biker;
      RelativeLayout rlNoteToBiker = (RelativeLayout) rootView.findViewById(id);
      if (rlNoteToBiker == null) {
        break missingId;
      }

      id = R.id.rl_promo_code;
      RelativeLayout rlPromoCode = (RelativeLayout) rootView.findViewById(id);
      if (rlPromoCode == null) {
        break missingId;
      }

      id = R.id.rl_tip;
      RelativeLayout rlTip = (RelativeLayout) rootView.findViewById(id);
      if (rlTip == null) {
        break missingId;
      }

      id = R.id.tv_biker_label;
      TextView tvBikerLabel = (TextView) rootView.findViewById(id);
      if (tvBikerLabel == null) {
        break missingId;
      }

      id = R.id.tv_delivery_option_title;
      TextView tvDeliveryOptionTitle = (TextView) rootView.findViewById(id);
      if (tvDeliveryOptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_note_to_biker_label;
      TextView tvNoteToBikerLabel = (TextView) rootView.findViewById(id);
      if (tvNoteToBikerLabel == null) {
        break missingId;
      }

      id = R.id.tv_promo_code_label;
      TextView tvPromoCodeLabel = (TextView) rootView.findViewById(id);
      if (tvPromoCodeLabel == null) {
        break missingId;
      }

      id = R.id.tv_tip_label;
      TextView tvTipLabel = (TextView) rootView.findViewById(id);
      if (tvTipLabel == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The root cast requires the
      // layout's top element to be a LinearLayout.
      return new IncludeDeliveryOptionBinding((LinearLayout) rootView, ivBikerIcon, ivNoteToBikerIcon, ivPromoCodeIcon, ivTipIcon, rlBiker, rlNoteToBiker, rlPromoCode, rlTip, tvBikerLabel, tvDeliveryOptionTitle, tvNoteToBikerLabel, tvPromoCodeLabel, tvTipLabel);
    }
    // id is definitely assigned here because each break follows an assignment, which is what lets
    // the compiler accept this read. The message carries the resource name, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
