package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

/**
 * Сгенерированный View Binding класс для activity_addon_result.xml layout файла.
 * Этот класс обеспечивает типобезопасный доступ ко всем View элементам в layout.
 */
public final class ActivityAddonResultBinding implements ViewBinding {
  /**
   * Returned as is by getRoot. bind casts it to LinearLayout, so a root of another class throws a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomActionBarBinding customActionBar;

  @NonNull
  public final RecyclerView rvAddonResult;

  private ActivityAddonResultBinding(
      @NonNull LinearLayout rootView,
      @NonNull CustomActionBarBinding customActionBar,
      @NonNull RecyclerView rvAddonResult) {
    this.rootView = rootView;
    this.customActionBar = customActionBar;
    this.rvAddonResult = rvAddonResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate layout и создать binding для этого layout
   */
  @NonNull
  public static ActivityAddonResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate layout и создать binding для этого layout
   */
  @NonNull
  public static ActivityAddonResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so the returned view is this layout's root and never the
    // parent.
    View root = inflater.inflate(R.layout.activity_addon_result, parent, false);
    // A true flag with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Привязать существующий view к binding объекту
   */
  @NonNull
  public static ActivityAddonResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Both views are required. The first null skips straight to the error below, with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.custom_action_bar;
      View customActionBar = rootView.findViewById(id);
      if (customActionBar == null) {
        break missingId;
      }
      // Bound right away, so the included bar is checked before the list lookup.
      CustomActionBarBinding binding_customActionBar = CustomActionBarBinding.bind(customActionBar);

      id = R.id.rv_addon_result;
      RecyclerView rvAddonResult = rootView.findViewById(id);
      if (rvAddonResult == null) {
        break missingId;
      }

      return new ActivityAddonResultBinding((LinearLayout) rootView, binding_customActionBar,
          rvAddonResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
