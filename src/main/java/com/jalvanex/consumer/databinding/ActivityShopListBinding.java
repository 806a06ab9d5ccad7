/*
 * Binds the shop-list layout, a RelativeLayout holding the included action bar, a submit button,
 * an input field and a title, into typed fields. Each inflate overload ends in bind, which
 * resolves the four required IDs in order. bind throws a NullPointerException naming the first
 * view it cannot find.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class ActivityShopListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to RelativeLayout, so a root of any other type
   * fails.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomActionBarBinding actionBar;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvShopListTitle;

  private ActivityShopListBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomActionBarBinding actionBar, @NonNull Button btnSubmit,
      @NonNull EditText etInput, @NonNull TextView tvShopListTitle) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnSubmit = btnSubmit;
    this.etInput = etInput;
    this.tvShopListTitle = tvShopListTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. A true flag calls addView on parent.
   */
  @NonNull
  public static ActivityShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false, so the inflated root is what gets bound. parent
    // still supplies the layout parameters.
    View root = inflater.inflate(R.layout.activity_shop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looks up the included bar by action_bar, as the service-request binding does, and wraps it
      // at once with its own binding class.
      id = R.id.action_bar;
      View actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }
      CustomActionBarBinding binding_actionBar = CustomActionBarBinding.bind(actionBar);

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_shop_list_title;
      TextView tvShopListTitle = rootView.findViewById(id);
      if (tvShopListTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups find their views, and then the root is cast to
      // RelativeLayout.
      return new ActivityShopListBinding((RelativeLayout) rootView, binding_actionBar, btnSubmit,
          etInput, tvShopListTitle);
    }
    // id still holds the failed lookup's ID. Its resource name is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
