/*
 * Binds the error message card layout: a LinearLayout root with a header container and title and
 * message texts. inflate creates the layout detached and hands its root to bind. bind finds
 * ll_card_header, tv_message and tv_title in that order and throws a NullPointerException naming
 * the first one that is missing. The card view field is the root itself, so llCardView and getRoot
 * return the same object.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class FragmentErrorMessageCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCardHeader;

  /**
   * Same object as rootView; bind assigns it from the root cast, not from a lookup.
   */
  @NonNull
  public final LinearLayout llCardView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private FragmentErrorMessageCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCardHeader, @NonNull LinearLayout llCardView,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llCardHeader = llCardHeader;
    this.llCardView = llCardView;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorMessageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorMessageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_error_message_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorMessageCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_card_header;
      LinearLayout llCardHeader = rootView.findViewById(id);
      if (llCardHeader == null) {
        break missingId;
      }

      // No lookup here, so no null check. A root other than a LinearLayout ends bind with a
      // ClassCastException before tv_message is looked up.
      LinearLayout llCardView = (LinearLayout) rootView;

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentErrorMessageCardBinding((LinearLayout) rootView, llCardHeader, llCardView,
          tvMessage, tvTitle);
    }
    // Reachable only after a break; converts the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
