/*
 * Binds the transaction history screen to typed fields. inflate builds the tree from the
 * activity_transaction_history layout and passes its root to bind. bind finds the action bar, the
 * list, the refresh container and the empty-state text by id, then builds the binding. It throws
 * on the first view it cannot find.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class ActivityTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomActionBarBinding customActionBar;

  @NonNull
  public final RecyclerView rvTransactionHistory;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvEmptyTransactionHistory;

  private ActivityTransactionHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull CustomActionBarBinding customActionBar,
      @NonNull RecyclerView rvTransactionHistory, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvEmptyTransactionHistory) {
    this.rootView = rootView;
    this.customActionBar = customActionBar;
    this.rvTransactionHistory = rvTransactionHistory;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmptyTransactionHistory = tvEmptyTransactionHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as this layout's root, and the parent only
    // informs the root's layout params; attaching, when asked, is done next by hand.
    View root = inflater.inflate(R.layout.activity_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first records its id, so a break leaves id naming the first missing view. If
    // rv_transaction_history is missing, swipe_refresh_layout and tv_empty_transaction_history are
    // never checked.
    missingId: {
      id = R.id.custom_action_bar;
      View customActionBar = rootView.findViewById(id);
      if (customActionBar == null) {
        break missingId;
      }
      // The included bar is turned into its own binding before the remaining lookups.
      CustomActionBarBinding binding_customActionBar = CustomActionBarBinding.bind(customActionBar);

      id = R.id.rv_transaction_history;
      RecyclerView rvTransactionHistory = rootView.findViewById(id);
      if (rvTransactionHistory == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_transaction_history;
      TextView tvEmptyTransactionHistory = rootView.findViewById(id);
      if (tvEmptyTransactionHistory == null) {
        break missingId;
      }

      // The root is only cast here, since no field other than rootView refers to it; a
      // non-LinearLayout root fails with ClassCastException after every lookup has succeeded.
      return new ActivityTransactionHistoryBinding((LinearLayout) rootView, binding_customActionBar,
          rvTransactionHistory, swipeRefreshLayout, tvEmptyTransactionHistory);
    }
    // Reached only by a break; the full resource name of the missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
