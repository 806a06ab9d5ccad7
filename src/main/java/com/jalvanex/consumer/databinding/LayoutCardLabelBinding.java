/*
 * Wraps the layout_card_label layout, a LinearLayout root with a payment-method text view. The
 * root is exposed twice, as getRoot() and as llTaskDetailsCardLabelHeader, and only the text view
 * needs an id lookup. Both inflate paths end in bind, which throws naming tv_payment_method if
 * that view is absent.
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

public final class LayoutCardLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTaskDetailsCardLabelHeader;

  @NonNull
  public final TextView tvPaymentMethod;

  private LayoutCardLabelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTaskDetailsCardLabelHeader, @NonNull TextView tvPaymentMethod) {
    this.rootView = rootView;
    this.llTaskDetailsCardLabelHeader = llTaskDetailsCardLabelHeader;
    this.tvPaymentMethod = tvPaymentMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_card_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardLabelBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block and is reported by its id.
    int id;
    missingId: {
      // The header field is the root cast to LinearLayout rather than a found child, so it cannot
      // be missing. It is set before id has been assigned, which is why no break appears above the
      // first lookup.
      LinearLayout llTaskDetailsCardLabelHeader = (LinearLayout) rootView;

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = (TextView) rootView.findViewById(id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      return new LayoutCardLabelBinding((LinearLayout) rootView, llTaskDetailsCardLabelHeader,
          tvPaymentMethod);
    }
    // Reached only after the break, so id is always tv_payment_method here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
