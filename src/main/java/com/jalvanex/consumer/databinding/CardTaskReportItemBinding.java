/*
 * Gives typed access to the views of the card_task_report_item layout so callers avoid repeated id
 * lookups. Both inflate methods end in bind, and a caller can also pass an already inflated root
 * straight to bind. bind looks up each required child by id. It either builds the binding, with
 * every public field non-null and final, or throws an exception that names the first id it could
 * not find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class CardTaskReportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewOuter;

  @NonNull
  public final LinearLayout layoutHistoryParent;

  @NonNull
  public final LinearLayout llStats;

  @NonNull
  public final RelativeLayout rlServiceInfo;

  @NonNull
  public final TextView tvCompletedDrop;

  @NonNull
  public final TextView tvFailedDrop;

  @NonNull
  public final TextView tvTaskDateTime;

  @NonNull
  public final TextView tvTotalDrop;

  private CardTaskReportItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewOuter, @NonNull LinearLayout layoutHistoryParent,
      @NonNull LinearLayout llStats, @NonNull RelativeLayout rlServiceInfo,
      @NonNull TextView tvCompletedDrop, @NonNull TextView tvFailedDrop,
      @NonNull TextView tvTaskDateTime, @NonNull TextView tvTotalDrop) {
    this.rootView = rootView;
    this.cardViewOuter = cardViewOuter;
    this.layoutHistoryParent = layoutHistoryParent;
    this.llStats = llStats;
    this.rlServiceInfo = rlServiceInfo;
    this.tvCompletedDrop = tvCompletedDrop;
    this.tvFailedDrop = tvFailedDrop;
    this.tvTaskDateTime = tvTaskDateTime;
    this.tvTotalDrop = tvTotalDrop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTaskReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTaskReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params, and
    // the root is added by hand below; attachToParent true needs a non-null parent or addView
    // throws.
    View root = inflater.inflate(R.layout.card_task_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTaskReportItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id being
    // searched, and the code after the block turns that id into the message; lookups run in the
    // order shown, so only the first missing view is reported.
    missingId: {
      id = R.id.card_view_outer;
      CardView cardViewOuter = rootView.findViewById(id);
      if (cardViewOuter == null) {
        break missingId;
      }

      // No lookup here: the root itself is the history parent, so this field and getRoot are the
      // same view, and a root that is not a LinearLayout throws ClassCastException.
      LinearLayout layoutHistoryParent = (LinearLayout) rootView;

      id = R.id.ll_stats;
      LinearLayout llStats = rootView.findViewById(id);
      if (llStats == null) {
        break missingId;
      }

      id = R.id.rl_service_info;
      RelativeLayout rlServiceInfo = rootView.findViewById(id);
      if (rlServiceInfo == null) {
        break missingId;
      }

      id = R.id.tvCompletedDrop;
      TextView tvCompletedDrop = rootView.findViewById(id);
      if (tvCompletedDrop == null) {
        break missingId;
      }

      id = R.id.tvFailedDrop;
      TextView tvFailedDrop = rootView.findViewById(id);
      if (tvFailedDrop == null) {
        break missingId;
      }

      id = R.id.tv_task_date_time;
      TextView tvTaskDateTime = rootView.findViewById(id);
      if (tvTaskDateTime == null) {
        break missingId;
      }

      id = R.id.tvTotalDrop;
      TextView tvTotalDrop = rootView.findViewById(id);
      if (tvTotalDrop == null) {
        break missingId;
      }

      return new CardTaskReportItemBinding((LinearLayout) rootView, cardViewOuter,
          layoutHistoryParent, llStats, rlServiceInfo, tvCompletedDrop, tvFailedDrop,
          tvTaskDateTime, tvTotalDrop);
    }
    // Reached only through a break; getResourceName gives the full name, so a missing ll_stats is
    // reported as com.jalvanex.consumer:id/ll_stats.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
