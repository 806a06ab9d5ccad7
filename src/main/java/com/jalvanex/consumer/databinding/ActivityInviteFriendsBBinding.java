/*
 * Wraps the inflated activity_invite_friends_b layout so that callers reach its twelve required
 * child views through typed final fields instead of repeated lookups. Both inflate overloads build
 * the view tree and hand its root to bind. bind resolves each id in a fixed order, casts the
 * result and only then calls the private constructor. A returned binding therefore always holds a
 * full set of non-null views. The first null lookup instead ends in a NullPointerException that
 * names that id.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class ActivityInviteFriendsBBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final CardView cvReferral;

  @NonNull
  public final ImageView ivInviteFriend;

  @NonNull
  public final RelativeLayout rlReferralCode;

  @NonNull
  public final RelativeLayout rlReferralStatus;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFriendsPending;

  @NonNull
  public final TextView tvFriendsReferred;

  @NonNull
  public final TextView tvInviteFriendContent;

  @NonNull
  public final TextView tvInviteFriendTitle;

  @NonNull
  public final TextView tvReferralCode;

  @NonNull
  public final TextView tvTotalDiscount;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which has
   * already null-checked every argument; here the references are only stored.
   */
  private ActivityInviteFriendsBBinding(@NonNull LinearLayout rootView, @NonNull Button btnShare,
      @NonNull CardView cvReferral, @NonNull ImageView ivInviteFriend,
      @NonNull RelativeLayout rlReferralCode, @NonNull RelativeLayout rlReferralStatus,
      @NonNull Toolbar toolbar, @NonNull TextView tvFriendsPending, @NonNull TextView tvFriendsReferred,
      @NonNull TextView tvInviteFriendContent, @NonNull TextView tvInviteFriendTitle,
      @NonNull TextView tvReferralCode, @NonNull TextView tvTotalDiscount) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.cvReferral = cvReferral;
    this.ivInviteFriend = ivInviteFriend;
    this.rlReferralCode = rlReferralCode;
    this.rlReferralStatus = rlReferralStatus;
    this.toolbar = toolbar;
    this.tvFriendsPending = tvFriendsPending;
    this.tvFriendsReferred = tvFriendsReferred;
    this.tvInviteFriendContent = tvInviteFriendContent;
    this.tvInviteFriendTitle = tvInviteFriendTitle;
    this.tvReferralCode = tvReferralCode;
    this.tvTotalDiscount = tvTotalDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendsBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendsBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot forced to false lets the inflater use parent only for
    // layout parameters. Attachment is done explicitly below, so bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_invite_friends_b, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendsBBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block past the return, so control reaches the
    // error path after the block only when a view is missing.
    missingId: {
      id = R.id.btn_share;
      Button btnShare = (Button) rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cv_referral;
      CardView cvReferral = (CardView) rootView.findViewById(id);
      if (cvReferral == null) {
        break missingId;
      }

      id = R.id.iv_invite_friend;
      ImageView ivInviteFriend = (ImageView) rootView.findViewById(id);
      if (ivInviteFriend == null) {
        break missingId;
      }

      id = R.id.rl_referral_code;
      RelativeLayout rlReferralCode = (RelativeLayout) rootView.findViewById(id);
      if (rlReferralCode == null) {
        break missingId;
      }

      id = R.id.rl_referral_status;
      RelativeLayout rlReferralStatus = (RelativeLayout) rootView.findViewById(id);
      if (rlReferralStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so only the first absent id is reported. With both
      // tv_friends_pending and tv_total_discount missing, the exception names tv_friends_pending.
      id = R.id.tv_friends_pending;
      TextView tvFriendsPending = (TextView) rootView.findViewById(id);
      if (tvFriendsPending == null) {
        break missingId;
      }

      id = R.id.tv_friends_referred;
      TextView tvFriendsReferred = (TextView) rootView.findViewById(id);
      if (tvFriendsReferred == null) {
        break missingId;
      }

      id = R.id.tv_invite_friend_content;
      TextView tvInviteFriendContent = (TextView) rootView.findViewById(id);
      if (tvInviteFriendContent == null) {
        break missingId;
      }

      id = R.id.tv_invite_friend_title;
      TextView tvInviteFriendTitle = (TextView) rootView.findViewById(id);
      if (tvInviteFriendTitle == null) {
        break missingId;
      }

      id = R.id.tv_referral_code;
      TextView tvReferralCode = (TextView) rootView.findViewById(id);
      if (tvReferralCode == null) {
        break missingId;
      }

      id = R.id.tv_total_discount;
      TextView tvTotalDiscount = (TextView) rootView.findViewById(id);
      if (tvTotalDiscount == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so a tree whose top view is another type fails
      // here with ClassCastException even though every child was found.
      return new ActivityInviteFriendsBBinding((LinearLayout) rootView, btnShare, cvReferral,
          ivInviteFriend, rlReferralCode, rlReferralStatus, toolbar, tvFriendsPending,
          tvFriendsReferred, tvInviteFriendContent, tvInviteFriendTitle, tvReferralCode,
          tvTotalDiscount);
    }
    // getResourceName gives the package-qualified name, so a missing btn_share yields a message
    // ending in com.jalvanex.consumer:id/btn_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
