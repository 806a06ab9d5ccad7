/*
 * Binds the inbox layout: a RelativeLayout root with an empty-state container and its title and
 * subtitle texts, a RecyclerView and a SwipeRefreshLayout. inflate builds the layout without
 * attaching it and passes the root to bind. bind finds the five children by id in a fixed order
 * and throws a NullPointerException naming the first one missing. Otherwise it returns a binding
 * whose final fields all point into that one tree.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class FragmentInboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView rvInbox;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNoNotificationSubtitle;

  @NonNull
  public final TextView tvNoNotificationTitle;

  private FragmentInboxBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutEmpty, @NonNull RecyclerView rvInbox,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvNoNotificationSubtitle,
      @NonNull TextView tvNoNotificationTitle) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.rvInbox = rvInbox;
    this.swipeRefresh = swipeRefresh;
    this.tvNoNotificationSubtitle = tvNoNotificationSubtitle;
    this.tvNoNotificationTitle = tvNoNotificationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes produce no LayoutParams and the view comes
    // back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_inbox, parent, false);
    // Attaching manually keeps the returned view the layout root; with attachToParent true the
    // parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_empty;
      LinearLayout layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }

      // Unlike the other ids here, this one is camelCase. R.id.rvInbox must match the layout's id
      // exactly, or the lookup returns null and bind throws.
      id = R.id.rvInbox;
      RecyclerView rvInbox = rootView.findViewById(id);
      if (rvInbox == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_no_notification_subtitle;
      TextView tvNoNotificationSubtitle = rootView.findViewById(id);
      if (tvNoNotificationSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_no_notification_title;
      TextView tvNoNotificationTitle = rootView.findViewById(id);
      if (tvNoNotificationTitle == null) {
        break missingId;
      }

      return new FragmentInboxBinding((RelativeLayout) rootView, layoutEmpty, rvInbox, swipeRefresh,
          tvNoNotificationSubtitle, tvNoNotificationTitle);
    }
    // Reached only by a break. The id left in id is the one whose lookup failed, and
    // getResourceName turns it into readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
