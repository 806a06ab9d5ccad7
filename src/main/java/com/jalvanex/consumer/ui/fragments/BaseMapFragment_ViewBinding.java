/*
 * Connects BaseMapFragment's annotated fields to the views of its layout and wires up the
 * my-location button. The constructor looks up every view by id, failing at once if one is missing
 * or has the wrong type, and attaches a click listener that forwards to clickedMyLocation. unbind
 * reverses all of this and may be called only once.
 */
package com.jalvanex.consumer.ui.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvanex.consumer.R;
import com.google.android.gms.maps.MapView;

public class BaseMapFragment_ViewBinding implements Unbinder {
  private BaseMapFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's own fab_mylocation field has
   * been set to null.
   */
  private View viewMyLocation;

  /**
   * target is final because the anonymous click listener captures it.
   */
  public BaseMapFragment_ViewBinding(final BaseMapFragment target, View source) {
    this.target = target;

    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.pickerLocation = Utils.findRequiredViewAsType(source, R.id.destination_marker, "field 'pickerLocation'", ImageView.class);
    target.layoutMarker = Utils.findRequiredViewAsType(source, R.id.layout_destination_marker, "field 'layoutMarker'", RelativeLayout.class);
    target.layoutSelectAdd = Utils.findRequiredViewAsType(source, R.id.layout_select_address, "field 'layoutSelectAdd'", RelativeLayout.class);
    target.tv_select_add = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tv_select_add'", TextView.class);
    target.layout_overlay_blur = Utils.findRequiredViewAsType(source, R.id.layout_overlay, "field 'layout_overlay_blur'", FrameLayout.class);
    View view;
    // The button is first found as a plain View because it serves both as a field and as the click
    // source; castView then checks that it is an ImageButton.
    view = Utils.findRequiredView(source, R.id.btn_my_location, "field 'fab_mylocation' and method 'clickedMyLocation'");
    target.fab_mylocation = Utils.castView(view, R.id.btn_my_location, "field 'fab_mylocation'", ImageButton.class);
    viewMyLocation = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap does not start two location checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedMyLocation();
      }
    });
    target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
    target.searchingAddProgresBar = Utils.findRequiredViewAsType(source, R.id.pb_reversegeo_loading, "field 'searchingAddProgresBar'", ProgressBar.class);
    target.infoTab = Utils.findRequiredViewAsType(source, R.id.ll_info_tab, "field 'infoTab'", LinearLayout.class);
    target.totalBiker = Utils.findRequiredViewAsType(source, R.id.tv_total_biker_count, "field 'totalBiker'", TextView.class);
    target.bikerCountLayout = Utils.findRequiredViewAsType(source, R.id.rl_biker_count, "field 'bikerCountLayout'", RelativeLayout.class);
    target.bikerCountAndMyLocationLayout = Utils.findRequiredViewAsType(source, R.id.ll_biker_mylocation, "field 'bikerCountAndMyLocationLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseMapFragment target = this.target;
    // A second unbind throws here; target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSearch = null;
    target.mapView = null;
    target.pickerLocation = null;
    target.layoutMarker = null;
    target.layoutSelectAdd = null;
    target.tv_select_add = null;
    target.layout_overlay_blur = null;
    target.fab_mylocation = null;
    target.ivArrowRight = null;
    target.searchingAddProgresBar = null;
    target.infoTab = null;
    target.totalBiker = null;
    target.bikerCountLayout = null;
    target.bikerCountAndMyLocationLayout = null;

    // Removing the listener drops the view's hold on the click handler and, through it, on the
    // fragment.
    viewMyLocation.setOnClickListener(null);
    viewMyLocation = null;
  }
}
