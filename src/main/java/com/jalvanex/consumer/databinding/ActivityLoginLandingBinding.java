/*
 * Binds the activity_login_landing layout of four sign-in rows, each with its icon, plus a button
 * container, and keeps the views in final fields. Control always passes from inflate to bind. bind
 * looks the children up in a fixed sequence and builds the binding only if every lookup succeeds.
 * layoutLoginLandingContainer is the root itself rather than a looked-up child.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class ActivityLoginLandingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmailIcon;

  @NonNull
  public final ImageView ivFacebookIcon;

  @NonNull
  public final ImageView ivLineIcon;

  @NonNull
  public final ImageView ivPhoneIcon;

  @NonNull
  public final LinearLayout layoutBtnLogin;

  @NonNull
  public final RelativeLayout layoutLoginLandingContainer;

  @NonNull
  public final RelativeLayout rlEmailSignIn;

  @NonNull
  public final RelativeLayout rlFacebookSignIn;

  @NonNull
  public final RelativeLayout rlLineLogin;

  @NonNull
  public final RelativeLayout rlPhoneSignIn;

  private ActivityLoginLandingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEmailIcon, @NonNull ImageView ivFacebookIcon,
      @NonNull ImageView ivLineIcon, @NonNull ImageView ivPhoneIcon,
      @NonNull LinearLayout layoutBtnLogin, @NonNull RelativeLayout layoutLoginLandingContainer,
      @NonNull RelativeLayout rlEmailSignIn, @NonNull RelativeLayout rlFacebookSignIn,
      @NonNull RelativeLayout rlLineLogin, @NonNull RelativeLayout rlPhoneSignIn) {
    this.rootView = rootView;
    this.ivEmailIcon = ivEmailIcon;
    this.ivFacebookIcon = ivFacebookIcon;
    this.ivLineIcon = ivLineIcon;
    this.ivPhoneIcon = ivPhoneIcon;
    this.layoutBtnLogin = layoutBtnLogin;
    this.layoutLoginLandingContainer = layoutLoginLandingContainer;
    this.rlEmailSignIn = rlEmailSignIn;
    this.rlFacebookSignIn = rlFacebookSignIn;
    this.rlLineLogin = rlLineLogin;
    this.rlPhoneSignIn = rlPhoneSignIn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent and no attaching, so the returned root is detached
    // and the caller must place it in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call. The inflater then returns the layout's root even
    // when a parent is given, which bind depends on.
    View root = inflater.inflate(R.layout.activity_login_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginLandingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The four icons are checked before the rows, so if both iv_line_icon and rl_line_login are
      // missing, the exception names iv_line_icon.
      id = R.id.iv_email_icon;
      ImageView ivEmailIcon = (ImageView) rootView.findViewById(id);
      if (ivEmailIcon == null) {
        break missingId;
      }

      id = R.id.iv_facebook_icon;
      ImageView ivFacebookIcon = (ImageView) rootView.findViewById(id);
      if (ivFacebookIcon == null) {
        break missingId;
      }

      id = R.id.iv_line_icon;
      ImageView ivLineIcon = (ImageView) rootView.findViewById(id);
      if (ivLineIcon == null) {
        break missingId;
      }

      id = R.id.iv_phone_icon;
      ImageView ivPhoneIcon = (ImageView) rootView.findViewById(id);
      if (ivPhoneIcon == null) {
        break missingId;
      }

      id = R.id.layout_btn_login;
      LinearLayout layoutBtnLogin = (LinearLayout) rootView.findViewById(id);
      if (layoutBtnLogin == null) {
        break missingId;
      }

      // The root is reused as this container with no id lookup, so the field is always non-null
      // once the earlier checks pass. A non-RelativeLayout root throws ClassCastException at this
      // point.
      RelativeLayout layoutLoginLandingContainer = (RelativeLayout) rootView;

      id = R.id.rl_email_sign_in;
      RelativeLayout rlEmailSignIn = (RelativeLayout) rootView.findViewById(id);
      if (rlEmailSignIn == null) {
        break missingId;
      }

      id = R.id.rl_facebook_sign_in;
      RelativeLayout rlFacebookSignIn = (RelativeLayout) rootView.findViewById(id);
      if (rlFacebookSignIn == null) {
        break missingId;
      }

      id = R.id.rl_line_login;
      RelativeLayout rlLineLogin = (RelativeLayout) rootView.findViewById(id);
      if (rlLineLogin == null) {
        break missingId;
      }

      id = R.id.rl_phone_sign_in;
      RelativeLayout rlPhoneSignIn = (RelativeLayout) rootView.findViewById(id);
      if (rlPhoneSignIn == null) {
        break missingId;
      }

      // Reaching this return means all nine looked-up children were non-null, which is what makes
      // the @NonNull fields hold.
      return new ActivityLoginLandingBinding((RelativeLayout) rootView, ivEmailIcon, ivFacebookIcon,
          ivLineIcon, ivPhoneIcon, layoutBtnLogin, layoutLoginLandingContainer, rlEmailSignIn,
          rlFacebookSignIn, rlLineLogin, rlPhoneSignIn);
    }
    // The message is built only on failure. A missing rl_phone_sign_in, for example, ends with
    // com.jalvanex.consumer:id/rl_phone_sign_in.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
