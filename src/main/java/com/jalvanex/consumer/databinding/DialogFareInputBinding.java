/*
 * Gives typed access to the views of the dialog_fare_input layout: a confirm button, a text field,
 * a progress bar and a title. Both inflate overloads funnel into bind, which looks up each child
 * under the root once and either returns a holder with all four references or throws. After that,
 * callers read the public fields and need no further lookups.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class DialogFareInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvwTitle;

  private DialogFareInputBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull EditText etInput, @NonNull ProgressBar progressBar, @NonNull TextView tvwTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etInput = etInput;
    this.progressBar = progressBar;
    this.tvwTitle = tvwTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFareInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument inflate with a null parent and false, so nothing is
    // attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFareInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; with true the inflater would
    // return parent, and bind would search the wrong view and cast it.
    View root = inflater.inflate(R.layout.dialog_fare_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFareInputBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so if both btn_ok and tvw_title
      // were absent only btn_ok would be named in the exception.
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvw_title;
      TextView tvwTitle = rootView.findViewById(id);
      if (tvwTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new DialogFareInputBinding((LinearLayout) rootView, btnOk, etInput, progressBar,
          tvwTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
