/*
 * Gives typed access to the activity_payment_landing layout, whose root is a RelativeLayout.
 * inflate builds the tree and hands its root to bind. bind checks six IDs in a fixed order, binds
 * the action bar through its own binding object, and constructs the object only when all six are
 * found. The first absent ID is reported in a NullPointerException.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class ActivityPaymentLandingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a RelativeLayout despite its name, so the view with ID btn_add_payment must be a
   * RelativeLayout or subclass for bind to succeed.
   */
  @NonNull
  public final RelativeLayout btnAddPayment;

  @NonNull
  public final CustomActionBarBinding customActionBar;

  /**
   * The FrameLayout with ID fragment_container must exist even when nothing has been placed in it
   * yet, because bind treats it as required.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivPlusButtonIcon;

  @NonNull
  public final LinearLayout llCreditCardList;

  /**
   * Typed as the androidx RecyclerView, so the view with ID rv_payments must be that class or a
   * subclass.
   */
  @NonNull
  public final RecyclerView rvPayments;

  private ActivityPaymentLandingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnAddPayment, @NonNull CustomActionBarBinding customActionBar,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivPlusButtonIcon,
      @NonNull LinearLayout llCreditCardList, @NonNull RecyclerView rvPayments) {
    this.rootView = rootView;
    this.btnAddPayment = btnAddPayment;
    this.customActionBar = customActionBar;
    this.fragmentContainer = fragmentContainer;
    this.ivPlusButtonIcon = ivPlusButtonIcon;
    this.llCreditCardList = llCreditCardList;
    this.rvPayments = rvPayments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself. When attachToParent is true, the explicit addView needs a
   * non-null parent.
   */
  @NonNull
  public static ActivityPaymentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentLandingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_add_payment;
      RelativeLayout btnAddPayment = rootView.findViewById(id);
      if (btnAddPayment == null) {
        break missingId;
      }

      id = R.id.custom_action_bar;
      View customActionBar = rootView.findViewById(id);
      if (customActionBar == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found. If it throws, fragment_container
      // and the later IDs are never checked.
      CustomActionBarBinding binding_customActionBar = CustomActionBarBinding.bind(customActionBar);

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_plus_button_icon;
      ImageView ivPlusButtonIcon = rootView.findViewById(id);
      if (ivPlusButtonIcon == null) {
        break missingId;
      }

      id = R.id.ll_credit_card_list;
      LinearLayout llCreditCardList = rootView.findViewById(id);
      if (llCreditCardList == null) {
        break missingId;
      }

      id = R.id.rv_payments;
      RecyclerView rvPayments = rootView.findViewById(id);
      if (rvPayments == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ActivityPaymentLandingBinding((RelativeLayout) rootView, btnAddPayment,
          binding_customActionBar, fragmentContainer, ivPlusButtonIcon, llCreditCardList,
          rvPayments);
    }
    // id still holds the failed lookup. A missing rv_payments gives a message ending in
    // id/rv_payments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
