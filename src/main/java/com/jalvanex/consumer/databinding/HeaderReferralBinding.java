/*
 * Binds the header_referral layout, a LinearLayout root with two TextViews, tvReferralHeader and
 * tvReferralPending. Inflation always goes through bind, which looks up both by id and throws
 * NullPointerException naming the first one absent.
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

public final class HeaderReferralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReferralHeader;

  @NonNull
  public final TextView tvReferralPending;

  private HeaderReferralBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReferralHeader, @NonNull TextView tvReferralPending) {
    this.rootView = rootView;
    this.tvReferralHeader = tvReferralHeader;
    this.tvReferralPending = tvReferralPending;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is hard-coded false and addView attaches afterwards, which throws if parent is
    // null while attachToParent is true.
    View root = inflater.inflate(R.layout.header_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderReferralBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.tv_referral_header;
      TextView tvReferralHeader = rootView.findViewById(id);
      if (tvReferralHeader == null) {
        break missingId;
      }

      id = R.id.tv_referral_pending;
      TextView tvReferralPending = rootView.findViewById(id);
      if (tvReferralPending == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though both
      // TextViews were found.
      return new HeaderReferralBinding((LinearLayout) rootView, tvReferralHeader,
          tvReferralPending);
    }
    // If tv_referral_header is missing, tv_referral_pending is never looked up, so only the first
    // absent id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
