/*
 * Binds the dialog_fully_custom layout, a dialog shell with a title, a message, an icon and three
 * action controls, to typed fields. Callers obtain an instance through inflate or bind, then fill
 * in text and listeners on the public fields and show getRoot. bind is the single place where
 * views are resolved; inflate only creates the view tree and delegates to it, so construction
 * either yields every reference or throws.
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

public final class DialogFullyCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three action controls are typed as TextView, so callers style and wire them through
   * TextView and View methods; button-specific behaviour would need a cast.
   */
  @NonNull
  public final TextView btnDialogPrimary;

  @NonNull
  public final TextView btnDialogSecondary;

  @NonNull
  public final TextView btnDialogTertiary;

  @NonNull
  public final ImageView ivDialogIcon;

  @NonNull
  public final TextView tvDialogMsg;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Private so that instances only come from bind, which guarantees none of the six references is
   * null.
   */
  private DialogFullyCustomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDialogPrimary, @NonNull TextView btnDialogSecondary,
      @NonNull TextView btnDialogTertiary, @NonNull ImageView ivDialogIcon,
      @NonNull TextView tvDialogMsg, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnDialogPrimary = btnDialogPrimary;
    this.btnDialogSecondary = btnDialogSecondary;
    this.btnDialogTertiary = btnDialogTertiary;
    this.ivDialogIcon = ivDialogIcon;
    this.tvDialogMsg = tvDialogMsg;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullyCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so layout params declared on the root are not resolved against a
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullyCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so the inflater returns the layout's own root, which bind
    // then casts; parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.dialog_fully_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullyCustomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Each lookup overwrites id before calling findViewById, so when a check breaks out, id is
      // the one that failed; with six checks, a missing btn_dialog_tertiary is reported even if
      // the icon is also missing.
      id = R.id.btn_dialog_primary;
      TextView btnDialogPrimary = rootView.findViewById(id);
      if (btnDialogPrimary == null) {
        break missingId;
      }

      id = R.id.btn_dialog_secondary;
      TextView btnDialogSecondary = rootView.findViewById(id);
      if (btnDialogSecondary == null) {
        break missingId;
      }

      id = R.id.btn_dialog_tertiary;
      TextView btnDialogTertiary = rootView.findViewById(id);
      if (btnDialogTertiary == null) {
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

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogFullyCustomBinding((LinearLayout) rootView, btnDialogPrimary,
          btnDialogSecondary, btnDialogTertiary, ivDialogIcon, tvDialogMsg, tvDialogTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view readably rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
