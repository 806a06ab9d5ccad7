/*
 * Connects the add-payment button of a PaymentEmptyFragment to addPaymentClicked through a
 * debouncing click listener, and detaches it again in unbind.
 */
package com.jalvanex.consumer.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvanex.consumer.R;

public class PaymentEmptyFragment_ViewBinding implements Unbinder {
  private PaymentEmptyFragment target;

  private View view2131230834;

  public PaymentEmptyFragment_ViewBinding(final PaymentEmptyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_add_payment, "method 'addPaymentClicked'");
    view2131230834 = view;
    // The debouncing listener ignores clicks that arrive right after one it has handled, so a
    // quick double tap calls addPaymentClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPaymentClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws; target is cleared first so the fragment is no longer referenced.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131230834.setOnClickListener(null);
    view2131230834 = null;
  }
}
