/*
 * Holds the twelve child views of the fare_break_down layout under a LinearLayout root: ten
 * TextViews, btnCloseDialog among them, and the RelativeLayouts layoutAddon and layoutGoodsAmount.
 * Inflating goes through bind, which resolves every view once by id. The fields are final, so
 * callers read and update these views directly but cannot swap them. A layout missing any of the
 * ids fails the whole bind rather than leaving a null field.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class FareBreakDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCloseDialog;

  @NonNull
  public final RelativeLayout layoutAddon;

  @NonNull
  public final RelativeLayout layoutGoodsAmount;

  @NonNull
  public final TextView tvAddonAmount;

  @NonNull
  public final TextView tvBaseFareLabel;

  @NonNull
  public final TextView tvGoodsAmount;

  @NonNull
  public final TextView tvTotalFareLabel;

  @NonNull
  public final TextView tvwBaseFare;

  @NonNull
  public final TextView tvwDiscount;

  @NonNull
  public final TextView tvwDistance;

  @NonNull
  public final TextView tvwTip;

  @NonNull
  public final TextView tvwTotalFare;

  private FareBreakDownBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCloseDialog,
      @NonNull RelativeLayout layoutAddon, @NonNull RelativeLayout layoutGoodsAmount,
      @NonNull TextView tvAddonAmount, @NonNull TextView tvBaseFareLabel,
      @NonNull TextView tvGoodsAmount, @NonNull TextView tvTotalFareLabel,
      @NonNull TextView tvwBaseFare, @NonNull TextView tvwDiscount, @NonNull TextView tvwDistance,
      @NonNull TextView tvwTip, @NonNull TextView tvwTotalFare) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.layoutAddon = layoutAddon;
    this.layoutGoodsAmount = layoutGoodsAmount;
    this.tvAddonAmount = tvAddonAmount;
    this.tvBaseFareLabel = tvBaseFareLabel;
    this.tvGoodsAmount = tvGoodsAmount;
    this.tvTotalFareLabel = tvTotalFareLabel;
    this.tvwBaseFare = tvwBaseFare;
    this.tvwDiscount = tvwDiscount;
    this.tvwDistance = tvwDistance;
    this.tvwTip = tvwTip;
    this.tvwTotalFare = tvwTotalFare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FareBreakDownBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets default layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareBreakDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Giving parent still lets the inflater derive fitting
    // layout params, and the conditional addView below does the attaching, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.fare_break_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareBreakDownBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out with id still set to the id just searched.
    // Lookups run in a fixed order, so if both tv_goods_amount and tvw_tip are absent, the error
    // names tv_goods_amount.
    missingId: {
      id = R.id.btn_close_dialog;
      // findViewById searches rootView and its descendants, so these views may sit at any depth
      // under the root.
      TextView btnCloseDialog = rootView.findViewById(id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.layout_addon;
      RelativeLayout layoutAddon = rootView.findViewById(id);
      if (layoutAddon == null) {
        break missingId;
      }

      id = R.id.layout_goods_amount;
      RelativeLayout layoutGoodsAmount = rootView.findViewById(id);
      if (layoutGoodsAmount == null) {
        break missingId;
      }

      id = R.id.tv_addon_amount;
      TextView tvAddonAmount = rootView.findViewById(id);
      if (tvAddonAmount == null) {
        break missingId;
      }

      id = R.id.tv_base_fare_label;
      TextView tvBaseFareLabel = rootView.findViewById(id);
      if (tvBaseFareLabel == null) {
        break missingId;
      }

      id = R.id.tv_goods_amount;
      TextView tvGoodsAmount = rootView.findViewById(id);
      if (tvGoodsAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_fare_label;
      TextView tvTotalFareLabel = rootView.findViewById(id);
      if (tvTotalFareLabel == null) {
        break missingId;
      }

      id = R.id.tvw_base_fare;
      TextView tvwBaseFare = rootView.findViewById(id);
      if (tvwBaseFare == null) {
        break missingId;
      }

      id = R.id.tvw_discount;
      TextView tvwDiscount = rootView.findViewById(id);
      if (tvwDiscount == null) {
        break missingId;
      }

      id = R.id.tvw_distance;
      TextView tvwDistance = rootView.findViewById(id);
      if (tvwDistance == null) {
        break missingId;
      }

      id = R.id.tvw_tip;
      TextView tvwTip = rootView.findViewById(id);
      if (tvwTip == null) {
        break missingId;
      }

      id = R.id.tvw_total_fare;
      TextView tvwTotalFare = rootView.findViewById(id);
      if (tvwTotalFare == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new FareBreakDownBinding((LinearLayout) rootView, btnCloseDialog, layoutAddon,
          layoutGoodsAmount, tvAddonAmount, tvBaseFareLabel, tvGoodsAmount, tvTotalFareLabel,
          tvwBaseFare, tvwDiscount, tvwDistance, tvwTip, tvwTotalFare);
    }
    // Resolves the numeric id to its package:type/name string, so the NullPointerException message
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
