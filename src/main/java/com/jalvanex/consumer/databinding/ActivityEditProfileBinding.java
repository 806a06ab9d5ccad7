/*
 * Gives typed access to the views of the edit-profile layout: a profile image, name, email and
 * phone inputs, a country picker, the layouts around them and an included action bar. Inflating
 * builds the tree, and bind looks up each view by id in a fixed order, wrapping the include in its
 * own binding. An instance is created only when all ten pieces were found, so none of the public
 * fields is ever null. A missing view makes bind throw, naming the first absent id.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.ui.widgets.CountryPickerView;

public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nested binding is built from the view with id R.id.action_bar, whereas the other screens
   * here use R.id.custom_action_bar, so the include in this layout must carry this id.
   */
  @NonNull
  public final CustomActionBarBinding actionBar;

  @NonNull
  public final CountryPickerView ccp;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final LinearLayout llEmailLayout;

  @NonNull
  public final LinearLayout llUserNameLayout;

  @NonNull
  public final RelativeLayout rlPhoneEditText;

  /**
   * Despite its prefix, this field is typed LinearLayout, so the view with id R.id.rl_phone_layout
   * must be a LinearLayout or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout rlPhoneLayout;

  private ActivityEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull CustomActionBarBinding actionBar, @NonNull CountryPickerView ccp,
      @NonNull EditText etEmail, @NonNull EditText etPhone, @NonNull EditText etUserName,
      @NonNull ImageView ivProfilePic, @NonNull LinearLayout llEmailLayout,
      @NonNull LinearLayout llUserNameLayout, @NonNull RelativeLayout rlPhoneEditText,
      @NonNull LinearLayout rlPhoneLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.ccp = ccp;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.etUserName = etUserName;
    this.ivProfilePic = ivProfilePic;
    this.llEmailLayout = llEmailLayout;
    this.llUserNameLayout = llUserNameLayout;
    this.rlPhoneEditText = rlPhoneEditText;
    this.rlPhoneLayout = rlPhoneLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the root is attached separately below so that
    // bind receives the inflated root rather than the parent. Attaching requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_bar;
      View actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }
      CustomActionBarBinding binding_actionBar = CustomActionBarBinding.bind(actionBar);

      id = R.id.ccp;
      // The lookup result is cast to CountryPickerView on assignment, so a view of another class
      // under R.id.ccp fails with a ClassCastException rather than at the null check.
      CountryPickerView ccp = rootView.findViewById(id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.iv_profile_pic;
      ImageView ivProfilePic = rootView.findViewById(id);
      if (ivProfilePic == null) {
        // With every earlier view present but ivProfilePic absent, this break leaves id at
        // R.id.iv_profile_pic, and the message ends with ":id/iv_profile_pic"; the four lookups
        // after it are skipped.
        break missingId;
      }

      id = R.id.ll_email_layout;
      LinearLayout llEmailLayout = rootView.findViewById(id);
      if (llEmailLayout == null) {
        break missingId;
      }

      id = R.id.ll_user_name_layout;
      LinearLayout llUserNameLayout = rootView.findViewById(id);
      if (llUserNameLayout == null) {
        break missingId;
      }

      id = R.id.rl_phone_edit_text;
      RelativeLayout rlPhoneEditText = rootView.findViewById(id);
      if (rlPhoneEditText == null) {
        break missingId;
      }

      id = R.id.rl_phone_layout;
      LinearLayout rlPhoneLayout = rootView.findViewById(id);
      if (rlPhoneLayout == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new ActivityEditProfileBinding((LinearLayout) rootView, binding_actionBar, ccp,
          etEmail, etPhone, etUserName, ivProfilePic, llEmailLayout, llUserNameLayout,
          rlPhoneEditText, rlPhoneLayout);
    }
    // getResourceName maps the integer id back to its "package:id/name" form, so the exception
    // names the view rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
