/*
 * Wraps the dialog_refer_success layout, which has a single action control, an icon and a message,
 * in a holder with typed fields. Callers create it through inflate or bind, set the message and
 * listener, and display getRoot. bind is the only path to the private constructor and throws when
 * any of the three children is missing, so every returned instance has all references set.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class DialogReferSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the action control is configured through TextView and View methods only.
   */
  @NonNull
  public final TextView btnDialogPrimary;

  @NonNull
  public final ImageView ivDialogIcon;

  @NonNull
  public final TextView tvDialogMsg;

  private DialogReferSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDialogPrimary, @NonNull ImageView ivDialogIcon,
      @NonNull TextView tvDialogMsg) {
    this.rootView = rootView;
    this.btnDialogPrimary = btnDialogPrimary;
    this.ivDialogIcon = ivDialogIcon;
    this.tvDialogMsg = tvDialogMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReferSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; the caller places getRoot() into a dialog or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReferSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the inflated root that bind needs; a
    // requested attach is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_refer_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReferSuccessBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // A missing btn_dialog_primary stops the search at once, so the icon and message are not
      // even looked up.
      id = R.id.btn_dialog_primary;
      TextView btnDialogPrimary = rootView.findViewById(id);
      if (btnDialogPrimary == null) {
        break missingId;
      }

      id = R.id.iv_dialog_icon;
      ImageView ivDialogIcon = rootView.findViewById(id);
      if (ivDialogIcon == null) {
        break missingId;
      }

      id = R.id.tv_dialog_msg;
      TextView tvDialogMsg = rootView.findViewById(id);
      if (tvDialogMsg == null) {
        break missingId;
      }

      return new DialogReferSuccessBinding((LinearLayout) rootView, btnDialogPrimary, ivDialogIcon,
          tvDialogMsg);
    }
    // Only reached after a break; id then names the first view that was not found, and the message
    // includes its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
