/*
 * Binds the address-selection layout of a MapAddressPickerFragment to its selectAddress method, on
 * top of the bindings set up by BaseMapFragment_ViewBinding, and undoes both in unbind.
 */
package com.jalvanex.consumer.ui.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvanex.consumer.R;

public class MapAddressPickerFragment_ViewBinding extends BaseMapFragment_ViewBinding {
  private MapAddressPickerFragment target;

  private View view7f0801cd;

  public MapAddressPickerFragment_ViewBinding(final MapAddressPickerFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks this id; the string names the bound method in
    // that error.
    view = Utils.findRequiredView(source, R.id.layout_select_address, "method 'selectAddress'");
    view7f0801cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws; this listener is cleared before super.unbind releases the base
    // bindings.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0801cd.setOnClickListener(null);
    view7f0801cd = null;

    super.unbind();
  }
}
