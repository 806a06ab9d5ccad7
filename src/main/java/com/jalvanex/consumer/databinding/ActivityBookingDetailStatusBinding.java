/*
 * Gives typed access to the root and thirty-two fields of the activity_booking_detail_status
 * layout: thirty-one views, among them a sliding-up panel, a nested scroll view and a
 * RecyclerView, plus one nested binding for the included action bar. Inflation builds the tree
 * without attaching it, optionally adds it to the parent, and then hands the root to bind. bind
 * looks up each id in field declaration order. The first absent id stops the checks and is
 * reported by resource name in a NullPointerException, so a returned binding always has every
 * reference set.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Сгенерированный View Binding класс для activity_booking_detail_status.xml layout файла.
 */
public final class ActivityBookingDetailStatusBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; the cast in bind requires the inflated root to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelBooking;

  @NonNull
  public final ImageButton btnMyCurrentLocation;

  /**
   * This is the only nested binding here: the views of the action-bar sub-layout are reached
   * through it, not through fields of this class.
   */
  @NonNull
  public final CustomActionBarBinding customActionBar;

  /**
   * The lookup assigns to RelativeLayout, so the dragView id must belong to a RelativeLayout (or
   * subclass) under the root; any other view type throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout dragView;

  @NonNull
  public final ImageView ivAddonIcon;

  @NonNull
  public final ImageView ivAddonInfo;

  @NonNull
  public final ImageView ivBikerCall;

  @NonNull
  public final ImageView ivBikerPhoto;

  @NonNull
  public final ImageView ivPaymentType;

  @NonNull
  public final ImageView ivTripFareInfo;

  @NonNull
  public final LinearLayout llBikerDetailsContainer;

  @NonNull
  public final LinearLayout llEtaContainer;

  @NonNull
  public final LinearLayout llMainContent;

  @NonNull
  public final LinearLayout llNoteContainer;

  @NonNull
  public final RecyclerView recyclerPoints;

  @NonNull
  public final RelativeLayout rlAddonContainer;

  @NonNull
  public final RelativeLayout rlBikerContainer;

  @NonNull
  public final RelativeLayout rlPaymentContainer;

  /**
   * Found under the camel-case id scrollView, like dragView, unlike the snake-case ids around it;
   * renaming it in the layout must keep R.id.scrollView in step.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * This type comes from the com.sothree sliding-up panel library, so the layout must declare that
   * class or a subclass for the implicit cast in bind to succeed.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final TextView tvAddonLabel;

  @NonNull
  public final TextView tvAddonTitle;

  @NonNull
  public final TextView tvBikerName;

  @NonNull
  public final TextView tvBikerPlateNumber;

  @NonNull
  public final TextView tvEtaLabel;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNoteTitle;

  @NonNull
  public final TextView tvPaymentTitle;

  @NonNull
  public final TextView tvPaymentType;

  @NonNull
  public final TextView tvTaskCreatingTime;

  @NonNull
  public final TextView tvTripFare;

  /**
   * Declared as plain View, so a view of any type with id view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * The parameters come in the same order as the fields. bind must pass its locals in exactly this
   * order, since many neighbours share a type (six ImageViews in a row) and a swap would still
   * compile.
   */
  private ActivityBookingDetailStatusBinding(
      @NonNull RelativeLayout rootView,
      @NonNull Button btnCancelBooking,
      @NonNull ImageButton btnMyCurrentLocation,
      @NonNull CustomActionBarBinding customActionBar,
      @NonNull RelativeLayout dragView,
      @NonNull ImageView ivAddonIcon,
      @NonNull ImageView ivAddonInfo,
      @NonNull ImageView ivBikerCall,
      @NonNull ImageView ivBikerPhoto,
      @NonNull ImageView ivPaymentType,
      @NonNull ImageView ivTripFareInfo,
      @NonNull LinearLayout llBikerDetailsContainer,
      @NonNull LinearLayout llEtaContainer,
      @NonNull LinearLayout llMainContent,
      @NonNull LinearLayout llNoteContainer,
      @NonNull RecyclerView recyclerPoints,
      @NonNull RelativeLayout rlAddonContainer,
      @NonNull RelativeLayout rlBikerContainer,
      @NonNull RelativeLayout rlPaymentContainer,
      @NonNull NestedScrollView scrollView,
      @NonNull SlidingUpPanelLayout slidingLayout,
      @NonNull TextView tvAddonLabel,
      @NonNull TextView tvAddonTitle,
      @NonNull TextView tvBikerName,
      @NonNull TextView tvBikerPlateNumber,
      @NonNull TextView tvEtaLabel,
      @NonNull TextView tvNote,
      @NonNull TextView tvNoteTitle,
      @NonNull TextView tvPaymentTitle,
      @NonNull TextView tvPaymentType,
      @NonNull TextView tvTaskCreatingTime,
      @NonNull TextView tvTripFare,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnCancelBooking = btnCancelBooking;
    this.btnMyCurrentLocation = btnMyCurrentLocation;
    this.customActionBar = customActionBar;
    this.dragView = dragView;
    this.ivAddonIcon = ivAddonIcon;
    this.ivAddonInfo = ivAddonInfo;
    this.ivBikerCall = ivBikerCall;
    this.ivBikerPhoto = ivBikerPhoto;
    this.ivPaymentType = ivPaymentType;
    this.ivTripFareInfo = ivTripFareInfo;
    this.llBikerDetailsContainer = llBikerDetailsContainer;
    this.llEtaContainer = llEtaContainer;
    this.llMainContent = llMainContent;
    this.llNoteContainer = llNoteContainer;
    this.recyclerPoints = recyclerPoints;
    this.rlAddonContainer = rlAddonContainer;
    this.rlBikerContainer = rlBikerContainer;
    this.rlPaymentContainer = rlPaymentContainer;
    this.scrollView = scrollView;
    this.slidingLayout = slidingLayout;
    this.tvAddonLabel = tvAddonLabel;
    this.tvAddonTitle = tvAddonTitle;
    this.tvBikerName = tvBikerName;
    this.tvBikerPlateNumber = tvBikerPlateNumber;
    this.tvEtaLabel = tvEtaLabel;
    this.tvNote = tvNote;
    this.tvNoteTitle = tvNoteTitle;
    this.tvPaymentTitle = tvPaymentTitle;
    this.tvPaymentType = tvPaymentType;
    this.tvTaskCreatingTime = tvTaskCreatingTime;
    this.tvTripFare = tvTripFare;
    this.viewLine = viewLine;
  }

  /**
   * The covariant return lets callers get a RelativeLayout without casting, while code that uses
   * ViewBinding still sees a View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate layout и создать binding для этого layout
   */
  @NonNull
  public static ActivityBookingDetailStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller then places getRoot()
    // itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate layout и создать binding для этого layout
   */
  @NonNull
  public static ActivityBookingDetailStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given; with true, inflate would return the
    // parent instead of the layout root, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.activity_booking_detail_status, parent, false);
    // Attaching after inflation yields the same tree as attachToRoot true but keeps the child as
    // the value to bind; a null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Привязать существующий view к binding объекту
   */
  @NonNull
  public static ActivityBookingDetailStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The code from here to the constructor call runs only while all lookups succeed; a break
    // jumps to the error path after the block, with id fixed at the failing lookup.
    missingId: {
      // Example: if the layout lacks both iv_biker_call and tv_note, the checks stop at
      // iv_biker_call, so only that name appears in the exception and tv_note is never looked up.
      id = R.id.btn_cancel_booking;
      Button btnCancelBooking = rootView.findViewById(id);
      if (btnCancelBooking == null) {
        break missingId;
      }

      id = R.id.btn_my_current_location;
      // ImageButton extends ImageView, so a plain ImageView carrying this id fails the implicit
      // cast with ClassCastException.
      ImageButton btnMyCurrentLocation = rootView.findViewById(id);
      if (btnMyCurrentLocation == null) {
        break missingId;
      }

      id = R.id.custom_action_bar;
      // Kept as View because it is only handed to CustomActionBarBinding.bind.
      View customActionBar = rootView.findViewById(id);
      if (customActionBar == null) {
        break missingId;
      }
      // This is called before the remaining lookups, so an exception from the nested bind surfaces
      // even when a later id in this layout is also missing.
      CustomActionBarBinding binding_customActionBar = CustomActionBarBinding.bind(customActionBar);

      id = R.id.dragView;
      RelativeLayout dragView = rootView.findViewById(id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.iv_addon_icon;
      ImageView ivAddonIcon = rootView.findViewById(id);
      if (ivAddonIcon == null) {
        break missingId;
      }

      id = R.id.iv_addon_info;
      ImageView ivAddonInfo = rootView.findViewById(id);
      if (ivAddonInfo == null) {
        break missingId;
      }

      id = R.id.iv_biker_call;
      ImageView ivBikerCall = rootView.findViewById(id);
      if (ivBikerCall == null) {
        break missingId;
      }

      id = R.id.iv_biker_photo;
      ImageView ivBikerPhoto = rootView.findViewById(id);
      if (ivBikerPhoto == null) {
        break missingId;
      }

      id = R.id.iv_payment_type;
      ImageView ivPaymentType = rootView.findViewById(id);
      if (ivPaymentType == null) {
        break missingId;
      }

      id = R.id.iv_trip_fare_info;
      ImageView ivTripFareInfo = rootView.findViewById(id);
      if (ivTripFareInfo == null) {
        break missingId;
      }

      id = R.id.ll_biker_details_container;
      LinearLayout llBikerDetailsContainer = rootView.findViewById(id);
      if (llBikerDetailsContainer == null) {
        break missingId;
      }

      id = R.id.ll_eta_container;
      LinearLayout llEtaContainer = rootView.findViewById(id);
      if (llEtaContainer == null) {
        break missingId;
      }

      id = R.id.ll_main_content;
      LinearLayout llMainContent = rootView.findViewById(id);
      if (llMainContent == null) {
        break missingId;
      }

      id = R.id.ll_note_container;
      LinearLayout llNoteContainer = rootView.findViewById(id);
      if (llNoteContainer == null) {
        break missingId;
      }

      // Only the reference is bound; this method sets no adapter or layout manager on the
      // RecyclerView.
      id = R.id.recycler_points;
      RecyclerView recyclerPoints = rootView.findViewById(id);
      if (recyclerPoints == null) {
        break missingId;
      }

      id = R.id.rl_addon_container;
      RelativeLayout rlAddonContainer = rootView.findViewById(id);
      if (rlAddonContainer == null) {
        break missingId;
      }

      id = R.id.rl_biker_container;
      RelativeLayout rlBikerContainer = rootView.findViewById(id);
      if (rlBikerContainer == null) {
        break missingId;
      }

      id = R.id.rl_payment_container;
      RelativeLayout rlPaymentContainer = rootView.findViewById(id);
      if (rlPaymentContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      // findViewById walks the whole subtree, so the panel and the views nested inside it are all
      // found from rootView, however deep they sit.
      SlidingUpPanelLayout slidingLayout = rootView.findViewById(id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.tv_addon_label;
      TextView tvAddonLabel = rootView.findViewById(id);
      if (tvAddonLabel == null) {
        break missingId;
      }

      id = R.id.tv_addon_title;
      TextView tvAddonTitle = rootView.findViewById(id);
      if (tvAddonTitle == null) {
        break missingId;
      }

      id = R.id.tv_biker_name;
      TextView tvBikerName = rootView.findViewById(id);
      if (tvBikerName == null) {
        break missingId;
      }

      id = R.id.tv_biker_plate_number;
      TextView tvBikerPlateNumber = rootView.findViewById(id);
      if (tvBikerPlateNumber == null) {
        break missingId;
      }

      id = R.id.tv_eta_label;
      TextView tvEtaLabel = rootView.findViewById(id);
      if (tvEtaLabel == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_note_title;
      TextView tvNoteTitle = rootView.findViewById(id);
      if (tvNoteTitle == null) {
        break missingId;
      }

      id = R.id.tv_payment_title;
      TextView tvPaymentTitle = rootView.findViewById(id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      id = R.id.tv_payment_type;
      TextView tvPaymentType = rootView.findViewById(id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.tv_task_creating_time;
      TextView tvTaskCreatingTime = rootView.findViewById(id);
      if (tvTaskCreatingTime == null) {
        break missingId;
      }

      id = R.id.tv_trip_fare;
      TextView tvTripFare = rootView.findViewById(id);
      if (tvTripFare == null) {
        break missingId;
      }

      id = R.id.view_line;
      // No type narrower than View applies here, so this lookup can fail only when the id is
      // absent.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Each local is non-null at this point, because every null case has already broken out of
      // the block.
      return new ActivityBookingDetailStatusBinding((RelativeLayout) rootView, btnCancelBooking,
          btnMyCurrentLocation, binding_customActionBar, dragView, ivAddonIcon, ivAddonInfo,
          ivBikerCall, ivBikerPhoto, ivPaymentType, ivTripFareInfo, llBikerDetailsContainer,
          llEtaContainer, llMainContent, llNoteContainer, recyclerPoints, rlAddonContainer,
          rlBikerContainer, rlPaymentContainer, scrollView, slidingLayout, tvAddonLabel,
          tvAddonTitle, tvBikerName, tvBikerPlateNumber, tvEtaLabel, tvNote, tvNoteTitle,
          tvPaymentTitle, tvPaymentType, tvTaskCreatingTime, tvTripFare, viewLine);
    }
    // Resources.getResourceName yields a name of the form package:type/entry, which is appended
    // after the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
