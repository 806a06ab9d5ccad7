/*
 * Gives typed access to the inbox layout, which holds an included action bar and a FrameLayout
 * container. Inflating builds the tree, and bind finds both by id, wrapping the action bar include
 * in its own binding. A missing view makes bind throw, naming the first absent id in lookup order.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class ActivityInboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomActionBarBinding customActionBar;

  /**
   * Looked up as a FrameLayout under R.id.fragment_container; this binding only exposes it and
   * adds nothing to it.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityInboxBinding(@NonNull LinearLayout rootView,
      @NonNull CustomActionBarBinding customActionBar, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.customActionBar = customActionBar;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. The root is attached separately so bind receives
    // it rather than the parent, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInboxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.custom_action_bar;
      View customActionBar = rootView.findViewById(id);
      if (customActionBar == null) {
        break missingId;
      }
      CustomActionBarBinding binding_customActionBar = CustomActionBarBinding.bind(customActionBar);

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        // With the action bar present and no fragment_container view, id is
        // R.id.fragment_container here, so the message ends in ":id/fragment_container".
        break missingId;
      }

      return new ActivityInboxBinding((LinearLayout) rootView, binding_customActionBar,
          fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
