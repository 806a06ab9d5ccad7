/*
 * Binds the fifteen child views of the fragment_base_map layout beneath a RelativeLayout root.
 * These include a Google Maps MapView, an ExtendedRecyclerView, a ProgressBar and several image,
 * text and layout containers. Each inflate overload ends in bind, which looks every view up by id
 * and builds an instance only once all are found. The binding holds references only: it starts no
 * map, adapter or listener, so the host does that setup after bind returns.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.ui.widgets.ExtendedRecyclerView;
import com.google.android.gms.maps.MapView;

public final class FragmentBaseMapBinding implements ViewBinding {
  /**
   * rootView is private; outside code reaches it through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnMyLocation;

  @NonNull
  public final ImageView destinationMarker;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivBikerIcon;

  @NonNull
  public final RelativeLayout layoutDestinationMarker;

  @NonNull
  public final FrameLayout layoutOverlay;

  @NonNull
  public final RelativeLayout layoutSelectAddress;

  @NonNull
  public final LinearLayout llBikerMylocation;

  @NonNull
  public final LinearLayout llInfoTab;

  @NonNull
  public final MapView map;

  @NonNull
  public final ProgressBar pbReversegeoLoading;

  @NonNull
  public final RelativeLayout rlBikerCount;

  @NonNull
  public final ExtendedRecyclerView rvSearch;

  @NonNull
  public final TextView tvSelectAddress;

  @NonNull
  public final TextView tvTotalBikerCount;

  private FragmentBaseMapBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnMyLocation, @NonNull ImageView destinationMarker,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivBikerIcon,
      @NonNull RelativeLayout layoutDestinationMarker, @NonNull FrameLayout layoutOverlay,
      @NonNull RelativeLayout layoutSelectAddress, @NonNull LinearLayout llBikerMylocation,
      @NonNull LinearLayout llInfoTab, @NonNull MapView map,
      @NonNull ProgressBar pbReversegeoLoading, @NonNull RelativeLayout rlBikerCount,
      @NonNull ExtendedRecyclerView rvSearch, @NonNull TextView tvSelectAddress,
      @NonNull TextView tvTotalBikerCount) {
    this.rootView = rootView;
    this.btnMyLocation = btnMyLocation;
    this.destinationMarker = destinationMarker;
    this.ivArrowRight = ivArrowRight;
    this.ivBikerIcon = ivBikerIcon;
    this.layoutDestinationMarker = layoutDestinationMarker;
    this.layoutOverlay = layoutOverlay;
    this.layoutSelectAddress = layoutSelectAddress;
    this.llBikerMylocation = llBikerMylocation;
    this.llInfoTab = llInfoTab;
    this.map = map;
    this.pbReversegeoLoading = pbReversegeoLoading;
    this.rlBikerCount = rlBikerCount;
    this.rvSearch = rvSearch;
    this.tvSelectAddress = tvSelectAddress;
    this.tvTotalBikerCount = tvTotalBikerCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root given to bind, narrowing ViewBinding's View return type.
    return rootView;
  }

  @NonNull
  public static FragmentBaseMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater uses parent only for layout params. The addView
    // below attaches the root when asked and dereferences parent, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseMapBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, and a null result breaks to the error path with id naming
    // that view. Order matters only for the message: if both iv_biker_icon and rv_search are
    // absent, iv_biker_icon is reported.
    missingId: {
      id = R.id.btn_my_location;
      // findViewById returns the first match in rootView's subtree, cast to the declared type
      // through its generic signature. A view of a different class under the id throws
      // ClassCastException.
      ImageButton btnMyLocation = rootView.findViewById(id);
      if (btnMyLocation == null) {
        break missingId;
      }

      id = R.id.destination_marker;
      ImageView destinationMarker = rootView.findViewById(id);
      if (destinationMarker == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = rootView.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_biker_icon;
      ImageView ivBikerIcon = rootView.findViewById(id);
      if (ivBikerIcon == null) {
        break missingId;
      }

      id = R.id.layout_destination_marker;
      RelativeLayout layoutDestinationMarker = rootView.findViewById(id);
      if (layoutDestinationMarker == null) {
        break missingId;
      }

      id = R.id.layout_overlay;
      FrameLayout layoutOverlay = rootView.findViewById(id);
      if (layoutOverlay == null) {
        break missingId;
      }

      id = R.id.layout_select_address;
      RelativeLayout layoutSelectAddress = rootView.findViewById(id);
      if (layoutSelectAddress == null) {
        break missingId;
      }

      id = R.id.ll_biker_mylocation;
      LinearLayout llBikerMylocation = rootView.findViewById(id);
      if (llBikerMylocation == null) {
        break missingId;
      }

      id = R.id.ll_info_tab;
      LinearLayout llInfoTab = rootView.findViewById(id);
      if (llInfoTab == null) {
        break missingId;
      }

      // The Google Maps MapView needs its owner to forward lifecycle calls such as onCreate and
      // onResume before the map draws; this binding only stores the reference.
      id = R.id.map;
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.pb_reversegeo_loading;
      ProgressBar pbReversegeoLoading = rootView.findViewById(id);
      if (pbReversegeoLoading == null) {
        break missingId;
      }

      id = R.id.rl_biker_count;
      RelativeLayout rlBikerCount = rootView.findViewById(id);
      if (rlBikerCount == null) {
        break missingId;
      }

      id = R.id.rv_search;
      ExtendedRecyclerView rvSearch = rootView.findViewById(id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tv_select_address;
      TextView tvSelectAddress = rootView.findViewById(id);
      if (tvSelectAddress == null) {
        break missingId;
      }

      id = R.id.tv_total_biker_count;
      TextView tvTotalBikerCount = rootView.findViewById(id);
      if (tvTotalBikerCount == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeed. The RelativeLayout cast of the root throws
      // ClassCastException for any other root type.
      return new FragmentBaseMapBinding((RelativeLayout) rootView, btnMyLocation, destinationMarker,
          ivArrowRight, ivBikerIcon, layoutDestinationMarker, layoutOverlay, layoutSelectAddress,
          llBikerMylocation, llInfoTab, map, pbReversegeoLoading, rlBikerCount, rvSearch,
          tvSelectAddress, tvTotalBikerCount);
    }
    // getResourceName converts the stored numeric id to package:type/name text, which is appended
    // to the message of the NullPointerException thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
