/*
 * Binds the item_task_point layout: a LinearLayout root with an image view, a FrameLayout, a
 * nested LinearLayout and four text views, all required. inflate creates the view tree, and bind
 * resolves every child by id in a fixed order. bind either returns a complete binding or throws,
 * naming the first absent id. The resulting fields are final and non-null for the binding's
 * lifetime.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class ItemTaskPointBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStopCircle;

  /**
   * Held as a FrameLayout, so only FrameLayout members are reachable without a cast.
   */
  @NonNull
  public final FrameLayout ivStopProgress;

  /**
   * A nested LinearLayout distinct from the root, which stays private behind getRoot.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvStopPointAddress;

  @NonNull
  public final TextView tvStopPointName;

  @NonNull
  public final TextView tvStopPointTime;

  @NonNull
  public final TextView tvStopPointTitle;

  private ItemTaskPointBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStopCircle,
      @NonNull FrameLayout ivStopProgress, @NonNull LinearLayout llContainer,
      @NonNull TextView tvStopPointAddress, @NonNull TextView tvStopPointName,
      @NonNull TextView tvStopPointTime, @NonNull TextView tvStopPointTitle) {
    this.rootView = rootView;
    this.ivStopCircle = ivStopCircle;
    this.ivStopProgress = ivStopProgress;
    this.llContainer = llContainer;
    this.tvStopPointAddress = tvStopPointAddress;
    this.tvStopPointName = tvStopPointName;
    this.tvStopPointTime = tvStopPointTime;
    this.tvStopPointTitle = tvStopPointTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No container is given, so no layout params are generated for the root and it is returned
   * detached.
   */
  @NonNull
  public static ItemTaskPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null. addView is done separately, so the
   * returned root is the inflated item rather than parent.
   */
  @NonNull
  public static ItemTaskPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskPointBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with that view's id still in id.
    int id;
    // Seven lookups in field order. For example, if ll_container and tv_stop_point_time are both
    // missing, id is left at ll_container and that name is reported.
    missingId: {
      id = R.id.iv_stop_circle;
      ImageView ivStopCircle = rootView.findViewById(id);
      if (ivStopCircle == null) {
        break missingId;
      }

      id = R.id.iv_stop_progress;
      FrameLayout ivStopProgress = rootView.findViewById(id);
      if (ivStopProgress == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_stop_point_address;
      TextView tvStopPointAddress = rootView.findViewById(id);
      if (tvStopPointAddress == null) {
        break missingId;
      }

      id = R.id.tv_stop_point_name;
      TextView tvStopPointName = rootView.findViewById(id);
      if (tvStopPointName == null) {
        break missingId;
      }

      id = R.id.tv_stop_point_time;
      TextView tvStopPointTime = rootView.findViewById(id);
      if (tvStopPointTime == null) {
        break missingId;
      }

      id = R.id.tv_stop_point_title;
      TextView tvStopPointTitle = rootView.findViewById(id);
      if (tvStopPointTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemTaskPointBinding((LinearLayout) rootView, ivStopCircle, ivStopProgress,
          llContainer, tvStopPointAddress, tvStopPointName, tvStopPointTime, tvStopPointTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
