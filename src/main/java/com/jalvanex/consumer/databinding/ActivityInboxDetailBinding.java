/*
 * Gives typed access to the inbox-detail layout: a banner and icon image, two texts, a promo
 * button and an included action bar. Inflating builds the tree, and bind resolves each view by id
 * in a fixed order, wrapping the action bar include in its own binding. An instance is built only
 * when all six pieces were found. Otherwise bind throws with the resource name of the first absent
 * id.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class ActivityInboxDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnApplyPromo;

  @NonNull
  public final CustomActionBarBinding customActionBar;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvDetail;

  /**
   * The constructor is private, so instances come only from bind once every lookup has succeeded.
   */
  private ActivityInboxDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnApplyPromo, @NonNull CustomActionBarBinding customActionBar,
      @NonNull ImageView ivBanner, @NonNull ImageView ivIcon, @NonNull TextView tvDeliveryTime,
      @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.btnApplyPromo = btnApplyPromo;
    this.customActionBar = customActionBar;
    this.ivBanner = ivBanner;
    this.ivIcon = ivIcon;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInboxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInboxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. The root is attached separately so bind receives
    // the inflated root rather than the parent, and a caller asking to attach must pass a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_inbox_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInboxDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Apart from the action bar, the ids in this layout are camelCase, such as btnApplyPromo and
      // ivBanner, so each R.id name matches its field name exactly.
      id = R.id.btnApplyPromo;
      Button btnApplyPromo = rootView.findViewById(id);
      if (btnApplyPromo == null) {
        break missingId;
      }

      id = R.id.custom_action_bar;
      View customActionBar = rootView.findViewById(id);
      if (customActionBar == null) {
        break missingId;
      }
      CustomActionBarBinding binding_customActionBar = CustomActionBarBinding.bind(customActionBar);

      id = R.id.ivBanner;
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      // ivBanner and ivIcon are separate ids, so the layout needs two distinct ImageViews; a
      // missing icon stops bind here even when the banner was found.
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTime;
      TextView tvDeliveryTime = rootView.findViewById(id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, matching getRoot; any other root
      // type fails with a ClassCastException.
      return new ActivityInboxDetailBinding((RelativeLayout) rootView, btnApplyPromo,
          binding_customActionBar, ivBanner, ivIcon, tvDeliveryTime, tvDetail);
    }
    // This names the first absent id in readable form, e.g. "com.jalvanex.consumer:id/ivBanner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
