/*
 * Binds the app_action_bar_item layout, a RelativeLayout root with one required title TextView.
 * inflate builds the view tree and passes its root to bind, which throws a NullPointerException
 * naming the ID when the title view is absent.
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

import com.jalvanex.consumer.R;

public final class AppActionBarItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvActionBarTitle;

  /**
   * Only bind calls this, and only after the title lookup has succeeded, so both references are
   * always non-null.
   */
  private AppActionBarItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvActionBarTitle) {
    this.rootView = rootView;
    this.tvActionBarTitle = tvActionBarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActionBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActionBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters; the root is attached by addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_action_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActionBarItemBinding bind(@NonNull View rootView) {
    TextView tvActionBarTitle = rootView.findViewById(R.id.tv_action_bar_title);
    if (tvActionBarTitle == null) {
      // getResourceName gives the full name, for example
      // "com.jalvanex.consumer:id/tv_action_bar_title", which keeps the exception message readable.
      String missingId = rootView.getResources().getResourceName(R.id.tv_action_bar_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the bound root is not a RelativeLayout.
    return new AppActionBarItemBinding((RelativeLayout) rootView, tvActionBarTitle);
  }
}
