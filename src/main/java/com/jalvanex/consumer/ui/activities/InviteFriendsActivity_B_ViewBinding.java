/*
 * Connects InviteFriendsActivity_B's views to its handlers: the cv_referral row, the
 * rl_referral_code row and the btn_share button. The constructor finds each view under a root,
 * sets debounced click listeners plus one long-click listener, and keeps each view in a field so
 * unbind can detach them.
 */
package com.jalvanex.consumer.ui.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvanex.consumer.R;

public class InviteFriendsActivity_B_ViewBinding implements Unbinder {
  private InviteFriendsActivity_B target;

  private View view2131230944;

  private View view2131231429;

  private View view2131230868;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set.
   */
  public InviteFriendsActivity_B_ViewBinding(InviteFriendsActivity_B target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendsActivity_B_ViewBinding(final InviteFriendsActivity_B target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the bound method when the id is not under
    // source.
    view = Utils.findRequiredView(source, R.id.cv_referral, "method 'onReferralStatusClicked'");
    view2131230944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReferralStatusClicked();
      }
    });
    // This view gets both listeners. The long-click result comes from onReferralLongClicked, whose
    // true stops a click from following.
    view = Utils.findRequiredView(source, R.id.rl_referral_code, "method 'onReferralClicked' and method 'onReferralLongClicked'");
    view2131231429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReferralClicked();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onReferralLongClicked();
      }
    });
    // The share button routes to the same onReferralClicked as the code row.
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onReferralClicked'");
    view2131230868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReferralClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131230944.setOnClickListener(null);
    view2131230944 = null;
    // The code row had two listeners attached, so both are cleared.
    view2131231429.setOnClickListener(null);
    view2131231429.setOnLongClickListener(null);
    view2131231429 = null;
    view2131230868.setOnClickListener(null);
    view2131230868 = null;
  }
}
