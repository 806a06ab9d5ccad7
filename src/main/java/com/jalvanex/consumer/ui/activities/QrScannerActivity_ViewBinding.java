/*
 * Fills QrScannerActivity's annotated view fields from a root view; each lookup throws if its id
 * is missing or the view has the wrong type. The pin button also gets a click listener that calls
 * target.onClick. unbind nulls every field and removes that listener, and a second unbind throws.
 */
package com.jalvanex.consumer.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvanex.consumer.R;

public class QrScannerActivity_ViewBinding implements Unbinder {
  private QrScannerActivity target;

  private View btnEnterPinView;

  public QrScannerActivity_ViewBinding(QrScannerActivity target) {
    // With no root given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public QrScannerActivity_ViewBinding(final QrScannerActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'toolbar'", Toolbar.class);
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", ViewGroup.class);
    target.pinEntryContainer = Utils.findRequiredViewAsType(source, R.id.pin_entry_container, "field 'pinEntryContainer'", ViewGroup.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    // The button is found as a plain View so the same instance can be cast into the field, given
    // the listener and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_enter_pin, "field 'btnEnterPin' and method 'onClick'");
    target.btnEnterPin = Utils.castView(view, R.id.btn_enter_pin, "field 'btnEnterPin'", Button.class);
    btnEnterPinView = view;
    // ButterKnife's debouncing listener ignores a second click posted before the first is handled,
    // so one tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etHailCode = Utils.findRequiredViewAsType(source, R.id.et_hail_code, "field 'etHailCode'", EditText.class);
  }

  @Override
  public void unbind() {
    QrScannerActivity target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, and a repeat call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.contentFrame = null;
    target.pinEntryContainer = null;
    target.tvTitle = null;
    target.tvCode = null;
    target.btnEnterPin = null;
    target.etHailCode = null;

    btnEnterPinView.setOnClickListener(null);
    btnEnterPinView = null;
  }
}
