/*
 * Binds the layout_extra_biker_info layout, whose root is a RelativeLayout rather than a
 * LinearLayout. The root holds two ImageViews (one with the id btn_call_button), a rating bar and
 * two text views. bind finds the five children by id in a fixed order and returns a binding only
 * when all are present; the inflate overloads simply inflate and then call bind. llBikerDetails is
 * not a separate child but the root cast to RelativeLayout.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class LayoutExtraBikerInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as an ImageView, so the view with id btn_call_button in the layout must be an
   * ImageView for the cast in bind to succeed.
   */
  @NonNull
  public final ImageView btnCallButton;

  /**
   * Same object as rootView and getRoot().
   */
  @NonNull
  public final RelativeLayout llBikerDetails;

  @NonNull
  public final ImageView niwBikerProfilePic;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvBikerName;

  @NonNull
  public final TextView tvBikerNumberPlate;

  private LayoutExtraBikerInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnCallButton, @NonNull RelativeLayout llBikerDetails,
      @NonNull ImageView niwBikerProfilePic, @NonNull RatingBar ratingBar,
      @NonNull TextView tvBikerName, @NonNull TextView tvBikerNumberPlate) {
    this.rootView = rootView;
    this.btnCallButton = btnCallButton;
    this.llBikerDetails = llBikerDetails;
    this.niwBikerProfilePic = niwBikerProfilePic;
    this.ratingBar = ratingBar;
    this.tvBikerName = tvBikerName;
    this.tvBikerNumberPlate = tvBikerNumberPlate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExtraBikerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attaches nor supplies a parent, so the root's layout params stay unset.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExtraBikerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attachToParent set to true then relies on the addView
    // below with a non-null parent.
    View root = inflater.inflate(R.layout.layout_extra_biker_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExtraBikerInfoBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block and is reported by its id.
    int id;
    // Each lookup sets id first. If rating_bar and tv_biker_name are both absent, the exception
    // names rating_bar, since it comes earlier.
    missingId: {
      id = R.id.btn_call_button;
      ImageView btnCallButton = (ImageView) rootView.findViewById(id);
      if (btnCallButton == null) {
        break missingId;
      }

      // Taken from rootView directly, so it is never null and needs no check, and id is left
      // unchanged.
      RelativeLayout llBikerDetails = (RelativeLayout) rootView;

      id = R.id.niw_biker_profile_pic;
      ImageView niwBikerProfilePic = (ImageView) rootView.findViewById(id);
      if (niwBikerProfilePic == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      // A view with this id that is not a RatingBar fails the cast with ClassCastException rather
      // than taking the missing-view path.
      RatingBar ratingBar = (RatingBar) rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_biker_name;
      TextView tvBikerName = (TextView) rootView.findViewById(id);
      if (tvBikerName == null) {
        break missingId;
      }

      id = R.id.tv_biker_number_plate;
      TextView tvBikerNumberPlate = (TextView) rootView.findViewById(id);
      if (tvBikerNumberPlate == null) {
        break missingId;
      }

      // Requires rootView to be a RelativeLayout, the same cast applied to llBikerDetails above.
      return new LayoutExtraBikerInfoBinding((RelativeLayout) rootView, btnCallButton,
          llBikerDetails, niwBikerProfilePic, ratingBar, tvBikerName, tvBikerNumberPlate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
