/*
 * Wraps the fragment_register_complete layout, whose RelativeLayout root holds a single
 * LottieAnimationView used as its icon. The inflate methods defer to bind, which finds that one
 * view by id or throws, so any returned binding has both references set.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvanex.consumer.R;

public final class FragmentRegisterCompleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView ivRegisterCompleteIcon;

  private FragmentRegisterCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView ivRegisterCompleteIcon) {
    this.rootView = rootView;
    this.ivRegisterCompleteIcon = ivRegisterCompleteIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is hard-coded false; addView below attaches instead and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_register_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterCompleteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // With only one lookup, a missing view here is always reported as iv_register_complete_icon,
      // and a non-Lottie view under that id throws ClassCastException instead.
      id = R.id.iv_register_complete_icon;
      LottieAnimationView ivRegisterCompleteIcon = rootView.findViewById(id);
      if (ivRegisterCompleteIcon == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentRegisterCompleteBinding((RelativeLayout) rootView, ivRegisterCompleteIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
