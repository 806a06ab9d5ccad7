/*
 * Binds an inbox card whose root is a CardView, keeping a SwipeRevealLayout, a delete button, two
 * icons, an inner LinearLayout, and title and subtitle text as public final fields. inflate
 * inflates the layout and passes the root to bind. bind checks the seven children by their
 * camelCase ids in a fixed order and alone calls the private constructor. The first absent child
 * stops binding with an exception that names it.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.jalvanex.consumer.R;

public final class CardInboxBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ImageView ivGreenCircle;

  @NonNull
  public final ImageView ivMessageIcon;

  @NonNull
  public final LinearLayout llCardInbox;

  /**
   * Found by id below the root, so it is a separate view from the CardView that getRoot returns.
   */
  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private CardInboxBinding(@NonNull CardView rootView, @NonNull Button btnDelete,
      @NonNull ImageView ivGreenCircle, @NonNull ImageView ivMessageIcon,
      @NonNull LinearLayout llCardInbox, @NonNull SwipeRevealLayout swipeRevealLayout,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.ivGreenCircle = ivGreenCircle;
    this.ivMessageIcon = ivMessageIcon;
    this.llCardInbox = llCardInbox;
    this.swipeRevealLayout = swipeRevealLayout;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the card is left detached and its root takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind sees the card root, not the parent. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.card_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardInboxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Ids here are camelCase, such as R.id.btnDelete, so renaming a view in the layout means
    // changing the matching id line. A break leaves id on the first missing one; if ivMessageIcon
    // is absent, the later four are never searched.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.ivGreenCircle;
      ImageView ivGreenCircle = rootView.findViewById(id);
      if (ivGreenCircle == null) {
        break missingId;
      }

      id = R.id.ivMessageIcon;
      ImageView ivMessageIcon = rootView.findViewById(id);
      if (ivMessageIcon == null) {
        break missingId;
      }

      id = R.id.llCardInbox;
      LinearLayout llCardInbox = rootView.findViewById(id);
      if (llCardInbox == null) {
        break missingId;
      }

      id = R.id.swipeRevealLayout;
      SwipeRevealLayout swipeRevealLayout = rootView.findViewById(id);
      if (swipeRevealLayout == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. A root that is not a CardView throws
      // ClassCastException here.
      return new CardInboxBinding((CardView) rootView, btnDelete, ivGreenCircle, ivMessageIcon,
          llCardInbox, swipeRevealLayout, tvSubtitle, tvTitle);
    }
    // getResourceName gives the package:id/entry form, so the message names the missing view
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
