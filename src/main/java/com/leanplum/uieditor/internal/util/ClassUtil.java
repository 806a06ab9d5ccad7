package com.leanplum.uieditor.internal.util;

/**
 * Looks up optional view classes by name, so the editor works whether or not an app ships them.
 */
public class ClassUtil {
  private static final String RECYCLER_VIEW_CLASS_NAME = "androidx.recyclerview.widget.RecyclerView";

  /**
   * Returns null when RecyclerView is not on the class path.
   */
  public static Class<?> recyclerViewClass() {
    try {
      return Class.forName(RECYCLER_VIEW_CLASS_NAME);
    } catch (ClassNotFoundException e) {
      Log.d("RecyclerView not found.");
      return null;
    } catch (LinkageError e) {
      Log.e(e);
      return null;
    }
  }
}
