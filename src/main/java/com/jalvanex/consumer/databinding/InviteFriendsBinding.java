/*
 * Wraps an inflated invite_friends layout and exposes its child views as final fields, including a
 * nested CustomActionBarBinding. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to a parent, and then pass the root to bind. bind looks up every child by id
 * in a fixed order and fails on the first one that is absent. A binding built here never holds a
 * null field, and its root must be a LinearLayout.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class InviteFriendsBinding implements ViewBinding {

  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding object built from the view found at custom_action_bar, not that view
   * itself.
   */
  @NonNull
  public final CustomActionBarBinding customActionBar;

  @NonNull
  public final ImageButton ibFacebookMessengerShare;

  @NonNull
  public final ImageButton ibFacebookShare;

  @NonNull
  public final ImageButton ibLineShare;

  @NonNull
  public final ImageButton ibShareOther;

  @NonNull
  public final ImageView ivInviteFriend;

  @NonNull
  public final RelativeLayout rlReferralCode;

  @NonNull
  public final TextView tvDescriptionBig;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvReferralCode;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private InviteFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomActionBarBinding customActionBar,
      @NonNull ImageButton ibFacebookMessengerShare, @NonNull ImageButton ibFacebookShare,
      @NonNull ImageButton ibLineShare, @NonNull ImageButton ibShareOther,
      @NonNull ImageView ivInviteFriend, @NonNull RelativeLayout rlReferralCode,
      @NonNull TextView tvDescriptionBig, @NonNull TextView tvHeading,
      @NonNull TextView tvReferralCode) {
    this.rootView = rootView;
    this.customActionBar = customActionBar;
    this.ibFacebookMessengerShare = ibFacebookMessengerShare;
    this.ibFacebookShare = ibFacebookShare;
    this.ibLineShare = ibLineShare;
    this.ibShareOther = ibShareOther;
    this.ivInviteFriend = ivInviteFriend;
    this.rlReferralCode = rlReferralCode;
    this.tvDescriptionBig = tvDescriptionBig;
    this.tvHeading = tvHeading;
    this.tvReferralCode = tvReferralCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params for the root and it is
   * returned detached.
   */
  @NonNull
  public static InviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it directly.
   */
  @NonNull
  public static InviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and attaching is done by hand afterwards, so the returned
    // binding's root is the inflated layout itself rather than the parent that LayoutInflater
    // returns when it attaches.
    View root = inflater.inflate(R.layout.invite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each id up under rootView in declaration order and builds the binding only if all are
   * found; the first absent id ends the search. For example, if both tv_heading and
   * tv_referral_code are missing, the error names only tv_heading, since the lookup stops there.
   */
  @NonNull
  public static InviteFriendsBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with that view's id still in id.
    int id;
    missingId: {
      id = R.id.custom_action_bar;
      View customActionBar = rootView.findViewById(id);
      if (customActionBar == null) {
        break missingId;
      }
      // The included bar is bound before the remaining lookups, so an exception from that call
      // stops the method before the share buttons are searched.
      CustomActionBarBinding binding_customActionBar = CustomActionBarBinding.bind(customActionBar);

      id = R.id.ib_facebook_messenger_share;
      ImageButton ibFacebookMessengerShare = rootView.findViewById(id);
      if (ibFacebookMessengerShare == null) {
        break missingId;
      }

      id = R.id.ib_facebook_share;
      ImageButton ibFacebookShare = rootView.findViewById(id);
      if (ibFacebookShare == null) {
        break missingId;
      }

      id = R.id.ib_line_share;
      ImageButton ibLineShare = rootView.findViewById(id);
      if (ibLineShare == null) {
        break missingId;
      }

      id = R.id.ib_share_other;
      ImageButton ibShareOther = rootView.findViewById(id);
      if (ibShareOther == null) {
        break missingId;
      }

      id = R.id.iv_invite_friend;
      ImageView ivInviteFriend = rootView.findViewById(id);
      if (ivInviteFriend == null) {
        break missingId;
      }

      id = R.id.rl_referral_code;
      RelativeLayout rlReferralCode = rootView.findViewById(id);
      if (rlReferralCode == null) {
        break missingId;
      }

      id = R.id.tv_description_big;
      TextView tvDescriptionBig = rootView.findViewById(id);
      if (tvDescriptionBig == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = rootView.findViewById(id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_referral_code;
      TextView tvReferralCode = rootView.findViewById(id);
      if (tvReferralCode == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new InviteFriendsBinding((LinearLayout) rootView, binding_customActionBar,
          ibFacebookMessengerShare, ibFacebookShare, ibLineShare, ibShareOther, ivInviteFriend,
          rlReferralCode, tvDescriptionBig, tvHeading, tvReferralCode);
    }
    // Reached only through a break. getResourceName turns the int id into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
