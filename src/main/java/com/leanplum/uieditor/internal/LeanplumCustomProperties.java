/*
 * Reads a view's frame into a map with the keys x, y, width and height, and writes such a map
 * back. getAbsoluteFrame takes x and y from screen coordinates, getFrame from the view's left and
 * top within its parent, and setFrame applies all four values to the view.
 */
package com.leanplum.uieditor.internal;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.leanplum.uieditor.internal.util.CollectionUtil;
import com.leanplum.uieditor.internal.util.Log;

import java.util.Map;

/**
 * List of custom properties that can be used for setting custom value for each view.
 */
class LeanplumCustomProperties {

  public static Map<String, Number> getAbsoluteFrame(View view) {
    int[] location = { 0, 0 };
    // Fills location with x, then y, on screen. For example, a view at 10, 250 yields x 10 and y
    // 250.
    view.getLocationOnScreen(location);
    return CollectionUtil.newHashMap(
      "x", location[0],
      "y", location[1],
      "width", view.getWidth(),
      "height", view.getHeight());
  }

  public static Map<String, Number> getFrame(View view) {
    return CollectionUtil.newHashMap(
      "x", view.getLeft(),
      "y", view.getTop(),
      "width", view.getWidth(),
      "height", view.getHeight());
  }

  /**
   * The frame must hold all four keys, because a missing key makes intValue throw. Values are
   * truncated to int, so 12.7 becomes 12.
   */
  public static void setFrame(View view, Map<String, Number> frame) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      view.setX(frame.get("x").intValue());
      view.setY(frame.get("y").intValue());
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      layoutParams.width = frame.get("width").intValue();
      layoutParams.height = frame.get("height").intValue();
      // requestLayout makes the new layout width and height take effect.
      view.requestLayout();
    } else {
      Log.w("Frame not set, API level is lower then 11.");
    }
  }
}
