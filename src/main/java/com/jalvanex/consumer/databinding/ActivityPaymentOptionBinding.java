/*
 * Gives typed access to the activity_payment_option layout, whose root is a LinearLayout. inflate
 * builds the tree and passes its root to bind. bind finds an outer CardView, two images, a
 * RelativeLayout row and a label, and wraps the action bar in its own binding. The object is built
 * only when all six IDs resolve. Otherwise a NullPointerException names the first one missing, in
 * the order bind checks them.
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
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class ActivityPaymentOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the androidx CardView, so the view with ID card_view_outer must be that class or a
   * subclass.
   */
  @NonNull
  public final CardView cardViewOuter;

  /**
   * Holds the binding object built from the custom_action_bar view, not the view itself.
   */
  @NonNull
  public final CustomActionBarBinding customActionBar;

  @NonNull
  public final ImageView ivPaymentArrow;

  @NonNull
  public final ImageView ivPaymentMethod;

  @NonNull
  public final RelativeLayout rlCreditDebit;

  @NonNull
  public final TextView tvPaymentLabel;

  private ActivityPaymentOptionBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewOuter, @NonNull CustomActionBarBinding customActionBar,
      @NonNull ImageView ivPaymentArrow, @NonNull ImageView ivPaymentMethod,
      @NonNull RelativeLayout rlCreditDebit, @NonNull TextView tvPaymentLabel) {
    this.rootView = rootView;
    this.cardViewOuter = cardViewOuter;
    this.customActionBar = customActionBar;
    this.ivPaymentArrow = ivPaymentArrow;
    this.ivPaymentMethod = ivPaymentMethod;
    this.rlCreditDebit = rlCreditDebit;
    this.tvPaymentLabel = tvPaymentLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides layout parameters to the inflater. Attaching is left to addView, which
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityPaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentOptionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.card_view_outer;
      CardView cardViewOuter = rootView.findViewById(id);
      if (cardViewOuter == null) {
        break missingId;
      }

      id = R.id.custom_action_bar;
      View customActionBar = rootView.findViewById(id);
      if (customActionBar == null) {
        break missingId;
      }
      // Binding the nested view here means an exception from CustomActionBarBinding.bind surfaces
      // before iv_payment_arrow is looked up.
      CustomActionBarBinding binding_customActionBar = CustomActionBarBinding.bind(customActionBar);

      id = R.id.iv_payment_arrow;
      ImageView ivPaymentArrow = rootView.findViewById(id);
      if (ivPaymentArrow == null) {
        break missingId;
      }

      id = R.id.iv_payment_method;
      ImageView ivPaymentMethod = rootView.findViewById(id);
      if (ivPaymentMethod == null) {
        break missingId;
      }

      id = R.id.rl_credit_debit;
      RelativeLayout rlCreditDebit = rootView.findViewById(id);
      if (rlCreditDebit == null) {
        break missingId;
      }

      id = R.id.tv_payment_label;
      TextView tvPaymentLabel = rootView.findViewById(id);
      if (tvPaymentLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // pass.
      return new ActivityPaymentOptionBinding((LinearLayout) rootView, cardViewOuter,
          binding_customActionBar, ivPaymentArrow, ivPaymentMethod, rlCreditDebit, tvPaymentLabel);
    }
    // Reached only by a break. A missing tv_payment_label, for example, yields a message ending in
    // id/tv_payment_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
