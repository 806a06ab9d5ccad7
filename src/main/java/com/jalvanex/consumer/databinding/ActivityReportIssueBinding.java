/*
 * Wraps the inflated report-issue screen layout and exposes each of its required child views as a
 * typed final field, so callers need no repeated findViewById lookups. Callers get an instance
 * through one of the two inflate overloads or, for a view that is already inflated, through bind.
 * bind checks every required ID in order and stops at the first one not found. Two included
 * sub-layouts, the empty card and the custom action bar, are exposed as their own nested binding
 * objects rather than as plain views.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.ui.widgets.WrapContentViewPager;

import me.relex.circleindicator.CircleIndicator;

/**
 * Instances are immutable: every field is final and is set once by the private constructor.
 * Callers cannot create a partial binding, because bind only returns an instance after each lookup
 * has found its view.
 */
public final class ActivityReportIssueBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the view it is given to
   * LinearLayout, so binding a view of another type fails with ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCallSupport;

  @NonNull
  public final Button btnLineMessage;

  @NonNull
  public final TextView btnReportIssue1;

  @NonNull
  public final TextView btnReportIssue2;

  @NonNull
  public final TextView btnReportIssue3;

  @NonNull
  public final TextView btnReportIssue4;

  @NonNull
  public final LinearLayout btnViewAll;

  /**
   * The empty-card field holds a nested binding built from the included layout's root view, not
   * the raw view, so its own children are reached through this object.
   */
  @NonNull
  public final CardviewEmptyBinding cardviewEmpty;

  @NonNull
  public final CircleIndicator coverIndicator;

  @NonNull
  public final CustomActionBarBinding customActionBar;

  @NonNull
  public final LinearLayout layoutReportButtons;

  @NonNull
  public final RelativeLayout layoutReportIssue1;

  @NonNull
  public final RelativeLayout layoutReportIssue2;

  @NonNull
  public final RelativeLayout layoutReportIssue3;

  @NonNull
  public final RelativeLayout layoutReportIssue4;

  @NonNull
  public final TextView tvBookingId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final WrapContentViewPager viewpagerReport;

  private ActivityReportIssueBinding(@NonNull LinearLayout rootView, @NonNull Button btnCallSupport,
      @NonNull Button btnLineMessage, @NonNull TextView btnReportIssue1,
      @NonNull TextView btnReportIssue2, @NonNull TextView btnReportIssue3,
      @NonNull TextView btnReportIssue4, @NonNull LinearLayout btnViewAll,
      @NonNull CardviewEmptyBinding cardviewEmpty, @NonNull CircleIndicator coverIndicator,
      @NonNull CustomActionBarBinding customActionBar, @NonNull LinearLayout layoutReportButtons,
      @NonNull RelativeLayout layoutReportIssue1, @NonNull RelativeLayout layoutReportIssue2,
      @NonNull RelativeLayout layoutReportIssue3, @NonNull RelativeLayout layoutReportIssue4,
      @NonNull TextView tvBookingId, @NonNull TextView tvUserName,
      @NonNull WrapContentViewPager viewpagerReport) {
    this.rootView = rootView;
    this.btnCallSupport = btnCallSupport;
    this.btnLineMessage = btnLineMessage;
    this.btnReportIssue1 = btnReportIssue1;
    this.btnReportIssue2 = btnReportIssue2;
    this.btnReportIssue3 = btnReportIssue3;
    this.btnReportIssue4 = btnReportIssue4;
    this.btnViewAll = btnViewAll;
    this.cardviewEmpty = cardviewEmpty;
    this.coverIndicator = coverIndicator;
    this.customActionBar = customActionBar;
    this.layoutReportButtons = layoutReportButtons;
    this.layoutReportIssue1 = layoutReportIssue1;
    this.layoutReportIssue2 = layoutReportIssue2;
    this.layoutReportIssue3 = layoutReportIssue3;
    this.layoutReportIssue4 = layoutReportIssue4;
    this.tvBookingId = tvBookingId;
    this.tvUserName = tvUserName;
    this.viewpagerReport = viewpagerReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout parameters come only from the
   * layout file itself.
   */
  @NonNull
  public static ActivityReportIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static ActivityReportIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping the inflater's attach flag false lets the root take layout
    // parameters suited to the parent. Attaching happens separately below, so the inflated root,
    // not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.activity_report_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches the new root and its descendants for each required ID. It throws if any of
    // them is absent from the layout.
    return bind(root);
  }

  @NonNull
  public static ActivityReportIssueBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so that after a break it still names the view
    // that was not found.
    int id;
    // Breaking out of this labeled block is the only way to reach the throw below. Each lookup
    // sets id before calling findViewById, and the first null result breaks out. For example, if
    // btn_call_support were found but btn_line_message were not, id would still hold the
    // btn_line_message value when the exception message is built.
    missingId: {
      id = R.id.btn_call_support;
      Button btnCallSupport = rootView.findViewById(id);
      if (btnCallSupport == null) {
        break missingId;
      }

      id = R.id.btn_line_message;
      Button btnLineMessage = rootView.findViewById(id);
      if (btnLineMessage == null) {
        break missingId;
      }

      id = R.id.btn_report_issue_1;
      TextView btnReportIssue1 = rootView.findViewById(id);
      if (btnReportIssue1 == null) {
        break missingId;
      }

      id = R.id.btn_report_issue_2;
      TextView btnReportIssue2 = rootView.findViewById(id);
      if (btnReportIssue2 == null) {
        break missingId;
      }

      id = R.id.btn_report_issue_3;
      TextView btnReportIssue3 = rootView.findViewById(id);
      if (btnReportIssue3 == null) {
        break missingId;
      }

      id = R.id.btn_report_issue_4;
      TextView btnReportIssue4 = rootView.findViewById(id);
      if (btnReportIssue4 == null) {
        break missingId;
      }

      id = R.id.btn_view_all;
      LinearLayout btnViewAll = rootView.findViewById(id);
      if (btnViewAll == null) {
        break missingId;
      }

      // The included card is first located as a plain View, then handed to its own binding class.
      // Any lookup failure inside that nested bind is thrown from there, not from this block.
      id = R.id.cardview_empty;
      View cardviewEmpty = rootView.findViewById(id);
      if (cardviewEmpty == null) {
        break missingId;
      }
      CardviewEmptyBinding binding_cardviewEmpty = CardviewEmptyBinding.bind(cardviewEmpty);

      id = R.id.cover_indicator;
      CircleIndicator coverIndicator = rootView.findViewById(id);
      if (coverIndicator == null) {
        break missingId;
      }

      // Same pattern as the empty card: the custom action bar's root view is found here and passed
      // to CustomActionBarBinding.bind.
      id = R.id.custom_action_bar;
      View customActionBar = rootView.findViewById(id);
      if (customActionBar == null) {
        break missingId;
      }
      CustomActionBarBinding binding_customActionBar = CustomActionBarBinding.bind(customActionBar);

      id = R.id.layout_report_buttons;
      LinearLayout layoutReportButtons = rootView.findViewById(id);
      if (layoutReportButtons == null) {
        break missingId;
      }

      id = R.id.layout_report_issue_1;
      RelativeLayout layoutReportIssue1 = rootView.findViewById(id);
      if (layoutReportIssue1 == null) {
        break missingId;
      }

      id = R.id.layout_report_issue_2;
      RelativeLayout layoutReportIssue2 = rootView.findViewById(id);
      if (layoutReportIssue2 == null) {
        break missingId;
      }

      id = R.id.layout_report_issue_3;
      RelativeLayout layoutReportIssue3 = rootView.findViewById(id);
      if (layoutReportIssue3 == null) {
        break missingId;
      }

      id = R.id.layout_report_issue_4;
      RelativeLayout layoutReportIssue4 = rootView.findViewById(id);
      if (layoutReportIssue4 == null) {
        break missingId;
      }

      id = R.id.tv_booking_id;
      TextView tvBookingId = rootView.findViewById(id);
      if (tvBookingId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewpager_report;
      WrapContentViewPager viewpagerReport = rootView.findViewById(id);
      if (viewpagerReport == null) {
        break missingId;
      }

      // This is reached only when all nineteen lookups succeed. The cast assumes the layout's root
      // element is a LinearLayout.
      return new ActivityReportIssueBinding((LinearLayout) rootView, btnCallSupport, btnLineMessage,
          btnReportIssue1, btnReportIssue2, btnReportIssue3, btnReportIssue4, btnViewAll,
          binding_cardviewEmpty, coverIndicator, binding_customActionBar, layoutReportButtons,
          layoutReportIssue1, layoutReportIssue2, layoutReportIssue3, layoutReportIssue4,
          tvBookingId, tvUserName, viewpagerReport);
    }
    // getResourceName turns the numeric ID into its full resource name, so the error names the
    // view in readable form rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with the resource name added to the
    // message. The exception is unchecked, so callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
