/*
 * Wraps a touch listener so that move events schedule an editor update after 1000 ms, and every
 * event is then passed on to the wrapped listener.
 */
package com.leanplum.uieditor.internal.interceptor;

import android.view.MotionEvent;
import android.view.View;

import com.leanplum.uieditor.internal.LeanplumInterfaceEditor;
import com.leanplum.uieditor.internal.util.Log;

class LeanplumOnTouchListenerInterceptor implements View.OnTouchListener {
  private final View.OnTouchListener originalOnTouchListener;

  public LeanplumOnTouchListenerInterceptor(View.OnTouchListener originalOnTouchListener) {
    this.originalOnTouchListener = originalOnTouchListener;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    try {
      if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
        LeanplumInterfaceEditor.sendUpdateDelayed(1000);
      }
    } catch (Throwable t) {
      Log.e(t);
    }

    // The result tells the view whether the event was consumed; with no wrapped listener it is
    // false, leaving the view's own handling in place.
    return originalOnTouchListener != null && originalOnTouchListener.onTouch(view, motionEvent);
  }
}
