/*
 * Looks up the card number, status and brand-image views of a payment list card row by id and
 * stores them on the holder, then clears them on unbind. Unlike the booking list's card binding,
 * it binds no selection mark.
 */
package com.jalvanex.consumer.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvanex.consumer.R;

public class PaymentListAdapter$CreditCardViewHolder_ViewBinding implements Unbinder {
  private PaymentListAdapter.CreditCardViewHolder target;

  public PaymentListAdapter$CreditCardViewHolder_ViewBinding(
      PaymentListAdapter.CreditCardViewHolder target, View source) {
    this.target = target;

    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvCardStatus = Utils.findRequiredViewAsType(source, R.id.tv_card_status, "field 'tvCardStatus'", TextView.class);
    target.ivCardType = Utils.findRequiredViewAsType(source, R.id.iv_card_type, "field 'ivCardType'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaymentListAdapter.CreditCardViewHolder target = this.target;
    // Clearing the saved target first makes any repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardNumber = null;
    target.tvCardStatus = null;
    target.ivCardType = null;
  }
}
