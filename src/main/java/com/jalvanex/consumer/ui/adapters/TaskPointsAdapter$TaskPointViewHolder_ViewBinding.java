/*
 * Connects the six view fields of TaskPointsAdapter.TaskPointViewHolder to their views, looked up
 * by id in the row layout. The constructor does the lookups, and unbind sets every one of those
 * fields back to null.
 */
package com.jalvanex.consumer.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvanex.consumer.R;

public class TaskPointsAdapter$TaskPointViewHolder_ViewBinding implements Unbinder {
  private TaskPointsAdapter.TaskPointViewHolder target;

  public TaskPointsAdapter$TaskPointViewHolder_ViewBinding(TaskPointsAdapter.TaskPointViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so ButterKnife fails here on a missing id or a view of the wrong
    // class instead of leaving a null field. ivPointProgress is taken as a plain View.
    target.tvPointTitle = Utils.findRequiredViewAsType(source, R.id.tv_stop_point_title, "field 'tvPointTitle'", TextView.class);
    target.tvPointName = Utils.findRequiredViewAsType(source, R.id.tv_stop_point_name, "field 'tvPointName'", TextView.class);
    target.tvPointAddress = Utils.findRequiredViewAsType(source, R.id.tv_stop_point_address, "field 'tvPointAddress'", TextView.class);
    target.tvPointTime = Utils.findRequiredViewAsType(source, R.id.tv_stop_point_time, "field 'tvPointTime'", TextView.class);
    target.ivPointCircle = Utils.findRequiredViewAsType(source, R.id.iv_stop_circle, "field 'ivPointCircle'", ImageView.class);
    target.ivPointProgress = Utils.findRequiredView(source, R.id.iv_stop_progress, "field 'ivPointProgress'");
  }

  @Override
  public void unbind() {
    TaskPointsAdapter.TaskPointViewHolder target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPointTitle = null;
    target.tvPointName = null;
    target.tvPointAddress = null;
    target.tvPointTime = null;
    target.ivPointCircle = null;
    target.ivPointProgress = null;
  }
}
