/*
 * Wires the rl_qrcode view to scanQrcode through a debouncing click listener, so rapid repeat taps
 * are collapsed. The one-argument constructor binds against the window's decor view. unbind clears
 * the listener and references and throws if called a second time.
 */
package com.jalvanex.consumer.ui.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvanex.consumer.R;

public class AddressSelectionMessengerActivity_ViewBinding implements Unbinder {
  private AddressSelectionMessengerActivity target;

  private View qrcodeView;

  public AddressSelectionMessengerActivity_ViewBinding(AddressSelectionMessengerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressSelectionMessengerActivity_ViewBinding(final AddressSelectionMessengerActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if rl_qrcode is absent from the source view; the description names the method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.rl_qrcode, "method 'scanQrcode'");
    qrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.scanQrcode();
      }
    });
  }

  @Override
  public void unbind() {
    AddressSelectionMessengerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    qrcodeView.setOnClickListener(null);
    qrcodeView = null;
  }
}
