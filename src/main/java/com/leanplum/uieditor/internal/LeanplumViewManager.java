package com.leanplum.uieditor.internal;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

import com.leanplum.LeanplumActivityHelper;
import com.leanplum.uieditor.LeanplumUIEditor;
import com.leanplum.uieditor.internal.interceptor.LeanplumListenerSwizzler;
import com.leanplum.uieditor.internal.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Applies the dashboard's rules to an activity's views.
 *
 * <p>A rule is a map:
 * <ul>
 * <li>"viewPath": the target views, as a view path (see LeanplumViewHelper) from the activity's
 * content view, or, for a cell rule, from the cell;</li>
 * <li>"property": the property to set, e.g. "background" (a colour as a number), "frame" (a map of
 * x, y, width, height), or any name with a get/set pair on the view, e.g. "alpha", "text";</li>
 * <li>"value": the new value;</li>
 * <li>"activity" (optional): the activity class, full or simple name; without it the rule holds
 * for every activity;</li>
 * <li>"cellClass" (cell rules only): the class, full or simple name, of the list cells (the item
 * views of a RecyclerView or AbsListView) the rule edits;</li>
 * <li>"position" (cell rules only, optional): the adapter position of the one cell it edits.</li>
 * </ul>
 * Event rules have the same form; their target views' click listeners are intercepted as well, so a
 * click re-applies the rules and sends an update to the dashboard. A cell rule's reverse rule is
 * the rule with the old value and a weak "targetView", kept by LeanplumCellManager until the cell
 * is bound again.
 */
public class LeanplumViewManager {
  static final String KEY_VIEW_PATH = "viewPath";
  static final String KEY_PROPERTY = "property";
  static final String KEY_VALUE = "value";
  static final String KEY_ACTIVITY = "activity";
  static final String KEY_CELL_CLASS = "cellClass";
  static final String KEY_POSITION = "position";
  static final String KEY_TARGET_VIEW = "targetView";

  // Delay before rules are re-applied after a click, so the click's own changes come first.
  private static final int APPLY_RULES_DELAY = 100;

  private static boolean isInterfaceEditingEnabled;
  private static boolean isUpdateInProgress;
  private static Handler handler;
  private static Runnable pendingApply;

  public static boolean getIsInterfaceEditingEnabled() {
    return isInterfaceEditingEnabled;
  }

  public static void enableInterfaceEditor() {
    if (LeanplumEditorModel.getListViewCellManager() == null) {
      LeanplumEditorModel.setListViewCellManager(new LeanplumCellManager());
    }
    isInterfaceEditingEnabled = true;
  }

  public static boolean getIsUpdateInProgress() {
    return isUpdateInProgress;
  }

  public static void setIsUpdateInProgress(boolean isUpdateInProgress) {
    LeanplumViewManager.isUpdateInProgress = isUpdateInProgress;
  }

  /**
   * Applies rules while the editor is enabled. With a null root, the rules of this activity are
   * applied to its content view, and its cell rules are kept for the list interceptors and applied
   * to the cells on screen. With a root (a cell), the rules are applied below it as they are, and
   * when reverseRules is given, a reverse rule for each change is added to it. With reverse set,
   * the rules are applied last to first, for putting back old values.
   */
  public static void applyUpdateRules(Activity activity, List<Map<String, Object>> rules,
      boolean isEventRules, boolean reverse, View root, List<Map<String, Object>> reverseRules) {
    if (!isInterfaceEditingEnabled || rules == null) {
      return;
    }
    if (root != null) {
      applyRulesInView(root, rules, isEventRules, reverse, reverse ? null : reverseRules);
      return;
    }
    if (activity == null) {
      return;
    }

    List<Map<String, Object>> viewRules = new ArrayList<>();
    List<Map<String, Object>> cellRules = new ArrayList<>();
    for (Map<String, Object> rule : rules) {
      if (rule == null || !isRuleForActivity(rule, activity)) {
        continue;
      }
      if (rule.get(KEY_CELL_CLASS) != null) {
        cellRules.add(rule);
      } else {
        viewRules.add(rule);
      }
    }

    View contentRoot = LeanplumViewHelper.getContentRoot(activity);
    applyRulesInView(contentRoot, viewRules, isEventRules, reverse, reverse ? null : reverseRules);

    LeanplumCellManager cellManager = LeanplumEditorModel.getListViewCellManager();
    if (cellManager == null || reverse) {
      return;
    }
    String className = activity.getClass().getName();
    boolean rulesChanged = cellManager.setCellRules(className, isEventRules, cellRules);
    applyRulesInVisibleCells(contentRoot, className, rulesChanged);
  }

