/*
 * Binds booking_details_layout, a LinearLayout screen of booking, fare, payment and biker views,
 * and holds one public reference for each required child. Two of the references are nested
 * bindings for included layouts rather than plain views. inflate builds the view tree and passes
 * its root to bind. bind resolves every ID in alphabetical order of ID name, binds the two
 * included layouts as it reaches them, and calls the private constructor only after every lookup
 * has succeeded. The first ID that cannot be found stops the walk and is reported in a
 * NullPointerException, so one call either returns a fully populated binding or fails.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class BookingDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built by CustomActionBarBinding.bind from the view with ID custom_action_bar,
   * not a View itself. Reach the included layout's children through this object.
   */
  @NonNull
  public final CustomActionBarBinding customActionBar;

  @NonNull
  public final ImageView ivPaymentMethod;

  /**
   * A nested binding for the view with ID layout_connection_error. Its children are reached
   * through this object rather than through fields of this class.
   */
  @NonNull
  public final LayoutConnectionErrorBinding layoutConnectionError;

  /**
   * Declared as RelativeLayout. The generic findViewById in bind inserts a cast to this type, so
   * the layout element with this ID must really be a RelativeLayout, or bind throws
   * ClassCastException rather than the missing-ID exception.
   */
  @NonNull
  public final RelativeLayout llBikerDetails;

  @NonNull
  public final LinearLayout llNoteToBikerLayout;

  @NonNull
  public final LinearLayout llPickupAddress;

  @NonNull
  public final RelativeLayout llTaskDetailsAddressLayout;

  @NonNull
  public final LinearLayout llTripCancelLayout;

  @NonNull
  public final LinearLayout llTripDetailsLayout;

  @NonNull
  public final ImageView niwBikerProfilePic;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RelativeLayout rlAddonFare;

  @NonNull
  public final RelativeLayout rlGoodsAmount;

  @NonNull
  public final TextView tvAddonFare;

  @NonNull
  public final TextView tvAddonFeeLabel;

  @NonNull
  public final TextView tvBaseFare;

  @NonNull
  public final TextView tvBaseFareLabel;

  @NonNull
  public final TextView tvBikerDetailsLabel;

  @NonNull
  public final TextView tvBikerName;

  @NonNull
  public final TextView tvBikerNumberPlate;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDropoffAddress;

  @NonNull
  public final TextView tvGoodsAmount;

  @NonNull
  public final TextView tvNoteBiker;

  @NonNull
  public final TextView tvNoteBikerLabel;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPickupAddress;

  @NonNull
  public final TextView tvTaskType;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTotalDistance;

  @NonNull
  public final TextView tvTotalFare;

  @NonNull
  public final TextView tvTotalFareLabel;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check. The
   * parameter order matches the field order. Many parameters share the TextView type, so swapping
   * two of them in the call below still compiles and silently binds the wrong views.
   */
  private BookingDetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomActionBarBinding customActionBar, @NonNull ImageView ivPaymentMethod,
      @NonNull LayoutConnectionErrorBinding layoutConnectionError,
      @NonNull RelativeLayout llBikerDetails, @NonNull LinearLayout llNoteToBikerLayout,
      @NonNull LinearLayout llPickupAddress, @NonNull RelativeLayout llTaskDetailsAddressLayout,
      @NonNull LinearLayout llTripCancelLayout, @NonNull LinearLayout llTripDetailsLayout,
      @NonNull ImageView niwBikerProfilePic, @NonNull RatingBar ratingBar,
      @NonNull RelativeLayout rlAddonFare, @NonNull RelativeLayout rlGoodsAmount,
      @NonNull TextView tvAddonFare, @NonNull TextView tvAddonFeeLabel,
      @NonNull TextView tvBaseFare, @NonNull TextView tvBaseFareLabel,
      @NonNull TextView tvBikerDetailsLabel, @NonNull TextView tvBikerName,
      @NonNull TextView tvBikerNumberPlate, @NonNull TextView tvDiscount,
      @NonNull TextView tvDropoffAddress, @NonNull TextView tvGoodsAmount,
      @NonNull TextView tvNoteBiker, @NonNull TextView tvNoteBikerLabel,
      @NonNull TextView tvPaymentMethod, @NonNull TextView tvPickupAddress,
      @NonNull TextView tvTaskType, @NonNull TextView tvTip, @NonNull TextView tvTotalDistance,
      @NonNull TextView tvTotalFare, @NonNull TextView tvTotalFareLabel) {
    this.rootView = rootView;
    this.customActionBar = customActionBar;
    this.ivPaymentMethod = ivPaymentMethod;
    this.layoutConnectionError = layoutConnectionError;
    this.llBikerDetails = llBikerDetails;
    this.llNoteToBikerLayout = llNoteToBikerLayout;
    this.llPickupAddress = llPickupAddress;
    this.llTaskDetailsAddressLayout = llTaskDetailsAddressLayout;
    this.llTripCancelLayout = llTripCancelLayout;
    this.llTripDetailsLayout = llTripDetailsLayout;
    this.niwBikerProfilePic = niwBikerProfilePic;
    this.ratingBar = ratingBar;
    this.rlAddonFare = rlAddonFare;
    this.rlGoodsAmount = rlGoodsAmount;
    this.tvAddonFare = tvAddonFare;
    this.tvAddonFeeLabel = tvAddonFeeLabel;
    this.tvBaseFare = tvBaseFare;
    this.tvBaseFareLabel = tvBaseFareLabel;
    this.tvBikerDetailsLabel = tvBikerDetailsLabel;
    this.tvBikerName = tvBikerName;
    this.tvBikerNumberPlate = tvBikerNumberPlate;
    this.tvDiscount = tvDiscount;
    this.tvDropoffAddress = tvDropoffAddress;
    this.tvGoodsAmount = tvGoodsAmount;
    this.tvNoteBiker = tvNoteBiker;
    this.tvNoteBikerLabel = tvNoteBikerLabel;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPickupAddress = tvPickupAddress;
    this.tvTaskType = tvTaskType;
    this.tvTip = tvTip;
    this.tvTotalDistance = tvTotalDistance;
    this.tvTotalFare = tvTotalFare;
    this.tvTotalFareLabel = tvTotalFareLabel;
  }

  /**
   * Returns the LinearLayout that bind received. Callers attach or set this root as content; the
   * public fields point into its subtree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters for the root. addView below does the attaching, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.booking_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for every failed lookup. Each check sets id before
    // searching, so a break leaves id naming exactly the view that was missing.
    missingId: {
      id = R.id.custom_action_bar;
      // Looked up as a plain View because only the nested binding is kept. The nested bind runs
      // right after the null check, so any exception it throws leaves this method before the later
      // IDs are checked.
      View customActionBar = rootView.findViewById(id);
      if (customActionBar == null) {
        break missingId;
      }
      CustomActionBarBinding binding_customActionBar = CustomActionBarBinding.bind(customActionBar);

      // Lookups run in alphabetical order of ID name, and that order decides which ID is reported
      // when several are missing. For example, with both tv_tip and tv_total_fare absent, the
      // message names tv_tip because tv_total_fare is never reached.
      id = R.id.iv_payment_method;
      ImageView ivPaymentMethod = rootView.findViewById(id);
      if (ivPaymentMethod == null) {
        break missingId;
      }

      id = R.id.layout_connection_error;
      // Same pattern as custom_action_bar: the null check guards the raw view first, then
      // LayoutConnectionErrorBinding.bind wraps it. A failure inside that call propagates as
      // thrown rather than through the missingId path.
      View layoutConnectionError = rootView.findViewById(id);
      if (layoutConnectionError == null) {
        break missingId;
      }
      LayoutConnectionErrorBinding binding_layoutConnectionError = LayoutConnectionErrorBinding.bind(layoutConnectionError);

      // From here on each lookup is typed by its local variable. A view that exists but has a
      // different class throws ClassCastException at the assignment, not the missing-ID
      // NullPointerException.
      id = R.id.ll_biker_details;
      RelativeLayout llBikerDetails = rootView.findViewById(id);
      if (llBikerDetails == null) {
        break missingId;
      }

      id = R.id.ll_note_to_biker_layout;
      LinearLayout llNoteToBikerLayout = rootView.findViewById(id);
      if (llNoteToBikerLayout == null) {
        break missingId;
      }

      id = R.id.ll_pickup_address;
      LinearLayout llPickupAddress = rootView.findViewById(id);
      if (llPickupAddress == null) {
        break missingId;
      }

      id = R.id.ll_task_details_address_layout;
      RelativeLayout llTaskDetailsAddressLayout = rootView.findViewById(id);
      if (llTaskDetailsAddressLayout == null) {
        break missingId;
      }

      id = R.id.ll_trip_cancel_layout;
      LinearLayout llTripCancelLayout = rootView.findViewById(id);
      if (llTripCancelLayout == null) {
        break missingId;
      }

      id = R.id.ll_trip_details_layout;
      LinearLayout llTripDetailsLayout = rootView.findViewById(id);
      if (llTripDetailsLayout == null) {
        break missingId;
      }

      id = R.id.niw_biker_profile_pic;
      ImageView niwBikerProfilePic = rootView.findViewById(id);
      if (niwBikerProfilePic == null) {
        break missingId;
      }

      // A RatingBar reference. Whatever value or enabled state the screen needs must be set by the
      // caller, because bind only finds the view.
      id = R.id.rating_bar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rl_addon_fare;
      RelativeLayout rlAddonFare = rootView.findViewById(id);
      if (rlAddonFare == null) {
        break missingId;
      }

      id = R.id.rl_goods_amount;
      RelativeLayout rlGoodsAmount = rootView.findViewById(id);
      if (rlGoodsAmount == null) {
        break missingId;
      }

      id = R.id.tv_addon_fare;
      TextView tvAddonFare = rootView.findViewById(id);
      if (tvAddonFare == null) {
        break missingId;
      }

      id = R.id.tv_addon_fee_label;
      TextView tvAddonFeeLabel = rootView.findViewById(id);
      if (tvAddonFeeLabel == null) {
        break missingId;
      }

      id = R.id.tv_base_fare;
      TextView tvBaseFare = rootView.findViewById(id);
      if (tvBaseFare == null) {
        break missingId;
      }

      id = R.id.tv_base_fare_label;
      TextView tvBaseFareLabel = rootView.findViewById(id);
      if (tvBaseFareLabel == null) {
        break missingId;
      }

      id = R.id.tv_biker_details_label;
      TextView tvBikerDetailsLabel = rootView.findViewById(id);
      if (tvBikerDetailsLabel == null) {
        break missingId;
      }

      id = R.id.tv_biker_name;
      TextView tvBikerName = rootView.findViewById(id);
      if (tvBikerName == null) {
        break missingId;
      }

      id = R.id.tv_biker_number_plate;
      TextView tvBikerNumberPlate = rootView.findViewById(id);
      if (tvBikerNumberPlate == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_dropoff_address;
      TextView tvDropoffAddress = rootView.findViewById(id);
      if (tvDropoffAddress == null) {
        break missingId;
      }

      id = R.id.tv_goods_amount;
      TextView tvGoodsAmount = rootView.findViewById(id);
      if (tvGoodsAmount == null) {
        break missingId;
      }

      id = R.id.tv_note_biker;
      TextView tvNoteBiker = rootView.findViewById(id);
      if (tvNoteBiker == null) {
        break missingId;
      }

      id = R.id.tv_note_biker_label;
      TextView tvNoteBikerLabel = rootView.findViewById(id);
      if (tvNoteBikerLabel == null) {
        break missingId;
      }

      // tvPaymentMethod is a separate lookup from ivPaymentMethod above. The screen needs both
      // views under their own IDs, and a layout that merges them fails here.
      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = rootView.findViewById(id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_pickup_address;
      TextView tvPickupAddress = rootView.findViewById(id);
      if (tvPickupAddress == null) {
        break missingId;
      }

      id = R.id.tv_task_type;
      TextView tvTaskType = rootView.findViewById(id);
      if (tvTaskType == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_total_distance;
      TextView tvTotalDistance = rootView.findViewById(id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = R.id.tv_total_fare;
      TextView tvTotalFare = rootView.findViewById(id);
      if (tvTotalFare == null) {
        break missingId;
      }

      id = R.id.tv_total_fare_label;
      TextView tvTotalFareLabel = rootView.findViewById(id);
      if (tvTotalFareLabel == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every argument is non-null. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout. Arguments follow the
      // constructor's parameter order exactly, including the two nested bindings in their
      // alphabetical slots.
      return new BookingDetailsLayoutBinding((LinearLayout) rootView, binding_customActionBar,
          ivPaymentMethod, binding_layoutConnectionError, llBikerDetails, llNoteToBikerLayout,
          llPickupAddress, llTaskDetailsAddressLayout, llTripCancelLayout, llTripDetailsLayout,
          niwBikerProfilePic, ratingBar, rlAddonFare, rlGoodsAmount, tvAddonFare, tvAddonFeeLabel,
          tvBaseFare, tvBaseFareLabel, tvBikerDetailsLabel, tvBikerName, tvBikerNumberPlate,
          tvDiscount, tvDropoffAddress, tvGoodsAmount, tvNoteBiker, tvNoteBikerLabel,
          tvPaymentMethod, tvPickupAddress, tvTaskType, tvTip, tvTotalDistance, tvTotalFare,
          tvTotalFareLabel);
    }
    // Reached only by a break. getResourceName turns the int ID into a name such as
    // "com.jalvanex.consumer:id/tv_tip" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
