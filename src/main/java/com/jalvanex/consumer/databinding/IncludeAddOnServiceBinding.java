/*
 * Gives callers typed references to the views of the include_add_on_service layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required child by ID
 * in a fixed order and only then calls the private constructor. bind can also wrap a tree that was
 * inflated elsewhere. The root LinearLayout is stored twice, as rootView and as
 * layoutAdditionalService.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class IncludeAddOnServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddonIcon;

  @NonNull
  public final ImageView ivPlusIcon;

  @NonNull
  public final LinearLayout layoutAdditionalService;

  @NonNull
  public final RelativeLayout rlAddOnServiceLayout;

  @NonNull
  public final TextView tvAddOnServiceLabel;

  @NonNull
  public final TextView tvAdditionalServiceTitle;

  @NonNull
  public final TextView tvCodAmt;

  private IncludeAddOnServiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddonIcon,
      @NonNull ImageView ivPlusIcon, @NonNull LinearLayout layoutAdditionalService,
      @NonNull RelativeLayout rlAddOnServiceLayout, @NonNull TextView tvAddOnServiceLabel,
      @NonNull TextView tvAdditionalServiceTitle, @NonNull TextView tvCodAmt) {
    this.rootView = rootView;
    this.ivAddonIcon = ivAddonIcon;
    this.ivPlusIcon = ivPlusIcon;
    this.layoutAdditionalService = layoutAdditionalService;
    this.rlAddOnServiceLayout = rlAddOnServiceLayout;
    this.tvAddOnServiceLabel = tvAddOnServiceLabel;
    this.tvAdditionalServiceTitle = tvAdditionalServiceTitle;
    this.tvCodAmt = tvCodAmt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAddOnServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAddOnServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from the
    // parent without adding the view to it. Attaching is done just below, and when attachToParent
    // is true it needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.include_add_on_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAddOnServiceBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id before the null check. So breaking out of this labelled
    // block leaves id naming the first view that was not found.
    missingId: {
      id = R.id.iv_addon_icon;
      ImageView ivAddonIcon = (ImageView) rootView.findViewById(id);
      if (ivAddonIcon == null) {
        break missingId;
      }

      id = R.id.iv_plus_icon;
      ImageView ivPlusIcon = (ImageView) rootView.findViewById(id);
      if (ivPlusIcon == null) {
        break missingId;
      }

      // Not a lookup: the root itself fills this field, so id is left unchanged. A root that is
      // not a LinearLayout fails here with a ClassCastException rather than the missing-view
      // error.
      LinearLayout layoutAdditionalService = (LinearLayout) rootView;

      id = R.id.rl_add_on_service_layout;
      RelativeLayout rlAddOnServiceLayout = (RelativeLayout) rootView.findViewById(id);
      if (rlAddOnServiceLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_on_service_label;
      TextView tvAddOnServiceLabel = (TextView) rootView.findViewById(id);
      if (tvAddOnServiceLabel == null) {
        break missingId;
      }

      id = R.id.tv_additional_service_title;
      TextView tvAdditionalServiceTitle = (TextView) rootView.findViewById(id);
      if (tvAdditionalServiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_cod_amt;
      TextView tvCodAmt = (TextView) rootView.findViewById(id);
      if (tvCodAmt == null) {
        break missingId;
      }

      return new IncludeAddOnServiceBinding((LinearLayout) rootView, ivAddonIcon, ivPlusIcon,
          layoutAdditionalService, rlAddOnServiceLayout, tvAddOnServiceLabel,
          tvAdditionalServiceTitle, tvCodAmt);
    }
    // Example: if there is no tv_cod_amt view, id still holds R.id.tv_cod_amt. getResourceName
    // turns it into a full name such as com.jalvanex.consumer:id/tv_cod_amt, and the message ends
    // with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
