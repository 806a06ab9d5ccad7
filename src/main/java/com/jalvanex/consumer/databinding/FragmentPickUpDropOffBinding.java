/*
 * Holds typed references to the views of the fragment_pick_up_drop_off layout, whose root is a
 * RelativeLayout holding pick-up, drop-off and custom-message rows with their icons and labels.
 * Callers can inflate the layout with either inflate method, both of which end in bind, or they
 * can hand an already inflated view straight to bind. bind finds every required child by id and
 * only then calls the private constructor, so an instance exists only when all nine children were
 * found. The fields are final and keep the same views for the life of the binding.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class FragmentPickUpDropOffBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts whatever view it receives to
   * RelativeLayout, so the layout's root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDropOffIcon;

  @NonNull
  public final ImageView ivPickUpArrow;

  @NonNull
  public final ImageView ivPickUpIcon;

  @NonNull
  public final RelativeLayout rlCustomMessageLayout;

  @NonNull
  public final RelativeLayout rlDropOff;

  @NonNull
  public final RelativeLayout rlPickUp;

  @NonNull
  public final TextView tvwCustomMessageLabel;

  @NonNull
  public final TextView tvwDropOffLabel;

  @NonNull
  public final TextView tvwPickUpLabel;

  private FragmentPickUpDropOffBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDropOffIcon, @NonNull ImageView ivPickUpArrow,
      @NonNull ImageView ivPickUpIcon, @NonNull RelativeLayout rlCustomMessageLayout,
      @NonNull RelativeLayout rlDropOff, @NonNull RelativeLayout rlPickUp,
      @NonNull TextView tvwCustomMessageLabel, @NonNull TextView tvwDropOffLabel,
      @NonNull TextView tvwPickUpLabel) {
    this.rootView = rootView;
    this.ivDropOffIcon = ivDropOffIcon;
    this.ivPickUpArrow = ivPickUpArrow;
    this.ivPickUpIcon = ivPickUpIcon;
    this.rlCustomMessageLayout = rlCustomMessageLayout;
    this.rlDropOff = rlDropOff;
    this.rlPickUp = rlPickUp;
    this.tvwCustomMessageLabel = tvwCustomMessageLabel;
    this.tvwDropOffLabel = tvwDropOffLabel;
    this.tvwPickUpLabel = tvwPickUpLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickUpDropOffBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root gets no layout params from a
    // container; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickUpDropOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it; attachToRoot
    // is hard-coded false and attaching is done by addView below, which throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_pick_up_drop_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a child is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPickUpDropOffBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Views are looked up in this fixed order, so if several are absent only the first one
      // reached is named; for example, missing iv_drop_off_icon and rl_pick_up reports
      // iv_drop_off_icon.
      id = R.id.iv_drop_off_icon;
      ImageView ivDropOffIcon = rootView.findViewById(id);
      if (ivDropOffIcon == null) {
        break missingId;
      }

      id = R.id.iv_pick_up_arrow;
      ImageView ivPickUpArrow = rootView.findViewById(id);
      if (ivPickUpArrow == null) {
        break missingId;
      }

      id = R.id.iv_pick_up_icon;
      ImageView ivPickUpIcon = rootView.findViewById(id);
      if (ivPickUpIcon == null) {
        break missingId;
      }

      id = R.id.rl_custom_message_layout;
      RelativeLayout rlCustomMessageLayout = rootView.findViewById(id);
      if (rlCustomMessageLayout == null) {
        break missingId;
      }

      id = R.id.rl_drop_off;
      RelativeLayout rlDropOff = rootView.findViewById(id);
      if (rlDropOff == null) {
        break missingId;
      }

      id = R.id.rl_pick_up;
      RelativeLayout rlPickUp = rootView.findViewById(id);
      if (rlPickUp == null) {
        break missingId;
      }

      id = R.id.tvw_custom_message_label;
      TextView tvwCustomMessageLabel = rootView.findViewById(id);
      if (tvwCustomMessageLabel == null) {
        break missingId;
      }

      id = R.id.tvw_drop_off_label;
      TextView tvwDropOffLabel = rootView.findViewById(id);
      if (tvwDropOffLabel == null) {
        break missingId;
      }

      id = R.id.tvw_pick_up_label;
      TextView tvwPickUpLabel = rootView.findViewById(id);
      if (tvwPickUpLabel == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new FragmentPickUpDropOffBinding((RelativeLayout) rootView, ivDropOffIcon,
          ivPickUpArrow, ivPickUpIcon, rlCustomMessageLayout, rlDropOff, rlPickUp,
          tvwCustomMessageLabel, tvwDropOffLabel, tvwPickUpLabel);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // absent view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
