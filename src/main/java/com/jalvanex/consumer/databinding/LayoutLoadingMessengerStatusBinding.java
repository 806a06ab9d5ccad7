/*
 * Binds the messenger loading layout, whose root is a ShimmerFrameLayout, to typed references for
 * its three child views and the root. inflate builds the layout and hands its root to bind. bind
 * looks up the children in order and throws a NullPointerException naming the first missing id.
 * sflLoadingGoMessenger and getRoot return the same object.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jalvanex.consumer.R;

public final class LayoutLoadingMessengerStatusBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ImageView ivBikerCall;

  @NonNull
  public final LinearLayout phBikerDetailsContainer;

  @NonNull
  public final ImageView phBikerPhoto;

  @NonNull
  public final ShimmerFrameLayout sflLoadingGoMessenger;

  /**
   * Private, so bind is the only way to build an instance, and it does so only after every lookup
   * succeeds.
   */
  private LayoutLoadingMessengerStatusBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ImageView ivBikerCall, @NonNull LinearLayout phBikerDetailsContainer,
      @NonNull ImageView phBikerPhoto, @NonNull ShimmerFrameLayout sflLoadingGoMessenger) {
    this.rootView = rootView;
    this.ivBikerCall = ivBikerCall;
    this.phBikerDetailsContainer = phBikerDetailsContainer;
    this.phBikerPhoto = phBikerPhoto;
    this.sflLoadingGoMessenger = sflLoadingGoMessenger;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingMessengerStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingMessengerStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so the returned view is the layout's own
    // ShimmerFrameLayout root, which bind casts, rather than the parent.
    View root = inflater.inflate(R.layout.layout_loading_messenger_status, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. Otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingMessengerStatusBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so the code after the block can turn it into the name of
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_biker_call;
      ImageView ivBikerCall = (ImageView) rootView.findViewById(id);
      if (ivBikerCall == null) {
        break missingId;
      }

      id = R.id.ph_biker_details_container;
      LinearLayout phBikerDetailsContainer = (LinearLayout) rootView.findViewById(id);
      if (phBikerDetailsContainer == null) {
        break missingId;
      }

      id = R.id.ph_biker_photo;
      ImageView phBikerPhoto = (ImageView) rootView.findViewById(id);
      if (phBikerPhoto == null) {
        break missingId;
      }

      // The root is cast, not searched for, so this view always exists. A root of another type
      // fails here with ClassCastException.
      ShimmerFrameLayout sflLoadingGoMessenger = (ShimmerFrameLayout) rootView;

      return new LayoutLoadingMessengerStatusBinding((ShimmerFrameLayout) rootView, ivBikerCall,
          phBikerDetailsContainer, phBikerPhoto, sflLoadingGoMessenger);
    }
    // For example, if iv_biker_call is found but ph_biker_details_container is not, id still holds
    // the second id, and the message names ph_biker_details_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
