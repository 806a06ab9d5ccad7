/*
 * Binds the splash screen layout, a RelativeLayout root with a single mascot ImageView. inflate
 * builds the tree and passes its root to bind. bind requires jalvanex_mascot under that root and
 * throws a NullPointerException naming the id when it is absent.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class SplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView jalvanexMascot;

  private SplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView jalvanexMascot) {
    this.rootView = rootView;
    this.jalvanexMascot = jalvanexMascot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent-derived layout params and
    // stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Only one required view, so any failure reports jalvanex_mascot.
      id = R.id.jalvanex_mascot;
      ImageView jalvanexMascot = rootView.findViewById(id);
      if (jalvanexMascot == null) {
        break missingId;
      }

      // Reached only once the mascot has been found; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new SplashScreenBinding((RelativeLayout) rootView, jalvanexMascot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
