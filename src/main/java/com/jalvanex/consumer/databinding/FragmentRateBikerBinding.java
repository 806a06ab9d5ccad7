/*
 * Gives typed access to the twenty-two child views of the fragment_rate_biker layout and its
 * RelativeLayout root. These cover the biker name, number plate and picture, the task id, date,
 * service type, addresses and fare, a rating bar, a feedback grid with a comment box and an
 * expandable low-rating section, and the submit and dismiss controls. Both inflate methods pass
 * the inflated root to bind, which looks up every child by id before the private constructor runs,
 * so a returned binding always has all references set. No listeners or content are set here; that
 * is left to whoever holds the binding.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.jalvanex.consumer.R;

public final class FragmentRateBikerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared and looked up as a TextView rather than a Button, so only TextView methods are
   * available; a Button under btn_dismiss still matches because Button extends TextView.
   */
  @NonNull
  public final TextView btnDismiss;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText etComment;

  /**
   * ExpandableLinearLayout comes from the aakira expandablelayout library, so the view under
   * ev_low_rating_layout must be that class or a subclass, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ExpandableLinearLayout evLowRatingLayout;

  @NonNull
  public final GridView gvFeedbackList;

  @NonNull
  public final LinearLayout llParentView;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final ImageView niwBikerProfilePic;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Typed as a plain View, so any widget class placed under separator_header is accepted by bind.
   */
  @NonNull
  public final View separatorHeader;

  @NonNull
  public final ScrollView svRateBiker;

  @NonNull
  public final TextView tvBikerName;

  @NonNull
  public final TextView tvBikerNumberPlate;

  @NonNull
  public final TextView tvDropOffAddress;

  @NonNull
  public final TextView tvFeedbackTitle;

  @NonNull
  public final TextView tvPickupAddress;

  @NonNull
  public final TextView tvRatingFeedback;

  @NonNull
  public final TextView tvServiceType;

  @NonNull
  public final TextView tvTaskDate;

  @NonNull
  public final TextView tvTaskId;

  @NonNull
  public final TextView tvTotalFare;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private FragmentRateBikerBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnDismiss,
      @NonNull Button btnSubmit, @NonNull CardView cardView, @NonNull EditText etComment,
      @NonNull ExpandableLinearLayout evLowRatingLayout, @NonNull GridView gvFeedbackList,
      @NonNull LinearLayout llParentView, @NonNull LinearLayout llSubmit,
      @NonNull ImageView niwBikerProfilePic, @NonNull RatingBar ratingBar,
      @NonNull View separatorHeader, @NonNull ScrollView svRateBiker, @NonNull TextView tvBikerName,
      @NonNull TextView tvBikerNumberPlate, @NonNull TextView tvDropOffAddress,
      @NonNull TextView tvFeedbackTitle, @NonNull TextView tvPickupAddress,
      @NonNull TextView tvRatingFeedback, @NonNull TextView tvServiceType,
      @NonNull TextView tvTaskDate, @NonNull TextView tvTaskId, @NonNull TextView tvTotalFare) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnSubmit = btnSubmit;
    this.cardView = cardView;
    this.etComment = etComment;
    this.evLowRatingLayout = evLowRatingLayout;
    this.gvFeedbackList = gvFeedbackList;
    this.llParentView = llParentView;
    this.llSubmit = llSubmit;
    this.niwBikerProfilePic = niwBikerProfilePic;
    this.ratingBar = ratingBar;
    this.separatorHeader = separatorHeader;
    this.svRateBiker = svRateBiker;
    this.tvBikerName = tvBikerName;
    this.tvBikerNumberPlate = tvBikerNumberPlate;
    this.tvDropOffAddress = tvDropOffAddress;
    this.tvFeedbackTitle = tvFeedbackTitle;
    this.tvPickupAddress = tvPickupAddress;
    this.tvRatingFeedback = tvRatingFeedback;
    this.tvServiceType = tvServiceType;
    this.tvTaskDate = tvTaskDate;
    this.tvTaskId = tvTaskId;
    this.tvTotalFare = tvTotalFare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, typed more narrowly than ViewBinding's
    // View so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentRateBikerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root's layout params are then left for
    // whoever adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateBikerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is hard-coded false and attaching is done with addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rate_biker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateBikerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups follow this order, so when several ids are absent the error names the earliest;
      // with btn_dismiss and tv_total_fare both missing, btn_dismiss is reported.
      id = R.id.btn_dismiss;
      TextView btnDismiss = rootView.findViewById(id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Unlike its snake_case neighbours, this id is the camel-case cardView, and the lookup uses
      // R.id.cardView exactly, so the layout must keep that spelling for bind to find it.
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ev_low_rating_layout;
      ExpandableLinearLayout evLowRatingLayout = rootView.findViewById(id);
      if (evLowRatingLayout == null) {
        break missingId;
      }

      id = R.id.gv_feedback_list;
      GridView gvFeedbackList = rootView.findViewById(id);
      if (gvFeedbackList == null) {
        break missingId;
      }

      id = R.id.ll_parent_view;
      LinearLayout llParentView = rootView.findViewById(id);
      if (llParentView == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayout llSubmit = rootView.findViewById(id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.niw_biker_profile_pic;
      ImageView niwBikerProfilePic = rootView.findViewById(id);
      if (niwBikerProfilePic == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.separator_header;
      View separatorHeader = rootView.findViewById(id);
      if (separatorHeader == null) {
        break missingId;
      }

      id = R.id.sv_rate_biker;
      ScrollView svRateBiker = rootView.findViewById(id);
      if (svRateBiker == null) {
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

      id = R.id.tv_drop_off_address;
      TextView tvDropOffAddress = rootView.findViewById(id);
      if (tvDropOffAddress == null) {
        break missingId;
      }

      id = R.id.tv_feedback_title;
      TextView tvFeedbackTitle = rootView.findViewById(id);
      if (tvFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.tv_pickup_address;
      TextView tvPickupAddress = rootView.findViewById(id);
      if (tvPickupAddress == null) {
        break missingId;
      }

      id = R.id.tv_rating_feedback;
      TextView tvRatingFeedback = rootView.findViewById(id);
      if (tvRatingFeedback == null) {
        break missingId;
      }

      id = R.id.tv_service_type;
      TextView tvServiceType = rootView.findViewById(id);
      if (tvServiceType == null) {
        break missingId;
      }

      id = R.id.tv_task_date;
      TextView tvTaskDate = rootView.findViewById(id);
      if (tvTaskDate == null) {
        break missingId;
      }

      id = R.id.tv_task_id;
      TextView tvTaskId = rootView.findViewById(id);
      if (tvTaskId == null) {
        break missingId;
      }

      id = R.id.tv_total_fare;
      TextView tvTotalFare = rootView.findViewById(id);
      if (tvTotalFare == null) {
        break missingId;
      }

      // Each argument was checked above, but the root cast can still throw ClassCastException if
      // the layout's top view is not a RelativeLayout.
      return new FragmentRateBikerBinding((RelativeLayout) rootView, btnDismiss, btnSubmit,
          cardView, etComment, evLowRatingLayout, gvFeedbackList, llParentView, llSubmit,
          niwBikerProfilePic, ratingBar, separatorHeader, svRateBiker, tvBikerName,
          tvBikerNumberPlate, tvDropOffAddress, tvFeedbackTitle, tvPickupAddress, tvRatingFeedback,
          tvServiceType, tvTaskDate, tvTaskId, tvTotalFare);
    }
    // The numeric id is turned into its full resource name so the message points to the exact view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
