/*
 * Binds the sender and recipient info card, a RelativeLayout, to typed references for its root and
 * two TextViews. bind first maps the root to rlCardLayout, then looks up the name view and then
 * the phone view. It throws a NullPointerException naming the first one missing. getRoot and
 * rlCardLayout return the same object.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class MessengerSenderRecipientInfoCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set from a cast of the root in bind, so it refers to the card itself rather than a child.
   */
  @NonNull
  public final RelativeLayout rlCardLayout;

  @NonNull
  public final TextView tvSelectedSenderRecipientName;

  @NonNull
  public final TextView tvSelectedSenderRecipientPhone;

  private MessengerSenderRecipientInfoCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCardLayout, @NonNull TextView tvSelectedSenderRecipientName,
      @NonNull TextView tvSelectedSenderRecipientPhone) {
    this.rootView = rootView;
    this.rlCardLayout = rlCardLayout;
    this.tvSelectedSenderRecipientName = tvSelectedSenderRecipientName;
    this.tvSelectedSenderRecipientPhone = tvSelectedSenderRecipientPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessengerSenderRecipientInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessengerSenderRecipientInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens below so that bind gets the card
    // root instead of the parent.
    View root = inflater.inflate(R.layout.messenger_sender_recipient_info_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessengerSenderRecipientInfoCardBinding bind(@NonNull View rootView) {
    // Left unassigned until the first lookup. This compiles because the root cast before it cannot
    // break out of the block.
    int id;
    missingId: {
      // No lookup: the root itself is the card, so this line can fail only with
      // ClassCastException.
      RelativeLayout rlCardLayout = (RelativeLayout) rootView;

      id = R.id.tv_selected_sender_recipient_name;
      // The first failed lookup ends the block, so a missing name view is reported even if the
      // phone view is missing too.
      TextView tvSelectedSenderRecipientName = (TextView) rootView.findViewById(id);
      if (tvSelectedSenderRecipientName == null) {
        break missingId;
      }

      id = R.id.tv_selected_sender_recipient_phone;
      TextView tvSelectedSenderRecipientPhone = (TextView) rootView.findViewById(id);
      if (tvSelectedSenderRecipientPhone == null) {
        break missingId;
      }

      // Reached only after both TextViews were found. Both RelativeLayout arguments are the same
      // root view.
      return new MessengerSenderRecipientInfoCardBinding((RelativeLayout) rootView, rlCardLayout,
          tvSelectedSenderRecipientName, tvSelectedSenderRecipientPhone);
    }
    // For example, if the name view is found and the phone view is not, id holds
    // tv_selected_sender_recipient_phone, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
