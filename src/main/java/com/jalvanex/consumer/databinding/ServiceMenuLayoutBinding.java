/*
 * Binds the service menu screen: a LinearLayout root holding a report card with drop counters, a
 * cover area with an auto-scrolling pager and a circle indicator, a loading ProgressBar and a
 * GridView of services. Both inflate overloads build the tree and pass it to bind. bind resolves
 * thirteen children by id, one after another, and builds the binding only if every lookup
 * succeeds. A miss ends the search at once and raises a NullPointerException naming that id.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

import me.relex.circleindicator.CircleIndicator;

import pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager;

public final class ServiceMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardReport;

  @NonNull
  public final PercentRelativeLayout cover;

  @NonNull
  public final CircleIndicator coverIndicator;

  @NonNull
  public final AutoScrollViewPager coverPager;

  /**
   * Found by id, unlike the root. It is a separate LinearLayout unless the root itself carries
   * this id, since findViewById also matches the view it is called on.
   */
  @NonNull
  public final LinearLayout llParentServiceLayout;

  @NonNull
  public final LinearLayout llStats;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final GridView serviceGridView;

  @NonNull
  public final TextView tvCompletedDrop;

  @NonNull
  public final TextView tvDayReport;

  @NonNull
  public final TextView tvFailedDrop;

  @NonNull
  public final TextView tvPoiName;

  @NonNull
  public final TextView tvTotalDrop;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ServiceMenuLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView cardReport,
      @NonNull PercentRelativeLayout cover, @NonNull CircleIndicator coverIndicator,
      @NonNull AutoScrollViewPager coverPager, @NonNull LinearLayout llParentServiceLayout,
      @NonNull LinearLayout llStats, @NonNull ProgressBar pbLoading,
      @NonNull GridView serviceGridView, @NonNull TextView tvCompletedDrop,
      @NonNull TextView tvDayReport, @NonNull TextView tvFailedDrop, @NonNull TextView tvPoiName,
      @NonNull TextView tvTotalDrop) {
    this.rootView = rootView;
    this.cardReport = cardReport;
    this.cover = cover;
    this.coverIndicator = coverIndicator;
    this.coverPager = coverPager;
    this.llParentServiceLayout = llParentServiceLayout;
    this.llStats = llStats;
    this.pbLoading = pbLoading;
    this.serviceGridView = serviceGridView;
    this.tvCompletedDrop = tvCompletedDrop;
    this.tvDayReport = tvDayReport;
    this.tvFailedDrop = tvFailedDrop;
    this.tvPoiName = tvPoiName;
    this.tvTotalDrop = tvTotalDrop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root the layout params parent would
    // assign without adding it; the attach step below then adds it once.
    View root = inflater.inflate(R.layout.service_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceMenuLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the same order as the constructor's parameters. For example, if cover_pager
    // is missing, cardReport, cover and cover_indicator have been found, the exception names
    // cover_pager, and the nine ids after it are never checked.
    missingId: {
      id = R.id.cardReport;
      CardView cardReport = rootView.findViewById(id);
      if (cardReport == null) {
        break missingId;
      }

      id = R.id.cover;
      PercentRelativeLayout cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.cover_indicator;
      CircleIndicator coverIndicator = rootView.findViewById(id);
      if (coverIndicator == null) {
        break missingId;
      }

      id = R.id.cover_pager;
      // The pager and the indicator classes come from outside libraries; if the view inflated for
      // this id is of another class, the implicit cast throws ClassCastException rather than
      // breaking out.
      AutoScrollViewPager coverPager = rootView.findViewById(id);
      if (coverPager == null) {
        break missingId;
      }

      id = R.id.ll_parent_service_layout;
      LinearLayout llParentServiceLayout = rootView.findViewById(id);
      if (llParentServiceLayout == null) {
        break missingId;
      }

      id = R.id.ll_stats;
      LinearLayout llStats = rootView.findViewById(id);
      if (llStats == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.serviceGridView;
      GridView serviceGridView = rootView.findViewById(id);
      if (serviceGridView == null) {
        break missingId;
      }

      id = R.id.tvCompletedDrop;
      TextView tvCompletedDrop = rootView.findViewById(id);
      if (tvCompletedDrop == null) {
        break missingId;
      }

      id = R.id.tvDayReport;
      TextView tvDayReport = rootView.findViewById(id);
      if (tvDayReport == null) {
        break missingId;
      }

      id = R.id.tvFailedDrop;
      TextView tvFailedDrop = rootView.findViewById(id);
      if (tvFailedDrop == null) {
        break missingId;
      }

      id = R.id.tvPoiName;
      TextView tvPoiName = rootView.findViewById(id);
      if (tvPoiName == null) {
        break missingId;
      }

      id = R.id.tvTotalDrop;
      TextView tvTotalDrop = rootView.findViewById(id);
      if (tvTotalDrop == null) {
        break missingId;
      }

      // The root is passed as a cast LinearLayout; a different root type throws ClassCastException
      // here, after all thirteen lookups have succeeded.
      return new ServiceMenuLayoutBinding((LinearLayout) rootView, cardReport, cover, coverIndicator,
          coverPager, llParentServiceLayout, llStats, pbLoading, serviceGridView, tvCompletedDrop,
          tvDayReport, tvFailedDrop, tvPoiName, tvTotalDrop);
    }
    // Resources.getResourceName throws NotFoundException if the id has no resource name, and that
    // exception then replaces this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
