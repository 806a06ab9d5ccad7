package com.leanplum.uieditor.internal;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.leanplum.LeanplumActivityHelper;
import com.leanplum.LeanplumEditorMode;
import com.leanplum.internal.Socket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends the current activity's view tree to the dashboard over the SDK's editor connection while
 * updating is on (between startUpdating and stopUpdating). The update is a map with "mode" (the
 * mode's value), "activity" (its class name) and "views": one node per child of the content view,
 * each a view path element (class, id, index; see LeanplumViewHelper) with "frame" (on screen),
 * "background", "clickable" and its children under "subviews".
 */
public class LeanplumInterfaceEditor {
  static final String UPDATE_EVENT = "updateInterface";
  private static final int DEFAULT_UPDATE_DELAY = 500;

  private static final LeanplumProperty backgroundProperty = LeanplumProperty.forName("background");
  private static LeanplumEditorMode mode = LeanplumEditorMode.LP_EDITOR_MODE_INTERFACE;
  private static boolean isUpdating;
  private static Handler handler;
  private static final Runnable sendUpdateRunnable = new Runnable() {
    @Override
    public void run() {
      sendUpdate();
    }
  };

  public static LeanplumEditorMode getMode() {
    return mode;
  }

  /**
   * The dashboard gets the new mode with the next update.
   */
  public static void setMode(LeanplumEditorMode mode) {
    if (mode == null) {
      return;
    }
    LeanplumInterfaceEditor.mode = mode;
    sendUpdateDelayedDefault();
  }

  public static void startUpdating() {
    isUpdating = true;
    sendUpdate();
  }

  public static void stopUpdating() {
    isUpdating = false;
    getHandler().removeCallbacks(sendUpdateRunnable);
  }

  /**
   * Sends now on the UI thread (posts there from other threads). While views are being changed,
   * waits for them to settle instead.
   */
  public static void sendUpdate() {
    if (!isUpdating) {
      return;
    }
    if (Looper.myLooper() != Looper.getMainLooper()) {
      getHandler().post(sendUpdateRunnable);
      return;
    }
    if (LeanplumViewManager.getIsUpdateInProgress()) {
      sendUpdateDelayedDefault();
      return;
    }
    Activity activity = LeanplumActivityHelper.getCurrentActivity();
    if (activity == null) {
      return;
    }
    Socket.getInstance().sendEvent(UPDATE_EVENT, buildUpdate(activity));
  }

  /**
   * A later call replaces an update still waiting, so a burst of changes sends one update.
   */
  public static void sendUpdateDelayed(int delay) {
    if (!isUpdating) {
      return;
    }
    Handler mainHandler = getHandler();
    mainHandler.removeCallbacks(sendUpdateRunnable);
    mainHandler.postDelayed(sendUpdateRunnable, Math.max(delay, 0));
  }

  public static void sendUpdateDelayedDefault() {
    sendUpdateDelayed(DEFAULT_UPDATE_DELAY);
  }

  private static Map<String, Object> buildUpdate(Activity activity) {
    Map<String, Object> update = new HashMap<>();
    update.put("mode", mode.getValue());
    update.put("activity", activity.getClass().getName());
    List<Map<String, Object>> views = new ArrayList<>();
    View root = LeanplumViewHelper.getContentRoot(activity);
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        views.add(describeView(group.getChildAt(i), i));
      }
    }
    update.put("views", views);
    return update;
  }

  private static Map<String, Object> describeView(View view, int index) {
    Map<String, Object> node = LeanplumViewHelper.getPathElement(view, index);
    node.put("frame", LeanplumCustomProperties.getAbsoluteFrame(view));
    node.put("background", backgroundProperty.getPropertyValueServer(view));
    node.put("clickable", view.isClickable());
    List<Map<String, Object>> subviews = new ArrayList<>();
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        subviews.add(describeView(group.getChildAt(i), i));
      }
    }
    node.put("subviews", subviews);
    return node;
  }

  private static Handler getHandler() {
    if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
      handler = new Handler(Looper.getMainLooper());
    }
    return handler;
  }
}
