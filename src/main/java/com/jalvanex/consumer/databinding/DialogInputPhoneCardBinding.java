/*
 * Binds the dialog_input_phone_card layout, a form with a text field, two checkboxes, a label, a
 * done button and a nested container, to typed fields. The holder's root is a RelativeLayout
 * rather than a LinearLayout, and getRoot returns it with that type. inflate creates the tree and
 * delegates to bind, which resolves the six children once, so event wiring on the fields can
 * follow without further lookups.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class DialogInputPhoneCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDone;

  /**
   * Both checkboxes are AppCompatCheckBox; the layout must declare that class or a subclass, since
   * the typed findViewById result is assigned without a check and a different class fails with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox cbCardNo;

  @NonNull
  public final AppCompatCheckBox cbPhone;

  @NonNull
  public final EditText etPhoneCardNo;

  /**
   * Despite its name this field is a RelativeLayout, matching the type the lookup in bind assigns
   * it to.
   */
  @NonNull
  public final RelativeLayout llContactLayout;

  @NonNull
  public final TextView tvPhoneLabel;

  private DialogInputPhoneCardBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDone,
      @NonNull AppCompatCheckBox cbCardNo, @NonNull AppCompatCheckBox cbPhone,
      @NonNull EditText etPhoneCardNo, @NonNull RelativeLayout llContactLayout,
      @NonNull TextView tvPhoneLabel) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.cbCardNo = cbCardNo;
    this.cbPhone = cbPhone;
    this.etPhoneCardNo = etPhoneCardNo;
    this.llContactLayout = llContactLayout;
    this.tvPhoneLabel = tvPhoneLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputPhoneCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root unattached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputPhoneCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so the returned view is the layout root that bind casts to
    // RelativeLayout; with true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.dialog_input_phone_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputPhoneCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Checks run in declaration order and the first null ends the block with id still holding
      // that lookup, so only one missing view is reported per failure.
      id = R.id.btn_done;
      Button btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cb_card_no;
      AppCompatCheckBox cbCardNo = rootView.findViewById(id);
      if (cbCardNo == null) {
        break missingId;
      }

      id = R.id.cb_phone;
      AppCompatCheckBox cbPhone = rootView.findViewById(id);
      if (cbPhone == null) {
        break missingId;
      }

      id = R.id.et_phone_card_no;
      EditText etPhoneCardNo = rootView.findViewById(id);
      if (etPhoneCardNo == null) {
        break missingId;
      }

      id = R.id.ll_contact_layout;
      RelativeLayout llContactLayout = rootView.findViewById(id);
      if (llContactLayout == null) {
        break missingId;
      }

      id = R.id.tv_phone_label;
      TextView tvPhoneLabel = rootView.findViewById(id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; passing any other view to bind throws here after
      // all six lookups have passed.
      return new DialogInputPhoneCardBinding((RelativeLayout) rootView, btnDone, cbCardNo, cbPhone,
          etPhoneCardNo, llContactLayout, tvPhoneLabel);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
