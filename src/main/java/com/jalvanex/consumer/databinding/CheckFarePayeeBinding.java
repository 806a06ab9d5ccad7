/*
 * Gives typed access to the check_fare_payee layout, exposing its root LinearLayout as
 * llPayeeLayout along with the payee_toggle RadioGroup inside it. bind performs the single child
 * lookup and throws a NullPointerException naming payee_toggle if that view is absent.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class CheckFarePayeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPayeeLayout;

  @NonNull
  public final RadioGroup payeeToggle;

  private CheckFarePayeeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPayeeLayout, @NonNull RadioGroup payeeToggle) {
    this.rootView = rootView;
    this.llPayeeLayout = llPayeeLayout;
    this.payeeToggle = payeeToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckFarePayeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckFarePayeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching, when requested,
    // happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.check_fare_payee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckFarePayeeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast with no lookup, before id is assigned; the only break comes
      // after id is set, so the error path always has an id to name.
      LinearLayout llPayeeLayout = (LinearLayout) rootView;

      id = R.id.payee_toggle;
      RadioGroup payeeToggle = rootView.findViewById(id);
      if (payeeToggle == null) {
        break missingId;
      }

      return new CheckFarePayeeBinding((LinearLayout) rootView, llPayeeLayout, payeeToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
