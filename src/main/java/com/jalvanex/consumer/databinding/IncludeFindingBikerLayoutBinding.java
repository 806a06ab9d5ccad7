/*
 * Gives callers typed references to the include_finding_biker_layout views: a Lottie animation
 * view and two text views under a RelativeLayout root. inflate builds the tree and passes it to
 * bind. bind looks up each child by ID and throws a NullPointerException naming the first one
 * missing. The root is held twice, as rootView and as rlFindingBikerAnimationLayout.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvanex.consumer.R;

public final class IncludeFindingBikerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lavFindingBikerAnimationView;

  @NonNull
  public final RelativeLayout rlFindingBikerAnimationLayout;

  @NonNull
  public final TextView tvDescFindingBiker;

  @NonNull
  public final TextView tvLabelFindingBiker;

  private IncludeFindingBikerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lavFindingBikerAnimationView,
      @NonNull RelativeLayout rlFindingBikerAnimationLayout,
      @NonNull TextView tvDescFindingBiker, @NonNull TextView tvLabelFindingBiker) {
    this.rootView = rootView;
    this.lavFindingBikerAnimationView = lavFindingBikerAnimationView;
    this.rlFindingBikerAnimationLayout = rlFindingBikerAnimationLayout;
    this.tvDescFindingBiker = tvDescFindingBiker;
    this.tvLabelFindingBiker = tvLabelFindingBiker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFindingBikerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFindingBikerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here. The view is added to it below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_finding_biker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFindingBikerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lav_finding_biker_animation_view;
      // LottieAnimationView comes from the Lottie library. The layout must declare that type, or a
      // subclass of it, at this ID, or the cast throws a ClassCastException.
      LottieAnimationView lavFindingBikerAnimationView = (LottieAnimationView) rootView.findViewById(id);
      if (lavFindingBikerAnimationView == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so id keeps the previous ID. A root that is not
      // a RelativeLayout fails on this cast.
      RelativeLayout rlFindingBikerAnimationLayout = (RelativeLayout) rootView;

      id = R.id.tv_desc_finding_biker;
      TextView tvDescFindingBiker = (TextView) rootView.findViewById(id);
      if (tvDescFindingBiker == null) {
        break missingId;
      }

      id = R.id.tv_label_finding_biker;
      TextView tvLabelFindingBiker = (TextView) rootView.findViewById(id);
      if (tvLabelFindingBiker == null) {
        break missingId;
      }

      return new IncludeFindingBikerLayoutBinding((RelativeLayout) rootView, lavFindingBikerAnimationView,
          rlFindingBikerAnimationLayout, tvDescFindingBiker, tvLabelFindingBiker);
    }
    // id names the last lookup tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
