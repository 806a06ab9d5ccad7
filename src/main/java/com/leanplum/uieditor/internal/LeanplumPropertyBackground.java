/*
 * Maps a view's background to and from a color value, so reads unwrap a plain color drawable to
 * its int color and writes accept a number, a Drawable or null.
 */
package com.leanplum.uieditor.internal;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.leanplum.uieditor.internal.util.Log;

class LeanplumPropertyBackground extends LeanplumProperty {
  public LeanplumPropertyBackground() {
    super("background", "getBackground", "setBackground", null);
  }

  @Override
  public Object getPropertyValueServer(Object view) {
    Object background = getPropertyValue(view);
    if (background instanceof Number) {
      return background;
    } else {
      // Any drawable that is not a plain color, or a missing background, is reported as 0.
      Log.d("Background is undefined or not a color.");
      return 0;
    }
  }

  @Override
  public Object getPropertyValue(Object view) {
    Drawable background = ((View) view).getBackground();
    if (background instanceof ColorDrawable) {
      ColorDrawable colorDrawable = (ColorDrawable) background;
      return colorDrawable.getColor();
    } else {
      // Returns null when the view has no background.
      return background;
    }
  }

  @Override
  public void setPropertyValue(Object view, Object newValue) {
    // A value of any other type is ignored and leaves the background unchanged.
    if (newValue instanceof Number) {
      int newColor = ((Number) newValue).intValue();
      ((View) view).setBackgroundColor(newColor);
    } else if (newValue instanceof Drawable) {
      Drawable newDrawable = (Drawable) newValue;
      ((View) view).setBackground(newDrawable);
    } else if (newValue == null) {
      ((View) view).setBackground(null);
      ((View) view).setBackgroundColor(0);
    }
  }
}
