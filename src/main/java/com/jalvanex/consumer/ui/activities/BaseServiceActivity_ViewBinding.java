/*
 * Binds BaseServiceActivity's view fields to views found by id under a root view and wires two
 * debounced click handlers to the activity's panToCurrentLocation and scanQrcode methods. A
 * binding belongs to one activity: the constructor fills the fields, and unbind nulls them and
 * detaches the listeners. unbind can run only once.
 */
package com.jalvanex.consumer.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvanex.consumer.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class BaseServiceActivity_ViewBinding implements Unbinder {
  private BaseServiceActivity target;

  /**
   * Kept so unbind can remove the click listener. It holds the same view as target.myLocation.
   */
  private View viewMyCurrentLocation;

  /**
   * Kept for unbind, like viewMyCurrentLocation, and holds the same view as target.btnQrcode.
   */
  private View viewQrcode;

  @UiThread
  public BaseServiceActivity_ViewBinding(BaseServiceActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseServiceActivity_ViewBinding(final BaseServiceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is missing or the view has the
    // wrong type. The quoted description names the field in that message.
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SlidingUpPanelLayout.class);
    target.bookBikerButton = Utils.findRequiredViewAsType(source, R.id.btn_book, "field 'bookBikerButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_my_current_location, "field 'myLocation' and method 'panToCurrentLocation'");
    target.myLocation = Utils.castView(view, R.id.btn_my_current_location, "field 'myLocation'", ImageButton.class);
    viewMyCurrentLocation = view;
    // DebouncingOnClickListener filters rapid repeat taps so a double tap does not pan twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.panToCurrentLocation();
      }
    });
    target.dragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'dragView'", LinearLayout.class);
    target.topFragment = Utils.findRequiredViewAsType(source, R.id.top_fragment, "field 'topFragment'", LinearLayout.class);
    target.mapWrapper = Utils.findRequiredViewAsType(source, R.id.fl_map_wrapper, "field 'mapWrapper'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_ab_title, "field 'actionbarTitle'", TextView.class);
    target.bikerCountAndLocationLayout = Utils.findRequiredViewAsType(source, R.id.ll_biker_count_and_location_layout, "field 'bikerCountAndLocationLayout'", LinearLayout.class);
    target.bikerCount = Utils.findRequiredViewAsType(source, R.id.tv_total_biker_count, "field 'bikerCount'", TextView.class);
    target.bikerCountLayout = Utils.findRequiredViewAsType(source, R.id.rl_biker_count, "field 'bikerCountLayout'", RelativeLayout.class);
    target.rlFindingBikerAnimationLayout = Utils.findRequiredViewAsType(source, R.id.rl_finding_biker_animation_layout, "field 'rlFindingBikerAnimationLayout'", RelativeLayout.class);
    target.tvFindingBikerLabel = Utils.findRequiredViewAsType(source, R.id.tv_label_finding_biker, "field 'tvFindingBikerLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_qrcode, "field 'btnQrcode' and method 'scanQrcode'");
    target.btnQrcode = Utils.castView(view, R.id.btn_qrcode, "field 'btnQrcode'", Button.class);
    viewQrcode = view;
    // Same debouncing as the location button, so a quick double tap starts one scan.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.scanQrcode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseServiceActivity target = this.target;
    // target is cleared before the fields, so a second unbind call fails here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingLayout = null;
    target.bookBikerButton = null;
    target.myLocation = null;
    target.dragView = null;
    target.topFragment = null;
    target.mapWrapper = null;
    target.toolbar = null;
    target.actionbarTitle = null;
    target.bikerCountAndLocationLayout = null;
    target.bikerCount = null;
    target.bikerCountLayout = null;
    target.rlFindingBikerAnimationLayout = null;
    target.tvFindingBikerLabel = null;
    target.btnQrcode = null;

    // Detaches the listeners that capture target, so the views no longer call into the activity
    // after unbinding.
    viewMyCurrentLocation.setOnClickListener(null);
    viewMyCurrentLocation = null;
    viewQrcode.setOnClickListener(null);
    viewQrcode = null;
  }
}
