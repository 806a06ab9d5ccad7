/*
 * Binds the item_task_point_place_holder layout, exposing its one required text view,
 * ph_stop_point_name, under a LinearLayout root.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class ItemTaskPointPlaceHolderBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phStopPointName;

  /**
   * Private; built only by bind once ph_stop_point_name is found.
   */
  private ItemTaskPointPlaceHolderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView phStopPointName) {
    this.rootView = rootView;
    this.phStopPointName = phStopPointName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and returns the root detached.
   */
  @NonNull
  public static ItemTaskPointPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; otherwise a given parent only informs
   * the root's layout params.
   */
  @NonNull
  public static ItemTaskPointPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_point_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskPointPlaceHolderBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with that view's id still in id.
    int id;
    // There is only one lookup, so a failure always reports ph_stop_point_name.
    missingId: {
      id = R.id.ph_stop_point_name;
      TextView phStopPointName = rootView.findViewById(id);
      if (phStopPointName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemTaskPointPlaceHolderBinding((LinearLayout) rootView, phStopPointName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
