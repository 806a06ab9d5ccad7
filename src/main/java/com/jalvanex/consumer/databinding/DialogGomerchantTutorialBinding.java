/*
 * Holds typed references to the dialog_gomerchant_tutorial layout: two action controls, an image,
 * a message and a title. Creation goes through inflate, which builds the tree and hands it to
 * bind, or straight through bind on a tree built elsewhere. bind checks every required child in
 * turn and throws on the first one missing, so a returned instance always has all five fields set.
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

public final class DialogGomerchantTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both action controls are held as TextView references, so click handling and text changes go
   * through TextView and View methods.
   */
  @NonNull
  public final TextView btnDialogPrimary;

  @NonNull
  public final TextView btnDialogSecondary;

  @NonNull
  public final ImageView ivTutorialImage;

  @NonNull
  public final TextView tvDialogMsg;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogGomerchantTutorialBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDialogPrimary, @NonNull TextView btnDialogSecondary,
      @NonNull ImageView ivTutorialImage, @NonNull TextView tvDialogMsg,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnDialogPrimary = btnDialogPrimary;
    this.btnDialogSecondary = btnDialogSecondary;
    this.ivTutorialImage = ivTutorialImage;
    this.tvDialogMsg = tvDialogMsg;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGomerchantTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and no attaching; the caller decides where
    // getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGomerchantTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching so that it returns the inflated root instead of
    // parent; the optional addView below then attaches it, and requires a non-null parent when the
    // flag is true.
    View root = inflater.inflate(R.layout.dialog_gomerchant_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGomerchantTutorialBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The same btn_dialog_primary, btn_dialog_secondary, tv_dialog_msg and tv_dialog_title ids
      // are looked up by other dialog holders; findViewById only searches below rootView, so
      // reusing the names is fine as long as each layout defines them.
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

      id = R.id.iv_tutorial_image;
      ImageView ivTutorialImage = rootView.findViewById(id);
      if (ivTutorialImage == null) {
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

      // The root is cast to LinearLayout, which ties bind to this layout's top view type.
      return new DialogGomerchantTutorialBinding((LinearLayout) rootView, btnDialogPrimary,
          btnDialogSecondary, ivTutorialImage, tvDialogMsg, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
