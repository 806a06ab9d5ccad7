/*
 * Gives typed access to the views of the change-password layout: two input fields, their two
 * labels, a button and the included action bar. Inflating produces the view tree, and bind then
 * finds each view by id in a fixed order and wraps the action bar include in its own binding. Only
 * when every lookup succeeds does bind build an instance, so the public fields are never left
 * unset. Otherwise it throws, naming the first absent view.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final CustomActionBarBinding customActionBar;

  @NonNull
  public final EditText etCurrentPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final TextView tvCurrentPasswordLabel;

  @NonNull
  public final TextView tvNewPasswordLabel;

  /**
   * The constructor is private, so instances come only from bind, after all six pieces have been
   * found.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChangePassword, @NonNull CustomActionBarBinding customActionBar,
      @NonNull EditText etCurrentPassword, @NonNull EditText etNewPassword,
      @NonNull TextView tvCurrentPasswordLabel, @NonNull TextView tvNewPasswordLabel) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.customActionBar = customActionBar;
    this.etCurrentPassword = etCurrentPassword;
    this.etNewPassword = etNewPassword;
    this.tvCurrentPasswordLabel = tvCurrentPasswordLabel;
    this.tvNewPasswordLabel = tvNewPasswordLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout parameters are not
   * resolved against any container; the caller decides where the root goes.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout parameters here; attachment is done separately
    // below so that bind gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_change_password;
      Button btnChangePassword = rootView.findViewById(id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.custom_action_bar;
      View customActionBar = rootView.findViewById(id);
      if (customActionBar == null) {
        break missingId;
      }
      // The include's root is handed to its own binding class, so its children are reached through
      // customActionBar rather than as fields here. This runs before the remaining lookups, so it
      // happens even when a later view turns out to be missing.
      CustomActionBarBinding binding_customActionBar = CustomActionBarBinding.bind(customActionBar);

      id = R.id.et_current_password;
      EditText etCurrentPassword = rootView.findViewById(id);
      if (etCurrentPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.tv_current_password_label;
      TextView tvCurrentPasswordLabel = rootView.findViewById(id);
      if (tvCurrentPasswordLabel == null) {
        // If both label views are absent, id holds R.id.tv_current_password_label when this break
        // fires, so only that name appears in the message and the new-password label is never
        // looked up.
        break missingId;
      }

      id = R.id.tv_new_password_label;
      TextView tvNewPasswordLabel = rootView.findViewById(id);
      if (tvNewPasswordLabel == null) {
        break missingId;
      }

      return new ActivityChangePasswordBinding((LinearLayout) rootView, btnChangePassword,
          binding_customActionBar, etCurrentPassword, etNewPassword, tvCurrentPasswordLabel,
          tvNewPasswordLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
