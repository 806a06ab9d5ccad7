/*
 * Binds the Foursquare address layout, whose RelativeLayout root holds a no-result container, an
 * address list and a progress bar. Both inflate overloads build the layout detached and pass its
 * root to bind. bind finds the three children by id in the order ll_no_result,
 * lv_foursquare_address, progress_bar, and throws a NullPointerException naming the first one
 * missing.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class FragmentFoursquareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNoResult;

  @NonNull
  public final ListView lvFoursquareAddress;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentFoursquareBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llNoResult, @NonNull ListView lvFoursquareAddress,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.llNoResult = llNoResult;
    this.lvFoursquareAddress = lvFoursquareAddress;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoursquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes produce no LayoutParams and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoursquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_foursquare, parent, false);
    if (attachToParent) {
      // Attaching here rather than in the inflater keeps the returned view the layout root. A null
      // parent with attachToParent true makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoursquareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_no_result;
      LinearLayout llNoResult = rootView.findViewById(id);
      if (llNoResult == null) {
        break missingId;
      }

      id = R.id.lv_foursquare_address;
      ListView lvFoursquareAddress = rootView.findViewById(id);
      if (lvFoursquareAddress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast happens only after all three lookups succeed, so a wrong root type shows as a
      // ClassCastException, not as a missing id.
      return new FragmentFoursquareBinding((RelativeLayout) rootView, llNoResult, lvFoursquareAddress,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
