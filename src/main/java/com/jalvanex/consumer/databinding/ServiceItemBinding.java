/*
 * Binds a service item layout made of a LinearLayout root, a logo ImageView, an AutofitTextView
 * description and a TextView name. Inflation defers to bind, which looks up the three child views
 * in order. bind also exposes the root a second time as the wrapper field.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

import me.grantland.widget.AutofitTextView;

public final class ServiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivServiceLogo;

  @NonNull
  public final LinearLayout llServiceItemWrapper;

  @NonNull
  public final AutofitTextView tvwServiceDesc;

  @NonNull
  public final TextView tvwServiceName;

  private ServiceItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivServiceLogo,
      @NonNull LinearLayout llServiceItemWrapper, @NonNull AutofitTextView tvwServiceDesc,
      @NonNull TextView tvwServiceName) {
    this.rootView = rootView;
    this.ivServiceLogo = ivServiceLogo;
    this.llServiceItemWrapper = llServiceItemWrapper;
    this.tvwServiceDesc = tvwServiceDesc;
    this.tvwServiceName = tvwServiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_service_logo;
      ImageView ivServiceLogo = rootView.findViewById(id);
      if (ivServiceLogo == null) {
        break missingId;
      }

      // The wrapper is not looked up by id. It is the root cast to LinearLayout, so
      // llServiceItemWrapper and getRoot() return the same object, and this step cannot break out.
      LinearLayout llServiceItemWrapper = (LinearLayout) rootView;

      // Lookup order decides the error message: if both desc and name are absent, the exception
      // names tvw_service_desc, because the search stops at the first failure.
      id = R.id.tvw_service_desc;
      // findViewById is generic, so the assignment casts implicitly; a view with this id but of
      // another class throws ClassCastException instead of breaking out.
      AutofitTextView tvwServiceDesc = rootView.findViewById(id);
      if (tvwServiceDesc == null) {
        break missingId;
      }

      id = R.id.tvw_service_name;
      TextView tvwServiceName = rootView.findViewById(id);
      if (tvwServiceName == null) {
        break missingId;
      }

      return new ServiceItemBinding((LinearLayout) rootView, ivServiceLogo, llServiceItemWrapper,
          tvwServiceDesc, tvwServiceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
