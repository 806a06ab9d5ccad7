/*
 * Binds the item_draggable_task_point layout, a RelativeLayout root holding a FrameLayout
 * container and a drag handle, and fails at once if either child is absent.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class ItemDraggableTaskPointBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Typed as a plain View, so any view class under drag_handle satisfies the lookup.
   */
  @NonNull
  public final View dragHandle;

  private ItemDraggableTaskPointBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull View dragHandle) {
    this.rootView = rootView;
    this.container = container;
    this.dragHandle = dragHandle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDraggableTaskPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only supplies layout params unless attachToParent is true; in that case parent
   * must be non-null because addView is called on it.
   */
  @NonNull
  public static ItemDraggableTaskPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_draggable_task_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDraggableTaskPointBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with that view's id still in id.
    int id;
    // Lookups run container first, then drag_handle; if both are missing, only container is
    // reported.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      View dragHandle = rootView.findViewById(id);
      if (dragHandle == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; otherwise the cast throws ClassCastException.
      return new ItemDraggableTaskPointBinding((RelativeLayout) rootView, container, dragHandle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
