/*
 * Gives typed access to the card-entry form in the activity_payment_info_entry layout, whose root
 * is a RelativeLayout. inflate builds the tree and passes its root to bind. bind looks up the save
 * button, three EditText fields, the CreditCardInput number field and two images, and wraps the
 * action bar in its own binding. The object is constructed only when every lookup succeeds, and
 * all its fields are final. Otherwise bind throws, naming the first absent ID.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.ui.widgets.CreditCardInput;

public final class ActivityPaymentInfoEntryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * Holds the binding built for the custom_action_bar view, so the action bar's inner views are
   * reached through it rather than through this class.
   */
  @NonNull
  public final CustomActionBarBinding customActionBar;

  @NonNull
  public final EditText etCardCvv;

  @NonNull
  public final EditText etCardExpirationDate;

  @NonNull
  public final EditText etCardName;

  /**
   * Typed as CreditCardInput, so the view with ID et_card_number must be that class or a subclass.
   * If it is not, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CreditCardInput etCardNumber;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final ImageView ivCvvInfo;

  private ActivityPaymentInfoEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSave, @NonNull CustomActionBarBinding customActionBar,
      @NonNull EditText etCardCvv, @NonNull EditText etCardExpirationDate,
      @NonNull EditText etCardName, @NonNull CreditCardInput etCardNumber,
      @NonNull ImageView ivCardType, @NonNull ImageView ivCvvInfo) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.customActionBar = customActionBar;
    this.etCardCvv = etCardCvv;
    this.etCardExpirationDate = etCardExpirationDate;
    this.etCardName = etCardName;
    this.etCardNumber = etCardNumber;
    this.ivCardType = ivCardType;
    this.ivCvvInfo = ivCvvInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentInfoEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only provides layout parameters, because attaching is done by addView below.
   * attachToParent as true requires a non-null parent.
   */
  @NonNull
  public static ActivityPaymentInfoEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_info_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentInfoEntryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookup order decides the error message. If btn_save and et_card_cvv are both absent,
      // only btn_save is reported.
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.custom_action_bar;
      View customActionBar = rootView.findViewById(id);
      if (customActionBar == null) {
        break missingId;
      }
      CustomActionBarBinding binding_customActionBar = CustomActionBarBinding.bind(customActionBar);

      id = R.id.et_card_cvv;
      EditText etCardCvv = rootView.findViewById(id);
      if (etCardCvv == null) {
        break missingId;
      }

      id = R.id.et_card_expiration_date;
      EditText etCardExpirationDate = rootView.findViewById(id);
      if (etCardExpirationDate == null) {
        break missingId;
      }

      id = R.id.et_card_name;
      EditText etCardName = rootView.findViewById(id);
      if (etCardName == null) {
        break missingId;
      }

      id = R.id.et_card_number;
      CreditCardInput etCardNumber = rootView.findViewById(id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.iv_card_type;
      ImageView ivCardType = rootView.findViewById(id);
      if (ivCardType == null) {
        break missingId;
      }

      id = R.id.iv_cvv_info;
      ImageView ivCvvInfo = rootView.findViewById(id);
      if (ivCvvInfo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new ActivityPaymentInfoEntryBinding((RelativeLayout) rootView, btnSave,
          binding_customActionBar, etCardCvv, etCardExpirationDate, etCardName, etCardNumber,
          ivCardType, ivCvvInfo);
    }
    // getResourceName returns the package:type/entry form, so a missing et_card_name yields a
    // message ending in id/et_card_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
