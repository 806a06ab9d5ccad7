/*
 * Binds the name and balance text views of a payment list wallet row by id from its root view, and
 * clears both on unbind, which may run only once per binding.
 */
package com.jalvanex.consumer.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvanex.consumer.R;

public class PaymentListAdapter$WalletViewHolder_ViewBinding implements Unbinder {
  private PaymentListAdapter.WalletViewHolder target;

  public PaymentListAdapter$WalletViewHolder_ViewBinding(PaymentListAdapter.WalletViewHolder target,
      View source) {
    this.target = target;

    // Either lookup throws, naming its field, if the layout lacks the id or holds a view of
    // another type there.
    target.tvWalletName = Utils.findRequiredViewAsType(source, R.id.tv_wallet_account_name, "field 'tvWalletName'", TextView.class);
    target.tvWalletBalance = Utils.findRequiredViewAsType(source, R.id.tv_Wallet_balance, "field 'tvWalletBalance'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentListAdapter.WalletViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWalletName = null;
    target.tvWalletBalance = null;
  }
}
