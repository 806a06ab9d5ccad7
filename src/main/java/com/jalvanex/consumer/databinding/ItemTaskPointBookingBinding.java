/*
 * Binds the item_task_point_booking layout, a RelativeLayout root with a button, images, wrapper
 * layouts, a separator and two text views. inflate builds the view tree, and bind looks up each
 * child by id. bind stops at the first absent child and reports its resource name; only when all
 * are present is the binding constructed. Its fields are final, so a binding stays tied to the
 * view tree it was built from.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class ItemTaskPointBookingBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibRemovePoint;

  @NonNull
  public final ImageView ivDragPoint;

  @NonNull
  public final ImageView ivTaskPointIcon;

  /**
   * Held as a plain View, so any view class at iv_task_point_progress passes the lookup, and
   * callers need a cast for subclass methods.
   */
  @NonNull
  public final View ivTaskPointProgress;

  @NonNull
  public final LinearLayout llAddressContent;

  @NonNull
  public final RelativeLayout rlAddressComponentWrapper;

  @NonNull
  public final RelativeLayout rlMarkerLayout;

  /**
   * Also a plain View, so only View members are available.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvPointAddress;

  @NonNull
  public final TextView tvPointContactDetails;

  /**
   * Private; the only caller is bind, after all ten child lookups returned non-null.
   */
  private ItemTaskPointBookingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibRemovePoint, @NonNull ImageView ivDragPoint,
      @NonNull ImageView ivTaskPointIcon, @NonNull View ivTaskPointProgress,
      @NonNull LinearLayout llAddressContent, @NonNull RelativeLayout rlAddressComponentWrapper,
      @NonNull RelativeLayout rlMarkerLayout, @NonNull View separator,
      @NonNull TextView tvPointAddress, @NonNull TextView tvPointContactDetails) {
    this.rootView = rootView;
    this.ibRemovePoint = ibRemovePoint;
    this.ivDragPoint = ivDragPoint;
    this.ivTaskPointIcon = ivTaskPointIcon;
    this.ivTaskPointProgress = ivTaskPointProgress;
    this.llAddressContent = llAddressContent;
    this.rlAddressComponentWrapper = rlAddressComponentWrapper;
    this.rlMarkerLayout = rlMarkerLayout;
    this.separator = separator;
    this.tvPointAddress = tvPointAddress;
    this.tvPointContactDetails = tvPointContactDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with parent null and attachToParent false, which yields a detached root.
   */
  @NonNull
  public static ItemTaskPointBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent with attach false only supplies layout params. With attachToParent true,
   * parent must be non-null, because addView is called on it after inflating.
   */
  @NonNull
  public static ItemTaskPointBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_point_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskPointBookingBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with that view's id still in id.
    int id;
    // Lookups follow field order, so the reported id is the earliest missing one. For example,
    // with separator and tv_point_address both absent, the message names separator.
    missingId: {
      id = R.id.ib_remove_point;
      ImageButton ibRemovePoint = rootView.findViewById(id);
      if (ibRemovePoint == null) {
        break missingId;
      }

      id = R.id.iv_drag_point;
      ImageView ivDragPoint = rootView.findViewById(id);
      if (ivDragPoint == null) {
        break missingId;
      }

      id = R.id.iv_task_point_icon;
      ImageView ivTaskPointIcon = rootView.findViewById(id);
      if (ivTaskPointIcon == null) {
        break missingId;
      }

      id = R.id.iv_task_point_progress;
      View ivTaskPointProgress = rootView.findViewById(id);
      if (ivTaskPointProgress == null) {
        break missingId;
      }

      id = R.id.ll_address_content;
      LinearLayout llAddressContent = rootView.findViewById(id);
      if (llAddressContent == null) {
        break missingId;
      }

      id = R.id.rl_address_component_wrapper;
      RelativeLayout rlAddressComponentWrapper = rootView.findViewById(id);
      if (rlAddressComponentWrapper == null) {
        break missingId;
      }

      id = R.id.rl_marker_layout;
      RelativeLayout rlMarkerLayout = rootView.findViewById(id);
      if (rlMarkerLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_point_address;
      TextView tvPointAddress = rootView.findViewById(id);
      if (tvPointAddress == null) {
        break missingId;
      }

      id = R.id.tv_point_contact_details;
      TextView tvPointContactDetails = rootView.findViewById(id);
      if (tvPointContactDetails == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException even after all
      // lookups succeed.
      return new ItemTaskPointBookingBinding((RelativeLayout) rootView, ibRemovePoint, ivDragPoint,
          ivTaskPointIcon, ivTaskPointProgress, llAddressContent, rlAddressComponentWrapper,
          rlMarkerLayout, separator, tvPointAddress, tvPointContactDetails);
    }
    // Only reached via a break; getResourceName maps the numeric id to its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
