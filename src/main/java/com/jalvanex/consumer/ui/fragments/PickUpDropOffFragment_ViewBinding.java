/*
 * Wires the pick-up and drop-off rows of a PickUpDropOffFragment to selectPickupAddressPicker and
 * selectDropOffAddressPicker through debouncing listeners, and clears both in unbind.
 */
package com.jalvanex.consumer.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvanex.consumer.R;

public class PickUpDropOffFragment_ViewBinding implements Unbinder {
  private PickUpDropOffFragment target;

  private View view2131231424;

  private View view2131231404;

  public PickUpDropOffFragment_ViewBinding(final PickUpDropOffFragment target, View source) {
    this.target = target;

    View view;
    // Both rows are required, so a layout missing either id fails here.
    view = Utils.findRequiredView(source, R.id.rl_pick_up, "method 'selectPickupAddressPicker'");
    view2131231424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPickupAddressPicker();
      }
    });
    // The local view is reused, while each row's reference is kept in its own field for unbind.
    view = Utils.findRequiredView(source, R.id.rl_drop_off, "method 'selectDropOffAddressPicker'");
    view2131231404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDropOffAddressPicker();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws; target is nulled first so the fragment is released, then both row
    // listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131231424.setOnClickListener(null);
    view2131231424 = null;
    view2131231404.setOnClickListener(null);
    view2131231404 = null;
  }
}
