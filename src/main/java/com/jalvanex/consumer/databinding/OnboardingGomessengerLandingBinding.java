/*
 * Binds the onboarding landing layout, whose root is a LinearLayout, to typed references to that
 * root and to the tutorial start button. Both inflate overloads pass the inflated root to bind.
 * bind looks up the button under the root and throws if it is absent, so a binding is only
 * returned with every field set.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class OnboardingGomessengerLandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStartTutorial;

  @NonNull
  public final LinearLayout layoutOnBoardingLandingView;

  private OnboardingGomessengerLandingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnStartTutorial, @NonNull LinearLayout layoutOnBoardingLandingView) {
    this.rootView = rootView;
    this.btnStartTutorial = btnStartTutorial;
    this.layoutOnBoardingLandingView = layoutOnBoardingLandingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingGomessengerLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingGomessengerLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root while leaving it
    // unattached; attaching, if asked for, happens in the next step, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.onboarding_gomessenger_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingGomessengerLandingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_start_tutorial;
      Button btnStartTutorial = rootView.findViewById(id);
      if (btnStartTutorial == null) {
        break missingId;
      }

      // The landing view field is the root itself, so this field and getRoot return the same
      // object; the cast throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout layoutOnBoardingLandingView = (LinearLayout) rootView;

      return new OnboardingGomessengerLandingBinding((LinearLayout) rootView, btnStartTutorial,
          layoutOnBoardingLandingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
