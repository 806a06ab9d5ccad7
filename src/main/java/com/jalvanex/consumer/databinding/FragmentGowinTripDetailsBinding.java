/*
 * Binds the trip details card layout, whose LinearLayout root holds an included card label layout,
 * a header and two booking info widgets. bind finds each child by id in order and wraps the
 * included label view in its own LayoutCardLabelBinding. It throws a NullPointerException naming
 * the first id it cannot find. The inflate overloads build the layout detached and then call bind.
 * The card view field is the root itself, so it and getRoot return the same object.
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

public final class FragmentGowinTripDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding for the included layout, not a raw view, so its children are reached through
   * that binding's fields.
   */
  @NonNull
  public final LayoutCardLabelBinding layoutCardLabel;

  @NonNull
  public final LinearLayout llCardHeader;

  @NonNull
  public final LinearLayout llCardView;

  @NonNull
  public final BookingInfoWidget widgetBookingDetails;

  @NonNull
  public final BookingExtraInfoWidget widgetBookingExtraDetails;

  private FragmentGowinTripDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCardLabelBinding layoutCardLabel, @NonNull LinearLayout llCardHeader,
      @NonNull LinearLayout llCardView, @NonNull BookingInfoWidget widgetBookingDetails,
      @NonNull BookingExtraInfoWidget widgetBookingExtraDetails) {
    this.rootView = rootView;
    this.layoutCardLabel = layoutCardLabel;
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
  public static FragmentGowinTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGowinTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gowin_trip_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGowinTripDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_card_label;
      // Looked up as a plain View because only its presence is checked here;
      // LayoutCardLabelBinding.bind binds its contents next.
      View layoutCardLabel = rootView.findViewById(id);
      if (layoutCardLabel == null) {
        break missingId;
      }
      // Runs before the later lookups, so any failure inside the nested bind surfaces before
      // ll_card_header is checked.
      LayoutCardLabelBinding binding_layoutCardLabel = LayoutCardLabelBinding.bind(layoutCardLabel);

      id = R.id.ll_card_header;
      LinearLayout llCardHeader = rootView.findViewById(id);
      if (llCardHeader == null) {
        break missingId;
      }

      LinearLayout llCardView = (LinearLayout) rootView;

      id = R.id.widget_booking_details;
      // findViewById is generic, so the custom widget type comes from the assignment. A view with
      // this id but of another class would fail with a ClassCastException.
      BookingInfoWidget widgetBookingDetails = rootView.findViewById(id);
      if (widgetBookingDetails == null) {
        break missingId;
      }

      id = R.id.widget_booking_extra_details;
      BookingExtraInfoWidget widgetBookingExtraDetails = rootView.findViewById(id);
      if (widgetBookingExtraDetails == null) {
        break missingId;
      }

      return new FragmentGowinTripDetailsBinding((LinearLayout) rootView, binding_layoutCardLabel,
          llCardHeader, llCardView, widgetBookingDetails, widgetBookingExtraDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
