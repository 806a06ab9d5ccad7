/*
 * Binds a layout made of one TextView that is both the root and the feedback option text, so bind
 * does no id lookups.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class SingleTextLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvFeedbackOption;

  private SingleTextLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView tvFeedbackOption) {
    this.rootView = rootView;
    this.tvFeedbackOption = tvFeedbackOption;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTextLayoutBinding bind(@NonNull View rootView) {
    // The explicit null check throws a NullPointerException with the message rootView before any
    // of the casts below run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvFeedbackOption is the same object as rootView and getRoot(), so setting text through
    // either changes the one view. A root that is not a TextView throws ClassCastException.
    TextView tvFeedbackOption = (TextView) rootView;

      return new SingleTextLayoutBinding((TextView) rootView, tvFeedbackOption);
  }
}
