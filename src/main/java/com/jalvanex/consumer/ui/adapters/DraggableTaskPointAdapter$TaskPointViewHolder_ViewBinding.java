/*
 * Connects each view field of a task point row holder to its child view in the inflated row, and
 * later clears them. The constructor looks up every id in the source view through the ButterKnife
 * required-view helpers, which throw if a view is missing or has the wrong type, so a layout
 * mismatch fails at bind time. unbind may run only once per binding: it drops the target reference
 * first and then nulls each field so the holder no longer keeps the views.
 */
package com.jalvanex.consumer.ui.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvanex.consumer.R;

public class DraggableTaskPointAdapter$TaskPointViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; unbind sets it to null to mark the binding as cleared.
   */
  private DraggableTaskPointAdapter.TaskPointViewHolder target;

  /**
   * The quoted strings name the field in the error raised when a view cannot be found or cast.
   */
  public DraggableTaskPointAdapter$TaskPointViewHolder_ViewBinding(
      DraggableTaskPointAdapter.TaskPointViewHolder target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
    // mDragHandle, vTaskPointProgress and separator are bound as plain View with no cast, so any
    // view type with those ids is accepted.
    target.mDragHandle = Utils.findRequiredView(source, R.id.drag_handle, "field 'mDragHandle'");
    target.tvPointAddress = Utils.findRequiredViewAsType(source, R.id.tv_point_address, "field 'tvPointAddress'", TextView.class);
    target.taskPointIcon = Utils.findRequiredViewAsType(source, R.id.iv_task_point_icon, "field 'taskPointIcon'", ImageView.class);
    target.taskPointContactDetails = Utils.findRequiredViewAsType(source, R.id.tv_point_contact_details, "field 'taskPointContactDetails'", TextView.class);
    target.ibRemovePoint = Utils.findRequiredViewAsType(source, R.id.ib_remove_point, "field 'ibRemovePoint'", ImageButton.class);
    target.vTaskPointProgress = Utils.findRequiredView(source, R.id.iv_task_point_progress, "field 'vTaskPointProgress'");
    target.llAddressContent = Utils.findRequiredViewAsType(source, R.id.ll_address_content, "field 'llAddressContent'", LinearLayout.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  public void unbind() {
    DraggableTaskPointAdapter.TaskPointViewHolder target = this.target;
    // A second unbind call finds the target already null and throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mDragHandle = null;
    target.tvPointAddress = null;
    target.taskPointIcon = null;
    target.taskPointContactDetails = null;
    target.ibRemovePoint = null;
    target.vTaskPointProgress = null;
    target.llAddressContent = null;
    target.separator = null;
  }
}
