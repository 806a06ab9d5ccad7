/*
 * Binds the settings screen layout, with its profile views, option rows, sign-out button and
 * included custom action bar, into one immutable object. Callers reach it through inflate, for a
 * new view tree, or bind, for an existing one. Both end in bind, which checks each of fourteen IDs
 * in order and throws on the first one missing. The option rows are RelativeLayout fields, and the
 * profile details are TextView and ImageView fields.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The LinearLayout root, exposed through getRoot. bind assumes the root has this type and casts
   * to it without checking.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnChangePassword;

  @NonNull
  public final Button btnSignOut;

  /**
   * Holds the nested binding for the included action bar layout, so callers go through this object
   * to reach the bar's own views.
   */
  @NonNull
  public final CustomActionBarBinding customActionBar;

  @NonNull
  public final ImageButton ibEditProfile;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final RelativeLayout rlLikeUsFacebook;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlTermCondition;

  @NonNull
  public final RelativeLayout rlWebsite;

  @NonNull
  public final TextView tvAppVer;

  @NonNull
  public final TextView tvUserContact;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserName;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnChangePassword, @NonNull Button btnSignOut,
      @NonNull CustomActionBarBinding customActionBar, @NonNull ImageButton ibEditProfile,
      @NonNull ImageView ivProfilePic, @NonNull RelativeLayout rlLanguage,
      @NonNull RelativeLayout rlLikeUsFacebook, @NonNull RelativeLayout rlPrivacyPolicy,
      @NonNull RelativeLayout rlTermCondition, @NonNull RelativeLayout rlWebsite,
      @NonNull TextView tvAppVer, @NonNull TextView tvUserContact, @NonNull TextView tvUserEmail,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.btnSignOut = btnSignOut;
    this.customActionBar = customActionBar;
    this.ibEditProfile = ibEditProfile;
    this.ivProfilePic = ivProfilePic;
    this.rlLanguage = rlLanguage;
    this.rlLikeUsFacebook = rlLikeUsFacebook;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlTermCondition = rlTermCondition;
    this.rlWebsite = rlWebsite;
    this.tvAppVer = tvAppVer;
    this.tvUserContact = tvUserContact;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. That keeps the return value as the inflated root,
    // which bind then needs.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Adds the root to parent only when asked. parent must then be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Records which ID is being resolved. The error path after the block relies on it to name the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.btn_change_password;
      TextView btnChangePassword = rootView.findViewById(id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btn_sign_out;
      Button btnSignOut = rootView.findViewById(id);
      if (btnSignOut == null) {
        break missingId;
      }

      // The action bar's root is looked up as a plain View and then wrapped by
      // CustomActionBarBinding.bind. A problem inside the included layout is raised by that nested
      // call.
      id = R.id.custom_action_bar;
      View customActionBar = rootView.findViewById(id);
      if (customActionBar == null) {
        break missingId;
      }
      CustomActionBarBinding binding_customActionBar = CustomActionBarBinding.bind(customActionBar);

      id = R.id.ib_edit_profile;
      ImageButton ibEditProfile = rootView.findViewById(id);
      if (ibEditProfile == null) {
        break missingId;
      }

      id = R.id.iv_profile_pic;
      ImageView ivProfilePic = rootView.findViewById(id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.rl_language;
      RelativeLayout rlLanguage = rootView.findViewById(id);
      if (rlLanguage == null) {
        break missingId;
      }

      id = R.id.rl_like_us_facebook;
      RelativeLayout rlLikeUsFacebook = rootView.findViewById(id);
      if (rlLikeUsFacebook == null) {
        break missingId;
      }

      id = R.id.rl_privacy_policy;
      RelativeLayout rlPrivacyPolicy = rootView.findViewById(id);
      if (rlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.rl_term_condition;
      RelativeLayout rlTermCondition = rootView.findViewById(id);
      if (rlTermCondition == null) {
        break missingId;
      }

      id = R.id.rl_website;
      RelativeLayout rlWebsite = rootView.findViewById(id);
      if (rlWebsite == null) {
        break missingId;
      }

      id = R.id.tv_app_ver;
      TextView tvAppVer = rootView.findViewById(id);
      if (tvAppVer == null) {
        break missingId;
      }

      id = R.id.tv_user_contact;
      TextView tvUserContact = rootView.findViewById(id);
      if (tvUserContact == null) {
        break missingId;
      }

      id = R.id.tv_user_email;
      TextView tvUserEmail = rootView.findViewById(id);
      if (tvUserEmail == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means every required view in this layout was found.
      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast here is not checked beforehand, so a non-LinearLayout root throws
      // ClassCastException.
      return new ActivitySettingBinding((LinearLayout) rootView, btnChangePassword, btnSignOut,
          binding_customActionBar, ibEditProfile, ivProfilePic, rlLanguage, rlLikeUsFacebook,
          rlPrivacyPolicy, rlTermCondition, rlWebsite, tvAppVer, tvUserContact, tvUserEmail,
          tvUserName);
    }
    // Resolves the ID left from the failed lookup into its full resource name. For example, if
    // rl_website were absent, the message would end with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
