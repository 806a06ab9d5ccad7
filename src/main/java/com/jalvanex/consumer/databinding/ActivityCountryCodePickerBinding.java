/*
 * Gives typed access to the views of the country-code picker layout: the included action bar, a
 * search toolbar, an index fast-scroll list and a no-results text. Inflating builds the tree and
 * bind resolves each view by id in a fixed order, wrapping the action bar include in its own
 * binding. An instance exists only when all four were found. Otherwise bind throws with the
 * resource name of the first absent id.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.ui.widgets.CustomLayoutToolbarSearch;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public final class ActivityCountryCodePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomActionBarBinding customActionBar;

  @NonNull
  public final IndexFastScrollRecyclerView rvCountries;

  @NonNull
  public final CustomLayoutToolbarSearch toolbarSearch;

  @NonNull
  public final TextView tvNoResults;

  private ActivityCountryCodePickerBinding(@NonNull LinearLayout rootView,
      @NonNull CustomActionBarBinding customActionBar,
      @NonNull IndexFastScrollRecyclerView rvCountries,
      @NonNull CustomLayoutToolbarSearch toolbarSearch, @NonNull TextView tvNoResults) {
    this.rootView = rootView;
    this.customActionBar = customActionBar;
    this.rvCountries = rvCountries;
    this.toolbarSearch = toolbarSearch;
    this.tvNoResults = tvNoResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryCodePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryCodePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters to the inflated root; attachment happens below so
    // that bind receives the root itself, and attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_country_code_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryCodePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.custom_action_bar;
      View customActionBar = rootView.findViewById(id);
      if (customActionBar == null) {
        break missingId;
      }
      // Delegates the include's root to CustomActionBarBinding, so the action bar's own children
      // are reached through that nested binding rather than through fields of this class.
      CustomActionBarBinding binding_customActionBar = CustomActionBarBinding.bind(customActionBar);

      id = R.id.rv_countries;
      // findViewById is generic, so its result is cast to IndexFastScrollRecyclerView on
      // assignment. A view of another class under this id throws a ClassCastException here before
      // the null check runs.
      IndexFastScrollRecyclerView rvCountries = rootView.findViewById(id);
      if (rvCountries == null) {
        break missingId;
      }

      id = R.id.toolbar_search;
      CustomLayoutToolbarSearch toolbarSearch = rootView.findViewById(id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.tv_no_results;
      TextView tvNoResults = rootView.findViewById(id);
      if (tvNoResults == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, matching the declared type of
      // getRoot.
      return new ActivityCountryCodePickerBinding((LinearLayout) rootView, binding_customActionBar,
          rvCountries, toolbarSearch, tvNoResults);
    }
    // This turns the numeric id into a readable name, e.g. "com.jalvanex.consumer:id/tv_no_results"
    // when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
