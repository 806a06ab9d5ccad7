/*
 * Implements the Leanplum UI editor interface as a lazily created singleton that forwards calls to
 * LeanplumViewManager, LeanplumInterfaceEditor and LeanplumListenerSwizzler. Each forwarding
 * method catches any Throwable and passes it to UIEditorBridge.handleException, so editor failures
 * do not reach the caller; getMode returns null in that case. allowInterfaceEditing enables the
 * view manager and, in development mode, registers bridge callbacks that restart updating.
 * applyInterfaceEdits applies the stored update and event rule diffs to one activity.
 */
package com.leanplum.uieditor;

import android.app.Activity;

import com.leanplum.LeanplumEditorMode;
import com.leanplum.UIEditorBridge;
import com.leanplum.uieditor.internal.LeanplumInterfaceEditor;
import com.leanplum.uieditor.internal.LeanplumViewManager;
import com.leanplum.uieditor.internal.interceptor.LeanplumListenerSwizzler;
import com.leanplum.uieditor.internal.util.Log;

public class LeanplumUIEditor implements com.leanplum.LeanplumUIEditor {

  // Singleton instance
  private static LeanplumUIEditor instance;

  // Development flag
  public static Boolean isDevelopmentModeEnabled = false;

  /**
   * Protected, so instances come from getInstance or from a subclass.
   */
  protected LeanplumUIEditor() {
  }

  /**
   * Created on the first call, and the same instance is returned afterwards.
   */
  public static LeanplumUIEditor getInstance() {
    if (instance == null) {
      instance = new LeanplumUIEditor();
    }
    return instance;
  }

  @Override
  public void allowInterfaceEditing(Boolean enableDevelopmentMode) {
    // Once editing is enabled, later calls return at once, so the development flag and the
    // callbacks are set only by the first call that gets past this check.
    if (LeanplumViewManager.getIsInterfaceEditingEnabled()) {
      return; // Already enabled.
    }

    LeanplumUIEditor.isDevelopmentModeEnabled = enableDevelopmentMode;
    try {
      LeanplumViewManager.enableInterfaceEditor();
      // A null enableDevelopmentMode throws while unboxing here, after the editor was enabled; the
      // catch below passes it to handleException.
      if (isDevelopmentModeEnabled) {
        // In development mode, both interface updates and event updates from the bridge restart
        // LeanplumInterfaceEditor's updating.
        UIEditorBridge.setInterfaceUpdateBlock(new Runnable() {
          @Override
          public void run() {
            LeanplumInterfaceEditor.startUpdating();
          }
        });

        UIEditorBridge.setEventsUpdateBlock(new Runnable() {
          @Override
          public void run() {
            LeanplumInterfaceEditor.startUpdating();
          }
        });
      }
    } catch (Throwable t) {
      UIEditorBridge.handleException(t);
    }
  }

  @Override
  public void applyInterfaceEdits(Activity activity) {
    if (activity == null) {
      Log.d("Can't apply interface edits, since activity is null.");
      return;
    }

    try {
      // The in-progress flag covers the whole pass and is cleared in finally, even when a step
      // throws.
      LeanplumViewManager.setIsUpdateInProgress(true);
      LeanplumListenerSwizzler.addOnGlobalChangeListener(activity);
      // Update rules are applied before event rules. The two calls differ only in the rule set and
      // the third argument, which is false here and true below.
      LeanplumViewManager.applyUpdateRules(activity,
              UIEditorBridge.getUpdateRuleDiffs(), false, false, null, null);
      LeanplumViewManager.applyUpdateRules(activity,
              UIEditorBridge.getEventRuleDiffs(), true, false, null, null);
      // Scroll view listeners are swizzled only after both rule sets have been applied.
      LeanplumListenerSwizzler.swizzleScrollViewListeners(activity);
    } catch (Throwable t) {
      UIEditorBridge.handleException(t);
    } finally {
      LeanplumViewManager.setIsUpdateInProgress(false);
    }
  }

  @Override
  public void startUpdating() {
    try {
      LeanplumInterfaceEditor.startUpdating();
    } catch (Throwable t) {
      UIEditorBridge.handleException(t);
    }
  }

  @Override
  public void stopUpdating() {
    try {
      LeanplumInterfaceEditor.stopUpdating();
    } catch (Throwable t) {
      UIEditorBridge.handleException(t);
    }
  }

  @Override
  public void sendUpdate() {
    try {
      LeanplumInterfaceEditor.sendUpdate();
    } catch (Throwable t) {
      UIEditorBridge.handleException(t);
    }
  }

  @Override
  public void sendUpdateDelayed(int delay) {
    try {
      LeanplumInterfaceEditor.sendUpdateDelayed(delay);
    } catch (Throwable t) {
      UIEditorBridge.handleException(t);
    }
  }

  @Override
  public void sendUpdateDelayedDefault() {
    try {
      LeanplumInterfaceEditor.sendUpdateDelayedDefault();
    } catch (Throwable t) {
      UIEditorBridge.handleException(t);
    }
  }

  @Override
  public LeanplumEditorMode getMode() {
    try {
      return LeanplumInterfaceEditor.getMode();
    } catch (Throwable t) {
      UIEditorBridge.handleException(t);
      return null;
    }
  }

  @Override
  public void setMode(LeanplumEditorMode mode) {
    try {
      LeanplumInterfaceEditor.setMode(mode);
    } catch (Throwable t) {
      UIEditorBridge.handleException(t);
    }
  }
}
