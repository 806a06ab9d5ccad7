/*
 * Gives typed access to the go-messenger layout, the largest screen here, with thirteen required
 * pieces beneath a FrameLayout root. Seven of those pieces are roots of included layouts, and each
 * is wrapped at once in its own binding class, so their children are reached through nested
 * bindings. The rest are plain views: a booking button, an add-service icon, a task-point list,
 * its add row and two titles. Inflating builds the tree and hands it to bind, which resolves
 * everything in one fixed order and either returns a complete instance or throws for the first
 * absent id.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class ActivityGoMessengerBinding implements ViewBinding {
  /**
   * The root of the inflated layout is kept private and exposed only through getRoot, which
   * returns it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnBookingButton;

  @NonNull
  public final CustomActionBarBinding customActionBar;

  /**
   * The nested binding is built from the view with id R.id.fare_card_layout, so the field name
   * follows that id rather than the binding class name.
   */
  @NonNull
  public final LayoutGoMessengerFareHeaderBinding fareCardLayout;

  @NonNull
  public final IncludeAddOnServiceBinding includeAddOnService;

  @NonNull
  public final IncludeDeliveryOptionBinding includeDeliveryOption;

  @NonNull
  public final IncludeOrderNumberBinding includeOrderNumber;

  @NonNull
  public final IncludeSelectPaymentBinding includeSelectPayment;

  @NonNull
  public final ImageView ivAddServiceIcon;

  @NonNull
  public final OnboardingGomessengerLandingBinding onboardingLandingView;

  @NonNull
  public final RelativeLayout rlAddTaskPoint;

  @NonNull
  public final RecyclerView rvTaskPoint;

  @NonNull
  public final TextView tvAddTaskPoint;

  @NonNull
  public final TextView tvPickUpDropOffTitle;

  /**
   * Takes the root plus the thirteen pieces in the same order bind looks them up. The constructor
   * is private, so a partly bound instance cannot be built.
   */
  private ActivityGoMessengerBinding(@NonNull FrameLayout rootView, @NonNull Button btnBookingButton,
      @NonNull CustomActionBarBinding customActionBar,
      @NonNull LayoutGoMessengerFareHeaderBinding fareCardLayout,
      @NonNull IncludeAddOnServiceBinding includeAddOnService,
      @NonNull IncludeDeliveryOptionBinding includeDeliveryOption,
      @NonNull IncludeOrderNumberBinding includeOrderNumber,
      @NonNull IncludeSelectPaymentBinding includeSelectPayment,
      @NonNull ImageView ivAddServiceIcon,
      @NonNull OnboardingGomessengerLandingBinding onboardingLandingView,
      @NonNull RelativeLayout rlAddTaskPoint, @NonNull RecyclerView rvTaskPoint,
      @NonNull TextView tvAddTaskPoint, @NonNull TextView tvPickUpDropOffTitle) {
    this.rootView = rootView;
    this.btnBookingButton = btnBookingButton;
    this.customActionBar = customActionBar;
    this.fareCardLayout = fareCardLayout;
    this.includeAddOnService = includeAddOnService;
    this.includeDeliveryOption = includeDeliveryOption;
    this.includeOrderNumber = includeOrderNumber;
    this.includeSelectPayment = includeSelectPayment;
    this.ivAddServiceIcon = ivAddServiceIcon;
    this.onboardingLandingView = onboardingLandingView;
    this.rlAddTaskPoint = rlAddTaskPoint;
    this.rvTaskPoint = rvTaskPoint;
    this.tvAddTaskPoint = tvAddTaskPoint;
    this.tvPickUpDropOffTitle = tvPickUpDropOffTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoMessengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoMessengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only lends layout parameters to the root. Attachment happens
    // separately so that bind gets the inflated root rather than the parent, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_go_messenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoMessengerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_booking_button;
      Button btnBookingButton = rootView.findViewById(id);
      if (btnBookingButton == null) {
        break missingId;
      }

      id = R.id.custom_action_bar;
      View customActionBar = rootView.findViewById(id);
      if (customActionBar == null) {
        break missingId;
      }
      // Each nested bind runs as soon as its include root is found, before the later lookups. If a
      // later view is missing, the nested bindings already created are simply dropped when the
      // throw below fires.
      CustomActionBarBinding binding_customActionBar = CustomActionBarBinding.bind(customActionBar);

      id = R.id.fare_card_layout;
      // The result is held as a plain View because it is only passed on to
      // LayoutGoMessengerFareHeaderBinding.bind, which receives the include's root.
      View fareCardLayout = rootView.findViewById(id);
      if (fareCardLayout == null) {
        break missingId;
      }
      LayoutGoMessengerFareHeaderBinding binding_fareCardLayout = LayoutGoMessengerFareHeaderBinding.bind(fareCardLayout);

      id = R.id.include_add_on_service;
      View includeAddOnService = rootView.findViewById(id);
      if (includeAddOnService == null) {
        break missingId;
      }
      IncludeAddOnServiceBinding binding_includeAddOnService = IncludeAddOnServiceBinding.bind(includeAddOnService);

      id = R.id.include_delivery_option;
      View includeDeliveryOption = rootView.findViewById(id);
      if (includeDeliveryOption == null) {
        break missingId;
      }
      IncludeDeliveryOptionBinding binding_includeDeliveryOption = IncludeDeliveryOptionBinding.bind(includeDeliveryOption);

      id = R.id.include_order_number;
      View includeOrderNumber = rootView.findViewById(id);
      if (includeOrderNumber == null) {
        break missingId;
      }
      IncludeOrderNumberBinding binding_includeOrderNumber = IncludeOrderNumberBinding.bind(includeOrderNumber);

      id = R.id.include_select_payment;
      View includeSelectPayment = rootView.findViewById(id);
      if (includeSelectPayment == null) {
        break missingId;
      }
      IncludeSelectPaymentBinding binding_includeSelectPayment = IncludeSelectPaymentBinding.bind(includeSelectPayment);

      id = R.id.iv_add_service_icon;
      ImageView ivAddServiceIcon = rootView.findViewById(id);
      if (ivAddServiceIcon == null) {
        break missingId;
      }

      id = R.id.onboarding_landing_view;
      View onboardingLandingView = rootView.findViewById(id);
      if (onboardingLandingView == null) {
        break missingId;
      }
      OnboardingGomessengerLandingBinding binding_onboardingLandingView = OnboardingGomessengerLandingBinding.bind(onboardingLandingView);

      id = R.id.rl_add_task_point;
      RelativeLayout rlAddTaskPoint = rootView.findViewById(id);
      if (rlAddTaskPoint == null) {
        break missingId;
      }

      id = R.id.rv_task_point;
      // The generic lookup casts to RecyclerView on assignment, so a view of another type under
      // this id throws a ClassCastException here.
      RecyclerView rvTaskPoint = rootView.findViewById(id);
      if (rvTaskPoint == null) {
        break missingId;
      }

      id = R.id.tv_add_task_point;
      TextView tvAddTaskPoint = rootView.findViewById(id);
      if (tvAddTaskPoint == null) {
        break missingId;
      }

      id = R.id.tv_pick_up_drop_off_title;
      TextView tvPickUpDropOffTitle = rootView.findViewById(id);
      if (tvPickUpDropOffTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast requires the layout root to be a
      // FrameLayout, matching getRoot.
      return new ActivityGoMessengerBinding((FrameLayout) rootView, btnBookingButton,
          binding_customActionBar, binding_fareCardLayout, binding_includeAddOnService,
          binding_includeDeliveryOption, binding_includeOrderNumber, binding_includeSelectPayment,
          ivAddServiceIcon, binding_onboardingLandingView, rlAddTaskPoint, rvTaskPoint,
          tvAddTaskPoint, tvPickUpDropOffTitle);
    }
    // This turns the first absent id into a readable name, e.g.
    // "com.jalvanex.consumer:id/rv_task_point".
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent view raises the same NullPointerException type, so a caller can tell which view
    // failed only from the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
