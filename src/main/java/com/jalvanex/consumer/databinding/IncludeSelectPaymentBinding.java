/*
 * Gives callers typed references to the include_select_payment layout: three CheckBoxes, four
 * TextViews and the LinearLayout root, which is also the llPaymentOption field. inflate builds the
 * tree and passes it to bind. bind checks each child by ID in field order and throws a
 * NullPointerException naming the first missing one. The binding only stores references; it
 * neither reads nor sets any checked state.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class IncludeSelectPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCash;

  @NonNull
  public final CheckBox cbCreditCard;

  @NonNull
  public final CheckBox cbQrCode;

  @NonNull
  public final LinearLayout llPaymentOption;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvCreditCard;

  @NonNull
  public final TextView tvPaymentOptionTitle;

  @NonNull
  public final TextView tvQrCode;

  private IncludeSelectPaymentBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCash,
      @NonNull CheckBox cbCreditCard, @NonNull CheckBox cbQrCode,
      @NonNull LinearLayout llPaymentOption, @NonNull TextView tvCash,
      @NonNull TextView tvCreditCard, @NonNull TextView tvPaymentOptionTitle,
      @NonNull TextView tvQrCode) {
    this.rootView = rootView;
    this.cbCash = cbCash;
    this.cbCreditCard = cbCreditCard;
    this.cbQrCode = cbQrCode;
    this.llPaymentOption = llPaymentOption;
    this.tvCash = tvCash;
    this.tvCreditCard = tvCreditCard;
    this.tvPaymentOptionTitle = tvPaymentOptionTitle;
    this.tvQrCode = tvQrCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSelectPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSelectPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters. Attaching is a separate step below that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.include_select_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSelectPaymentBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it names exactly the ID whose
    // findViewById returned null.
    missingId: {
      // These IDs use camelCase while tv_payment_option_title uses underscores. Each R field must
      // match the layout's android:id exactly, or this class will not compile.
      id = R.id.cbCash;
      CheckBox cbCash = (CheckBox) rootView.findViewById(id);
      if (cbCash == null) {
        break missingId;
      }

      id = R.id.cbCreditCard;
      CheckBox cbCreditCard = (CheckBox) rootView.findViewById(id);
      if (cbCreditCard == null) {
        break missingId;
      }

      id = R.id.cbQrCode;
      CheckBox cbQrCode = (CheckBox) rootView.findViewById(id);
      if (cbQrCode == null) {
        break missingId;
      }

      // The root itself, taken without a lookup. A root of another type throws a
      // ClassCastException here instead of the missing-view error.
      LinearLayout llPaymentOption = (LinearLayout) rootView;

      id = R.id.tvCash;
      TextView tvCash = (TextView) rootView.findViewById(id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tvCreditCard;
      TextView tvCreditCard = (TextView) rootView.findViewById(id);
      if (tvCreditCard == null) {
        break missingId;
      }

      id = R.id.tv_payment_option_title;
      TextView tvPaymentOptionTitle = (TextView) rootView.findViewById(id);
      if (tvPaymentOptionTitle == null) {
        break missingId;
      }

      id = R.id.tvQrCode;
      TextView tvQrCode = (TextView) rootView.findViewById(id);
      if (tvQrCode == null) {
        break missingId;
      }

      // Only reached after all seven lookups succeed, so every field of the new binding is
      // non-null.
      return new IncludeSelectPaymentBinding((LinearLayout) rootView, cbCash, cbCreditCard,
          cbQrCode, llPaymentOption, tvCash, tvCreditCard, tvPaymentOptionTitle, tvQrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
