/*
 * Gives typed access to the activity_qr_scanner layout, whose root is a RelativeLayout. inflate
 * builds the tree and passes its root to bind. bind looks up nine required views, including an
 * AppBarLayout, a Toolbar, a code entry field and its container. This layout has no nested
 * binding, so every field is a plain view found directly under the root. If any ID is absent, bind
 * throws a NullPointerException naming the first one missing, and no object is built.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityQrScannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the Material components AppBarLayout, so the view with ID app_bar must be that class
   * or a subclass.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnEnterPin;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Typed as AppCompatEditText rather than EditText, so a plain EditText with ID et_hail_code
   * fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatEditText etHailCode;

  /**
   * Typed as the androidx.appcompat Toolbar, so a platform android.widget.Toolbar with ID
   * main_toolbar fails the assignment in bind.
   */
  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final LinearLayout pinEntryContainer;

  @NonNull
  public final TextView tvAbTitle;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvTitle;

  private ActivityQrScannerBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Button btnEnterPin, @NonNull FrameLayout contentFrame,
      @NonNull AppCompatEditText etHailCode, @NonNull Toolbar mainToolbar,
      @NonNull LinearLayout pinEntryContainer, @NonNull TextView tvAbTitle, @NonNull TextView tvCode,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnEnterPin = btnEnterPin;
    this.contentFrame = contentFrame;
    this.etHailCode = etHailCode;
    this.mainToolbar = mainToolbar;
    this.pinEntryContainer = pinEntryContainer;
    this.tvAbTitle = tvAbTitle;
    this.tvCode = tvCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches the view. With attachToParent true, parent must be non-null
   * for the addView call.
   */
  @NonNull
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qr_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrScannerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // There are nine lookups in fixed order. If app_bar and tv_code are both absent, only
      // app_bar appears in the message.
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_enter_pin;
      Button btnEnterPin = rootView.findViewById(id);
      if (btnEnterPin == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.et_hail_code;
      AppCompatEditText etHailCode = rootView.findViewById(id);
      if (etHailCode == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      Toolbar mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.pin_entry_container;
      LinearLayout pinEntryContainer = rootView.findViewById(id);
      if (pinEntryContainer == null) {
        break missingId;
      }

      id = R.id.tv_ab_title;
      TextView tvAbTitle = rootView.findViewById(id);
      if (tvAbTitle == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root passed to bind is not a RelativeLayout,
      // even after all nine lookups succeed.
      return new ActivityQrScannerBinding((RelativeLayout) rootView, appBar, btnEnterPin,
          contentFrame, etHailCode, mainToolbar, pinEntryContainer, tvAbTitle, tvCode, tvTitle);
    }
    // id still holds the lookup that failed. A missing tv_title gives a message ending in
    // id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
