/*
 * Provides typed access to the dialog_sender_recipient_details layout, a form with name and phone
 * number fields, their labels, a title, a checkbox inside its own container and a done button.
 * Callers create the holder through inflate or bind, then fill or read the fields through it. bind
 * resolves all eight required children once, in a fixed order, and throws on the first one that is
 * absent, so a returned holder never has a null field. The root is a RelativeLayout, and getRoot
 * returns it with that type.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class DialogSenderRecipientDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDone;

  /**
   * The checkbox is an AppCompatCheckBox, so the layout must use that class or a subclass at
   * cb_this_me_check_box.
   */
  @NonNull
  public final AppCompatCheckBox cbThisMeCheckBox;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhoneNumber;

  /**
   * The container that holds the checkbox row is kept as its own reference, so callers can show or
   * hide the whole row rather than only the checkbox.
   */
  @NonNull
  public final LinearLayout layoutThisIsMe;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvPhoneNumberLabel;

  @NonNull
  public final TextView tvTitleLabel;

  /**
   * Takes all eight views already resolved; private so bind's null checks cannot be skipped.
   */
  private DialogSenderRecipientDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDone, @NonNull AppCompatCheckBox cbThisMeCheckBox,
      @NonNull EditText etName, @NonNull EditText etPhoneNumber,
      @NonNull LinearLayout layoutThisIsMe, @NonNull TextView tvNameLabel,
      @NonNull TextView tvPhoneNumberLabel, @NonNull TextView tvTitleLabel) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.cbThisMeCheckBox = cbThisMeCheckBox;
    this.etName = etName;
    this.etPhoneNumber = etPhoneNumber;
    this.layoutThisIsMe = layoutThisIsMe;
    this.tvNameLabel = tvNameLabel;
    this.tvPhoneNumberLabel = tvPhoneNumberLabel;
    this.tvTitleLabel = tvTitleLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSenderRecipientDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full inflate with a null parent and no attaching, leaving placement of getRoot()
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSenderRecipientDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this layout's root for bind; when attaching
    // is requested, addView does it and parent must not be null.
    View root = inflater.inflate(R.layout.dialog_sender_recipient_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSenderRecipientDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // With eight sequential checks, only the first missing view is reported: if both btn_done
      // and tv_title_label were absent, the message names btn_done.
      id = R.id.btn_done;
      Button btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cb_this_me_check_box;
      AppCompatCheckBox cbThisMeCheckBox = rootView.findViewById(id);
      if (cbThisMeCheckBox == null) {
        break missingId;
      }

      // The entry name used here is et_Name, and resource names are case-sensitive, so the layout
      // must declare the id with exactly that spelling for the lookup to find it.
      id = R.id.et_Name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.layout_this_is_me;
      LinearLayout layoutThisIsMe = rootView.findViewById(id);
      if (layoutThisIsMe == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      TextView tvNameLabel = rootView.findViewById(id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_phone_number_label;
      TextView tvPhoneNumberLabel = rootView.findViewById(id);
      if (tvPhoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_title_label;
      TextView tvTitleLabel = rootView.findViewById(id);
      if (tvTitleLabel == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a LinearLayout or any other root throws here even
      // after all eight lookups pass.
      return new DialogSenderRecipientDetailsBinding((RelativeLayout) rootView, btnDone,
          cbThisMeCheckBox, etName, etPhoneNumber, layoutThisIsMe, tvNameLabel, tvPhoneNumberLabel,
          tvTitleLabel);
    }
    // Converts the int id left from the failed lookup into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
