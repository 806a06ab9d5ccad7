/*
 * Binds the fragment_services_home layout, a LinearLayout root with an ImageView icon and a
 * RelativeLayout header found by id. Unlike those two children, llCardView is the root itself, so
 * llCardView and getRoot() return the same object and changes through either affect the whole
 * layout. bind checks the two looked-up ids in order and throws NullPointerException naming the
 * first one absent.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class FragmentServicesHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivServiceHomeIcon;

  @NonNull
  public final LinearLayout llCardView;

  @NonNull
  public final RelativeLayout llTaskDetailsCardLabelHeader;

  private FragmentServicesHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivServiceHomeIcon, @NonNull LinearLayout llCardView,
      @NonNull RelativeLayout llTaskDetailsCardLabelHeader) {
    this.rootView = rootView;
    this.ivServiceHomeIcon = ivServiceHomeIcon;
    this.llCardView = llCardView;
    this.llTaskDetailsCardLabelHeader = llTaskDetailsCardLabelHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is hard-coded false and addView attaches afterwards, so a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_services_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.iv_service_home_icon;
      ImageView ivServiceHomeIcon = rootView.findViewById(id);
      if (ivServiceHomeIcon == null) {
        break missingId;
      }

      // No id is looked up here: the root is cast and reused, so this step never reaches the
      // missing-view path, and a root that is not a LinearLayout throws ClassCastException before
      // the header lookup runs.
      LinearLayout llCardView = (LinearLayout) rootView;

      id = R.id.ll_task_details_card_label_header;
      RelativeLayout llTaskDetailsCardLabelHeader = rootView.findViewById(id);
      if (llTaskDetailsCardLabelHeader == null) {
        break missingId;
      }

      return new FragmentServicesHomeBinding((LinearLayout) rootView, ivServiceHomeIcon, llCardView,
          llTaskDetailsCardLabelHeader);
    }
    // Only the icon and header lookups can break to here, so the message names one of those two
    // ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
