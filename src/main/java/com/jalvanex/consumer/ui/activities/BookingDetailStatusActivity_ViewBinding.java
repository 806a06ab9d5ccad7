/*
 * Binds the views of a booking-status screen into the fields of BookingDetailStatusActivity and
 * routes six clickable views to that activity's handler methods, using ButterKnife's Unbinder
 * contract. The constructor does all lookups and listener wiring at once, and unbind() later
 * undoes both. Each clickable view is also kept in a private field of this object so that unbind()
 * can detach its listener. The activity and this binder share ownership of the view references
 * until unbind() runs, which may happen only once.
 */
package com.jalvanex.consumer.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jalvanex.consumer.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Holds the activity between binding and unbind(); it doubles as the "still bound" flag, since
 * unbind() nulls it and refuses to run again.
 */
public class BookingDetailStatusActivity_ViewBinding implements Unbinder {
  private BookingDetailStatusActivity target;

  /**
   * This and the five fields below keep the views that received click listeners, because unbind()
   * must reach them after the activity's own fields are already null.
   */
  private View view7f0802a6;

  private View view7f080172;

  private View view7f0802bb;

  private View view7f0802a1;

  private View view7f080079;

  private View view7f080087;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs, or the required lookups below will not find their views.
   */
  public BookingDetailStatusActivity_ViewBinding(BookingDetailStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is "required": a missing id fails immediately with an exception whose message
   * includes the quoted field description, rather than leaving a null field for later.
   */
  public BookingDetailStatusActivity_ViewBinding(final BookingDetailStatusActivity target,
      View source) {
    this.target = target;

    View view;
    // Plain fields are filled by id and cast to the declared type in one call; the order of these
    // assignments only matters for the click-bound views, whose field must be set before the
    // listener is attached.
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SlidingUpPanelLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvAbTitle = Utils.findRequiredViewAsType(source, R.id.tv_ab_title, "field 'tvAbTitle'", TextView.class);
    target.tvAbSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_ab_subtitle, "field 'tvAbSubtitle'", TextView.class);
    target.llEtaContainer = Utils.findRequiredViewAsType(source, R.id.ll_eta_container, "field 'llEtaContainer'", LinearLayout.class);
    target.tvEtaLabel = Utils.findRequiredViewAsType(source, R.id.tv_eta_label, "field 'tvEtaLabel'", TextView.class);
    // Clickable views are looked up once as a plain View, then cast for the field, so the same
    // instance serves the field, the saved reference and the listener.
    view = Utils.findRequiredView(source, R.id.rl_biker_container, "field 'llBikerContainer' and method 'toggleCard'");
    target.llBikerContainer = Utils.castView(view, R.id.rl_biker_container, "field 'llBikerContainer'", RelativeLayout.class);
    view7f0802a6 = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // quick double tap calls toggleCard() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleCard();
      }
    });
    target.ivBikerPhoto = Utils.findRequiredViewAsType(source, R.id.iv_biker_photo, "field 'ivBikerPhoto'", ImageView.class);
    // Tapping the call icon calls onClickCallBiker() with no arguments, so that handler cannot
    // tell which view was tapped.
    view = Utils.findRequiredView(source, R.id.iv_biker_call, "field 'ivBikerCallIcon' and method 'onClickCallBiker'");
    target.ivBikerCallIcon = Utils.castView(view, R.id.iv_biker_call, "field 'ivBikerCallIcon'", ImageView.class);
    view7f080172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCallBiker();
      }
    });
    target.tvBikerName = Utils.findRequiredViewAsType(source, R.id.tv_biker_name, "field 'tvBikerName'", TextView.class);
    target.tvBikerPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_biker_plate_number, "field 'tvBikerPlateNumber'", TextView.class);
    target.tvTaskCreatedTime = Utils.findRequiredViewAsType(source, R.id.tv_task_creating_time, "field 'tvTaskCreatedTime'", TextView.class);
    target.pointsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_points, "field 'pointsRecyclerView'", RecyclerView.class);
    target.tvPaymentTitle = Utils.findRequiredViewAsType(source, R.id.tv_payment_title, "field 'tvPaymentTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_payment_container, "field 'rlPaymentContainer' and method 'onTripFareInfoClick'");
    target.rlPaymentContainer = Utils.castView(view, R.id.rl_payment_container, "field 'rlPaymentContainer'", RelativeLayout.class);
    view7f0802bb = view;
    // Unlike the biker handlers, the fare, add-on and cancel handlers receive the clicked view as
    // their argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTripFareInfoClick(p0);
      }
    });
    target.ivPaymentType = Utils.findRequiredViewAsType(source, R.id.iv_payment_type, "field 'ivPaymentType'", ImageView.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tvPaymentType'", TextView.class);
    target.tvTripFare = Utils.findRequiredViewAsType(source, R.id.tv_trip_fare, "field 'tvTripFare'", TextView.class);
    target.ivTripFareInfo = Utils.findRequiredViewAsType(source, R.id.iv_trip_fare_info, "field 'ivTripFareInfo'", ImageView.class);
    target.tvAddonTitle = Utils.findRequiredViewAsType(source, R.id.tv_addon_title, "field 'tvAddonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_addon_container, "field 'rlAddonContainer' and method 'onAddonInfoClick'");
    target.rlAddonContainer = Utils.castView(view, R.id.rl_addon_container, "field 'rlAddonContainer'", RelativeLayout.class);
    view7f0802a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddonInfoClick(p0);
      }
    });
    target.tvAddonLabel = Utils.findRequiredViewAsType(source, R.id.tv_addon_label, "field 'tvAddonLabel'", TextView.class);
    target.ivAddonInfo = Utils.findRequiredViewAsType(source, R.id.iv_addon_info, "field 'ivAddonInfo'", ImageView.class);
    target.tvNoteTitle = Utils.findRequiredViewAsType(source, R.id.tv_note_title, "field 'tvNoteTitle'", TextView.class);
    target.llNoteContainer = Utils.findRequiredViewAsType(source, R.id.ll_note_container, "field 'llNoteContainer'", LinearLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel_booking, "field 'btnCancelBooking' and method 'onCancelTripClick'");
    target.btnCancelBooking = Utils.castView(view, R.id.btn_cancel_booking, "field 'btnCancelBooking'", Button.class);
    view7f080079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelTripClick(p0);
      }
    });
    // greyLine is bound as a plain View with no cast, so any view type under that id is accepted.
    target.greyLine = Utils.findRequiredView(source, R.id.view_line, "field 'greyLine'");
    target.shimmerContentLayout = Utils.findRequiredViewAsType(source, R.id.sfl_loading_go_messenger, "field 'shimmerContentLayout'", ShimmerFrameLayout.class);
    target.llMainContent = Utils.findRequiredViewAsType(source, R.id.ll_main_content, "field 'llMainContent'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_my_current_location, "field 'btnMyLocation' and method 'panToCurrentLocation'");
    target.btnMyLocation = Utils.castView(view, R.id.btn_my_current_location, "field 'btnMyLocation'", ImageView.class);
    view7f080087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.panToCurrentLocation();
      }
    });
  }

  /**
   * Calling this a second time throws IllegalStateException, because the first call has already
   * nulled target.
   */
  @Override
  public void unbind() {
    BookingDetailStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a failure partway through still marks this
    // binder as unbound.
    this.target = null;

    target.slidingLayout = null;
    target.toolbar = null;
    target.tvAbTitle = null;
    target.tvAbSubtitle = null;
    target.llEtaContainer = null;
    target.tvEtaLabel = null;
    target.llBikerContainer = null;
    target.ivBikerPhoto = null;
    target.ivBikerCallIcon = null;
    target.tvBikerName = null;
    target.tvBikerPlateNumber = null;
    target.tvTaskCreatedTime = null;
    target.pointsRecyclerView = null;
    target.tvPaymentTitle = null;
    target.rlPaymentContainer = null;
    target.ivPaymentType = null;
    target.tvPaymentType = null;
    target.tvTripFare = null;
    target.ivTripFareInfo = null;
    target.tvAddonTitle = null;
    target.rlAddonContainer = null;
    target.tvAddonLabel = null;
    target.ivAddonInfo = null;
    target.tvNoteTitle = null;
    target.llNoteContainer = null;
    target.tvNote = null;
    target.btnCancelBooking = null;
    target.greyLine = null;
    target.shimmerContentLayout = null;
    target.llMainContent = null;
    target.mScrollView = null;
    target.btnMyLocation = null;

    // Removing each listener drops the anonymous class that captured the activity, so the views no
    // longer keep it reachable once unbind() returns.
    view7f0802a6.setOnClickListener(null);
    view7f0802a6 = null;
    view7f080172.setOnClickListener(null);
    view7f080172 = null;
    view7f0802bb.setOnClickListener(null);
    view7f0802bb = null;
    view7f0802a1.setOnClickListener(null);
    view7f0802a1 = null;
    view7f080079.setOnClickListener(null);
    view7f080079 = null;
    view7f080087.setOnClickListener(null);
    view7f080087 = null;
  }
}
