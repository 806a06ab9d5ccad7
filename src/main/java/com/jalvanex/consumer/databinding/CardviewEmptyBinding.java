/*
 * Gives typed access to the cardview_empty layout, a LinearLayout root holding a card_view_outer
 * CardView. bind needs only that one lookup. The root itself is exposed as
 * layoutEmptyCardviewParent, so that field and getRoot refer to the same view.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class CardviewEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewOuter;

  @NonNull
  public final LinearLayout layoutEmptyCardviewParent;

  private CardviewEmptyBinding(@NonNull LinearLayout rootView, @NonNull CardView cardViewOuter,
      @NonNull LinearLayout layoutEmptyCardviewParent) {
    this.rootView = rootView;
    this.cardViewOuter = cardViewOuter;
    this.layoutEmptyCardviewParent = layoutEmptyCardviewParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only lends layout params; the root is added to the parent
    // afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.cardview_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewEmptyBinding bind(@NonNull View rootView) {
    int id;
    // If card_view_outer is absent, the break skips the constructor, and the code after the block
    // throws using that id's resource name.
    missingId: {
      id = R.id.card_view_outer;
      CardView cardViewOuter = rootView.findViewById(id);
      if (cardViewOuter == null) {
        break missingId;
      }

      // Cast only after the lookup succeeds, so a missing card is reported by id even when the
      // root also has the wrong type.
      LinearLayout layoutEmptyCardviewParent = (LinearLayout) rootView;

      return new CardviewEmptyBinding((LinearLayout) rootView, cardViewOuter,
          layoutEmptyCardviewParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