  /**
   * With reverse set, puts back the cell's earlier edits. Otherwise puts them back if any are left,
   * then applies this activity's cell rules that match the cell and position.
   */
  public static void applyListViewRulesInCell(View cellView, int position, boolean reverse) {
    LeanplumCellManager cellManager = LeanplumEditorModel.getListViewCellManager();
    Activity activity = getActivity(cellView);
    if (!isInterfaceEditingEnabled || cellManager == null || activity == null) {
      return;
    }
    String className = activity.getClass().getName();
    List<Map<String, Object>> oldRules = cellManager.popCellReverseRules(className, cellView);
    if (oldRules != null) {
      applyListViewRulesInCell(cellView, position, true, oldRules);
    }
    if (!reverse) {
      applyListViewRulesInCell(cellView, position, false, cellManager.getCellRules(className));
    }
  }

  /**
   * With reverse set, applies the given reverse rules to the cell as they are. Otherwise applies
   * the rules that match the cell and position, and keeps their reverse rules for the cell.
   */
  public static void applyListViewRulesInCell(View cellView, int position, boolean reverse,
      List<Map<String, Object>> rules) {
    if (cellView == null || rules == null || rules.isEmpty()) {
      return;
    }
    if (reverse) {
      applyUpdateRules(null, rules, false, true, cellView, null);
      return;
    }
    LeanplumCellManager cellManager = LeanplumEditorModel.getListViewCellManager();
    Activity activity = getActivity(cellView);
    if (cellManager == null || activity == null) {
      return;
    }
    List<Map<String, Object>> cellRules = new ArrayList<>();
    for (Map<String, Object> rule : rules) {
      if (rule != null && isRuleForCell(rule, cellView, position)) {
        cellRules.add(rule);
      }
    }
    if (cellRules.isEmpty()) {
      return;
    }
    List<Map<String, Object>> reverseRules = new ArrayList<>();
    applyUpdateRules(activity, cellRules, false, false, cellView, reverseRules);
    cellManager.pushCellReverseRules(activity.getClass().getName(), cellView, reverseRules);
  }

  /**
   * Applies the update and event rules to the activity a little later, once, however often this is
   * called in between.
   */
  public static void applyInterfaceAndEventUpdateRulesDelayed(Activity activity) {
    if (activity == null || !isInterfaceEditingEnabled) {
      return;
    }
    final WeakReference<Activity> activityReference = new WeakReference<>(activity);
    Handler mainHandler = getHandler();
    if (pendingApply != null) {
      mainHandler.removeCallbacks(pendingApply);
    }
    pendingApply = new Runnable() {
      @Override
      public void run() {
        Activity target = activityReference.get();
        if (target != null && !target.isFinishing()) {
          LeanplumUIEditor.getInstance().applyInterfaceEdits(target);
        }
      }
    };
    mainHandler.postDelayed(pendingApply, APPLY_RULES_DELAY);
  }

  private static void applyRulesInView(View root, List<Map<String, Object>> rules,
      boolean isEventRules, boolean reverse, List<Map<String, Object>> reverseRules) {
    int count = rules.size();
    for (int i = 0; i < count; i++) {
      Map<String, Object> rule = rules.get(reverse ? count - 1 - i : i);
      if (rule == null) {
        continue;
      }
      try {
        for (View target : getTargetViews(root, rule)) {
          applyRule(target, rule, reverseRules);
          if (isEventRules) {
            LeanplumListenerSwizzler.swizzleClickListener(target);
          }
        }
      } catch (Throwable t) {
        Log.e(t);
      }
    }
  }

