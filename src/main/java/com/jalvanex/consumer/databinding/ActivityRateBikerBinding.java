/*
 * Gives typed access to the activity_rate_biker layout: a RelativeLayout root holding an action
 * bar, bound through its own binding, and a ViewPager. inflate builds the tree and passes its root
 * to bind. bind checks both IDs in order and throws, naming the first one absent.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalvanex.consumer.R;

public final class ActivityRateBikerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomActionBarBinding customActionBar;

  /**
   * Typed as the androidx ViewPager, so the view with ID vp_rating must be that class or a
   * subclass.
   */
  @NonNull
  public final ViewPager vpRating;

  private ActivityRateBikerBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomActionBarBinding customActionBar, @NonNull ViewPager vpRating) {
    this.rootView = rootView;
    this.customActionBar = customActionBar;
    this.vpRating = vpRating;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRateBikerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters. With attachToParent true, it must be non-null for
   * addView.
   */
  @NonNull
  public static ActivityRateBikerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rate_biker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRateBikerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.custom_action_bar;
      View customActionBar = rootView.findViewById(id);
      if (customActionBar == null) {
        break missingId;
      }
      CustomActionBarBinding binding_customActionBar = CustomActionBarBinding.bind(customActionBar);

      id = R.id.vp_rating;
      ViewPager vpRating = rootView.findViewById(id);
      if (vpRating == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityRateBikerBinding((RelativeLayout) rootView, binding_customActionBar,
          vpRating);
    }
    // A missing vp_rating gives a message ending in id/vp_rating.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
