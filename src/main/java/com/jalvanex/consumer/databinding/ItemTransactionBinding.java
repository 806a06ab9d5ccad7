/*
 * Binds the item_transaction layout, a RelativeLayout root with four required text views held as
 * final fields. inflate creates the tree, and bind resolves the four ids in order. bind either
 * throws with the first missing id's name or returns a complete binding.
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

public final class ItemTransactionBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBookingCode;

  @NonNull
  public final TextView tvTransactionDate;

  @NonNull
  public final TextView tvTransactionType;

  @NonNull
  public final TextView tvTransactionValue;

  /**
   * Private; reached only from bind once all four text views are found.
   */
  private ItemTransactionBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvBookingCode,
      @NonNull TextView tvTransactionDate, @NonNull TextView tvTransactionType,
      @NonNull TextView tvTransactionValue) {
    this.rootView = rootView;
    this.tvBookingCode = tvBookingCode;
    this.tvTransactionDate = tvTransactionDate;
    this.tvTransactionType = tvTransactionType;
    this.tvTransactionValue = tvTransactionValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the root comes back detached and without layout params from a
   * container.
   */
  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Attaching happens through addView after
   * inflating, so the binding's root is always the inflated RelativeLayout, never parent.
   */
  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with that view's id still in id.
    int id;
    // With tv_booking_code found and tv_transaction_date missing, id stays at tv_transaction_date
    // and the last two ids are never searched.
    missingId: {
      id = R.id.tv_booking_code;
      TextView tvBookingCode = rootView.findViewById(id);
      if (tvBookingCode == null) {
        break missingId;
      }

      id = R.id.tv_transaction_date;
      TextView tvTransactionDate = rootView.findViewById(id);
      if (tvTransactionDate == null) {
        break missingId;
      }

      id = R.id.tv_transaction_type;
      TextView tvTransactionType = rootView.findViewById(id);
      if (tvTransactionType == null) {
        break missingId;
      }

      id = R.id.tv_transaction_value;
      TextView tvTransactionValue = rootView.findViewById(id);
      if (tvTransactionValue == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemTransactionBinding((RelativeLayout) rootView, tvBookingCode,
          tvTransactionDate, tvTransactionType, tvTransactionValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
