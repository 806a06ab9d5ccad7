/*
 * Binds the prompt pay layout so callers get its two EditText fields and its root LinearLayout as
 * typed fields. bind looks up the account name field, then the id field, and fails with a
 * NullPointerException naming whichever one is absent first. llPromtPayLayout is the root itself,
 * not a searched child.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class LayoutPromptPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPromptPayAccName;

  @NonNull
  public final EditText etPromptPayId;

  @NonNull
  public final LinearLayout llPromtPayLayout;

  private LayoutPromptPayBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPromptPayAccName, @NonNull EditText etPromptPayId,
      @NonNull LinearLayout llPromtPayLayout) {
    this.rootView = rootView;
    this.etPromptPayAccName = etPromptPayAccName;
    this.etPromptPayId = etPromptPayId;
    this.llPromtPayLayout = llPromtPayLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPromptPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPromptPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left out of inflation so bind receives the layout root. It is done by hand
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_prompt_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPromptPayBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the throw after the block can report exactly which
    // field was missing.
    int id;
    missingId: {
      id = R.id.et_prompt_pay_acc_name;
      EditText etPromptPayAccName = (EditText) rootView.findViewById(id);
      if (etPromptPayAccName == null) {
        break missingId;
      }

      id = R.id.et_prompt_pay_id;
      EditText etPromptPayId = (EditText) rootView.findViewById(id);
      if (etPromptPayId == null) {
        break missingId;
      }

      // No lookup: the root is cast, so this can fail only with ClassCastException if the layout's
      // root is not a LinearLayout.
      LinearLayout llPromtPayLayout = (LinearLayout) rootView;

      return new LayoutPromptPayBinding((LinearLayout) rootView, etPromptPayAccName, etPromptPayId,
          llPromtPayLayout);
    }
    // If both fields are absent, only et_prompt_pay_acc_name is named, because its lookup runs
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
