/*
 * Wraps the booking list tab layout by checking an inflated view tree for six required child views
 * and keeping them in public final fields, so callers reach them without further lookups. Both
 * inflate overloads inflate the layout and pass its root to bind. bind is the only caller of the
 * private constructor, so an instance never exists with a missing view. The root must be a
 * RelativeLayout, and getRoot returns it.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jalvanex.consumer.R;

public final class BookingListTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final ListView lvTaskList;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNoBookingAvl;

  @NonNull
  public final TextView tvPullToRefreshLabel;

  private BookingListTabBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutEmpty, @NonNull ListView lvTaskList,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvNoBookingAvl,
      @NonNull TextView tvPullToRefreshLabel) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.lvTaskList = lvTaskList;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoBookingAvl = tvNoBookingAvl;
    this.tvPullToRefreshLabel = tvPullToRefreshLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingListTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingListTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are built for it, but always with attach false, so
    // bind receives the layout's own root rather than the parent. Attaching is done separately
    // below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.booking_list_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingListTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first absent
    // view. For example, if layout_empty is found but lv_task_list is not, id holds
    // R.id.lv_task_list and the four later lookups never run.
    missingId: {
      id = R.id.layout_empty;
      LinearLayout layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.lv_task_list;
      ListView lvTaskList = rootView.findViewById(id);
      if (lvTaskList == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_booking_avl;
      TextView tvNoBookingAvl = rootView.findViewById(id);
      if (tvNoBookingAvl == null) {
        break missingId;
      }

      id = R.id.tv_pull_to_refresh_label;
      TextView tvPullToRefreshLabel = rootView.findViewById(id);
      if (tvPullToRefreshLabel == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. If the root is not a RelativeLayout, the cast
      // throws ClassCastException instead of the missing-view error.
      return new BookingListTabBinding((RelativeLayout) rootView, layoutEmpty, lvTaskList,
          shimmerViewContainer, swipeRefreshLayout, tvNoBookingAvl, tvPullToRefreshLabel);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
