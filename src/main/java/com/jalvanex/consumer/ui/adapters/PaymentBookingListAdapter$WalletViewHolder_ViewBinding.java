/*
 * Fills a wallet row holder's name, balance and selection-mark fields from the row view by id, and
 * clears them on unbind, which may be called only once.
 */
package com.jalvanex.consumer.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvanex.consumer.R;

public class PaymentBookingListAdapter$WalletViewHolder_ViewBinding implements Unbinder {
  private PaymentBookingListAdapter.WalletViewHolder target;

  public PaymentBookingListAdapter$WalletViewHolder_ViewBinding(
      PaymentBookingListAdapter.WalletViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, with the field named in its
    // message.
    target.tvWalletName = Utils.findRequiredViewAsType(source, R.id.tv_wallet_account_name, "field 'tvWalletName'", TextView.class);
    target.tvWalletBalance = Utils.findRequiredViewAsType(source, R.id.tv_Wallet_balance, "field 'tvWalletBalance'", TextView.class);
    target.ivCardSelect = Utils.findRequiredViewAsType(source, R.id.iv_payment_select, "field 'ivCardSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaymentBookingListAdapter.WalletViewHolder target = this.target;
    // Nulling the target first means a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWalletName = null;
    target.tvWalletBalance = null;
    target.ivCardSelect = null;
  }
}
