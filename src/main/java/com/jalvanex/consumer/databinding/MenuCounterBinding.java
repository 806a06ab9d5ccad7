/*
 * Binds the menu counter layout, a FrameLayout root holding the TextView tvw_ongoing_counter. bind
 * does a single lookup and throws a NullPointerException with the id's resource name if it fails.
 * The inflate overloads build the layout and hand its root to bind.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class MenuCounterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvwOngoingCounter;

  private MenuCounterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvwOngoingCounter) {
    this.rootView = rootView;
    this.tvwOngoingCounter = tvwOngoingCounter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached here, so bind receives the FrameLayout root rather than the parent.
    View root = inflater.inflate(R.layout.menu_counter, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCounterBinding bind(@NonNull View rootView) {
    // Returns null when no view in the tree has this id, which leads to the throw below. A view of
    // another type fails the cast first.
    TextView tvwOngoingCounter = (TextView) rootView.findViewById(R.id.tvw_ongoing_counter);
    if (tvwOngoingCounter == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvw_ongoing_counter)));
    }

    // The root must be a FrameLayout, or this cast throws ClassCastException after the lookup has
    // already succeeded.
    return new MenuCounterBinding((FrameLayout) rootView, tvwOngoingCounter);
  }
}
