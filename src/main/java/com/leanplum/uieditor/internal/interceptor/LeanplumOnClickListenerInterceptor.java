/*
 * Wraps a click listener so that each click schedules an editor update after 1000 ms and a delayed
 * rule application for the current activity before the wrapped listener runs.
 */
package com.leanplum.uieditor.internal.interceptor;

import android.view.View;

import com.leanplum.LeanplumActivityHelper;
import com.leanplum.uieditor.internal.LeanplumInterfaceEditor;
import com.leanplum.uieditor.internal.LeanplumViewManager;
import com.leanplum.uieditor.internal.util.Log;

class LeanplumOnClickListenerInterceptor implements View.OnClickListener {
  private final View.OnClickListener originalOnClickListener;

  public LeanplumOnClickListenerInterceptor(View.OnClickListener originalOnClickListener) {
    this.originalOnClickListener = originalOnClickListener;
  }

  @Override
  public void onClick(View view) {
    try {
      LeanplumInterfaceEditor.sendUpdateDelayed(1000);
      LeanplumViewManager.applyInterfaceAndEventUpdateRulesDelayed(LeanplumActivityHelper.getCurrentActivity());
    } catch (Throwable t) {
      Log.e(t);
    } finally {
      // Running in finally means the original listener is called after the editor work whether or
      // not that work failed.
      if (originalOnClickListener != null) {
        originalOnClickListener.onClick(view);
      }
    }
  }
}
