/*
 * Binds the intent_listview_row layout, a LinearLayout root with a single TextView whose ID is
 * label. inflate builds the row and passes it to bind. bind fails with a NullPointerException
 * naming that ID if the TextView is absent.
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

public final class IntentListviewRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  private IntentListviewRowBinding(@NonNull LinearLayout rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntentListviewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntentListviewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.intent_listview_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntentListviewRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned inside the call so it is set before the null check. The compiler needs
      // that, because the code after the block reads id.
      TextView label = (TextView) rootView.findViewById(id = R.id.label);
      if (label == null) {
        break missingId;
      }

      return new IntentListviewRowBinding((LinearLayout) rootView, label);
    }
    // Reachable only when label was not found, so the message always names the label ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
