/*
 * Binds the navigation header layout, a LinearLayout root, to typed references for its
 * edit-profile image and three user TextViews. The inflate overloads build the layout and hand its
 * root to bind. bind looks up the four children in a fixed order and throws a NullPointerException
 * naming the first one absent. No child comes from the root itself, so each field except the root
 * comes from a search.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEditProfile;

  @NonNull
  public final TextView tvUserContact;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserName;

  private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEditProfile,
      @NonNull TextView tvUserContact, @NonNull TextView tvUserEmail, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivEditProfile = ivEditProfile;
    this.tvUserContact = tvUserContact;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of inflation so bind casts the header root, not the parent. The
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a break leaves the block it holds the id of the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.iv_edit_profile;
      // Searches the root and all descendants. A view of another type under this id fails the cast
      // with ClassCastException.
      ImageView ivEditProfile = (ImageView) rootView.findViewById(id);
      if (ivEditProfile == null) {
        break missingId;
      }

      id = R.id.tv_user_contact;
      TextView tvUserContact = (TextView) rootView.findViewById(id);
      if (tvUserContact == null) {
        break missingId;
      }

      id = R.id.tv_user_email;
      TextView tvUserEmail = (TextView) rootView.findViewById(id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      // Last lookup. Only if it succeeds does control reach the constructor call.
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. The four children have already been checked for
      // null.
      return new NavHeaderMainBinding((LinearLayout) rootView, ivEditProfile, tvUserContact,
          tvUserEmail, tvUserName);
    }
    // If tv_user_contact is missing, the lookups for the email and name views never run, and only
    // tv_user_contact is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
