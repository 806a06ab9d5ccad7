/*
 * Fills the three retry-related view fields of GoMessengerHistoryStatusActivity from its layout
 * and clears them again on unbind. It adds to the parent binding, which is built first and unbound
 * last.
 */
package com.jalvanex.consumer.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jalvanex.consumer.R;

public class GoMessengerHistoryStatusActivity_ViewBinding extends BookingDetailStatusActivity_ViewBinding {
  private GoMessengerHistoryStatusActivity target;

  public GoMessengerHistoryStatusActivity_ViewBinding(GoMessengerHistoryStatusActivity target) {
    // With no source view given, the window's decor view is searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  public GoMessengerHistoryStatusActivity_ViewBinding(GoMessengerHistoryStatusActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if a view id is missing or has the wrong type, so a layout
    // change shows up at bind time.
    target.connectionErrorLayout = Utils.findRequiredViewAsType(source, R.id.ll_retry_layout, "field 'connectionErrorLayout'", LinearLayout.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'errorMessage'", TextView.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'retryButton'", Button.class);
  }

  @Override
  public void unbind() {
    GoMessengerHistoryStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.connectionErrorLayout = null;
    target.errorMessage = null;
    target.retryButton = null;

    super.unbind();
  }
}