  private static void applyRule(View target, Map<String, Object> rule,
      List<Map<String, Object>> reverseRules) {
    Object propertyName = rule.get(KEY_PROPERTY);
    if (propertyName == null) {
      return;
    }
    LeanplumProperty property = LeanplumProperty.forName(propertyName.toString());
    Object oldValue = property.getPropertyValue(target);
    Object newValue = rule.get(KEY_VALUE);
    if (reverseRules != null) {
      Map<String, Object> reverseRule = new HashMap<>(rule);
      reverseRule.put(KEY_VALUE, oldValue);
      reverseRule.put(KEY_TARGET_VIEW, new WeakReference<>(target));
      reverseRules.add(reverseRule);
    }
    // Setting an equal value again could start another layout pass for nothing.
    if (!valuesEqual(oldValue, newValue)) {
      property.setPropertyValue(target, newValue);
    }
  }

  private static List<View> getTargetViews(View root, Map<String, Object> rule) {
    Object targetView = rule.get(KEY_TARGET_VIEW);
    if (targetView instanceof WeakReference) {
      Object view = ((WeakReference<?>) targetView).get();
      return view instanceof View
          ? Collections.singletonList((View) view) : Collections.<View>emptyList();
    }
    Object viewPath = rule.get(KEY_VIEW_PATH);
    return LeanplumViewHelper.getTargetViewsForViewPath(root,
        viewPath instanceof List ? (List<?>) viewPath : null);
  }

  /**
   * Cells already edited are left alone unless the rules changed, so re-applying after each layout
   * does not set the same values again.
   */
  private static void applyRulesInVisibleCells(View view, String className, boolean rulesChanged) {
    if (!(view instanceof ViewGroup)) {
      return;
    }
    ViewGroup group = (ViewGroup) view;
    LeanplumCellManager cellManager = LeanplumEditorModel.getListViewCellManager();
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      int position = -1;
      if (group instanceof RecyclerView) {
        position = ((RecyclerView) group).getChildAdapterPosition(child);
      } else if (group instanceof AbsListView) {
        position = ((AbsListView) group).getFirstVisiblePosition() + i;
      }
      if (position >= 0 && (rulesChanged || !cellManager.hasCellReverseRules(className, child))) {
        applyListViewRulesInCell(child, position, false);
      }
      applyRulesInVisibleCells(child, className, rulesChanged);
    }
  }

  private static boolean isRuleForActivity(Map<String, Object> rule, Activity activity) {
    Object activityName = rule.get(KEY_ACTIVITY);
    return activityName == null
        || activityName.toString().equals(activity.getClass().getName())
        || activityName.toString().equals(activity.getClass().getSimpleName());
  }

  private static boolean isRuleForCell(Map<String, Object> rule, View cellView, int position) {
    Object cellClass = rule.get(KEY_CELL_CLASS);
    if (cellClass == null || !LeanplumViewHelper.matchesClass(cellView, cellClass.toString())) {
      return false;
    }
    Object rulePosition = rule.get(KEY_POSITION);
    return !(rulePosition instanceof Number) || ((Number) rulePosition).intValue() == position;
  }

  /**
   * Numbers compare by value (JSON gives Double, views give Integer), maps entry by entry, text by
   * its characters.
   */
  private static boolean valuesEqual(Object a, Object b) {
    if (a == null || b == null) {
      return a == b;
    }
    if (a instanceof Number && b instanceof Number) {
      return ((Number) a).doubleValue() == ((Number) b).doubleValue();
    }
    if (a instanceof CharSequence && b instanceof CharSequence) {
      return a.toString().equals(b.toString());
    }
    if (a instanceof Map && b instanceof Map) {
      Map<?, ?> mapA = (Map<?, ?>) a;
      Map<?, ?> mapB = (Map<?, ?>) b;
      if (mapA.size() != mapB.size()) {
        return false;
      }
      for (Map.Entry<?, ?> entry : mapA.entrySet()) {
        if (!mapB.containsKey(entry.getKey()) || !valuesEqual(entry.getValue(), mapB.get(entry.getKey()))) {
          return false;
        }
      }
      return true;
    }
    return a.equals(b);
  }

  private static Activity getActivity(View view) {
    if (view == null) {
      return null;
    }
    Context context = view.getContext();
    while (context instanceof ContextWrapper) {
      if (context instanceof Activity) {
        return (Activity) context;
      }
      context = ((ContextWrapper) context).getBaseContext();
    }
    return LeanplumActivityHelper.getCurrentActivity();
  }

  private static Handler getHandler() {
    if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
      handler = new Handler(Looper.getMainLooper());
    }
    return handler;
  }
}
