/*
 * Wraps the dialog_successfull_tick layout, a LinearLayout holding a LottieAnimationView and a
 * TextView. Both inflate overloads end in bind, which finds each child by id under the given root
 * and passes them to the private constructor. A returned instance therefore always holds non-null
 * views, fixed at creation.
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

import com.airbnb.lottie.LottieAnimationView;
import com.jalvanex.consumer.R;

public final class DialogSuccessfullTickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView ivCompleteIcon;

  @NonNull
  public final TextView tvCompleteText;

  private DialogSuccessfullTickBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView ivCompleteIcon, @NonNull TextView tvCompleteText) {
    this.rootView = rootView;
    this.ivCompleteIcon = ivCompleteIcon;
    this.tvCompleteText = tvCompleteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessfullTickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets default layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessfullTickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach set to false so the inflater can build layout params suited to
    // parent without adding the view. The attaching happens by hand below, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_successfull_tick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessfullTickBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before the lookup, so a break leaves id on the first absent view in
    // this order.
    missingId: {
      id = R.id.iv_complete_icon;
      LottieAnimationView ivCompleteIcon = rootView.findViewById(id);
      if (ivCompleteIcon == null) {
        break missingId;
      }

      id = R.id.tv_complete_text;
      TextView tvCompleteText = rootView.findViewById(id);
      if (tvCompleteText == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogSuccessfullTickBinding((LinearLayout) rootView, ivCompleteIcon,
          tvCompleteText);
    }
    // getResourceName gives the id's package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
