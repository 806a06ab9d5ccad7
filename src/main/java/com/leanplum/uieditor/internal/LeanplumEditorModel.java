package com.leanplum.uieditor.internal;

/**
 * Editor state shared by the view manager and the interceptors.
 */
public class LeanplumEditorModel {
  // Created when the interface editor is enabled; null before.
  private static LeanplumCellManager listViewCellManager;

  public static LeanplumCellManager getListViewCellManager() {
    return listViewCellManager;
  }

  static void setListViewCellManager(LeanplumCellManager cellManager) {
    listViewCellManager = cellManager;
  }
}
