/*
 * Binds the report-list layout, which holds the custom action bar, a list view and a text view,
 * into one object with typed fields. The two inflate overloads inflate the layout and then pass
 * the result to bind. bind looks up each ID in turn and throws, naming the first view it cannot
 * find.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class ActivityReportlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomActionBarBinding customActionBar;

  @NonNull
  public final ListView lvReportList;

  @NonNull
  public final TextView tvNoBookingAvl;

  private ActivityReportlistBinding(@NonNull LinearLayout rootView,
      @NonNull CustomActionBarBinding customActionBar, @NonNull ListView lvReportList,
      @NonNull TextView tvNoBookingAvl) {
    this.rootView = rootView;
    this.customActionBar = customActionBar;
    this.lvReportList = lvReportList;
    this.tvNoBookingAvl = tvNoBookingAvl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root keeps only the layout parameters declared in its
    // own layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is false even when attachToParent is true. Attaching is done
    // explicitly with addView, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_reportlist, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The custom action bar is an included layout. It is wrapped by CustomActionBarBinding.bind
      // right after its null check, so a fault in the action bar's own children surfaces before
      // the list and text views are checked.
      id = R.id.custom_action_bar;
      View customActionBar = rootView.findViewById(id);
      if (customActionBar == null) {
        break missingId;
      }
      CustomActionBarBinding binding_customActionBar = CustomActionBarBinding.bind(customActionBar);

      id = R.id.lv_report_list;
      ListView lvReportList = rootView.findViewById(id);
      if (lvReportList == null) {
        break missingId;
      }

      id = R.id.tv_no_booking_avl;
      TextView tvNoBookingAvl = rootView.findViewById(id);
      if (tvNoBookingAvl == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. It casts the root to LinearLayout, so a root
      // of any other type throws ClassCastException.
      return new ActivityReportlistBinding((LinearLayout) rootView, binding_customActionBar,
          lvReportList, tvNoBookingAvl);
    }
    // id still holds the last ID that was tried, and after a break that is the missing one. Its
    // resource name is used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
