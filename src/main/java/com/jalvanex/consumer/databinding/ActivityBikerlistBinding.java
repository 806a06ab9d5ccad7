package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

/**
 * Сгенерированный View Binding класс для activity_bikerlist.xml layout файла.
 * Этот класс обеспечивает типобезопасный доступ ко всем View элементам в layout.
 */
public final class ActivityBikerlistBinding implements ViewBinding {
  /**
   * Returned as is by getRoot. bind requires the inflated root to be a LinearLayout and throws a
   * ClassCastException otherwise.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomActionBarBinding customActionBar;

  @NonNull
  public final RecyclerView rvBikerList;

  @NonNull
  public final TextView tvNoBookingAvl;

  private ActivityBikerlistBinding(
      @NonNull LinearLayout rootView,
      @NonNull CustomActionBarBinding customActionBar,
      @NonNull RecyclerView rvBikerList,
      @NonNull TextView tvNoBookingAvl) {
    this.rootView = rootView;
    this.customActionBar = customActionBar;
    this.rvBikerList = rvBikerList;
    this.tvNoBookingAvl = tvNoBookingAvl;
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
  public static ActivityBikerlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate layout и создать binding для этого layout
   */
  @NonNull
  public static ActivityBikerlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind always gets this layout's root rather than the parent.
    // The parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_bikerlist, parent, false);
    // If this is true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Привязать существующий view к binding объекту
   */
  @NonNull
  public static ActivityBikerlistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. id still holds that view's id, so the message names it and
    // no later view is checked.
    missingId: {
      id = R.id.custom_action_bar;
      View customActionBar = rootView.findViewById(id);
      if (customActionBar == null) {
        break missingId;
      }
      // The included bar is bound before the remaining lookups, so its own required views are
      // checked first.
      CustomActionBarBinding binding_customActionBar = CustomActionBarBinding.bind(customActionBar);

      id = R.id.rvBikerList;
      RecyclerView rvBikerList = rootView.findViewById(id);
      if (rvBikerList == null) {
        break missingId;
      }

      id = R.id.tv_no_booking_avl;
      TextView tvNoBookingAvl = rootView.findViewById(id);
      if (tvNoBookingAvl == null) {
        break missingId;
      }

      return new ActivityBikerlistBinding((LinearLayout) rootView, binding_customActionBar,
          rvBikerList, tvNoBookingAvl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
