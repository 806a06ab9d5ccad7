/*
 * Binds the item_referral layout, whose LinearLayout root carries a single required text view,
 * tv_referral_name.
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

public final class ItemReferralBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReferralName;

  /**
   * Private; instances come only from bind once tv_referral_name has been found.
   */
  private ItemReferralBinding(@NonNull LinearLayout rootView, @NonNull TextView tvReferralName) {
    this.rootView = rootView;
    this.tvReferralName = tvReferralName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added to it directly
   * after inflating.
   */
  @NonNull
  public static ItemReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferralBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with that view's id still in id.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants, so the id may sit on the root itself
      // or on any nested child.
      id = R.id.tv_referral_name;
      TextView tvReferralName = rootView.findViewById(id);
      if (tvReferralName == null) {
        break missingId;
      }

      return new ItemReferralBinding((LinearLayout) rootView, tvReferralName);
    }
    // Reached only when the single lookup failed; the resource name of tv_referral_name goes into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
