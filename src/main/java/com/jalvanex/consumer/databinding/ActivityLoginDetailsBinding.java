/*
 * Binds the activity_login_details layout: it resolves buttons, a CountryPickerView, an included
 * action bar, three EditTexts and a label, and stores them in final fields. inflate creates the
 * tree and passes its root to bind. bind checks ids one by one and either returns a complete
 * binding or throws a NullPointerException naming the first missing id. One field,
 * layoutLoginDetailsContainer, is not looked up but is the root itself.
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

public final class ActivityLoginDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnForgetPassword;

  @NonNull
  public final CountryPickerView ccp;

  @NonNull
  public final CustomActionBarBinding customActionBar;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final RelativeLayout layoutEdittextPhone;

  @NonNull
  public final RelativeLayout layoutLoginDetailsContainer;

  @NonNull
  public final TextView tvLabelLoginDetails;

  private ActivityLoginDetailsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnForgetPassword, @NonNull CountryPickerView ccp,
      @NonNull CustomActionBarBinding customActionBar, @NonNull EditText etEmail,
      @NonNull EditText etPassword, @NonNull EditText etPhone,
      @NonNull RelativeLayout layoutEdittextPhone,
      @NonNull RelativeLayout layoutLoginDetailsContainer,
      @NonNull TextView tvLabelLoginDetails) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnForgetPassword = btnForgetPassword;
    this.ccp = ccp;
    this.customActionBar = customActionBar;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.layoutEdittextPhone = layoutEdittextPhone;
    this.layoutLoginDetailsContainer = layoutLoginDetailsContainer;
    this.tvLabelLoginDetails = tvLabelLoginDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginDetailsBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so at the throw it holds exactly the lookup that
    // returned null.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // The cast is separate from the null check: an id that exists but belongs to another widget
      // type throws ClassCastException here instead of the missing-view error.
      Button btnConfirm = (Button) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_forget_password;
      Button btnForgetPassword = (Button) rootView.findViewById(id);
      if (btnForgetPassword == null) {
        break missingId;
      }

      id = R.id.ccp;
      // The entry under ccp must be CountryPickerView or a subclass of it for this cast to
      // succeed.
      CountryPickerView ccp = (CountryPickerView) rootView.findViewById(id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.custom_action_bar;
      View customActionBar = rootView.findViewById(id);
      if (customActionBar == null) {
        break missingId;
      }
      // The include is null-checked before it is handed to CustomActionBarBinding.bind, so an
      // absent include is reported under custom_action_bar rather than failing inside the nested
      // binding.
      CustomActionBarBinding binding_customActionBar = CustomActionBarBinding.bind(customActionBar);

      id = R.id.et_email;
      EditText etEmail = (EditText) rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = (EditText) rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.layout_edittext_phone;
      RelativeLayout layoutEdittextPhone = (RelativeLayout) rootView.findViewById(id);
      if (layoutEdittextPhone == null) {
        break missingId;
      }

      // The container is the root itself, taken without a lookup or null check, so it and
      // getRoot() return the same object. Because id is not set here, this entry can never be the
      // one named in the error.
      RelativeLayout layoutLoginDetailsContainer = (RelativeLayout) rootView;

      id = R.id.tv_label_login_details;
      TextView tvLabelLoginDetails = (TextView) rootView.findViewById(id);
      if (tvLabelLoginDetails == null) {
        break missingId;
      }

      // The order of the arguments must match the private constructor's parameters, since several
      // share a type and a swap would still compile.
      return new ActivityLoginDetailsBinding((RelativeLayout) rootView, btnConfirm,
          btnForgetPassword, ccp, binding_customActionBar, etEmail, etPassword, etPhone,
          layoutEdittextPhone, layoutLoginDetailsContainer, tvLabelLoginDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
