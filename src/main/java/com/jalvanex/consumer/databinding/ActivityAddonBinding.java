package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

/**
 * Сгенерированный View Binding класс для activity_addon.xml layout файла.
 * Этот класс обеспечивает типобезопасный доступ ко всем View элементам в layout.
 */
public final class ActivityAddonBinding implements ViewBinding {
  /**
   * The view given to bind, returned unchanged by getRoot. bind casts it to RelativeLayout, so a
   * root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CustomActionBarBinding customActionBar;

  @NonNull
  public final RecyclerView rvAdditionalService;

  private ActivityAddonBinding(
      @NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm,
      @NonNull CustomActionBarBinding customActionBar,
      @NonNull RecyclerView rvAdditionalService) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.customActionBar = customActionBar;
    this.rvAdditionalService = rvAdditionalService;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate layout и создать binding для этого layout
   */
  @NonNull
  public static ActivityAddonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate layout и создать binding для этого layout
   */
  @NonNull
  public static ActivityAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than the
    // parent. parent is still passed so the root gets layout params from it.
    View root = inflater.inflate(R.layout.activity_addon, parent, false);
    // Attaching by hand keeps bind working on the inflated root. attachToParent with a null parent
    // throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Привязать существующий view к binding объекту
   */
  @NonNull
  public static ActivityAddonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null. id still holds that view's id, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.custom_action_bar;
      View customActionBar = rootView.findViewById(id);
      if (customActionBar == null) {
        break missingId;
      }
      CustomActionBarBinding binding_customActionBar = CustomActionBarBinding.bind(customActionBar);

      id = R.id.rv_additional_service;
      RecyclerView rvAdditionalService = rootView.findViewById(id);
      if (rvAdditionalService == null) {
        break missingId;
      }

      // The cast is reached only after every lookup has succeeded.
      return new ActivityAddonBinding((RelativeLayout) rootView, btnConfirm,
          binding_customActionBar, rvAdditionalService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
