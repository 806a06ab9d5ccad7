/*
 * Wraps the inflated address_picker layout and keeps direct references to its required child
 * views, so callers do not repeat findViewById lookups. Either inflate overload inflates the
 * layout and passes the root to bind. bind looks up each required ID in a fixed order and builds
 * an instance only when every one is found. A missing view ends in a NullPointerException that
 * names the missing ID, so a layout edit that drops or renames an ID fails at bind time rather
 * than at first use of the field.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.ui.widgets.CustomLayoutToolbarSearch;
import com.jalvanex.consumer.ui.widgets.NonSwipeViewPager;
import com.google.android.material.tabs.TabLayout;

public final class AddressPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnQrcode;

  @NonNull
  public final NonSwipeViewPager fragmentHolder;

  @NonNull
  public final RelativeLayout rlQrcode;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomLayoutToolbarSearch toolbarSearch;

  /**
   * Private, so bind is the only way to build an instance, and every field is set from a lookup
   * that already succeeded.
   */
  private AddressPickerBinding(@NonNull LinearLayout rootView, @NonNull Button btnQrcode,
      @NonNull NonSwipeViewPager fragmentHolder, @NonNull RelativeLayout rlQrcode,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull CustomLayoutToolbarSearch toolbarSearch) {
    this.rootView = rootView;
    this.btnQrcode = btnQrcode;
    this.fragmentHolder = fragmentHolder;
    this.rlQrcode = rlQrcode;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarSearch = toolbarSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take the root's layout parameters
    // from the parent without adding the root to it. The addView below does the attaching, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.address_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressPickerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID looked up last, so after a break it names the first required view
    // that was not found. For example, if both tabLayout and toolbar are absent, the message names
    // tabLayout because it is checked first and the later lookups never run.
    missingId: {
      id = R.id.btn_qrcode;
      Button btnQrcode = rootView.findViewById(id);
      if (btnQrcode == null) {
        break missingId;
      }

      id = R.id.fragment_holder;
      NonSwipeViewPager fragmentHolder = rootView.findViewById(id);
      if (fragmentHolder == null) {
        break missingId;
      }

      id = R.id.rl_qrcode;
      RelativeLayout rlQrcode = rootView.findViewById(id);
      if (rlQrcode == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_search;
      CustomLayoutToolbarSearch toolbarSearch = rootView.findViewById(id);
      if (toolbarSearch == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-ID exception.
      return new AddressPickerBinding((LinearLayout) rootView, btnQrcode, fragmentHolder,
          rlQrcode, tabLayout, toolbar, toolbarSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
