/*
 * A FrameLayout that passes touch events to its children only while touch mode is enabled. It
 * reports ACTION_DOWN and ACTION_UP to the OnMapTouch listener, which is the context it was
 * created with. Other actions, such as moves, pass through without being reported.
 */
package com.jalvanex.consumer.ui.widgets;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchableWrapper extends FrameLayout {
  private OnMapTouch onMapTouch;
  private boolean isTouchModeEnable = true;

  public interface OnMapTouch {
    void onMapTouch(int mode);
  }

  public void setTouchModeEnable(boolean touchModeEnable) {
    this.isTouchModeEnable = touchModeEnable;
  }

  public TouchableWrapper(Context context) {
    super(context);
    // Fails at construction, with a message naming the context, when the context does not
    // implement OnMapTouch.
    try {
      onMapTouch = (OnMapTouch) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString()
          + " must implement OnMapTouch");
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    if (!isTouchModeEnable) {
      // Returning false without calling super means the children never see the event and the
      // gesture is left unhandled.
      return false;
    }
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        onMapTouch.onMapTouch(MotionEvent.ACTION_DOWN);
        break;

      case MotionEvent.ACTION_UP:
        onMapTouch.onMapTouch(MotionEvent.ACTION_UP);
        break;
    }

    return super.dispatchTouchEvent(event);

  }
}
