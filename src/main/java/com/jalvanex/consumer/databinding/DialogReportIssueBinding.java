/*
 * Binds the dialog_report_issue layout, a title, a message, an input field of the app's own
 * CustomDoneEditText type and one action control, to typed fields. inflate builds the view tree
 * and passes its root to bind, which resolves each required child in a fixed order and either
 * returns a fully populated holder or throws. Callers then read the text field and wire the action
 * through the public fields.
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
import com.jalvanex.consumer.ui.widgets.CustomDoneEditText;

public final class DialogReportIssueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDialogPrimary;

  /**
   * Held as the app's CustomDoneEditText, so the layout must declare that class or a subclass at
   * et_input_report; the typed lookup in bind assigns without checking.
   */
  @NonNull
  public final CustomDoneEditText etInputReport;

  @NonNull
  public final TextView tvDialogMsg;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Private, so the only way to get an instance is bind, which has already rejected null children.
   */
  private DialogReportIssueBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDialogPrimary, @NonNull CustomDoneEditText etInputReport,
      @NonNull TextView tvDialogMsg, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnDialogPrimary = btnDialogPrimary;
    this.etInputReport = etInputReport;
    this.tvDialogMsg = tvDialogMsg;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no container layout params are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Leaving attachment to the explicit addView keeps the return value as the layout root;
    // attaching here would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_report_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportIssueBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_dialog_primary;
      TextView btnDialogPrimary = rootView.findViewById(id);
      if (btnDialogPrimary == null) {
        break missingId;
      }

      // Lookups stop at the first null; if et_input_report is missing, the two text views after it
      // are never checked.
      id = R.id.et_input_report;
      CustomDoneEditText etInputReport = rootView.findViewById(id);
      if (etInputReport == null) {
        break missingId;
      }

      id = R.id.tv_dialog_msg;
      TextView tvDialogMsg = rootView.findViewById(id);
      if (tvDialogMsg == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException.
      return new DialogReportIssueBinding((LinearLayout) rootView, btnDialogPrimary, etInputReport,
          tvDialogMsg, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
