/*
 * Holds typed references to the root and to twelve views of the activity_addon_detail layout, so
 * callers avoid repeated lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind finds each required view in a fixed order and wraps the three included sub-layouts
 * in their own binding objects before it calls the private constructor. A binding exists only when
 * every lookup succeeded; otherwise bind throws before any object is made. All fields are final,
 * so the references stay fixed for the life of the binding.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

/**
 * Сгенерированный View Binding класс для activity_addon_detail.xml layout файла.
 */
public final class ActivityAddonDetailBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same view bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBank;

  @NonNull
  public final Button btnCash;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnPromptPay;

  /**
   * This is not a view but the binding of the included action-bar layout, built from the view with
   * id custom_action_bar; layoutBankDeposit and layoutPromptPay below are built the same way.
   */
  @NonNull
  public final CustomActionBarBinding customActionBar;

  @NonNull
  public final EditText etCodAmount;

  @NonNull
  public final LayoutBankDepositBinding layoutBankDeposit;

  @NonNull
  public final LayoutPromptPayBinding layoutPromptPay;

  @NonNull
  public final LinearLayout llCodAmount;

  @NonNull
  public final RelativeLayout rlCodAmount;

  @NonNull
  public final TextView tvCashSelectedMsg;

  @NonNull
  public final TextView tvCurrency;

  private ActivityAddonDetailBinding(
      @NonNull RelativeLayout rootView,
      @NonNull Button btnBank,
      @NonNull Button btnCash,
      @NonNull Button btnConfirm,
      @NonNull Button btnPromptPay,
      @NonNull CustomActionBarBinding customActionBar,
      @NonNull EditText etCodAmount,
      @NonNull LayoutBankDepositBinding layoutBankDeposit,
      @NonNull LayoutPromptPayBinding layoutPromptPay,
      @NonNull LinearLayout llCodAmount,
      @NonNull RelativeLayout rlCodAmount,
      @NonNull TextView tvCashSelectedMsg,
      @NonNull TextView tvCurrency) {
    this.rootView = rootView;
    this.btnBank = btnBank;
    this.btnCash = btnCash;
    this.btnConfirm = btnConfirm;
    this.btnPromptPay = btnPromptPay;
    this.customActionBar = customActionBar;
    this.etCodAmount = etCodAmount;
    this.layoutBankDeposit = layoutBankDeposit;
    this.layoutPromptPay = layoutPromptPay;
    this.llCodAmount = llCodAmount;
    this.rlCodAmount = rlCodAmount;
    this.tvCashSelectedMsg = tvCashSelectedMsg;
    this.tvCurrency = tvCurrency;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate layout и создать binding для этого layout
   */
  @NonNull
  public static ActivityAddonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout attributes that need a parent are not applied, and the returned
    // root is attached to nothing.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate layout и создать binding для этого layout
   */
  @NonNull
  public static ActivityAddonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false so the call returns the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_addon_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Привязать существующий view к binding объекту
   */
  @NonNull
  public static ActivityAddonDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block, and id then still holds the id that was
    // not found.
    missingId: {
      // The lookup order decides which id is reported: if both btn_cash and tv_currency are
      // absent, the message names btn_cash, because it is checked first.
      id = R.id.btn_bank;
      // findViewById searches rootView and its descendants. The assignment casts the result to
      // Button, so a view with this id of another type throws ClassCastException instead of
      // breaking out.
      Button btnBank = rootView.findViewById(id);
      if (btnBank == null) {
        break missingId;
      }

      id = R.id.btn_cash;
      Button btnCash = rootView.findViewById(id);
      if (btnCash == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_prompt_pay;
      Button btnPromptPay = rootView.findViewById(id);
      if (btnPromptPay == null) {
        break missingId;
      }

      id = R.id.custom_action_bar;
      View customActionBar = rootView.findViewById(id);
      if (customActionBar == null) {
        break missingId;
      }
      // This runs only after the null check, so the nested bind always gets a real view; anything
      // it throws propagates out of this method.
      CustomActionBarBinding binding_customActionBar = CustomActionBarBinding.bind(customActionBar);

      id = R.id.et_cod_amount;
      EditText etCodAmount = rootView.findViewById(id);
      if (etCodAmount == null) {
        break missingId;
      }

      id = R.id.layout_bank_deposit;
      View layoutBankDeposit = rootView.findViewById(id);
      if (layoutBankDeposit == null) {
        break missingId;
      }
      LayoutBankDepositBinding binding_layoutBankDeposit = LayoutBankDepositBinding.bind(layoutBankDeposit);

      id = R.id.layout_prompt_pay;
      View layoutPromptPay = rootView.findViewById(id);
      if (layoutPromptPay == null) {
        break missingId;
      }
      LayoutPromptPayBinding binding_layoutPromptPay = LayoutPromptPayBinding.bind(layoutPromptPay);

      id = R.id.ll_cod_amount;
      LinearLayout llCodAmount = rootView.findViewById(id);
      if (llCodAmount == null) {
        break missingId;
      }

      id = R.id.rl_cod_amount;
      RelativeLayout rlCodAmount = rootView.findViewById(id);
      if (rlCodAmount == null) {
        break missingId;
      }

      id = R.id.tv_cash_selected_msg;
      TextView tvCashSelectedMsg = rootView.findViewById(id);
      if (tvCashSelectedMsg == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = rootView.findViewById(id);
      if (tvCurrency == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityAddonDetailBinding((RelativeLayout) rootView, btnBank, btnCash, btnConfirm,
          btnPromptPay, binding_customActionBar, etCodAmount, binding_layoutBankDeposit,
          binding_layoutPromptPay, llCodAmount, rlCodAmount, tvCashSelectedMsg, tvCurrency);
    }
    // getResourceName turns the numeric id into its full resource name, so the error names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
