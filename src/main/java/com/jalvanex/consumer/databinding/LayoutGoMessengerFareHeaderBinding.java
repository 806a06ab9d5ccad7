/*
 * Wraps the fare header layout in typed, non-null references to its views, so callers reach them
 * without searching the view tree again. Callers either inflate the layout through one of the two
 * inflate overloads, both of which end in bind, or pass an already inflated root straight to bind.
 * bind looks up eleven child views in a fixed order and throws as soon as one is absent, so a
 * constructed instance holds every view. The fare card field is the root itself rather than a
 * looked-up child.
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.jalvanex.consumer.R;

public final class LayoutGoMessengerFareHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationSurgeView;

  @NonNull
  public final ImageView ivPaymentInvalid;

  @NonNull
  public final ImageView ivPaymentMethod;

  /**
   * Refers to the root LinearLayout, not a child, so changes made through it act on the whole
   * header and on what getRoot returns.
   */
  @NonNull
  public final LinearLayout llFareCard;

  @NonNull
  public final LinearLayout llLayoutFareBreakdown;

  @NonNull
  public final LinearLayout llPayLabelLayout;

  @NonNull
  public final ShimmerFrameLayout sflCalculateFare;

  @NonNull
  public final TextView tvChangePayment;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvSurgeMessage;

  @NonNull
  public final TextView tvwFare;

  @NonNull
  public final LinearLayout viewSurgeHeader;

  /**
   * Private, so instances come only from bind, which passes a value for every argument only after
   * each lookup has succeeded.
   */
  private LayoutGoMessengerFareHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationSurgeView, @NonNull ImageView ivPaymentInvalid,
      @NonNull ImageView ivPaymentMethod, @NonNull LinearLayout llFareCard,
      @NonNull LinearLayout llLayoutFareBreakdown, @NonNull LinearLayout llPayLabelLayout,
      @NonNull ShimmerFrameLayout sflCalculateFare, @NonNull TextView tvChangePayment,
      @NonNull TextView tvPaymentMethod, @NonNull TextView tvSurgeMessage,
      @NonNull TextView tvwFare, @NonNull LinearLayout viewSurgeHeader) {
    this.rootView = rootView;
    this.animationSurgeView = animationSurgeView;
    this.ivPaymentInvalid = ivPaymentInvalid;
    this.ivPaymentMethod = ivPaymentMethod;
    this.llFareCard = llFareCard;
    this.llLayoutFareBreakdown = llLayoutFareBreakdown;
    this.llPayLabelLayout = llPayLabelLayout;
    this.sflCalculateFare = sflCalculateFare;
    this.tvChangePayment = tvChangePayment;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvSurgeMessage = tvSurgeMessage;
    this.tvwFare = tvwFare;
    this.viewSurgeHeader = viewSurgeHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoMessengerFareHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoMessengerFareHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // stays false here and is done by hand below, because attaching here would make inflate return
    // the parent instead of the header root that bind needs.
    View root = inflater.inflate(R.layout.layout_go_messenger_fare_header, parent, false);
    // A true attachToParent with a null parent reaches addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoMessengerFareHeaderBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was missing. Java's
    // definite-assignment rule means any new break must come after an assignment to id, or the
    // code will not compile.
    int id;
    // Labeled block: a missing view breaks out to the throw below. A normal run never leaves the
    // block by falling through, because the block ends in a return.
    missingId: {
      id = R.id.animation_surge_view;
      // findViewById searches the root and all its descendants. The cast throws ClassCastException
      // if the layout puts a different view type under this id.
      LottieAnimationView animationSurgeView = (LottieAnimationView) rootView.findViewById(id);
      if (animationSurgeView == null) {
        break missingId;
      }

      id = R.id.iv_payment_invalid;
      ImageView ivPaymentInvalid = (ImageView) rootView.findViewById(id);
      if (ivPaymentInvalid == null) {
        break missingId;
      }

      id = R.id.iv_payment_method;
      ImageView ivPaymentMethod = (ImageView) rootView.findViewById(id);
      if (ivPaymentMethod == null) {
        break missingId;
      }

      // No lookup is done here, so this step can never fail with a missing view. The cast here and
      // the one in the constructor call must match the layout's root type.
      LinearLayout llFareCard = (LinearLayout) rootView;

      id = R.id.ll_layout_fare_breakdown;
      LinearLayout llLayoutFareBreakdown = (LinearLayout) rootView.findViewById(id);
      if (llLayoutFareBreakdown == null) {
        break missingId;
      }

      id = R.id.ll_pay_label_layout;
      LinearLayout llPayLabelLayout = (LinearLayout) rootView.findViewById(id);
      if (llPayLabelLayout == null) {
        break missingId;
      }

      id = R.id.sfl_calculate_fare;
      ShimmerFrameLayout sflCalculateFare = (ShimmerFrameLayout) rootView.findViewById(id);
      if (sflCalculateFare == null) {
        break missingId;
      }

      id = R.id.tv_change_payment;
      TextView tvChangePayment = (TextView) rootView.findViewById(id);
      if (tvChangePayment == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = (TextView) rootView.findViewById(id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_surge_message;
      TextView tvSurgeMessage = (TextView) rootView.findViewById(id);
      if (tvSurgeMessage == null) {
        break missingId;
      }

      id = R.id.tvw_fare;
      TextView tvwFare = (TextView) rootView.findViewById(id);
      if (tvwFare == null) {
        break missingId;
      }

      id = R.id.view_surge_header;
      LinearLayout viewSurgeHeader = (LinearLayout) rootView.findViewById(id);
      if (viewSurgeHeader == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new LayoutGoMessengerFareHeaderBinding((LinearLayout) rootView, animationSurgeView,
          ivPaymentInvalid, ivPaymentMethod, llFareCard, llLayoutFareBreakdown, llPayLabelLayout,
          sflCalculateFare, tvChangePayment, tvPaymentMethod, tvSurgeMessage, tvwFare,
          viewSurgeHeader);
    }
    // Reached only through a break. The message names the failing id, e.g. "Missing required view
    // with ID: com.jalvanex.consumer:id/tvw_fare".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported. For example, if tv_surge_message
    // and tvw_fare are both absent, the message names tv_surge_message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
