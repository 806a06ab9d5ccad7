/*
 * Binds booking_item_with_item_count, a RelativeLayout root holding one required count TextView.
 * inflate builds the view tree and hands its root to bind. bind either returns a binding with a
 * non-null bookingCount or throws a NullPointerException whose message carries the full resource
 * name of the missing ID.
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

public final class BookingItemWithItemCountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookingCount;

  /**
   * Private, so instances come only from bind after the count view has been found.
   */
  private BookingItemWithItemCountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bookingCount) {
    this.rootView = rootView;
    this.bookingCount = bookingCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingItemWithItemCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingItemWithItemCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters here. addView attaches the root, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.booking_item_with_item_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingItemWithItemCountBinding bind(@NonNull View rootView) {
    // The generic findViewById casts the result to TextView, so a view with this ID but another
    // class throws ClassCastException rather than the missing-ID exception.
    TextView bookingCount = rootView.findViewById(R.id.booking_count);
    if (bookingCount == null) {
      String missingId = rootView.getResources().getResourceName(R.id.booking_count);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
    return new BookingItemWithItemCountBinding((RelativeLayout) rootView, bookingCount);
  }
}
