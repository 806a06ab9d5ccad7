/*
 * Binds the fragment_cart layout. Under a LinearLayout root it keeps two ImageViews, the
 * RelativeLayout llTaskDetailsCardLabelHeader, a TextView, and the root again as llCardView. Both
 * inflate overloads finish in bind, which finds four children by id and builds the instance only
 * when every one exists.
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

public final class FragmentCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEditCart;

  @NonNull
  public final ImageView ivShoppingIcon;

  @NonNull
  public final LinearLayout llCardView;

  @NonNull
  public final RelativeLayout llTaskDetailsCardLabelHeader;

  @NonNull
  public final TextView tvwCartContent;

  private FragmentCartBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEditCart,
      @NonNull ImageView ivShoppingIcon, @NonNull LinearLayout llCardView,
      @NonNull RelativeLayout llTaskDetailsCardLabelHeader, @NonNull TextView tvwCartContent) {
    this.rootView = rootView;
    this.ivEditCart = ivEditCart;
    this.ivShoppingIcon = ivShoppingIcon;
    this.llCardView = llCardView;
    this.llTaskDetailsCardLabelHeader = llTaskDetailsCardLabelHeader;
    this.tvwCartContent = tvwCartContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so parent only shapes the layout params. When attachToParent
    // is true, the addView below attaches the root and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break reports the first absent view. If
    // iv_shopping_icon and tvw_cart_content are both missing, iv_shopping_icon is named.
    missingId: {
      id = R.id.iv_edit_cart;
      ImageView ivEditCart = rootView.findViewById(id);
      if (ivEditCart == null) {
        break missingId;
      }

      id = R.id.iv_shopping_icon;
      ImageView ivShoppingIcon = rootView.findViewById(id);
      if (ivShoppingIcon == null) {
        break missingId;
      }

      // llCardView is simply the root cast to LinearLayout, taken without a lookup, so it never
      // causes the missing-view error. A root of another type throws ClassCastException here.
      LinearLayout llCardView = (LinearLayout) rootView;

      id = R.id.ll_task_details_card_label_header;
      RelativeLayout llTaskDetailsCardLabelHeader = rootView.findViewById(id);
      if (llTaskDetailsCardLabelHeader == null) {
        break missingId;
      }

      id = R.id.tvw_cart_content;
      TextView tvwCartContent = rootView.findViewById(id);
      if (tvwCartContent == null) {
        break missingId;
      }

      return new FragmentCartBinding((LinearLayout) rootView, ivEditCart, ivShoppingIcon,
          llCardView, llTaskDetailsCardLabelHeader, tvwCartContent);
    }
    // getResourceName renders the id as package:type/name so the NullPointerException names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
