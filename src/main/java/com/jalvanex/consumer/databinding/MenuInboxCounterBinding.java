/*
 * Binds the inbox counter layout, a FrameLayout root holding one required ImageView with the id
 * ivredCircle. bind does one lookup and throws a NullPointerException naming that id if it fails,
 * so an instance always carries a non-null image. Both inflate overloads build the layout without
 * attaching it during inflation and then call bind.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class MenuInboxCounterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivredCircle;

  private MenuInboxCounterBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivredCircle) {
    this.rootView = rootView;
    this.ivredCircle = ivredCircle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuInboxCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuInboxCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the FrameLayout root that bind casts. The
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.menu_inbox_counter, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. Otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuInboxCounterBinding bind(@NonNull View rootView) {
    // Searches the root and its descendants. The cast fails with ClassCastException if this id
    // belongs to something other than an ImageView.
    ImageView ivredCircle = (ImageView) rootView.findViewById(R.id.ivredCircle);
    if (ivredCircle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivredCircle)));
    }

    // The root must be a FrameLayout for this cast to succeed.
    return new MenuInboxCounterBinding((FrameLayout) rootView, ivredCircle);
  }
}
