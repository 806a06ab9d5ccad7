package com.leanplum.uieditor.internal;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds views by view path. A view path is a list of elements, one per level below the root: the
 * first element matches children of the root, the next one their children, and so on; an empty
 * path is the root itself. An element is a map with any of
 * "class" (a class name, full or simple, of the view or one of its superclasses),
 * "id" (the id's resource entry name, e.g. "tvTitle", or the id as a number) and
 * "index" (the position among its parent's children); an element without keys matches every
 * child. All keys given must match.
 */
public class LeanplumViewHelper {
  static final String KEY_CLASS = "class";
  static final String KEY_ID = "id";
  static final String KEY_INDEX = "index";

  /**
   * The view the activity's layout was set in (android.R.id.content), where view paths start.
   */
  public static View getContentRoot(Activity activity) {
    View content = activity.findViewById(android.R.id.content);
    if (content == null && activity.getWindow() != null) {
      content = activity.getWindow().getDecorView();
    }
    return content;
  }

  /**
   * Only the first view the path leads to; null when nothing matches.
   */
  static Object getFirstTargetViewForViewPath(ViewGroup root, List<Map<String, Object>> viewPath) {
    List<View> views = getTargetViewsForViewPath(root, viewPath);
    return views.isEmpty() ? null : views.get(0);
  }

  /**
   * Every view the path leads to. A null path or root leads nowhere.
   */
  static List<View> getTargetViewsForViewPath(View root, List<?> viewPath) {
    if (root == null || viewPath == null) {
      return Collections.emptyList();
    }
    List<View> current = new ArrayList<>();
    current.add(root);
    for (Object element : viewPath) {
      Map<?, ?> criteria = element instanceof Map ? (Map<?, ?>) element : Collections.emptyMap();
      List<View> next = new ArrayList<>();
      for (View parent : current) {
        if (!(parent instanceof ViewGroup)) {
          continue;
        }
        ViewGroup group = (ViewGroup) parent;
        for (int i = 0; i < group.getChildCount(); i++) {
          View child = group.getChildAt(i);
          if (child != null && matchesPathElement(child, i, criteria)) {
            next.add(child);
          }
        }
      }
      current = next;
      if (current.isEmpty()) {
        break;
      }
    }
    return current;
  }

  /**
   * The path element that identifies the view at this index of its parent, as sent to the
   * dashboard.
   */
  static Map<String, Object> getPathElement(View view, int index) {
    Map<String, Object> element = new HashMap<>();
    element.put(KEY_CLASS, view.getClass().getName());
    String idName = getIdName(view);
    if (idName != null) {
      element.put(KEY_ID, idName);
    } else if (view.getId() != View.NO_ID) {
      element.put(KEY_ID, view.getId());
    }
    element.put(KEY_INDEX, index);
    return element;
  }

  static boolean matchesPathElement(View view, int index, Map<?, ?> criteria) {
    Object className = criteria.get(KEY_CLASS);
    if (className != null && !matchesClass(view, className.toString())) {
      return false;
    }
    Object id = criteria.get(KEY_ID);
    if (id instanceof Number) {
      if (view.getId() != ((Number) id).intValue()) {
        return false;
      }
    } else if (id != null && !id.toString().equals(getIdName(view))) {
      return false;
    }
    Object position = criteria.get(KEY_INDEX);
    return !(position instanceof Number) || ((Number) position).intValue() == index;
  }

  /**
   * True when the view's class or one of its superclasses has this full or simple name.
   */
  static boolean matchesClass(View view, String className) {
    for (Class<?> type = view.getClass(); type != null; type = type.getSuperclass()) {
      if (type.getName().equals(className) || type.getSimpleName().equals(className)) {
        return true;
      }
    }
    return false;
  }

  private static String getIdName(View view) {
    int id = view.getId();
    if (id == View.NO_ID || view.getResources() == null) {
      return null;
    }
    try {
      return view.getResources().getResourceEntryName(id);
    } catch (Resources.NotFoundException e) {
      // Ids made with View.generateViewId() have no name.
      return null;
    }
  }
}
