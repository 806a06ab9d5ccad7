/*
 * Binds an address search row whose root is a LinearLayout to an address icon, a RelativeLayout
 * found as progress_bar and primary and secondary address texts. Both inflate overloads end in
 * bind, which finds each child by id and throws a NullPointerException naming the first one
 * absent. predictedRow is not a child; bind sets it to the root, so predictedRow and getRoot
 * return one and the same view.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class AdapterSearchviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddressIcon;

  /**
   * Same object as rootView; bind assigns the root here instead of looking up a child.
   */
  @NonNull
  public final LinearLayout predictedRow;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TextView tvPrimaryAddress;

  @NonNull
  public final TextView tvSecondaryAddress;

  private AdapterSearchviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddressIcon, @NonNull LinearLayout predictedRow,
      @NonNull RelativeLayout progressBar, @NonNull TextView tvPrimaryAddress,
      @NonNull TextView tvSecondaryAddress) {
    this.rootView = rootView;
    this.ivAddressIcon = ivAddressIcon;
    this.predictedRow = predictedRow;
    this.progressBar = progressBar;
    this.tvPrimaryAddress = tvPrimaryAddress;
    this.tvSecondaryAddress = tvSecondaryAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSearchviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides LayoutParams here; attachment happens below, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_searchview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSearchviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // If iv_address_icon is missing, the root cast and the later lookups never run, and the
    // message names iv_address_icon.
    missingId: {
      id = R.id.iv_address_icon;
      ImageView ivAddressIcon = rootView.findViewById(id);
      if (ivAddressIcon == null) {
        break missingId;
      }

      // No null check is needed because the root is always present; the cast throws
      // ClassCastException if it is not a LinearLayout.
      LinearLayout predictedRow = (LinearLayout) rootView;

      id = R.id.progress_bar;
      RelativeLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_primary_address;
      TextView tvPrimaryAddress = rootView.findViewById(id);
      if (tvPrimaryAddress == null) {
        break missingId;
      }

      id = R.id.tv_secondary_address;
      TextView tvSecondaryAddress = rootView.findViewById(id);
      if (tvSecondaryAddress == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through predictedRow, a second time.
      return new AdapterSearchviewBinding((LinearLayout) rootView, ivAddressIcon, predictedRow,
          progressBar, tvPrimaryAddress, tvSecondaryAddress);
    }
    // Reached only by a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
