/*
 * Holds typed references to the views of an add-on result row whose root is a LinearLayout, among
 * them grouped rows and text fields for add-on, payment and account details. Both inflate
 * overloads inflate the row layout and hand the root to bind, which is also public for views
 * inflated elsewhere. bind looks up sixteen children by resource id in a fixed order and throws on
 * the first one that is absent, so no field of a returned binding is null. None of the fields here
 * refers to the root view itself; each one is a separate lookup.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class AdapterAddonResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View borderLine;

  @NonNull
  public final CardView cardViewOuter;

  @NonNull
  public final RelativeLayout layoutAddonData;

  @NonNull
  public final LinearLayout llAccName;

  @NonNull
  public final LinearLayout llAccNumber;

  @NonNull
  public final LinearLayout llBank;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvAccName;

  @NonNull
  public final TextView tvAccNumber;

  @NonNull
  public final TextView tvAddonAmount;

  @NonNull
  public final TextView tvAddonName;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCodAmount;

  @NonNull
  public final TextView tvLabelAccountNum;

  @NonNull
  public final TextView tvPaymentType;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Private, so instances come only from bind, once all sixteen views have been found.
   */
  private AdapterAddonResultBinding(@NonNull LinearLayout rootView, @NonNull View borderLine,
      @NonNull CardView cardViewOuter, @NonNull RelativeLayout layoutAddonData,
      @NonNull LinearLayout llAccName, @NonNull LinearLayout llAccNumber,
      @NonNull LinearLayout llBank, @NonNull LinearLayout llPhone, @NonNull TextView tvAccName,
      @NonNull TextView tvAccNumber, @NonNull TextView tvAddonAmount, @NonNull TextView tvAddonName,
      @NonNull TextView tvBankName, @NonNull TextView tvCodAmount,
      @NonNull TextView tvLabelAccountNum, @NonNull TextView tvPaymentType,
      @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.borderLine = borderLine;
    this.cardViewOuter = cardViewOuter;
    this.layoutAddonData = layoutAddonData;
    this.llAccName = llAccName;
    this.llAccNumber = llAccNumber;
    this.llBank = llBank;
    this.llPhone = llPhone;
    this.tvAccName = tvAccName;
    this.tvAccNumber = tvAccNumber;
    this.tvAddonAmount = tvAddonAmount;
    this.tvAddonName = tvAddonName;
    this.tvBankName = tvBankName;
    this.tvCodAmount = tvCodAmount;
    this.tvLabelAccountNum = tvLabelAccountNum;
    this.tvPaymentType = tvPaymentType;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the return type to LinearLayout, so callers need no cast when they use the root.
    return rootView;
  }

  @NonNull
  public static AdapterAddonResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAddonResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root LayoutParams built for parent
    // while it leaves attachment to the check below.
    View root = inflater.inflate(R.layout.adapter_addon_result, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after attachment, so a layout that lacks a required child throws even though its
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static AdapterAddonResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Lookup order decides which id is reported when several views are missing: with both
    // border_line and tv_phone_number absent, the message names border_line and the later lookups
    // never run.
    missingId: {
      id = R.id.border_line;
      View borderLine = rootView.findViewById(id);
      if (borderLine == null) {
        break missingId;
      }

      id = R.id.card_view_outer;
      CardView cardViewOuter = rootView.findViewById(id);
      if (cardViewOuter == null) {
        break missingId;
      }

      id = R.id.layout_addon_data;
      RelativeLayout layoutAddonData = rootView.findViewById(id);
      if (layoutAddonData == null) {
        break missingId;
      }

      id = R.id.ll_acc_name;
      LinearLayout llAccName = rootView.findViewById(id);
      if (llAccName == null) {
        break missingId;
      }

      id = R.id.ll_acc_number;
      LinearLayout llAccNumber = rootView.findViewById(id);
      if (llAccNumber == null) {
        break missingId;
      }

      id = R.id.ll_bank;
      LinearLayout llBank = rootView.findViewById(id);
      if (llBank == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tv_acc_name;
      TextView tvAccName = rootView.findViewById(id);
      if (tvAccName == null) {
        break missingId;
      }

      id = R.id.tv_acc_number;
      TextView tvAccNumber = rootView.findViewById(id);
      if (tvAccNumber == null) {
        break missingId;
      }

      id = R.id.tv_addon_amount;
      TextView tvAddonAmount = rootView.findViewById(id);
      if (tvAddonAmount == null) {
        break missingId;
      }

      id = R.id.tv_addon_name;
      TextView tvAddonName = rootView.findViewById(id);
      if (tvAddonName == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_cod_amount;
      TextView tvCodAmount = rootView.findViewById(id);
      if (tvCodAmount == null) {
        break missingId;
      }

      id = R.id.tv_label_account_num;
      TextView tvLabelAccountNum = rootView.findViewById(id);
      if (tvLabelAccountNum == null) {
        break missingId;
      }

      id = R.id.tv_payment_type;
      TextView tvPaymentType = rootView.findViewById(id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root has another type, even
      // after every child was found.
      return new AdapterAddonResultBinding((LinearLayout) rootView, borderLine, cardViewOuter,
          layoutAddonData, llAccName, llAccNumber, llBank, llPhone, tvAccName, tvAccNumber,
          tvAddonAmount, tvAddonName, tvBankName, tvCodAmount, tvLabelAccountNum, tvPaymentType,
          tvPhoneNumber);
    }
    // Reached only through a break, with id holding the first view that was not found;
    // getResourceName gives a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
