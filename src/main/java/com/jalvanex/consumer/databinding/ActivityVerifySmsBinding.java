/*
 * Binds the SMS verification screen to typed fields. inflate builds the tree from the
 * activity_verify_sms layout and passes its root to bind. bind looks up the resend button, action
 * bar, code field and label by id and reuses the root as the container. It throws at the first
 * view it cannot find.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class ActivityVerifySmsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnResend;

  @NonNull
  public final CustomActionBarBinding customActionBar;

  @NonNull
  public final EditText etVerificationCode;

  /**
   * Same object as rootView, which bind gets by cast rather than by id.
   */
  @NonNull
  public final RelativeLayout layoutVerifySmsContainer;

  @NonNull
  public final TextView tvResendLabel;

  private ActivityVerifySmsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnResend,
      @NonNull CustomActionBarBinding customActionBar, @NonNull EditText etVerificationCode,
      @NonNull RelativeLayout layoutVerifySmsContainer, @NonNull TextView tvResendLabel) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.customActionBar = customActionBar;
    this.etVerificationCode = etVerificationCode;
    this.layoutVerifySmsContainer = layoutVerifySmsContainer;
    this.tvResendLabel = tvResendLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifySmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Called with no parent, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifySmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root, and the parent only shapes its layout params;
    // attaching, if asked, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_verify_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifySmsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is recorded before each lookup, so a break leaves it naming the first missing view. If
    // et_verification_code is absent, id holds its id and tv_resend_label is never checked.
    missingId: {
      id = R.id.btn_resend;
      Button btnResend = rootView.findViewById(id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.custom_action_bar;
      View customActionBar = rootView.findViewById(id);
      if (customActionBar == null) {
        break missingId;
      }
      // The included bar is bound into its own binding as soon as it is found.
      CustomActionBarBinding binding_customActionBar = CustomActionBarBinding.bind(customActionBar);

      id = R.id.et_verification_code;
      EditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      // The container is the root itself. A root that is not a RelativeLayout throws
      // ClassCastException here, before tv_resend_label is looked up.
      RelativeLayout layoutVerifySmsContainer = (RelativeLayout) rootView;

      id = R.id.tv_resend_label;
      TextView tvResendLabel = rootView.findViewById(id);
      if (tvResendLabel == null) {
        break missingId;
      }

      return new ActivityVerifySmsBinding((RelativeLayout) rootView, btnResend,
          binding_customActionBar, etVerificationCode, layoutVerifySmsContainer, tvResendLabel);
    }
    // Reached only by a break; the exception message carries the full resource name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
