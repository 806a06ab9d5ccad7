/*
 * Binds the loading layout, a RelativeLayout whose one required child is the ImageView
 * iv_loading_animation. Both inflate overloads end in bind, which looks up that image and throws a
 * NullPointerException naming its id when it is missing. The root is cast, not searched for, and
 * is exposed through getRoot.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class LoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLoadingAnimation;

  private LoadingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLoadingAnimation) {
    this.rootView = rootView;
    this.ivLoadingAnimation = ivLoadingAnimation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is done separately below, so
    // the view passed to bind is always the layout root.
    View root = inflater.inflate(R.layout.loading_layout, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, so callers asking for attachment must pass
      // a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    // The search includes the root and all descendants. A non-ImageView under this id fails the
    // cast before the null check.
    ImageView ivLoadingAnimation = (ImageView) rootView.findViewById(R.id.iv_loading_animation);
    if (ivLoadingAnimation == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_loading_animation)));
    }

    // Casting the root to RelativeLayout throws ClassCastException if the view passed in has
    // another type.
    return new LoadingLayoutBinding((RelativeLayout) rootView, ivLoadingAnimation);
  }
}
