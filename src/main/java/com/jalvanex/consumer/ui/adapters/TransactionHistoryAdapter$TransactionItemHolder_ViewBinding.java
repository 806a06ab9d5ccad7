/*
 * Connects a transaction row holder to its layout: the constructor looks up four text views in the
 * row view by id and stores them in the holder's fields, and unbind clears those fields again so
 * the holder no longer references the views.
 */
package com.jalvanex.consumer.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvanex.consumer.R;

public class TransactionHistoryAdapter$TransactionItemHolder_ViewBinding implements Unbinder {
  private TransactionHistoryAdapter.TransactionItemHolder target;

  public TransactionHistoryAdapter$TransactionItemHolder_ViewBinding(
      TransactionHistoryAdapter.TransactionItemHolder target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing or the view is not a TextView; the quoted
    // field name appears only in that error message.
    target.tvTransactionType = Utils.findRequiredViewAsType(source, R.id.tv_transaction_type, "field 'tvTransactionType'", TextView.class);
    target.tvTransactionValue = Utils.findRequiredViewAsType(source, R.id.tv_transaction_value, "field 'tvTransactionValue'", TextView.class);
    target.tvTransactionDate = Utils.findRequiredViewAsType(source, R.id.tv_transaction_date, "field 'tvTransactionDate'", TextView.class);
    target.tvBookingCode = Utils.findRequiredViewAsType(source, R.id.tv_booking_code, "field 'tvBookingCode'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionHistoryAdapter.TransactionItemHolder target = this.target;
    // A second unbind call fails here, because the first one sets target to null before it clears
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTransactionType = null;
    target.tvTransactionValue = null;
    target.tvTransactionDate = null;
    target.tvBookingCode = null;
  }
}
