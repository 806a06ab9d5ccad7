/*
 * Binds the fragment_services_home_info layout: a LinearLayout root holding an ImageView and two
 * TextViews named for a label and content. llServiesHomeInfoHeader is not looked up by id; it is
 * the root cast to LinearLayout, so it and getRoot() refer to the same view. bind checks the three
 * looked-up ids in order and throws on the first absent one, and the private constructor runs only
 * after all of them are found.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class FragmentServicesHomeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivServiceHomeInfo;

  @NonNull
  public final LinearLayout llServiesHomeInfoHeader;

  @NonNull
  public final TextView tvServiceHomeContent;

  @NonNull
  public final TextView tvServiceHomeLabel;

  private FragmentServicesHomeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivServiceHomeInfo, @NonNull LinearLayout llServiesHomeInfoHeader,
      @NonNull TextView tvServiceHomeContent, @NonNull TextView tvServiceHomeLabel) {
    this.rootView = rootView;
    this.ivServiceHomeInfo = ivServiceHomeInfo;
    this.llServiesHomeInfoHeader = llServiesHomeInfoHeader;
    this.tvServiceHomeContent = tvServiceHomeContent;
    this.tvServiceHomeLabel = tvServiceHomeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesHomeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesHomeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is hard-coded false; the addView below does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_services_home_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesHomeInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.iv_service_home_info;
      ImageView ivServiceHomeInfo = rootView.findViewById(id);
      if (ivServiceHomeInfo == null) {
        break missingId;
      }

      // The root doubles as this field, so no id is checked; the cast throws ClassCastException if
      // the root is not a LinearLayout, and that happens only after iv_service_home_info was
      // found.
      LinearLayout llServiesHomeInfoHeader = (LinearLayout) rootView;

      id = R.id.tv_service_home_content;
      TextView tvServiceHomeContent = rootView.findViewById(id);
      if (tvServiceHomeContent == null) {
        break missingId;
      }

      id = R.id.tv_service_home_label;
      TextView tvServiceHomeLabel = rootView.findViewById(id);
      if (tvServiceHomeLabel == null) {
        break missingId;
      }

      // llServiesHomeInfoHeader and the first argument are the same object, so setting visibility
      // or padding on either affects the whole layout.
      return new FragmentServicesHomeInfoBinding((LinearLayout) rootView, ivServiceHomeInfo,
          llServiesHomeInfoHeader, tvServiceHomeContent, tvServiceHomeLabel);
    }
    // Reached only through a break; id names the view that was missing, so this step can report
    // iv_service_home_info, tv_service_home_content or tv_service_home_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
