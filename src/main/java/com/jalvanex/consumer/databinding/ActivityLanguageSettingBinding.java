/*
 * Binds the activity_language_setting layout, whose RelativeLayout root holds an included
 * custom_action_bar and the RecyclerView rv_language_list, and exposes both as final fields. Both
 * inflate overloads end in bind, which throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class ActivityLanguageSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomActionBarBinding customActionBar;

  @NonNull
  public final RecyclerView rvLanguageList;

  private ActivityLanguageSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomActionBarBinding customActionBar, @NonNull RecyclerView rvLanguageList) {
    this.rootView = rootView;
    this.customActionBar = customActionBar;
    this.rvLanguageList = rvLanguageList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_language_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageSettingBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it still identifies the missing view for the
    // message below.
    int id;
    missingId: {
      id = R.id.custom_action_bar;
      View customActionBar = rootView.findViewById(id);
      if (customActionBar == null) {
        break missingId;
      }
      // The view found under custom_action_bar is wrapped by CustomActionBarBinding.bind, so its
      // children are reached through this nested binding instead of through fields of this class.
      CustomActionBarBinding binding_customActionBar = CustomActionBarBinding.bind(customActionBar);

      id = R.id.rv_language_list;
      RecyclerView rvLanguageList = (RecyclerView) rootView.findViewById(id);
      if (rvLanguageList == null) {
        break missingId;
      }

      // The RelativeLayout cast applies to the root passed in, not to a looked-up child, so bind
      // must be given the layout's top view.
      return new ActivityLanguageSettingBinding((RelativeLayout) rootView, binding_customActionBar,
          rvLanguageList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
