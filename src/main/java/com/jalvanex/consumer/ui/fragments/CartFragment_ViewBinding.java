/*
 * Connects CartFragment's bound fields to views in its inflated layout and routes header taps to
 * editCart. unbind reverses this and is allowed only once. The constructor needs the fragment's
 * root view, and the required-view lookups throw if an id is missing or has the wrong type.
 */
package com.jalvanex.consumer.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvanex.consumer.R;

public class CartFragment_ViewBinding implements Unbinder {
  private CartFragment target;

  private View labelHeaderView;

  public CartFragment_ViewBinding(final CartFragment target, View view) {
    this.target = target;

    View headerView;
    target.tvCart = Utils.findRequiredViewAsType(view, R.id.tvw_cart_content, "field 'tvCart'", TextView.class);
    target.ivEditCart = Utils.findRequiredViewAsType(view, R.id.iv_edit_cart, "field 'ivEditCart'", ImageView.class);
    target.ivShoppingIcon = Utils.findRequiredViewAsType(view, R.id.iv_shopping_icon, "field 'ivShoppingIcon'", ImageView.class);
    headerView = Utils.findRequiredView(view, R.id.ll_task_details_card_label_header, "method 'editCart'");
    // The header is kept so unbind can detach its click listener later.
    labelHeaderView = headerView;
    // The debouncing listener collapses rapid repeated taps, so a double tap does not launch
    // ShopListActivity twice.
    headerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.editCart();
      }
    });
  }

  @Override
  public void unbind() {
    CartFragment target = this.target;
    // target is nulled first, so any second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCart = null;
    target.ivEditCart = null;
    target.ivShoppingIcon = null;

    // Removing the listener drops its reference to the fragment held through target.
    labelHeaderView.setOnClickListener(null);
    labelHeaderView = null;
  }
}
