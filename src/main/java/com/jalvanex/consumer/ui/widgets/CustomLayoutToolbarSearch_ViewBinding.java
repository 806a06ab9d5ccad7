/*
 * Assigns the search edit text and progress bar fields of CustomLayoutToolbarSearch from the views
 * with those ids, throwing if either is absent or of another type. unbind nulls both fields and
 * throws if called a second time.
 */
package com.jalvanex.consumer.ui.widgets;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvanex.consumer.R;

public class CustomLayoutToolbarSearch_ViewBinding implements Unbinder {
  private CustomLayoutToolbarSearch target;

  public CustomLayoutToolbarSearch_ViewBinding(CustomLayoutToolbarSearch target) {
    this(target, target);
  }

  public CustomLayoutToolbarSearch_ViewBinding(CustomLayoutToolbarSearch target, View source) {
    this.target = target;

    // Passing CustomSearchEt.class checks the view's type, so the layout's et_search view must be
    // that class or a subclass of it.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEditText'", CustomSearchEt.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_edit_text_progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CustomLayoutToolbarSearch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mProgressBar = null;
  }
}
