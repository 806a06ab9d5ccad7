/*
 * Gives typed access to the dialog_bank_lists layout: a LinearLayout root with a close control
 * typed as a TextView, a GridView of banks and a title text. The inflate methods produce the view
 * tree and defer to bind. bind checks the three children in order and throws, naming the first one
 * missing.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class DialogBankListsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCloseDialog;

  @NonNull
  public final GridView gvBank;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogBankListsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCloseDialog, @NonNull GridView gvBank,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.gvBank = gvBank;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBankListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bank_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankListsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Typed as TextView, so any TextView subclass at this id, Button included, satisfies the
      // lookup.
      id = R.id.btn_close_dialog;
      TextView btnCloseDialog = rootView.findViewById(id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.gv_bank;
      GridView gvBank = rootView.findViewById(id);
      if (gvBank == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogBankListsBinding((LinearLayout) rootView, btnCloseDialog, gvBank,
          tvDialogTitle);
    }
    // Only reached through a break; id holds btn_close_dialog, gv_bank or tv_dialog_title,
    // whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
