/*
 * Binds the info_webview layout: a LinearLayout root holding a WebView and a custom_action_bar
 * view, which is wrapped in a nested CustomActionBarBinding. bind looks up the bar first, then the
 * WebView. It throws a NullPointerException naming the first ID not found.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class InfoWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomActionBarBinding customActionBar;

  @NonNull
  public final WebView webView;

  private InfoWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomActionBarBinding customActionBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.customActionBar = customActionBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.info_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom_action_bar;
      // Looked up as a plain View because only its presence is checked here. The typed wrapping is
      // handed to CustomActionBarBinding.bind on the next step.
      View customActionBar = rootView.findViewById(id);
      if (customActionBar == null) {
        break missingId;
      }
      // Runs before the WebView lookup, so any exception from binding the bar surfaces ahead of a
      // missing webView.
      CustomActionBarBinding binding_customActionBar = CustomActionBarBinding.bind(customActionBar);

      id = R.id.webView;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new InfoWebviewBinding((LinearLayout) rootView, binding_customActionBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
