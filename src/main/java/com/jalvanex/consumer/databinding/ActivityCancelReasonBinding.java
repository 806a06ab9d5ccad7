/*
 * Gives typed access to the views of the cancel-reason layout. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up four required views by id, wraps the
 * included action bar in its own binding, and returns an object whose final fields point straight
 * at them. If any lookup fails, bind stops at the first absent view and throws rather than return
 * a partial binding.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class ActivityCancelReasonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CustomActionBarBinding customActionBar;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final RecyclerView rvCancelReason;

  private ActivityCancelReasonBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull CustomActionBarBinding customActionBar, @NonNull EditText etComment,
      @NonNull RecyclerView rvCancelReason) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.customActionBar = customActionBar;
    this.etComment = etComment;
    this.rvCancelReason = rvCancelReason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout parameters from it. attachToRoot stays
    // false so inflate returns the layout's own root, not the parent, which is the view bind
    // expects. A caller passing true must also supply a non-null parent.
    View root = inflater.inflate(R.layout.activity_cancel_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelReasonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        // This break skips the return below and lands on the throw with id still set to
        // R.id.btn_submit, so the message names that view and no later lookup is tried.
        break missingId;
      }

      id = R.id.custom_action_bar;
      View customActionBar = rootView.findViewById(id);
      if (customActionBar == null) {
        break missingId;
      }
      CustomActionBarBinding binding_customActionBar = CustomActionBarBinding.bind(customActionBar);

      id = R.id.et_comment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.rv_cancel_reason;
      RecyclerView rvCancelReason = rootView.findViewById(id);
      if (rvCancelReason == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityCancelReasonBinding((RelativeLayout) rootView, btnSubmit,
          binding_customActionBar, etComment, rvCancelReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
