/*
 * Binds the layout_bank_deposit layout, whose LinearLayout root holds a bank-list button, three
 * text inputs and a phone label. Either inflate overload produces the view and passes it to bind.
 * bind resolves the children by id in declaration order, stopping at the first absent one and
 * throwing with its resource name. One field, llBankDepositLayout, is not looked up at all but is
 * the root itself.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class LayoutBankDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBankLists;

  @NonNull
  public final EditText etAccName;

  @NonNull
  public final EditText etAccNumber;

  @NonNull
  public final EditText etPhoneNumber;

  /**
   * Refers to the same object as rootView, so it and getRoot() are interchangeable.
   */
  @NonNull
  public final LinearLayout llBankDepositLayout;

  @NonNull
  public final TextView tvLabelPhone;

  private LayoutBankDepositBinding(@NonNull LinearLayout rootView, @NonNull Button btnBankLists,
      @NonNull EditText etAccName, @NonNull EditText etAccNumber, @NonNull EditText etPhoneNumber,
      @NonNull LinearLayout llBankDepositLayout, @NonNull TextView tvLabelPhone) {
    this.rootView = rootView;
    this.btnBankLists = btnBankLists;
    this.etAccName = etAccName;
    this.etAccNumber = etAccNumber;
    this.etPhoneNumber = etPhoneNumber;
    this.llBankDepositLayout = llBankDepositLayout;
    this.tvLabelPhone = tvLabelPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBankDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBankDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root pick up layout params for that
    // parent type. attachToParent then decides whether addView runs, and it needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_bank_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBankDepositBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block and is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. Only
    // reaching the return statement yields a binding.
    missingId: {
      id = R.id.btn_bank_lists;
      Button btnBankLists = (Button) rootView.findViewById(id);
      if (btnBankLists == null) {
        break missingId;
      }

      id = R.id.et_acc_name;
      EditText etAccName = (EditText) rootView.findViewById(id);
      if (etAccName == null) {
        break missingId;
      }

      id = R.id.et_acc_number;
      EditText etAccNumber = (EditText) rootView.findViewById(id);
      if (etAccNumber == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = (EditText) rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      // No lookup and no null check are needed here, since the root itself is this field. id still
      // holds et_phone_number, but nothing can break before id is reassigned.
      LinearLayout llBankDepositLayout = (LinearLayout) rootView;

      id = R.id.tv_label_phone;
      TextView tvLabelPhone = (TextView) rootView.findViewById(id);
      if (tvLabelPhone == null) {
        break missingId;
      }

      // rootView is cast twice, here and for llBankDepositLayout, and both require a LinearLayout
      // root.
      return new LayoutBankDepositBinding((LinearLayout) rootView, btnBankLists, etAccName,
          etAccNumber, etPhoneNumber, llBankDepositLayout, tvLabelPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
