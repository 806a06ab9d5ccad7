/*
 * Wraps the fragment_booking_fare_details layout, whose LinearLayout root holds llCardHeader, a
 * BookingInfoWidget and a BookingExtraInfoWidget. Inflation funnels into bind, which resolves
 * those three by id. bind also exposes the root a second time as llCardView, so both fields reach
 * the same LinearLayout.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.ui.widgets.BookingExtraInfoWidget;
import com.jalvanex.consumer.ui.widgets.BookingInfoWidget;

public final class FragmentBookingFareDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCardHeader;

  @NonNull
  public final LinearLayout llCardView;

  @NonNull
  public final BookingInfoWidget widgetBookingDetails;

  @NonNull
  public final BookingExtraInfoWidget widgetBookingExtraDetails;

  private FragmentBookingFareDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCardHeader, @NonNull LinearLayout llCardView,
      @NonNull BookingInfoWidget widgetBookingDetails,
      @NonNull BookingExtraInfoWidget widgetBookingExtraDetails) {
    this.rootView = rootView;
    this.llCardHeader = llCardHeader;
    this.llCardView = llCardView;
    this.widgetBookingDetails = widgetBookingDetails;
    this.widgetBookingExtraDetails = widgetBookingExtraDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingFareDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingFareDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach false lets the inflater derive layout params from it. The addView
    // that follows does the attaching and dereferences parent, so attachToParent true with a null
    // parent fails.
    View root = inflater.inflate(R.layout.fragment_booking_fare_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingFareDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each records its id first. So if widget_booking_details and
    // ll_card_header are both absent, ll_card_header is named.
    missingId: {
      id = R.id.ll_card_header;
      LinearLayout llCardHeader = rootView.findViewById(id);
      if (llCardHeader == null) {
        break missingId;
      }

      // The root doubles as llCardView without a search. id keeps its previous value, so this line
      // cannot reach the error path, though a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout llCardView = (LinearLayout) rootView;

      id = R.id.widget_booking_details;
      BookingInfoWidget widgetBookingDetails = rootView.findViewById(id);
      if (widgetBookingDetails == null) {
        break missingId;
      }

      id = R.id.widget_booking_extra_details;
      BookingExtraInfoWidget widgetBookingExtraDetails = rootView.findViewById(id);
      if (widgetBookingExtraDetails == null) {
        break missingId;
      }

      return new FragmentBookingFareDetailsBinding((LinearLayout) rootView, llCardHeader, llCardView,
          widgetBookingDetails, widgetBookingExtraDetails);
    }
    // The numeric id becomes package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
