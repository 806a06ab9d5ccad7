/*
 * Binds the fragment_biker_details layout, a LinearLayout root holding the LinearLayout
 * llCardHeader and the widgets BookingInfoWidget and BookingExtraInfoWidget. Both inflate
 * overloads end in bind, which looks up three views by id. bind also reuses the root itself as
 * llCardView, so getRoot() and llCardView refer to the same object.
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

public final class FragmentBikerDetailsBinding implements ViewBinding {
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

  private FragmentBikerDetailsBinding(@NonNull LinearLayout rootView,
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
  public static FragmentBikerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBikerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is handed over only for layout params. Attachment, when requested, is the addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_biker_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBikerDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id on that view. The first missing one in the order
    // ll_card_header, widget_booking_details, widget_booking_extra_details is the one reported.
    missingId: {
      id = R.id.ll_card_header;
      LinearLayout llCardHeader = rootView.findViewById(id);
      if (llCardHeader == null) {
        break missingId;
      }

      // No lookup here: llCardView is the root cast to LinearLayout, and id is not updated, so
      // this step can never trigger the missing-view error. A root that is not a LinearLayout
      // throws ClassCastException instead.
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

      return new FragmentBikerDetailsBinding((LinearLayout) rootView, llCardHeader, llCardView,
          widgetBookingDetails, widgetBookingExtraDetails);
    }
    // getResourceName yields the id's package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
