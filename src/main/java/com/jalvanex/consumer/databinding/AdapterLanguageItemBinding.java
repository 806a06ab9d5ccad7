/*
 * Binds a language row whose root is a RelativeLayout to its checkbox and its language label. Both
 * inflate overloads end in bind, which finds both children by id and throws a NullPointerException
 * naming the first one missing. A returned binding always holds both views.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class AdapterLanguageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbLanguage;

  @NonNull
  public final TextView tvLanguage;

  private AdapterLanguageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbLanguage, @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.cbLanguage = cbLanguage;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the LayoutParams at this step; attachment happens below, and
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLanguageItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // When both views are missing, only cb_language is reported, because the break skips the
    // second lookup.
    missingId: {
      id = R.id.cb_language;
      CheckBox cbLanguage = rootView.findViewById(id);
      if (cbLanguage == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new AdapterLanguageItemBinding((RelativeLayout) rootView, cbLanguage, tvLanguage);
    }
    // id still holds the view whose lookup returned null; getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
