/*
 * Binds a cancel-reason row whose root is a RelativeLayout to its checkbox and its reason text.
 * Both inflate overloads inflate the row and pass the root to bind, which finds each child by id
 * and throws a NullPointerException naming the first one absent. A returned binding therefore has
 * both views set.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class AdapterCancelReasonItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbCancelReason;

  @NonNull
  public final TextView tvCancelReason;

  private AdapterCancelReasonItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbCancelReason, @NonNull TextView tvCancelReason) {
    this.rootView = rootView;
    this.cbCancelReason = cbCancelReason;
    this.tvCancelReason = tvCancelReason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCancelReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCancelReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false supplies LayoutParams suited to parent without adding
    // the view; the check below then adds it, and parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.adapter_cancel_reason_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCancelReasonItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Lookup order is checkbox first, then text, so when both are missing the message names
    // cb_cancel_reason.
    missingId: {
      id = R.id.cb_cancel_reason;
      CheckBox cbCancelReason = rootView.findViewById(id);
      if (cbCancelReason == null) {
        break missingId;
      }

      id = R.id.tv_cancel_reason;
      TextView tvCancelReason = rootView.findViewById(id);
      if (tvCancelReason == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new AdapterCancelReasonItemBinding((RelativeLayout) rootView, cbCancelReason,
          tvCancelReason);
    }
    // Reached only by a break, with id still holding the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
