/*
 * Binds the country widget layout: a FrameLayout root wrapping a LinearLayout container with a
 * flag ImageView and an extension TextView. inflate builds the tree and passes it to bind. bind
 * resolves the three children by id in order and returns a binding only when all of them are
 * found.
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

public final class WidgetCountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivCountryFlag;

  @NonNull
  public final TextView tvwCountryExt;

  private WidgetCountryBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView ivCountryFlag, @NonNull TextView tvwCountryExt) {
    this.rootView = rootView;
    this.container = container;
    this.ivCountryFlag = ivCountryFlag;
    this.tvwCountryExt = tvwCountryExt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCountryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      // container is found by id like the other children rather than taken from the root, so a
      // view with R.id.container must exist at or below the FrameLayout root.
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_country_flag;
      ImageView ivCountryFlag = rootView.findViewById(id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = R.id.tvw_country_ext;
      TextView tvwCountryExt = rootView.findViewById(id);
      if (tvwCountryExt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; otherwise ClassCastException is
      // thrown after all three lookups have succeeded.
      return new WidgetCountryBinding((FrameLayout) rootView, container, ivCountryFlag,
          tvwCountryExt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
