/*
 * Binds the layout_connection_error layout: a LinearLayout root containing a retry button and an
 * error-message text view. bind looks both up by id, and the inflate overloads reach the same
 * result by inflating first. llRetryLayout is the root itself, so a caller can use it or getRoot()
 * for the same view. A missing child ends bind with a NullPointerException naming its id.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class LayoutConnectionErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final LinearLayout llRetryLayout;

  @NonNull
  public final TextView tvErrorMessage;

  private LayoutConnectionErrorBinding(@NonNull LinearLayout rootView, @NonNull Button btnRetry,
      @NonNull LinearLayout llRetryLayout, @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.llRetryLayout = llRetryLayout;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConnectionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConnectionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only. Attaching it is left to the branch below,
    // which calls addView on parent.
    View root = inflater.inflate(R.layout.layout_connection_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConnectionErrorBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block and is reported by its id.
    int id;
    missingId: {
      // btn_retry is checked first, so if both children are absent the message names btn_retry,
      // not tv_error_message.
      id = R.id.btn_retry;
      Button btnRetry = (Button) rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      // This field is the root itself and needs no check. The following assignment of id keeps the
      // error message accurate for the next lookup.
      LinearLayout llRetryLayout = (LinearLayout) rootView;

      id = R.id.tv_error_message;
      TextView tvErrorMessage = (TextView) rootView.findViewById(id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      return new LayoutConnectionErrorBinding((LinearLayout) rootView, btnRetry, llRetryLayout,
          tvErrorMessage);
    }
    // Builds the message from the resource name of whichever id the block stopped at.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
