/*
 * Looks up the four views of a credit-card row in the booking list by id and stores them on the
 * holder's fields, then clears them again on unbind. The constructor fills the fields, and unbind
 * works only once per binding because it drops the saved target.
 */
package com.jalvanex.consumer.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvanex.consumer.R;

public class PaymentBookingListAdapter$CreditCardViewHolder_ViewBinding implements Unbinder {
  private PaymentBookingListAdapter.CreditCardViewHolder target;

  public PaymentBookingListAdapter$CreditCardViewHolder_ViewBinding(
      PaymentBookingListAdapter.CreditCardViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the layout has no view with that id or the
    // view has another type, so all four ids must be in the inflated row layout.
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvCardStatus = Utils.findRequiredViewAsType(source, R.id.tv_card_status, "field 'tvCardStatus'", TextView.class);
    target.ivCardType = Utils.findRequiredViewAsType(source, R.id.iv_card_type, "field 'ivCardType'", ImageView.class);
    target.ivCardSelect = Utils.findRequiredViewAsType(source, R.id.iv_payment_select, "field 'ivCardSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaymentBookingListAdapter.CreditCardViewHolder target = this.target;
    // The target is dropped before its fields are cleared, so a second unbind fails here instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardNumber = null;
    target.tvCardStatus = null;
    target.ivCardType = null;
    target.ivCardSelect = null;
  }
}
