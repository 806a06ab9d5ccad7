/*
 * Binds the views of the fare check layout to typed fields so callers can reach them without doing
 * their own lookups. Either inflate overload creates the layout and hands its root to bind. bind
 * looks up each required child by id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. Every field is final and set once in the private constructor, so a
 * binding always points into one view tree.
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
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvanex.consumer.R;

public final class FragmentCheckFareBinding implements ViewBinding {
  /**
   * Root of the bound tree, set by casting the view passed to bind, so it is the same object as
   * llCardView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationSurgeView;

  @NonNull
  public final ImageView ivPaymentInvalid;

  @NonNull
  public final ImageView ivPaymentMethod;

  @NonNull
  public final LinearLayout llCardHeader;

  @NonNull
  public final LinearLayout llCardView;

  @NonNull
  public final LinearLayout llLayoutFareBreakdown;

  @NonNull
  public final LinearLayout llPayLabelLayout;

  @NonNull
  public final TextView tvChangePayment;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvSurgeMessage;

  @NonNull
  public final TextView tvwFare;

  @NonNull
  public final TextView tvwNoteBiker;

  @NonNull
  public final TextView tvwPromoCode;

  @NonNull
  public final TextView tvwTip;

  @NonNull
  public final LinearLayout viewSurgeHeader;

  /**
   * Private so that instances come only from bind, which has already checked every looked-up view
   * for null.
   */
  private FragmentCheckFareBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationSurgeView, @NonNull ImageView ivPaymentInvalid,
      @NonNull ImageView ivPaymentMethod, @NonNull LinearLayout llCardHeader,
      @NonNull LinearLayout llCardView, @NonNull LinearLayout llLayoutFareBreakdown,
      @NonNull LinearLayout llPayLabelLayout, @NonNull TextView tvChangePayment,
      @NonNull TextView tvPaymentMethod, @NonNull TextView tvSurgeMessage, @NonNull TextView tvwFare,
      @NonNull TextView tvwNoteBiker, @NonNull TextView tvwPromoCode, @NonNull TextView tvwTip,
      @NonNull LinearLayout viewSurgeHeader) {
    this.rootView = rootView;
    this.animationSurgeView = animationSurgeView;
    this.ivPaymentInvalid = ivPaymentInvalid;
    this.ivPaymentMethod = ivPaymentMethod;
    this.llCardHeader = llCardHeader;
    this.llCardView = llCardView;
    this.llLayoutFareBreakdown = llLayoutFareBreakdown;
    this.llPayLabelLayout = llPayLabelLayout;
    this.tvChangePayment = tvChangePayment;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvSurgeMessage = tvSurgeMessage;
    this.tvwFare = tvwFare;
    this.tvwNoteBiker = tvwNoteBiker;
    this.tvwPromoCode = tvwPromoCode;
    this.tvwTip = tvwTip;
    this.viewSurgeHeader = viewSurgeHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckFareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes produce no LayoutParams and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckFareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams from it. Attachment stays
    // false so inflate returns the layout's own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_check_fare, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckFareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id in id, so a break carries the id of the view that failed. If
    // animation_surge_view and tvw_tip are both missing, the error names animation_surge_view
    // because it is checked first.
    missingId: {
      id = R.id.animation_surge_view;
      LottieAnimationView animationSurgeView = rootView.findViewById(id);
      if (animationSurgeView == null) {
        break missingId;
      }

      id = R.id.iv_payment_invalid;
      ImageView ivPaymentInvalid = rootView.findViewById(id);
      if (ivPaymentInvalid == null) {
        break missingId;
      }

      id = R.id.iv_payment_method;
      ImageView ivPaymentMethod = rootView.findViewById(id);
      if (ivPaymentMethod == null) {
        break missingId;
      }

      id = R.id.ll_card_header;
      LinearLayout llCardHeader = rootView.findViewById(id);
      if (llCardHeader == null) {
        break missingId;
      }

      // The card view is the root itself, not a child found by id, so this step has no null check.
      // A root that is not a LinearLayout fails here with a ClassCastException instead of the
      // missing-view error.
      LinearLayout llCardView = (LinearLayout) rootView;

      id = R.id.ll_layout_fare_breakdown;
      LinearLayout llLayoutFareBreakdown = rootView.findViewById(id);
      if (llLayoutFareBreakdown == null) {
        break missingId;
      }

      id = R.id.ll_pay_label_layout;
      LinearLayout llPayLabelLayout = rootView.findViewById(id);
      if (llPayLabelLayout == null) {
        break missingId;
      }

      id = R.id.tv_change_payment;
      TextView tvChangePayment = rootView.findViewById(id);
      if (tvChangePayment == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = rootView.findViewById(id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_surge_message;
      TextView tvSurgeMessage = rootView.findViewById(id);
      if (tvSurgeMessage == null) {
        break missingId;
      }

      id = R.id.tvw_fare;
      TextView tvwFare = rootView.findViewById(id);
      if (tvwFare == null) {
        break missingId;
      }

      id = R.id.tvw_note_biker;
      TextView tvwNoteBiker = rootView.findViewById(id);
      if (tvwNoteBiker == null) {
        break missingId;
      }

      id = R.id.tvw_promo_code;
      TextView tvwPromoCode = rootView.findViewById(id);
      if (tvwPromoCode == null) {
        break missingId;
      }

      id = R.id.tvw_tip;
      TextView tvwTip = rootView.findViewById(id);
      if (tvwTip == null) {
        break missingId;
      }

      // Last required lookup; the constructor is reached only when all fourteen children are
      // found.
      id = R.id.view_surge_header;
      LinearLayout viewSurgeHeader = rootView.findViewById(id);
      if (viewSurgeHeader == null) {
        break missingId;
      }

      return new FragmentCheckFareBinding((LinearLayout) rootView, animationSurgeView,
          ivPaymentInvalid, ivPaymentMethod, llCardHeader, llCardView, llLayoutFareBreakdown,
          llPayLabelLayout, tvChangePayment, tvPaymentMethod, tvSurgeMessage, tvwFare, tvwNoteBiker,
          tvwPromoCode, tvwTip, viewSurgeHeader);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and throws Resources.NotFoundException if the id
    // has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
