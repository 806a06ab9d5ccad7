/*
 * Gives typed access to the custom_layout_toolbarsearch layout, a RelativeLayout root with a
 * progress bar and a CustomSearchEt search field. bind checks both children in order and throws,
 * naming the first one absent. Both inflate methods end in bind, so every binding produced here
 * has passed those checks.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.ui.widgets.CustomSearchEt;

public final class CustomLayoutToolbarsearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar customEditTextProgressBar;

  @NonNull
  public final CustomSearchEt etSearch;

  private CustomLayoutToolbarsearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar customEditTextProgressBar, @NonNull CustomSearchEt etSearch) {
    this.rootView = rootView;
    this.customEditTextProgressBar = customEditTextProgressBar;
    this.etSearch = etSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLayoutToolbarsearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLayoutToolbarsearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards on request; attachToParent true with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.custom_layout_toolbarsearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLayoutToolbarsearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom_edit_text_progress_bar;
      ProgressBar customEditTextProgressBar = rootView.findViewById(id);
      if (customEditTextProgressBar == null) {
        break missingId;
      }

      id = R.id.et_search;
      // The view at et_search is assigned to the app's CustomSearchEt type, so the layout must
      // declare that class there or the assignment throws ClassCastException.
      CustomSearchEt etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      return new CustomLayoutToolbarsearchBinding((RelativeLayout) rootView,
          customEditTextProgressBar, etSearch);
    }
    // Only reached through a break; id still names whichever of custom_edit_text_progress_bar or
    // et_search was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
