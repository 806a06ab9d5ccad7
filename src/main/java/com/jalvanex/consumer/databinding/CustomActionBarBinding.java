/*
 * Gives typed access to the custom_action_bar layout, whose root is a Material AppBarLayout
 * containing a Toolbar and title and subtitle texts. The inflate methods build the view tree and
 * defer to bind. bind checks toolbar, tv_ab_subtitle and tv_ab_title in that order and throws,
 * naming the first one missing.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;
import com.google.android.material.appbar.AppBarLayout;

public final class CustomActionBarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAbSubtitle;

  @NonNull
  public final TextView tvAbTitle;

  private CustomActionBarBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView tvAbSubtitle, @NonNull TextView tvAbTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvAbSubtitle = tvAbSubtitle;
    this.tvAbTitle = tvAbTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attachment is a separate step,
    // taken only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      // The view under this id is assigned to the AndroidX appcompat Toolbar type, so a different
      // view class at this id throws ClassCastException rather than the missing-id error.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_ab_subtitle;
      TextView tvAbSubtitle = rootView.findViewById(id);
      if (tvAbSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_ab_title;
      TextView tvAbTitle = rootView.findViewById(id);
      if (tvAbTitle == null) {
        break missingId;
      }

      // The AppBarLayout cast runs only after all three lookups succeed.
      return new CustomActionBarBinding((AppBarLayout) rootView, toolbar, tvAbSubtitle, tvAbTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
