/*
 * Binds the activity_payment_booking_option layout: a RelativeLayout root with an included action
 * bar, a card and a linear container, a plus icon, a RecyclerView of options and a label, all held
 * in final fields. inflate builds the tree and forwards its root to bind. bind resolves each id in
 * order and constructs the binding only when every view is present. Otherwise it throws a
 * NullPointerException naming the first absent id.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class ActivityPaymentBookingOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnAddPayment;

  @NonNull
  public final CustomActionBarBinding customActionBar;

  @NonNull
  public final CardView cvPaymentContainer;

  @NonNull
  public final ImageView ivPlusButtonIcon;

  @NonNull
  public final LinearLayout llPaymentContainer;

  @NonNull
  public final RecyclerView rvPaymentOptions;

  @NonNull
  public final TextView tvPaymentLabel;

  /**
   * The constructor only stores references. Null-checking every argument is left to bind, the only
   * caller.
   */
  private ActivityPaymentBookingOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnAddPayment, @NonNull CustomActionBarBinding customActionBar,
      @NonNull CardView cvPaymentContainer, @NonNull ImageView ivPlusButtonIcon,
      @NonNull LinearLayout llPaymentContainer, @NonNull RecyclerView rvPaymentOptions,
      @NonNull TextView tvPaymentLabel) {
    this.rootView = rootView;
    this.btnAddPayment = btnAddPayment;
    this.customActionBar = customActionBar;
    this.cvPaymentContainer = cvPaymentContainer;
    this.ivPlusButtonIcon = ivPlusButtonIcon;
    this.llPaymentContainer = llPaymentContainer;
    this.rvPaymentOptions = rvPaymentOptions;
    this.tvPaymentLabel = tvPaymentLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBookingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBookingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the layout's own root as the return value,
    // so bind sees the RelativeLayout it casts below.
    View root = inflater.inflate(R.layout.activity_payment_booking_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBookingOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add_payment;
      // This cast requires the view under btn_add_payment to be a RelativeLayout; any other widget
      // type throws ClassCastException here.
      RelativeLayout btnAddPayment = (RelativeLayout) rootView.findViewById(id);
      if (btnAddPayment == null) {
        break missingId;
      }

      id = R.id.custom_action_bar;
      View customActionBar = rootView.findViewById(id);
      if (customActionBar == null) {
        break missingId;
      }
      // The included action bar is bound as a separate CustomActionBarBinding, so its inner views
      // are reached through customActionBar rather than as fields here.
      CustomActionBarBinding binding_customActionBar = CustomActionBarBinding.bind(customActionBar);

      id = R.id.cv_payment_container;
      CardView cvPaymentContainer = (CardView) rootView.findViewById(id);
      if (cvPaymentContainer == null) {
        break missingId;
      }

      id = R.id.iv_plus_button_icon;
      ImageView ivPlusButtonIcon = (ImageView) rootView.findViewById(id);
      if (ivPlusButtonIcon == null) {
        break missingId;
      }

      id = R.id.ll_payment_container;
      LinearLayout llPaymentContainer = (LinearLayout) rootView.findViewById(id);
      if (llPaymentContainer == null) {
        break missingId;
      }

      id = R.id.rv_payment_options;
      // Because the checks run in order, a layout missing both rv_payment_options and
      // tv_payment_label reports rv_payment_options.
      RecyclerView rvPaymentOptions = (RecyclerView) rootView.findViewById(id);
      if (rvPaymentOptions == null) {
        break missingId;
      }

      id = R.id.tv_payment_label;
      TextView tvPaymentLabel = (TextView) rootView.findViewById(id);
      if (tvPaymentLabel == null) {
        break missingId;
      }

      return new ActivityPaymentBookingOptionBinding((RelativeLayout) rootView, btnAddPayment,
          binding_customActionBar, cvPaymentContainer, ivPlusButtonIcon, llPaymentContainer,
          rvPaymentOptions, tvPaymentLabel);
    }
    // Reached only through a break. id still holds the failed lookup, and getResourceName turns it
    // into a readable name such as com.jalvanex.consumer:id/tv_payment_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
