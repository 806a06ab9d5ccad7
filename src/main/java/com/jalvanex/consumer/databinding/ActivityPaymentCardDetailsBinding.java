/*
 * Gives typed access to the views of the activity_payment_card_details layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass its root to bind. bind finds
 * each required child by ID, wraps the action bar and the two card views in their own binding
 * objects, and stores everything in final fields. Callers keep the returned object and reach views
 * through its fields or getRoot. Binding fails at once with a NullPointerException that names the
 * first absent ID, so a partly bound object is never returned.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class ActivityPaymentCardDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding object that bind built for the custom_action_bar view, not the view itself,
   * so the views inside the action bar are reached through this object.
   */
  @NonNull
  public final CustomActionBarBinding customActionBar;

  @NonNull
  public final CardCreditCardBinding cvCreditCard;

  @NonNull
  public final CardWalletCardBinding cvWalletCard;

  @NonNull
  public final LinearLayout llWalletOptions;

  @NonNull
  public final RelativeLayout rlTopupBalance;

  @NonNull
  public final RelativeLayout rlTransactionHistory;

  @NonNull
  public final TextView tvPaymentsSecuredInfo;

  private ActivityPaymentCardDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomActionBarBinding customActionBar, @NonNull CardCreditCardBinding cvCreditCard,
      @NonNull CardWalletCardBinding cvWalletCard, @NonNull LinearLayout llWalletOptions,
      @NonNull RelativeLayout rlTopupBalance, @NonNull RelativeLayout rlTransactionHistory,
      @NonNull TextView tvPaymentsSecuredInfo) {
    this.rootView = rootView;
    this.customActionBar = customActionBar;
    this.cvCreditCard = cvCreditCard;
    this.cvWalletCard = cvWalletCard;
    this.llWalletOptions = llWalletOptions;
    this.rlTopupBalance = rlTopupBalance;
    this.rlTransactionHistory = rlTransactionHistory;
    this.tvPaymentsSecuredInfo = tvPaymentsSecuredInfo;
  }

  /**
   * Returns the view that was passed to bind. When the object comes from inflate, this is the
   * newly inflated layout root, whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so a given parent only supplies layout parameters.
   * Attaching happens only through the explicit addView below. Passing attachToParent as true with
   * a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ActivityPaymentCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentCardDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.custom_action_bar;
      View customActionBar = rootView.findViewById(id);
      if (customActionBar == null) {
        break missingId;
      }
      // The nested view is bound right away, so any exception from CustomActionBarBinding.bind
      // propagates before the later IDs are checked.
      CustomActionBarBinding binding_customActionBar = CustomActionBarBinding.bind(customActionBar);

      id = R.id.cv_credit_card;
      View cvCreditCard = rootView.findViewById(id);
      if (cvCreditCard == null) {
        break missingId;
      }
      CardCreditCardBinding binding_cvCreditCard = CardCreditCardBinding.bind(cvCreditCard);

      id = R.id.cv_wallet_card;
      View cvWalletCard = rootView.findViewById(id);
      if (cvWalletCard == null) {
        break missingId;
      }
      CardWalletCardBinding binding_cvWalletCard = CardWalletCardBinding.bind(cvWalletCard);

      id = R.id.ll_wallet_options;
      LinearLayout llWalletOptions = rootView.findViewById(id);
      if (llWalletOptions == null) {
        break missingId;
      }

      id = R.id.rl_topup_balance;
      RelativeLayout rlTopupBalance = rootView.findViewById(id);
      if (rlTopupBalance == null) {
        break missingId;
      }

      id = R.id.rl_transaction_history;
      RelativeLayout rlTransactionHistory = rootView.findViewById(id);
      if (rlTransactionHistory == null) {
        break missingId;
      }

      id = R.id.tv_payments_secured_info;
      TextView tvPaymentsSecuredInfo = rootView.findViewById(id);
      if (tvPaymentsSecuredInfo == null) {
        break missingId;
      }

      // The cast requires the root handed to bind to be a LinearLayout. Any other root type throws
      // ClassCastException even when every child was found.
      return new ActivityPaymentCardDetailsBinding((LinearLayout) rootView,
          binding_customActionBar, binding_cvCreditCard, binding_cvWalletCard, llWalletOptions,
          rlTopupBalance, rlTransactionHistory, tvPaymentsSecuredInfo);
    }
    // This line is reached only through a break, so id still holds the lookup that failed. For
    // example, if cv_wallet_card is absent, the message ends in id/cv_wallet_card, and the IDs
    // after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
