/*
 * Binds the service-request screen layout, whose root is a RelativeLayout, into one object holding
 * its required views. These include a SlidingUpPanelLayout, several wrapper layouts, buttons and
 * the included custom action bar. A layout is inflated by inflate, and bind then walks fourteen
 * IDs in a fixed order. The first ID that findViewById cannot find stops the walk and causes an
 * exception naming that view. The action bar field is a nested CustomActionBarBinding, so its
 * inner views are reached through it.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class ActivityServiceRequestBinding implements ViewBinding {
  /**
   * The root returned by getRoot. Unlike the LinearLayout roots of the sibling bindings, it is
   * typed RelativeLayout, and bind casts to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built from the view with ID action_bar, not custom_action_bar, which is the ID the report-list
   * and settings bindings look up.
   */
  @NonNull
  public final CustomActionBarBinding actionBar;

  @NonNull
  public final LinearLayout bottomFragment;

  @NonNull
  public final Button btnBook;

  @NonNull
  public final ImageButton btnMyCurrentLocation;

  @NonNull
  public final Button btnQrcode;

  @NonNull
  public final LinearLayout dragView;

  @NonNull
  public final RelativeLayout flMapWrapper;

  @NonNull
  public final ImageView ivBikerIcon;

  @NonNull
  public final LinearLayout llBikerCountAndLocationLayout;

  @NonNull
  public final RelativeLayout rlBikerCount;

  @NonNull
  public final RelativeLayout rlServiceLandingWrapper;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final LinearLayout topFragment;

  @NonNull
  public final TextView tvTotalBikerCount;

  private ActivityServiceRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomActionBarBinding actionBar, @NonNull LinearLayout bottomFragment,
      @NonNull Button btnBook, @NonNull ImageButton btnMyCurrentLocation, @NonNull Button btnQrcode,
      @NonNull LinearLayout dragView, @NonNull RelativeLayout flMapWrapper,
      @NonNull ImageView ivBikerIcon, @NonNull LinearLayout llBikerCountAndLocationLayout,
      @NonNull RelativeLayout rlBikerCount, @NonNull RelativeLayout rlServiceLandingWrapper,
      @NonNull SlidingUpPanelLayout slidingLayout, @NonNull LinearLayout topFragment,
      @NonNull TextView tvTotalBikerCount) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bottomFragment = bottomFragment;
    this.btnBook = btnBook;
    this.btnMyCurrentLocation = btnMyCurrentLocation;
    this.btnQrcode = btnQrcode;
    this.dragView = dragView;
    this.flMapWrapper = flMapWrapper;
    this.ivBikerIcon = ivBikerIcon;
    this.llBikerCountAndLocationLayout = llBikerCountAndLocationLayout;
    this.rlBikerCount = rlBikerCount;
    this.rlServiceLandingWrapper = rlServiceLandingWrapper;
    this.slidingLayout = slidingLayout;
    this.topFragment = topFragment;
    this.tvTotalBikerCount = tvTotalBikerCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The returned root therefore has no parent
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout parameters. The inflater's
    // attach flag stays false, so the root is returned rather than the parent.
    View root = inflater.inflate(R.layout.activity_service_request, parent, false);
    // Attaching with addView requires a non-null parent. A true flag with a null parent throws at
    // this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceRequestBinding bind(@NonNull View rootView) {
    // After any break this names the view that was not found, because each step assigns id before
    // its lookup.
    int id;
    missingId: {
      // The lookups run in the same order as the constructor's parameters, starting with the
      // included action bar.
      id = R.id.action_bar;
      View actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }
      // The nested binding is created at once. A missing view inside the action bar makes this
      // call throw before the remaining views here are checked.
      CustomActionBarBinding binding_actionBar = CustomActionBarBinding.bind(actionBar);

      id = R.id.bottom_fragment;
      LinearLayout bottomFragment = rootView.findViewById(id);
      if (bottomFragment == null) {
        break missingId;
      }

      id = R.id.btn_book;
      Button btnBook = rootView.findViewById(id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.id.btn_my_current_location;
      ImageButton btnMyCurrentLocation = rootView.findViewById(id);
      if (btnMyCurrentLocation == null) {
        break missingId;
      }

      id = R.id.btn_qrcode;
      Button btnQrcode = rootView.findViewById(id);
      if (btnQrcode == null) {
        break missingId;
      }

      id = R.id.dragView;
      LinearLayout dragView = rootView.findViewById(id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.fl_map_wrapper;
      RelativeLayout flMapWrapper = rootView.findViewById(id);
      if (flMapWrapper == null) {
        break missingId;
      }

      id = R.id.iv_biker_icon;
      ImageView ivBikerIcon = rootView.findViewById(id);
      if (ivBikerIcon == null) {
        break missingId;
      }

      id = R.id.ll_biker_count_and_location_layout;
      LinearLayout llBikerCountAndLocationLayout = rootView.findViewById(id);
      if (llBikerCountAndLocationLayout == null) {
        break missingId;
      }

      id = R.id.rl_biker_count;
      RelativeLayout rlBikerCount = rootView.findViewById(id);
      if (rlBikerCount == null) {
        break missingId;
      }

      id = R.id.rl_service_landing_wrapper;
      RelativeLayout rlServiceLandingWrapper = rootView.findViewById(id);
      if (rlServiceLandingWrapper == null) {
        break missingId;
      }

      // The sliding panel is looked up like any other view. Its type comes from the
      // sliding-up-panel library imported above.
      id = R.id.sliding_layout;
      SlidingUpPanelLayout slidingLayout = rootView.findViewById(id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.top_fragment;
      LinearLayout topFragment = rootView.findViewById(id);
      if (topFragment == null) {
        break missingId;
      }

      id = R.id.tv_total_biker_count;
      TextView tvTotalBikerCount = rootView.findViewById(id);
      if (tvTotalBikerCount == null) {
        break missingId;
      }

      // Built only after all fourteen lookups return non-null. A root that is not a RelativeLayout
      // throws ClassCastException here instead of the missing-view exception.
      return new ActivityServiceRequestBinding((RelativeLayout) rootView, binding_actionBar,
          bottomFragment, btnBook, btnMyCurrentLocation, btnQrcode, dragView, flMapWrapper,
          ivBikerIcon, llBikerCountAndLocationLayout, rlBikerCount, rlServiceLandingWrapper,
          slidingLayout, topFragment, tvTotalBikerCount);
    }
    // Converts the failing numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
