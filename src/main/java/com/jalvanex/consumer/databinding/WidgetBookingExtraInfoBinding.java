/*
 * Binds the booking extra-info layout: a LinearLayout root containing a note-to-biker row, its eye
 * ImageView and its TextView. inflate builds the tree and defers to bind. bind resolves the three
 * children by id in order and throws a NullPointerException naming the first one not found.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class WidgetBookingExtraInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoteToBikerEye;

  /**
   * Obtained by an id lookup rather than by casting the root, so it is whichever view at or below
   * the root carries ll_note_to_biker.
   */
  @NonNull
  public final LinearLayout llNoteToBiker;

  @NonNull
  public final TextView tvwNoteBiker;

  private WidgetBookingExtraInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNoteToBikerEye, @NonNull LinearLayout llNoteToBiker,
      @NonNull TextView tvwNoteBiker) {
    this.rootView = rootView;
    this.ivNoteToBikerEye = ivNoteToBikerEye;
    this.llNoteToBiker = llNoteToBiker;
    this.tvwNoteBiker = tvwNoteBiker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBookingExtraInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBookingExtraInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root; with attachToParent true, parent must not be
    // null because addView is called on it.
    View root = inflater.inflate(R.layout.widget_booking_extra_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBookingExtraInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_note_to_biker_eye;
      ImageView ivNoteToBikerEye = rootView.findViewById(id);
      if (ivNoteToBikerEye == null) {
        break missingId;
      }

      // Each child is checked on its own id. Finding the eye icon does not mean the row or the
      // text exist; a layout without tvw_note_biker, for example, fails only at the third lookup.
      id = R.id.ll_note_to_biker;
      LinearLayout llNoteToBiker = rootView.findViewById(id);
      if (llNoteToBiker == null) {
        break missingId;
      }

      id = R.id.tvw_note_biker;
      TextView tvwNoteBiker = rootView.findViewById(id);
      if (tvwNoteBiker == null) {
        break missingId;
      }

      return new WidgetBookingExtraInfoBinding((LinearLayout) rootView, ivNoteToBikerEye,
          llNoteToBiker, tvwNoteBiker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
