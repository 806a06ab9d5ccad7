/*
 * Binds the sign-up details screen to typed fields. inflate builds the view tree from the
 * activity_sign_up_details layout and hands its root to bind. bind looks up each required view by
 * id, in a fixed order, and passes them all to the private constructor. It throws at the first id
 * it cannot find, so a caller never gets a partial binding. After that the binding only holds
 * references, reached through getRoot and the public fields.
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
import com.jalvanex.consumer.ui.widgets.CountryPickerView;

/**
 * Every field is final and set once in the constructor, so an instance always refers to the one
 * view tree it was bound to; binding another tree needs a new instance.
 */
public final class ActivitySignUpDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSignup;

  @NonNull
  public final CountryPickerView ccp;

  /**
   * Holds the nested binding built from the view found at custom_action_bar, not that view itself.
   */
  @NonNull
  public final CustomActionBarBinding customActionBar;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etReferrerCode;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final RelativeLayout layoutEdittextPhone;

  /**
   * Same object as rootView, because bind takes it from the root by cast instead of by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout layoutSignupDetailsContainer;

  @NonNull
  public final TextView tvwSignUpLabel;

  @NonNull
  public final TextView tvwTnc;

  private ActivitySignUpDetailsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSignup,
      @NonNull CountryPickerView ccp, @NonNull CustomActionBarBinding customActionBar,
      @NonNull EditText etEmail, @NonNull EditText etPassword, @NonNull EditText etPhone,
      @NonNull EditText etReferrerCode, @NonNull EditText etUserName,
      @NonNull RelativeLayout layoutEdittextPhone,
      @NonNull RelativeLayout layoutSignupDetailsContainer, @NonNull TextView tvwSignUpLabel,
      @NonNull TextView tvwTnc) {
    this.rootView = rootView;
    this.btnSignup = btnSignup;
    this.ccp = ccp;
    this.customActionBar = customActionBar;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etReferrerCode = etReferrerCode;
    this.etUserName = etUserName;
    this.layoutEdittextPhone = layoutEdittextPhone;
    this.layoutSignupDetailsContainer = layoutSignupDetailsContainer;
    this.tvwSignUpLabel = tvwSignUpLabel;
    this.tvwTnc = tvwTnc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than the parent, while the parent still
    // shapes the root's layout params; attaching is then done by hand just below.
    View root = inflater.inflate(R.layout.activity_sign_up_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so when a break leaves this block, id still names
    // the missing view. For example, if btn_signup, ccp and custom_action_bar are found but
    // et_email is not, id holds et_email's id and the later views are never checked.
    missingId: {
      id = R.id.btn_signup;
      Button btnSignup = rootView.findViewById(id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryPickerView ccp = rootView.findViewById(id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.custom_action_bar;
      View customActionBar = rootView.findViewById(id);
      if (customActionBar == null) {
        break missingId;
      }
      // The included view becomes its own binding at once, and that binding is what the
      // customActionBar field keeps.
      CustomActionBarBinding binding_customActionBar = CustomActionBarBinding.bind(customActionBar);

      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_referrer_code;
      EditText etReferrerCode = rootView.findViewById(id);
      if (etReferrerCode == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.layout_edittext_phone;
      RelativeLayout layoutEdittextPhone = rootView.findViewById(id);
      if (layoutEdittextPhone == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root itself; a root that is not a
      // RelativeLayout throws ClassCastException here, before the two TextView lookups run.
      RelativeLayout layoutSignupDetailsContainer = (RelativeLayout) rootView;

      id = R.id.tvw_sign_up_label;
      TextView tvwSignUpLabel = rootView.findViewById(id);
      if (tvwSignUpLabel == null) {
        break missingId;
      }

      id = R.id.tvw_tnc;
      TextView tvwTnc = rootView.findViewById(id);
      if (tvwTnc == null) {
        break missingId;
      }

      return new ActivitySignUpDetailsBinding((RelativeLayout) rootView, btnSignup, ccp,
          binding_customActionBar, etEmail, etPassword, etPhone, etReferrerCode, etUserName,
          layoutEdittextPhone, layoutSignupDetailsContainer, tvwSignUpLabel, tvwTnc);
    }
    // Reached only through a break; getResourceName yields the full name of the missing id, such
    // as <package>:id/et_email, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException marks a layout that lacks a view this binding declares non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
